/*
 * Reads the launch extras into fields, sets up the navigation drawer and starts it, sometimes only
 * after the folder list has been fetched. The drawer reports taps through the NavigationCallbacks
 * methods, which swap the matching fragment into `R.id.container` and set the title. Folder items
 * resolve their Folder through `getFolder`, which reads the folder list kept in the MailUtil
 * singleton first. Each field set from the extras applies only to the initial load; later taps
 * ignore the notification data and the start folder.
 */
package com.bellano.dorvono.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bellano.dorvono.R;
import com.bellano.dorvono.callbacks.NavigationCallbacks;
import com.bellano.dorvono.constants.NavigationConstants;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmptyFolder;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.model.FolderNavigationItem;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.ui.fragments.contacts.ContactsFragment;
import com.bellano.dorvono.ui.fragments.info.AboutFragment;
import com.bellano.dorvono.ui.fragments.mail.EmailMessageListFragment;
import com.bellano.dorvono.ui.fragments.mail.EncryptedEmailMessageListFragment;
import com.bellano.dorvono.ui.fragments.settings.ManageSubscriptionFragment;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.bellano.dorvono.ui.fragments.support.SupportFragment;
import com.bellano.dorvono.utils.DbUtil;
import com.bellano.dorvono.utils.MailUtil;

import org.parceler.Parcels;

/**
 * The main screen: the navigation drawer and, in the container, the screen of the selected drawer item
 * (NavigationConstants: 0 Inbox, 1 Sent, 2 Trash, 3 Encrypted, 4 More Folders, 5 Billing, 6 Contacts,
 * 7 My Profile, 8 Settings, 9 About, 10 Support, 11 Log Out).
 * Extras: arg_fragment (drawer item to start with), arg_notification_type and arg_email_address (from a push
 * notification), arg_folder_list (folders read at log in), arg_is_new_user (end of the account setup),
 * folder (a folder picked in another drawer activity).
 */
public class MainActivity extends BaseDrawerActivity implements NavigationCallbacks {
    /**
     * Compared with `arg_notification_type` on the initial load only.
     */
    private static final String PUSH_TYPE_RENEWAL = "renewal";

