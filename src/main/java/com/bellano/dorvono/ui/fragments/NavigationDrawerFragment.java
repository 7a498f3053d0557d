/*
 * Runs the app's side navigation drawer: a list of navigation entries topped by an expandable
 * header that shows the signed-in user, the current email account and the user's other enabled
 * accounts to switch to. The host activity must implement NavigationCallbacks and call setUp with
 * its DrawerLayout; setUp builds the header and the adapter that onPause, the drawer callbacks and
 * dataDidChange rely on. Content-provider changes to the user row, email accounts, email settings
 * and folders arrive through dataDidChange and rebuild the header, the entry list or both, and
 * onResume refreshes the header and fetches folders again. Selections close the drawer and reach
 * the activity 250 ms later, while mCurrentSelectedPosition is kept across instance-state saves.
 */
package com.bellano.dorvono.ui.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.FolderNavigationCallbacks;
import com.bellano.dorvono.callbacks.NavigationCallbacks;
import com.bellano.dorvono.constants.NavigationConstants;
import com.bellano.dorvono.constants.StatusConstants;
import com.bellano.dorvono.eventbus.events.EmailAccountChangedEvent;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.model.FolderNavigationItem;
import com.bellano.dorvono.model.NavigationItem;
import com.bellano.dorvono.model.SmeUser;
import com.bellano.dorvono.network.images.PicassoHelper;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.network.responses.Subscription;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountColumnsCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountCursorCustom;
import com.bellano.dorvono.provider.custom.tables.smeemailaccount.SmeEmailAccountSelectionCustom;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsColumns;
import com.bellano.dorvono.provider.generated.folder.FolderColumns;
import com.bellano.dorvono.provider.generated.smeemailaccount.SmeEmailAccountColumns;
import com.bellano.dorvono.provider.generated.smeuser.SmeUserColumns;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UserApi;
import com.bellano.dorvono.ui.activities.BaseDrawerActivity;
import com.bellano.dorvono.ui.activities.LandingActivity;
import com.bellano.dorvono.ui.activities.MyProfileActivity;
import com.bellano.dorvono.ui.activities.MyProfileDrawerActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.adapters.ExpandableNavigationAdapter;
import com.bellano.dorvono.ui.expandablelist.ExpandCollapseAnimation;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.ui.fragments.settings.ManageSubscriptionFragment;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.bellano.dorvono.ui.transformations.CircleTransform;
import com.bellano.dorvono.ui.views.ExpandableContainer;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.PxUtil;
import com.bellano.dorvono.utils.UserUtil;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class NavigationDrawerFragment extends ContentFragment {

    /**
     * Duration in milliseconds given to the ExpandCollapseAnimation in animateView.
     */
    private static final int ANIMATION_DURATION = 330;
    /**
     * Bundle key under which onSaveInstanceState stores mCurrentSelectedPosition; onCreate reads
     * it back.
     */
    private static final String STATE_SELECTED_POSITION = "selected_navigation_drawer_position";
    /**
     * Shared-preferences flag that is set the first time the drawer is opened; while it is false,
     * setUp opens the drawer automatically.
     */
    private static final String PREF_USER_LEARNED_DRAWER = "navigation_drawer_learned";

    @Inject
    AppSettings appSettings;
    @Inject
    UserApi userApi;
    @Inject
    EmailApi emailApi;
    @Inject
    EmailSettingsApi emailSettingsApi;
    @Inject
    UserUtil userUtil;

    /**
     * A pointer to the current callbacks instance (the Activity).
     */
    private NavigationCallbacks mCallbacks;

    /**
     * Helper component that ties the action bar to the navigation drawer.
     */
    private ActionBarDrawerToggle mDrawerToggle;

    private DrawerLayout mDrawerLayout;
    private ListView mDrawerListView;
    private View mFragmentContainerView;

    /**
     * Adapter index of the selected entry, not counting ListView header rows; selectItem and the
     * click listener convert between the two.
     */
    private int mCurrentSelectedPosition = 0;
    /**
     * True when onCreate received a saved state; it keeps the restored position instead of the
     * activity's start position and stops setUp from auto-opening the drawer.
     */
    private boolean mFromSavedInstanceState;
    private boolean mUserLearnedDrawer;
    private ProgressBar progressBar;
    private String savedAvatarImage;
    private Handler mHandler;
    /**
     * Delay in milliseconds between closing the drawer and forwarding a selection to mCallbacks.
     */
    private static final int NAVDRAWER_LAUNCH_DELAY = 250;
    /**
     * The account header, inflated once by setUpHeader and then removed and re-added as the list
     * header on each rebuild.
     */
    private ExpandableContainer headerView;
    ExpandableNavigationAdapter adapter;
    ContentObserver contentObserver;
    /**
     * Latest folder list, replaced by loadFolders results and by MailUtil in setUpHeader and in
     * the content observer.
     */
    private FolderList folderList;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dependencies are injected before anything below reads appSettings, userUtil or the APIs.
        SecureMyEmailApplication.get(getActivity()).getDaggerMainComponent().inject(this);
        mUserLearnedDrawer = PreferenceManager.getDefaultSharedPreferences(getActivity()).getBoolean(PREF_USER_LEARNED_DRAWER, false);

        if (savedInstanceState != null) {
            mCurrentSelectedPosition = savedInstanceState.getInt(STATE_SELECTED_POSITION);
            mFromSavedInstanceState = true;
        }

        mHandler = new Handler();

        // onAttach runs before onCreate, so mCallbacks is set here; a fresh start takes the
        // activity's start position, while a restore keeps the saved one.
        if (!mFromSavedInstanceState) {
            mCurrentSelectedPosition = mCallbacks.getStartPosition();
        }

        // When the observer fires, it reloads the folder list from MailUtil and rebuilds the
        // header, but only while the fragment is attached, so a late change does not touch a
        // detached fragment.
        contentObserver = new ContentObserver(new Handler()) {
            @Override
            public void onChange(boolean selfChange) {
                super.onChange(selfChange);
                if(isAdded()) {
                    folderList = MailUtil.getInstance().getSmeFolderList();
                    setUpHeader();
                }
            }
        };

    }


    @Override
    public void onResume() {
        super.onResume();
        // Both calls start asynchronous work: refreshHeader queries the accounts for the header,
        // and loadFolders fetches folders when there is a current email account.
        refreshHeader(LayoutInflater.from(getActivity()));
        loadFolders();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class supplies the view; it has to be a ListView or this cast throws.
        mDrawerListView = (ListView) super.onCreateView(inflater, container, savedInstanceState);
        mDrawerListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Click positions include header rows, so they are shifted back to adapter
                // indexes; with one header, a click on row 3 selects entry 2, and a click on the
                // header itself gives -1 and is ignored.
                position -= mDrawerListView.getHeaderViewsCount();
                if (position >= 0) {
                    selectItem(position, Boolean.FALSE);
                }
            }
        });
        // The saved position is checked without adding the header count, because no header has
        // been added to the list yet at this point.
        mDrawerListView.setItemChecked(mCurrentSelectedPosition, true);
        mDrawerListView.setFitsSystemWindows(true);
        return mDrawerListView;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected List<ContentProviderSettings> initializeObservedLoaderIds() {
        // Without a current user the list stays empty and nothing is observed; otherwise four URIs
        // are watched, and dataDidChange tells them apart by equality.
        List<ContentProviderSettings> settingsList = new ArrayList<>();
        if (userUtil != null && userUtil.getCurrentuser() != null) {
            // The user URI is the user's row id appended to the table URI; dataDidChange builds
            // the same URI to match it.
            Uri userUri = ContentUris.withAppendedId(SmeUserColumns.CONTENT_URI, userUtil.getCurrentuser().getId());
            ContentProviderSettings userSettings = new ContentProviderSettings();
            userSettings.setUri(userUri);
            settingsList.add(userSettings);

            ContentProviderSettings emailAccountSettings = new ContentProviderSettings();
            emailAccountSettings.setUri(SmeEmailAccountColumns.CONTENT_URI);
            settingsList.add(emailAccountSettings);

            ContentProviderSettings emailSettingsSettings = new ContentProviderSettings();
            emailSettingsSettings.setUri(EmailSettingsColumns.CONTENT_URI);
            settingsList.add(emailSettingsSettings);

            ContentProviderSettings folderSettings = new ContentProviderSettings();
            folderSettings.setUri(FolderColumns.CONTENT_URI);
            settingsList.add(folderSettings);

        }

        return settingsList;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Collapses the account switcher so the header is closed when the fragment comes back;
        // this needs the headerView created by setUp.
        headerView.forceCollapse();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration of the observer created in onCreate.
        getActivity().getContentResolver().unregisterContentObserver(contentObserver);
    }

    public boolean isDrawerOpen() {
        // Returns false until setUp has supplied the DrawerLayout.
        return mDrawerLayout != null && mDrawerLayout.isDrawerOpen(mFragmentContainerView);
    }

    /**
     * Users of this fragment must call this method to set up the navigation drawer interactions.
     *
     * @param fragmentId   The android:id of this fragment in its activity's layout.
     * @param drawerLayout The DrawerLayout containing this fragment's UI.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout) {
        // The container view is what the DrawerLayout opens and closes, so the id must be this
        // fragment's id in the activity layout.
        mFragmentContainerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;

        mDrawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        mDrawerLayout.setStatusBarBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));
        // Requires a BaseDrawerActivity host with a support action bar; getActionBar returns null
        // otherwise, and the next line would then throw.
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeButtonEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(
                getActivity(),
                mDrawerLayout,
                mCallbacks.getToolBar(),
                R.string.navigation_drawer_open,
                R.string.navigation_drawer_close
        ) {

            private float prevOffset;

            @Override
            public void onDrawerClosed(View drawerView) {
                // After closing, the header and adapter expansions are folded back and the menu is
                // rebuilt so onCreateOptionsMenu sees the closed state.
                super.onDrawerClosed(drawerView);
                // Drawer events can arrive after the fragment is removed; they are then ignored
                // because getActivity would be null.
                if (!isAdded()) {
                    return;
                }
                headerView.forceCollapse();
                adapter.forceCollapse();
                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                if (!isAdded()) {
                    return;
                }

                // The first manual or automatic open records that the user has seen the drawer, so
                // later launches do not auto-open it.
                if (!mUserLearnedDrawer) {
                    mUserLearnedDrawer = true;
                    PreferenceManager.getDefaultSharedPreferences(getActivity())
                            .edit()
                            .putBoolean(PREF_USER_LEARNED_DRAWER, true)
                            .apply();
                }
                headerView.forceCollapse();
                getActivity().invalidateOptionsMenu(); // calls onPrepareOptionsMenu()
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };

        // The drawer auto-opens only on a fresh start for a user who has not opened it yet, and
        // never inside MyProfileDrawerActivity.
        if (!mUserLearnedDrawer && !mFromSavedInstanceState && !(getActivity() instanceof MyProfileDrawerActivity)) {
            mDrawerLayout.openDrawer(mFragmentContainerView);
        }

        // Defer code dependent on restoration of previous instance state.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });

        mDrawerLayout.setDrawerListener(mDrawerToggle);
        // Folder taps from the adapter ignore the shouldOpenDrawer flag and are forwarded as
        // non-initial selections.
        FolderNavigationCallbacks folderNavigationCallbacks = new FolderNavigationCallbacks() {
            @Override
            public void onFolderNavigationItemSelected(FolderNavigationItem folderNavigationItem, boolean shouldOpenDrawer) {
                selectFolder(folderNavigationItem, Boolean.FALSE);
            }
        };
        // The entry list depends on the current email account id; updateFolderList later rebuilds
        // it from the same source.
        adapter = new ExpandableNavigationAdapter(getActivity(), folderNavigationCallbacks, R.layout.navigation_item, NavigationConstants.getNavList(appSettings.getCurrentEmailAccountId()));
        // Deferred until after the current layout pass; updateDrawerTopMargin casts the list's
        // layout params to DrawerLayout.LayoutParams, so the list must be a direct child of the
        // DrawerLayout.
        mDrawerListView.post(new Runnable() {
            @Override
            public void run() {
                updateDrawerTopMargin();
            }
        });

        // The header is added before setAdapter, which older ListView versions require for header
        // views.
        setUpHeader();
        mDrawerListView.setAdapter(adapter);
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_navigation_drawer;
    }

    @Override
    protected void dataDidChange(ContentProviderSettings contentProviderSettings) {
        super.dataDidChange(contentProviderSettings);
        Uri uri = contentProviderSettings.getUri();
        // The user-row branch only rebuilds the header, the account-table branch also rebuilds the
        // entry list, email settings refresh the header contents without re-adding it, and folder
        // changes touch only the list.
        if(uri.equals(ContentUris.withAppendedId(SmeUserColumns.CONTENT_URI, userUtil.getCurrentuser().getId()))) {
            setUpHeader();
        } else if (uri.equals(SmeEmailAccountColumns.CONTENT_URI)) {
            setUpHeader();
            updateFolderList();
        } else if (uri.equals(EmailSettingsColumns.CONTENT_URI)) {
            refreshHeader(LayoutInflater.from(getActivity()));
            updateFolderList();
        } else if (uri.equals(FolderColumns.CONTENT_URI)) {
            updateFolderList();
        }
    }

    private void setUpHeader() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Takes the folder list from MailUtil on each rebuild, replacing whatever loadFolders
        // stored last.
        folderList = MailUtil.getInstance().getSmeFolderList();
        // The header view is created once and reused; later calls only rebind it.
        if (headerView == null) {
            headerView = (ExpandableContainer) inflater.inflate(R.layout.nav_drawer_header, mDrawerListView, false);
            headerView.setExpandableToggleButton(R.id.expand_toggle);
            headerView.setExpandableView(R.id.expandable);
            headerView.setSelfToggle(Boolean.TRUE);
        }
        ((ViewGroup) headerView.getExpandableView()).removeAllViews();
        mDrawerListView.removeHeaderView(headerView);
        // Signed out: tapping anywhere on the header opens LandingActivity, and no account data is
        // loaded.
        if (userUtil.getCurrentuser() == null) {
            headerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Intent intent = new Intent(getActivity(), LandingActivity.class);
                    startActivity(intent);
                }
            });

            mDrawerListView.addHeaderView(headerView);
            return;
        } else {
            RelativeLayout layout = headerView.findViewById(R.id.header_add_new_account);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The drawer is closed before the add-account flow starts another screen or
                    // dialog.
                    mDrawerLayout.closeDrawer(mFragmentContainerView);
                    addNewAccount();
                }
            });
        }
        // Fills the header asynchronously, so the header is re-added below before its name, email
        // and account rows arrive.
        refreshHeader(inflater);


        mDrawerListView.addHeaderView(headerView);
    }

    private void addNewAccount(){
        Subscription subscription = userUtil.getSubscription();
        // Free-tier users get an explanatory dialog whose button leads to manageSubscription
        // instead of the add-account screen.
        if(subscription.getStatus().equals(Subscription.STATUS_FREEMIUM)){
            DialogUtil.showDialog(getActivity(),getString(R.string.review_free_account_title),getString(R.string.review_free_account_description),(dialog, which) -> manageSubscription());
        } else {
            long userId = userUtil.getCurrentuser().getId();
            String sortOrder = "sme_email_account__email_account.email_account__is_primary DESC";
            // Only the number of rows is used; the sort order has no effect on the count passed to
            // hasPendingSubscriptions.
            userApi.queryEmailAccounts(userId, sortOrder, new DataApi.QueryHandler() {
                @Override
                public void onQueryFinished(Cursor cursor) {
                    SmeEmailAccountCursorCustom cursorCustom = new SmeEmailAccountCursorCustom(cursor);
                    int totalEmails = cursorCustom.getCount();
                    cursorCustom.close();
                    // The subscription and the current account count decide whether another
                    // account may be added; for example, a count equal to the plan's limit is
                    // expected to be refused.
                    Boolean isValid = userUtil.hasPendingSubscriptions(subscription,totalEmails);
                    Timber.d("Total Emails: " + totalEmails);
                    if(isValid) {
                        Intent intent = new Intent(getActivity(), SettingsActivity.class);
                        intent.putExtra("arg_fragment", SettingsFragment.ID_ADD_ALTERNATE_EMAIL_ACCOUNT);
                        startActivity(intent);

                    } else {
                        // The limit shown in the error message falls back to "-" when no
                        // subscription object is available.
                        String maxEmails = subscription!=null ? String.valueOf(subscription.getMaxEmails()) : "-";
                        DialogUtil.showDialog(requireContext(), getString(R.string.error_maximum_email_account_title),String.format(getString(R.string.error_maximum_email_account_msg),maxEmails));
                    }
                }
            });
        }
    }

    /**
     * start the manage subscription screen
     */
    public void manageSubscription() {
        // Uses the cached subscription when there is one; otherwise it fetches the account info
        // from the server first and shows an error dialog if that fails.
        if (userUtil.getSubscription() != null) {
            startManagingSubscription(userUtil.getSubscription());
        } else {
            userApi.getAccountInfo(new DataApi.Callback<SmeUser>() {
                @Override
                public void onSuccess(SmeUser result) {
                    subscription = result.getSubscription();
                    startManagingSubscription(result.getSubscription());
                }

                @Override
                public void onError(SmeException exception) {
                    super.onError(exception);
                    DialogUtil.showDialog(getContext(), R.string.dialog_title_manage_subscription, R.string.dialog_error_message_manage_subscription);
                }
            });
        }
    }

    private void startManagingSubscription(Subscription subscription) {
        // show the managing subscription page
        Fragment manageSubscription = ManageSubscriptionFragment.newInstance();
        Bundle args = new Bundle();
        // The subscription is wrapped with Parceler so ManageSubscriptionFragment can unwrap it
        // from "arg_subscription".
        args.putParcelable("arg_subscription", Parcels.wrap(subscription));
        manageSubscription.setArguments(args);
        manageSubscription.setTargetFragment(NavigationDrawerFragment.this, 15);
        replaceFragment(R.id.container, manageSubscription, true);
    }

    private void loadFolders() {
        // Skipped when there is no current email account, because the folder request needs an
        // account id.
        if(userUtil.getCurrentEmailAccount() != null) {
            loadFolders(userUtil.getCurrentEmailAccount().getId(), null);
        }
    }

    private void loadFolders(long accountId, final DataApi.Callback callback) {
        emailApi.getFolderList(accountId, new DataApi.Callback<FolderList>() {
            @Override
            public void onSuccess(FolderList result) {
                // On success the result is stored, the optional callback is told with a null
                // value, and the header and entry list are rebuilt.
                folderList = result;
                if (callback != null) {
                    callback.onSuccess(null);
                }
                setUpHeader();
                updateFolderList();

                // SHOULD_SYNC_FOLDER is a global flag raised when an account switch is refused;
                // the next folder load then selects entry 0 once and lowers the flag so it runs
                // only once.
                if (StatusConstants.SHOULD_SYNC_FOLDER) {
                    selectItem(0,Boolean.FALSE);
                    StatusConstants.SHOULD_SYNC_FOLDER = Boolean.FALSE;
                }

            }

            @Override
            public void onError(SmeException exception) {
                super.onError(exception);
                // Errors go only to the optional callback; the drawer is left as it was.
                if (callback != null) {
                    callback.onError(exception);
                }
            }
        });
    }

    private void refreshHeader(final LayoutInflater inflater) {

        final SmeUser currentUser = userUtil.getCurrentuser();
        if (currentUser == null) {
            return;
        }

        // A non-zero current account id from AppSettings wins; otherwise the user's primary id is
        // used, so with a current id of 0 and a primary id of 42 the header shows account 42.
        Long primeEmailAccountId;
        if (appSettings.getCurrentEmailAccountId() != 0)
            primeEmailAccountId = appSettings.getCurrentEmailAccountId();
        else
            primeEmailAccountId = currentUser.getPrimaryEmailId();

        SmeEmailAccountSelectionCustom selection = new SmeEmailAccountSelectionCustom();

        // The first query targets the header account of this user and is narrowed to that account
        // id when one is known.
        selection.smeUserId(currentUser.getId());
        if (primeEmailAccountId != null) {
            selection.and();
            selection.emailAccountId(primeEmailAccountId);
        }

        String[] projection = SmeEmailAccountColumnsCustom.getEmailAccountProjection();

        userApi.getDataFromContentProvider(selection, projection, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {
                SmeEmailAccountCursorCustom emailAccounts = new SmeEmailAccountCursorCustom(cursor);
                EmailAccount primaryEmailAccount;

                // The header is updated only when exactly one row matches; with zero or several
                // rows the previous name and email stay on screen.
                if (emailAccounts.getCount() != 1) {
                    emailAccounts.close();
                    return;
                }
                emailAccounts.moveToFirst();
                // The EmailAccount is built while the cursor sits on its row and before the cursor
                // is closed.
                primaryEmailAccount = new EmailAccount(emailAccounts);
                emailAccounts.close();

                TextView nameView = headerView.findViewById(R.id.nameView);
                TextView emailView = headerView.findViewById(R.id.emailView);
                progressBar = headerView.findViewById(R.id.progress);

                ImageView profileImageView = headerView.findViewById(R.id.profile_image);
                profileImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final Intent intent = new Intent(getActivity(), MyProfileActivity.class);
                        startActivity(intent);
                    }
                });

                ImageView backdropView = headerView.findViewById(R.id.backdrop);

                // The images need an activity context, so a detached fragment stops here and
                // leaves the name and email unset.
                if (getActivity() == null) {
                    return;
                } else {
                    // With an avatar URL, the circular profile image and the blurred backdrop both
                    // load from the full URL; without one, only a circular default image is drawn
                    // and the backdrop is left unchanged.
                    if (currentUser.getAvatarUrl() != null) {
                        PicassoHelper.putProfileImageIntoView(getActivity(),currentUser.getFullAvatarUrl(),profileImageView);
                        PicassoHelper.putBlurredProfileImageIntoView(getActivity(),currentUser.getFullAvatarUrl(),backdropView);
                    } else {
                        RequestCreator creator = Picasso.get().load(R.drawable.ic_user_noimg);
                        creator.transform(new CircleTransform());
                        creator.fit();
                        creator.centerCrop();
                        creator.into(profileImageView);
                    }
                }
                nameView.setText(currentUser.getDisplayName());
                emailView.setText(primaryEmailAccount.getEmail());
            }
        });

        // The second query lists the user's other accounts, excluding the one just chosen for the
        // header, to fill the switcher.
        selection = new SmeEmailAccountSelectionCustom();
        selection.smeUserId(currentUser.getId());
        selection.and();
        selection.emailAccountIdNot(primeEmailAccountId);

        projection = SmeEmailAccountColumnsCustom.getEmailAccountProjection();

        userApi.getDataFromContentProvider(selection, projection, new DataApi.QueryHandler() {
            @Override
            public void onQueryFinished(Cursor cursor) {

                SmeEmailAccountCursorCustom emailAccounts = new SmeEmailAccountCursorCustom(cursor);
                // With no other accounts, the expand toggle is hidden but keeps its space because
                // INVISIBLE is used.
                if (emailAccounts.getCount() == 0) {
                    headerView.getExpandableToggleButton().setVisibility(View.INVISIBLE);
                    emailAccounts.close();
                    return;
                }
                headerView.getExpandableToggleButton().setVisibility(View.VISIBLE);
                ViewGroup container = (ViewGroup) headerView.getExpandableView();
                container.removeAllViews();
                // One switcher row is inflated per enabled account; disabled accounts are skipped
                // but still count toward the visibility check above.
                while (emailAccounts.moveToNext()) {
                    final EmailAccount emailAccount = new EmailAccount(emailAccounts);

                    if(!emailAccount.getEnabled()){
                        continue;
                    }

                    View v = inflater.inflate(R.layout.nav_drawer_header_sub_item, container, false);


                    final TextView personalString = v.findViewById(R.id.personal_string);
                    final TextView primaryEmail = v.findViewById(R.id.primary_email);
                    final ImageView profileImageView = v.findViewById(R.id.profile_image);

                    // The provider icon arrives later from the settings lookup, and a null result
                    // leaves the row's default image in place.
                    emailSettingsApi.getSettingsForAccountId(emailAccount.getId(), new DataApi.Callback<EmailSettings>() {
                        @Override
                        public void onSuccess(EmailSettings result) {
                            if (result != null) {
                                int imagePlaceholder;

                                // Providers are checked in this order, Gmail, Outlook, Yahoo, and
                                // anything else gets the generic mail icon; the chosen drawable is
                                // drawn as a circle through Picasso.
                                if (result.isGmail()) {
                                    imagePlaceholder = R.drawable.ic_gmail;
                                } else if (result.isOutlook()) {
                                    imagePlaceholder = R.drawable.ic_microsoft_365;
                                } else if (result.isYahoo()) {
                                    imagePlaceholder = R.drawable.ic_yahoo;
                                } else {
                                    imagePlaceholder = R.drawable.ic_other_mail;
                                }

                                RequestCreator creator = Picasso.get().load(imagePlaceholder);
                                creator.placeholder(R.drawable.ic_user_noimg);
                                creator.error(R.drawable.ic_user_noimg);
                                creator.transform(new CircleTransform());
                                creator.fit();
                                creator.centerCrop();
                                creator.into(profileImageView);
                            }
                        }
                    });

                    // Email and personal string are read straight from the cursor while it is
                    // still on this account's row; reading them after the next moveToNext would
                    // return the next account.
                    String email = emailAccounts.getEmailAccountEmail();

                    String subjectString = emailAccounts.getEmailAccountPersonalString();

                    primaryEmail.setText(email);
                    personalString.setText(subjectString);

                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Subscription subscription = userUtil.getSubscription();
                            // Switching is allowed only with a subscription that has not expired;
                            // otherwise the folder-sync flag is raised and an invalid-settings
                            // dialog is shown.
                            if(subscription!=null && !subscription.isExpired()) {
                                // save the id of our newly-set primary email so we can use that in each pass
                                userUtil.setCurrentEmail(emailAccount);
                                // Rebuilding the header right away moves the chosen account to the
                                // top and lists the former header account among the others.
                                refreshHeader(inflater);

                                if (mDrawerListView != null)
                                    mDrawerListView.setItemChecked(4, true);

                                if (mDrawerLayout != null)
                                    mDrawerLayout.closeDrawer(mFragmentContainerView);

                                // change the primary email account in the back-end
                                userApi.setCurrentEmailAccount(getActivity(), emailAccount, new DataApi.Callback<Void>() {
                                    @Override
                                    public void onSuccess(Void result) {
                                        // reload entire app after primary email account change
                                        selectItem(0, Boolean.FALSE);
                                    }

                                    @Override
                                    public void onError(SmeException exception) {
                                        super.onError(exception);
                                        // still reload entire app even if we couldn't alter the primary email account on the back-end
                                        selectItem(0, Boolean.FALSE);
                                    }
                                });
                            } else {
                                StatusConstants.SHOULD_SYNC_FOLDER = Boolean.TRUE;
                                Dialog dialog = DialogUtil.pop();
                                // If DialogUtil.pop returns a dialog that is still showing, the
                                // error dialog waits until that one is dismissed so the two do not
                                // overlap.
                                if(dialog != null && dialog.isShowing()) {
                                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            DialogUtil.showDialog(getActivity(), R.string.invalid_email_settings_error_title, R.string.invalid_email_settings_error_message, R.string.ok,
                                                    R.string.cancel, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            Intent intent = new Intent(getActivity(), SettingsActivity.class);
                                                            // OK opens the email-settings screen with the
                                                            // expired-secondary flag; Cancel only closes the
                                                            // dialog.
                                                            intent.putExtra("arg_fragment", SettingsFragment.ID_EMAIL_SETTINGS);
                                                            intent.putExtra("arg_expired_secondary", true);
                                                            startActivity(intent);
                                                        }
                                                    }, new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {

                                                        }
                                                    });
                                        }
                                    });
                                }
                                else {
                                    DialogUtil.showDialog(getActivity(), R.string.invalid_email_settings_error_title, R.string.invalid_email_settings_error_message, R.string.ok,
                                            R.string.cancel, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    Intent intent = new Intent(getActivity(), SettingsActivity.class);
                                                    intent.putExtra("arg_fragment", SettingsFragment.ID_EMAIL_SETTINGS);
                                                    intent.putExtra("arg_expired_secondary", true);
                                                    startActivity(intent);
                                                }
                                            }, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            });
                                }
                            }
                        }
                    });

                    // Rows go into the header's expandable area, which setUpHeader and this
                    // callback empty before each fill.
                    headerView.addExpandableView(v);
                }
                emailAccounts.close();
            }
        });

    }

    private void updateFolderList() {
        // The adapter contents are replaced with the entry list for the current account id; this
        // requires the adapter from setUp.
        adapter.clear();
        List<NavigationItem> navList = NavigationConstants.getNavList(appSettings.getCurrentEmailAccountId());

        adapter.addAll(navList);
        adapter.notifyDataSetChanged();
    }

    private void updateDrawerTopMargin() {
        DrawerLayout.LayoutParams layoutParams = (DrawerLayout.LayoutParams) mDrawerListView.getLayoutParams();

        // Lollipop and later get a 25 dp top margin converted to pixels; older versions get none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            layoutParams.topMargin = PxUtil.dpToPx(getActivity(), 25);
        } else {
            layoutParams.topMargin = PxUtil.dpToPx(getActivity(), 0);
        }

        // The params are set again so the changed margin takes effect in the next layout.
        mDrawerListView.setLayoutParams(layoutParams);
    }

    public void start() {
        // Replays the current selection as an initial load, either the restored position or the
        // activity's start position.
        selectItem(mCurrentSelectedPosition, true);
    }

    /**
     * The position is an adapter index; the header count is added only for setItemChecked, while
     * the callback gets the plain index.
     */
    private void selectItem(final int position, final boolean isInitialLoad) {
        if (mDrawerListView != null) {
            mDrawerListView.setItemChecked(position + mDrawerListView.getHeaderViewsCount(), true);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }

        // The activity is told 250 ms after the drawer starts closing; if the fragment has
        // detached by then, mCallbacks is null and the selection is dropped.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCallbacks != null) {
                    mCallbacks.onNavigationDrawerItemSelected(position, isInitialLoad);
                }
            }
        }, NAVDRAWER_LAUNCH_DELAY);

        // Stored immediately, so a state save during the delay already keeps the new position.
        mCurrentSelectedPosition = position;
    }

    private void selectFolder(final FolderNavigationItem folderNavigationItem, final boolean isInitialLoad) {
        if (mDrawerListView != null) {
            // Folder selections all check the same fixed entry, index 4 after the header rows, and
            // store 4 as the current position.
            mDrawerListView.setItemChecked(4 + mDrawerListView.getHeaderViewsCount(), true);
        }
        if (mDrawerLayout != null) {
            mDrawerLayout.closeDrawer(mFragmentContainerView);
        }

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCallbacks != null) {
                    mCallbacks.onFolderNavigationItemSelected(folderNavigationItem, isInitialLoad);
                }
            }
        }, NAVDRAWER_LAUNCH_DELAY);

        mCurrentSelectedPosition = 4;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Fails fast with a clear message when the host does not implement
            // NavigationCallbacks.
            mCallbacks = (NavigationCallbacks) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement NavigationCallbacks.");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so delayed selection runnables that fire after detach do nothing.
        mCallbacks = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Read back in onCreate, where it also marks the fragment as restored.
        outState.putInt(STATE_SELECTED_POSITION, mCurrentSelectedPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The toggle needs configuration changes to redraw its icon; this requires setUp to have
        // created it.
        mDrawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // While the drawer is open, the title is hidden; the drawer callbacks invalidate the menu
        // so this check runs again on each open and close.
        if (mDrawerLayout != null && isDrawerOpen()) {
            showGlobalContextActionBar();
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle consumes taps on the home button to open or close the drawer; other items go
        // to the base class.
        if (mDrawerToggle.onOptionsItemSelected(item)) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showGlobalContextActionBar() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    protected ActionBar getActionBar() {
        // The host must be a BaseDrawerActivity or this cast throws; null is returned only when
        // the fragment is detached.
        BaseDrawerActivity baseDrawerActivity = (BaseDrawerActivity) getActivity();
        return baseDrawerActivity != null ? baseDrawerActivity.getSupportActionBar() : null;
    }

    private void animateView(View v, int value) {
        ExpandCollapseAnimation expandCollapseAnimation = new ExpandCollapseAnimation(v, value);
        expandCollapseAnimation.setDuration(ANIMATION_DURATION);
        v.startAnimation(expandCollapseAnimation);

    }


    public String getSavedAvatarImage() {
        return savedAvatarImage;
    }

    public void setSavedAvatarImage(String savedAvatarImage) {
        this.savedAvatarImage = savedAvatarImage;
    }

    public void setCurrentSelectedPosition(int position) {
        this.mCurrentSelectedPosition = position;
    }

    public FolderList getFolderList() {
        return folderList;
    }

    public void setFolderList(FolderList folderList) {
        this.folderList = folderList;
    }

    @Subscribe
    public void onEmailAccountChanged(EmailAccountChangedEvent emailAccountChangedEvent) {
        updateFolderList();
    }
}