    /**
     * Inbox unless `arg_fragment` says otherwise; the drawer reads it through `getStartPosition`.
     */
    private int startPosition = NavigationConstants.NAVDRAWER_ITEM_INBOX;
    private String notificationType;
    private String emailAddress;
    private boolean isNewUser;
    /**
     * Set only by the `folder` extra; on the initial load it wins over `startPosition`.
     */
    private Folder startFolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            startPosition = extras.getInt("arg_fragment", NavigationConstants.NAVDRAWER_ITEM_INBOX);
            notificationType = extras.getString("arg_notification_type");
            emailAddress = extras.getString("arg_email_address");
            isNewUser = extras.getBoolean("arg_is_new_user", false);
            // Storing the list in MailUtil makes it the first source `getFolder` reads; without
            // the extra, whatever list MailUtil already holds stays.
            if (extras.containsKey("arg_folder_list")) {
                FolderList folderList = Parcels.unwrap(extras.getParcelable("arg_folder_list"));
                MailUtil.getInstance().setSmeFolderList(folderList);
            }
            if (extras.containsKey("folder")) {
                startFolder = Parcels.unwrap(extras.getParcelable("folder"));
            }
        }

        // the drawer fragment asks for the start position while the layout is inflated
        setContentView(R.layout.activity_main);
        setUpNavigationDrawer();

        // On a recreation the drawer is not started again from here.
        if (savedInstanceState == null) {
            // A log in normally stores `arg_folder_list` above, so only a new user without a
            // stored list waits for the fetch.
            if (isNewUser && MailUtil.getInstance().getSmeFolderList() == null) {
                // at the end of the account setup the folders have not been read yet (a log in passes them)
                emailApi.getFolderList(new DataApi.Callback<FolderList>() {
                    @Override
                    public void onSuccess(FolderList folderList) {
                        startNavigation();
                    }

                    @Override
                    public void onError(SmeException exception) {
                        // The drawer starts even when the fetch fails; `getFolder` then falls back
                        // to the database or an empty folder.
                        super.onError(exception);
                        startNavigation();
                    }
                });
            } else {
                navigationDrawerFragment.start();
            }
        }
    }

    private void startNavigation() {
        // The fetch callback can arrive after the screen is closing; the guard keeps the drawer
        // from starting on a finishing activity.
        if (!isFinishing()) {
            navigationDrawerFragment.start();
        }
    }

    @Override
    public int getStartPosition() {
        return startPosition;
    }

    @Override
    public void onNavigationDrawerItemSelected(int position, boolean isInitialLoad) {
        // MyProfileDrawerActivity sends `arg_fragment` 4 with a folder; because the More Folders
        // case below does nothing, that folder is shown here. Returning early also skips the
        // renewal check.
        if (isInitialLoad && startFolder != null) {
            showFolder(startFolder);
            return;
        }

        switch (position) {
            case NavigationConstants.NAVDRAWER_ITEM_INBOX:
                showFolder(getFolder(FolderType.INBOX));
                break;
            case NavigationConstants.NAVDRAWER_ITEM_SENT_MAIL:
                showFolder(getFolder(FolderType.SENT));
                break;
            case NavigationConstants.NAVDRAWER_ITEM_TRASH:
                showFolder(getFolder(FolderType.TRASH));
                break;
            case NavigationConstants.NAVDRAWER_ITEM_ENCRIPTED:
                replaceFragment(EncryptedEmailMessageListFragment.newInstance(), false);
                setTitle(NavigationConstants.NAVDRAWER_TITLES[position]);
                break;
            case NavigationConstants.NAVDRAWER_ITEM_MORE_FOLDERS:
                // the item only expands in the drawer; its folders come through onFolderNavigationItemSelected
                break;
            case NavigationConstants.NAVDRAWER_ITEM_BILLING:
                showManageSubscription(null);
                setTitle(NavigationConstants.NAVDRAWER_TITLES[position]);
                break;
            case NavigationConstants.NAVDRAWER_ITEM_CONTACTS:
                // The notification type is passed only on the initial load, so a later tap on
                // Contacts does not apply the push again.
                replaceFragment(ContactsFragment.newInstance(isInitialLoad ? notificationType : null), false);
                setTitle(NavigationConstants.NAVDRAWER_TITLES[position]);
                break;
            case NavigationConstants.NAVDRAWER_ITEM_MY_PROFILE:
                // Opens a separate activity; the container keeps its current fragment.
                startActivity(new Intent(this, MyProfileDrawerActivity.class));
                break;
            case NavigationConstants.NAVDRAWER_ITEM_SETTINGS:
                replaceFragment(SettingsFragment.newInstance(), false);
                break;
            case NavigationConstants.NAVDRAWER_ITEM_ABOUT:
                replaceFragment(AboutFragment.newInstance(), false);
                setTitle(NavigationConstants.NAVDRAWER_TITLES[position]);
                break;
            case NavigationConstants.NAVDRAWER_ITEM_SUPPORT:
                replaceFragment(SupportFragment.newInstance(), false);
                setTitle(NavigationConstants.NAVDRAWER_TITLES[position]);
                break;
            case NavigationConstants.NAVDRAWER_ITEM_LOG_OUT:
                userUtil.logOut(this);
                break;
        }

        // a subscription renewal notification opens the subscription screen over the inbox
        if (isInitialLoad && PUSH_TYPE_RENEWAL.equals(notificationType)) {
            // For example, with type "renewal" and an `arg_email_address` extra, the inbox is
            // shown first, then replaced with the back-stack entry, so Back returns to the inbox.
            showManageSubscription(emailAddress);
        }
    }

    @Override
    public void onFolderNavigationItemSelected(FolderNavigationItem folderNavigationItem, boolean isInitialLoad) {
        // Any folder from the expanded list goes straight to its message list; `isInitialLoad` is
        // not used.
        showFolder(folderNavigationItem.getFolder());
    }

    public void replaceFragment(BaseFragment fragment, boolean addToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.container, fragment);
        // Without a back-stack entry, the replaced fragment is dropped and Back does not return to
        // it.
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    private void showFolder(Folder folder) {
        replaceFragment(EmailMessageListFragment.newInstance(folder), false);
        setTitle(folder.getDisplayName());
    }

    /**
     * The folder of the given type of the current e-mail account: from the folder list read from the
     * mail server, else from the database, else an empty folder.
     */
    private Folder getFolder(FolderType folderType) {
        // Lookup order: the folder list from MailUtil, then the database for the current account,
        // then an EmptyFolder. The result is never null, so `showFolder` can read its display
        // name. Example: with a list whose trash folder is null and no current account, TRASH
        // yields an EmptyFolder.
        Folder folder = null;
        FolderList folderList = MailUtil.getInstance().getSmeFolderList();
        if (folderList != null) {
            // Only INBOX, SENT and TRASH are read from the list; any other type goes straight to
            // the database.
            switch (folderType) {
                case INBOX:
                    folder = folderList.getInboxFolder();
                    break;
                case SENT:
                    folder = folderList.getSentFolder();
                    break;
                case TRASH:
                    folder = folderList.getTrashFolder();
                    break;
            }
        }
        if (folder == null && userUtil.getCurrentEmailAccount() != null) {
            folder = DbUtil.getFolderSynchronous(getContentResolver(), userUtil.getCurrentEmailAccount().getId(), folderType);
        }
        return folder != null ? folder : new EmptyFolder();
    }

    private void showManageSubscription(String emailAddress) {
        BaseFragment fragment = ManageSubscriptionFragment.newInstance();
        Bundle args = new Bundle();
        // The current subscription from UserUtil is wrapped with Parceler so the fragment can
        // unwrap it from its arguments.
        args.putParcelable("arg_subscription", Parcels.wrap(userUtil.getSubscription()));
        if (emailAddress != null) {
            args.putString("arg_email_address", emailAddress);
        }
        fragment.setArguments(args);
        // The back stack is used only when an address is given, that is from the renewal
        // notification; the Billing item passes null.
        replaceFragment(fragment, emailAddress != null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the message lists start the viewer and the compose screen through this activity
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment != null) {
            // If the container is empty, the result is not delivered anywhere.
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
