/*
 * Shows one mail folder as a scrolling list whose rows come from a local content-provider cursor;
 * network fetches refill that store, and change notifications reload the cursor. The folder is
 * chosen in onCreate and the views are wired in onViewCreated. Each fetch first checks the network
 * and the stored settings, then verifies the account's settings before calling the mail server,
 * and prompts for a password or new settings when they fall short. Row clicks from the adapter
 * drive a selection mode that swaps the toolbar to mark, delete and move actions, which read
 * message uids from the adapter's cursor at the selected positions. Deletes mark rows locally and
 * then move them to trash, and inbox fetches also pull unsecure message headers.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.google.gson.internal.LinkedTreeMap;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.EmailRowUpdateCallback;
import com.bellano.dorvono.constants.StatusConstants;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.EmptyFolder;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.model.MessageList;
import com.bellano.dorvono.model.unsecureemails.UnsecureEmailList;
import com.bellano.dorvono.network.email.EmailSender;
import com.bellano.dorvono.network.requests.UpdateEmailSyncIdRequest;
import com.bellano.dorvono.network.requests.emails.AddImapMessageListenerCallable;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.generated.email.EmailColumns;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsColumns;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.EncryptionApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.serviceapi.sme.UnsecureEmailApi;
import com.bellano.dorvono.tasks.DatabaseOperation;
import com.bellano.dorvono.tasks.MailServerOperation;
import com.bellano.dorvono.tasks.db.UpdateEmailUidInDatabaseCallable;
import com.bellano.dorvono.ui.PasswordInputView;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.activities.EmailViewerActivity;
import com.bellano.dorvono.ui.activities.MoveEmailActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.adapters.EmailRecyclerViewAdapter;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.ui.paging.EndlessRecyclerOnScrollListener;
import com.bellano.dorvono.utils.DateUtil;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.TextUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.mail.Message;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * Acts both as the adapter's item-click listener and as its row callback for selection changes and
 * swipe-background taps, so the adapter reports every row gesture back here.
 */
public class EmailMessageListFragment extends ContentFragment implements RecyclerViewHolder.OnItemClickListener, EmilListRowClickCallBack {

    @BindView(R.id.swipe_container) protected SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerView) protected RecyclerView recyclerView;
    @BindView(R.id.empty_list_message) protected TextView emptyListMessage;

    /**
     * The injected services are filled by the Dagger inject(this) call in onCreate, so none of
     * them may be used before that call.
     */
    @Inject
    protected EncryptionApi encryptionApi;
    @Inject
    protected UnsecureEmailApi unsecureEmailApi;
    @Inject
    protected EmailApi emailApi;
    @Inject
    protected EmailSettingsApi emailSettingsApi;

    /**
     * Created in onViewCreated with no cursor; updateListView swaps in each newly loaded cursor,
     * and onDestroyView closes whichever cursor it holds.
     */
    private EmailRecyclerViewAdapter emailAdapter;
    private LinearLayoutManager layoutManager;

    /**
     * Captured in onCreateOptionsMenu. Both menu-state methods dereference it, so they require
     * that the options menu has been created.
     */
    private Menu menu;
    /**
     * Resolved in onCreate from saved state, then from the arguments, and otherwise from the inbox
     * of MailUtil's folder list; it is also pushed into the MailUtil singleton.
     */
    private Folder folder;

    /**
     * Set false when a delete starts and back to true when the trash move reports success or
     * failure; onCreate starts it at true.
     */
    private boolean updateFromServer;
    /**
     * Records the last bulk mark action: true after mark-unread, false after mark-read.
     */
    private boolean markAsUnread;

    /**
     * Positions of the selected rows, held by reference from the latest row-click callback; it
     * stays null until the first click, and the bulk menu items stay hidden until then.
     */
    private List<Integer> selectedRowList;
    /**
     * Last page asked for by the endless-scroll listener; getCachedEmails loads currentPage * 20
     * rows, so page 3 shows up to 60 messages.
     */
    private int currentPage = 1;

    /**
     * Prevents a second invalid-settings or password dialog from opening on top of one already
     * shown; the dialogs' button handlers set it back to false.
     */
    private boolean isShowingDialog;
    /**
     * The row that the more-options dialog acts on, rebuilt from the cursor each time that dialog
     * opens.
     */
    private Email email;
    /**
     * Built from the account's settings in checkEmailSettingsAndAddEmail and passed to addToInbox
     * by encryptAndAddUnsecureEmail.
     */
    EmailSender emailSender;
    private AddImapMessageListenerCallable addImapMessageListenerCallable;
    /**
     * Set by the callback variant of onRowBackgroundViewClick; deleteEmail later reports the first
     * uid and the outcome to it. It stays set for later deletes until it is replaced.
     */
    private EmailRowUpdateCallback emailRowUpdateCallback;

    /**
     * With no folder argument, onCreate falls back to the inbox folder.
     */
    public static EmailMessageListFragment newInstance() {
        EmailMessageListFragment fragment = new EmailMessageListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The folder is wrapped with Parceler under the key "folder", the same key onCreate reads from
     * both the arguments and the saved state.
     */
    public static EmailMessageListFragment newInstance(Folder folder) {
        EmailMessageListFragment fragment = new EmailMessageListFragment();
        Bundle args = new Bundle();
        args.putParcelable("folder", Parcels.wrap(folder));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host application to be a SecureMyEmailApplication; otherwise it
        // throws a ClassCastException.
        SecureMyEmailApplication app = (SecureMyEmailApplication) getActivity().getApplication();

        app.getDaggerMainComponent().inject(this);

        // Saved state takes precedence over the arguments. The email settings written in
        // onSaveInstanceState are fed back into the MailUtil singleton, so that checkEmailSettings
        // finds them after the process is recreated.
        if (savedInstanceState != null) {
            folder = Parcels.unwrap(savedInstanceState.getParcelable("folder"));
            EmailSettings savedSettings = Parcels.unwrap(savedInstanceState.getParcelable("arg_email_settings"));
            MailUtil.getInstance().init(savedSettings);
        } else if (getArguments() != null) {
            folder = Parcels.unwrap(getArguments().getParcelable("folder"));
        }
        // If neither source yields a folder, the inbox from MailUtil's folder list is shown.
        folder = folder == null ? MailUtil.getInstance().getSmeFolderList().getInboxFolder() : folder;

        MailUtil.getInstance().setSmeFolder(folder);

        // Starts the IMAP listener only when the global idle flag says none is running.
        startImapMessageListener();

        // Asks for provider settings to be synchronized; the null callback means no result is
        // handled here.
        emailSettingsApi.synchEmailProviderSettings(getContext(), null);
        updateFromServer = true;
        isShowingDialog = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner so it is not left showing when the user comes back to the fragment.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu is never invoked for this fragment.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * A field and not a local, so it survives the view being destroyed and recreated while the
     * instance lives; only the first onViewCreated starts a network fetch.
     */
    private boolean onFirstLoad = true;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (onFirstLoad) {
            onFirstLoad = false;
            getMessagesFromServer();
        }

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter starts with no cursor; rows appear once updateListView hands it a cursor
        // from getCachedEmails.
        emailAdapter = new EmailRecyclerViewAdapter(getActivity(), null, this, this);
        recyclerView.setAdapter(emailAdapter);

        // The listener passes a page number; currentPage is stored first so that the refreshData
        // call after the fetch loads currentPage * 20 rows, for example 40 rows for page 2.
        recyclerView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int current_page) {
                EmailMessageListFragment.this.currentPage = current_page;
                getMessagesFromServer(current_page);
            }
        });

        // Pull-to-refresh always fetches page 1 through the no-argument overload.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMessagesFromServer();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(
                R.color.colorAccent,
                R.color.colorPrimaryDark,
                R.color.colorPrimary);

        // The "Syncing <folder>..." text stays visible until updateListView or a fetch result
        // replaces or hides it.
        showSyncingMessage();

        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter's cursor, because the next onViewCreated builds a new adapter and
        // the old cursor would otherwise stay open.
        if (emailAdapter != null && emailAdapter.getCursor() != null) {
            emailAdapter.getCursor().close();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_email_message_list, menu);
        this.menu = menu;
        setActionMenuItemDefault();
        // An item with an action view does not route its clicks to onOptionsItemSelected by
        // itself, so the listener forwards a click on the compose view there by hand.
        final MenuItem menuItem = menu.findItem(R.id.action_compose);
        View actionView = menuItem.getActionView();
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Each bulk action converts the selected positions into message uids by moving a wrapper
        // around the adapter's current cursor; positions the cursor cannot reach are skipped.
        int id = item.getItemId();
        ArrayList<String> uidsList = new ArrayList<>();


        switch (id) {
            // Collects the non-null uids, sends them to the server as read, and then leaves
            // selection mode by clearing the adapter's selection and restoring the default menu.
            case R.id.action_mark_read:
                uidsList.clear();
                for (int position : selectedRowList) {
                    EmailCursorCustom customCursore = new EmailCursorCustom(this.emailAdapter.getCursor());
                    if (customCursore.moveToPosition(position)) {
                        final String messageUid = customCursore.getUniqueidentifier();
                        if (messageUid != null)
                            uidsList.add(messageUid);
                    }
                }
                markEmails(uidsList, true);
                markAsUnread = false;
                setActionMenuItemDefault();
                emailAdapter.isLeftSelectionModeActive = false;
                emailAdapter.selectedRowList.clear();
                emailAdapter.notifyDataSetChanged();
                return true;

            // Same steps as mark-read with the read flag false; markAsUnread then becomes true.
            case R.id.action_mark_unread:
                uidsList.clear();
                for (int position : selectedRowList) {
                    EmailCursorCustom customCursore = new EmailCursorCustom(this.emailAdapter.getCursor());
                    if (customCursore.moveToPosition(position)) {
                        final String messageUid = customCursore.getUniqueidentifier();
                        uidsList.add(messageUid);
                    }

                }
                markEmails(uidsList, false);
                markAsUnread = true;
                setActionMenuItemDefault();
                emailAdapter.isLeftSelectionModeActive = false;
                emailAdapter.selectedRowList.clear();
                emailAdapter.notifyDataSetChanged();
                return true;
            // updateFromServer is lowered before the delete starts. Selection mode is left inside
            // deleteEmail, only after the local delete succeeds.
            case R.id.action_delete:
                Timber.d("Clicked delete");

                uidsList.clear();
                for (int position : selectedRowList) {
                    EmailCursorCustom customCursore = new EmailCursorCustom(this.emailAdapter.getCursor());
                    if (customCursore.moveToPosition(position)) {
                        final String messageUid = customCursore.getUniqueidentifier();
                        if (messageUid != null) {
                            uidsList.add(messageUid);
                        }

                    }
                }

                updateFromServer = false;

                deleteEmail(uidsList);

                return true;
            // Selection mode is left when MoveEmailActivity returns RESULT_OK with request code 6,
            // not here.
            case R.id.action_move:
                uidsList.clear();
                moveEmail(selectedRowList);
                return true;

            case R.id.action_compose:
                Timber.d("Clicked compose");
                showComposeFragment();
                return true;

            case R.id.action_info:
                Timber.d("Clicked info");
                showInfoDialog();
                return true;

            // Any other id is reported as handled without doing anything.
            default:
                return true;
        }
    }

    /**
     * A swipe-background tap: direction 0 deletes the row, 1 moves it, and 2 opens the options
     * dialog; any other value does nothing.
     */
    @Override
    public void onRowBackgroundViewClick(int swipeDirection, int position) {
        switch (swipeDirection) {
            case 0:
                deleteEmail(position);
                break;
            case 1:
                moveEmail(position);
                break;
            case 2:
                showDialogListForMoreOptionWithEmail(position);
                break;
        }

    }

    /**
     * Keeps the row's callback before the action so that deleteEmail can report the outcome for
     * that row; direction 2 is not handled in this variant.
     */
    @Override
    public void onRowBackgroundViewClick(int swipeDirection, int position, EmailRowUpdateCallback callback) {
        switch (swipeDirection) {
            case 0:
                emailRowUpdateCallback = callback;
                deleteEmail(position);
                break;
            case 1:
                emailRowUpdateCallback = callback;
                moveEmail(position);
                break;
        }

    }

    /**
     * Keeps the adapter's selection list; a selected row or a non-empty selection shows the bulk
     * actions, and an empty one restores the default menu.
     */
    @Override
    public void onRowViewClick(int index, Boolean isSelected, List<Integer> selectedRowList) {
        this.selectedRowList = null;
        this.selectedRowList = new ArrayList<>();
        this.selectedRowList = selectedRowList;
        if (isSelected || !selectedRowList.isEmpty()) {
            setActionMenueItemAttributed();
        } else if (selectedRowList.isEmpty()) {
            setActionMenuItemDefault();
        }

    }

    /**
     * Handles a long click the same way as onRowViewClick.
     */
    @Override
    public void onRowLongClick(int index, Boolean isSelected, List<Integer> selectedRowList) {
        this.selectedRowList = null;
        this.selectedRowList = new ArrayList<>();
        this.selectedRowList = selectedRowList;
        if (isSelected || !selectedRowList.isEmpty()) {
            setActionMenueItemAttributed();
        } else if (selectedRowList.isEmpty()) {
            setActionMenuItemDefault();
        }
    }


    /**
     * The default toolbar shows only info and compose and hides all four bulk actions.
     */
    void setActionMenuItemDefault() {
        menu.findItem(R.id.action_mark_unread).setVisible(false);
        menu.findItem(R.id.action_mark_read).setVisible(false);
        menu.findItem(R.id.action_delete).setVisible(false);
        menu.findItem(R.id.action_move).setVisible(false);
        menu.findItem(R.id.action_info).setVisible(true);
        menu.findItem(R.id.action_compose).setVisible(true);
    }

    /**
     * Whether to offer mark-read or mark-unread is decided from the first selected position alone.
     * For example, if the selection is [5, 2] and row 5 is unread, mark-read is offered for both
     * rows. If that row cannot be reached, isRead stays false and mark-read is shown.
     */
    void setActionMenueItemAttributed() {
        Boolean isRead = false;
        int position = (int) selectedRowList.get(0);
        EmailCursorCustom emailCursor = new EmailCursorCustom(this.emailAdapter.getCursor());
        if (emailCursor.moveToPosition(position)) {
            final Email email = new Email(emailCursor);
            isRead = email.getIsread();
        }
        if (!isRead) {
            menu.findItem(R.id.action_mark_unread).setVisible(false);
            menu.findItem(R.id.action_mark_read).setVisible(true);
        } else {
            menu.findItem(R.id.action_mark_unread).setVisible(true);
            menu.findItem(R.id.action_mark_read).setVisible(false);
        }

        menu.findItem(R.id.action_delete).setVisible(true);
        menu.findItem(R.id.action_move).setVisible(true);
        menu.findItem(R.id.action_info).setVisible(false);
        menu.findItem(R.id.action_compose).setVisible(false);
    }

    /**
     * Marks one message on the server for the current folder. The adapter is redrawn on success
     * and on failure, and the failure toast is shown only while the fragment is attached.
     */
    private void markEmail(final Integer position, final String uniqueIdentifier, final boolean markAsRead) {
        emailApi.markEmail(uniqueIdentifier, folder, markAsRead, new DataApi.Callback() {
            @Override
            public void onSuccess(Object object) {
                emailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(SmeException error) {
                emailAdapter.notifyDataSetChanged();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Could not update the email.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Bulk form of markEmail, sending the whole uid list in one call with the same redraw and
     * toast handling.
     */
    private void markEmails(final ArrayList<String> uidsList, final boolean markAsRead) {
        emailApi.markEmails(uidsList, folder, markAsRead, new DataApi.Callback() {
            @Override
            public void onSuccess(Object object) {
                emailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(SmeException error) {
                emailAdapter.notifyDataSetChanged();
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Could not update the email.", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Builds the label list and dispatches on the tapped label's text, so labels and checks must
     * stay in step. "Reply" is matched with equals, because a contains check would also catch
     * "Reply All".
     */
    void showDialogListForMoreOptionWithEmail(final int pos) {
        email = null;
        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(this.emailAdapter.getCursor());
        if (emailCursorCustom.moveToPosition(pos)) {
            email = new Email(emailCursorCustom);
        }
        final List<String> itemList = new ArrayList<>();
        itemList.add("Reply");
        itemList.add("Reply All");
        itemList.add("Forward");
        // The fourth entry toggles with the row's read state, so only the opposite mark action is
        // offered.
        if (email.getIsread()) {
            itemList.add("Mark As Unread");
        } else {
            itemList.add("Mark As Read");
        }
        itemList.add("Cancel");
        // The dialog is 95% as wide as the window's visible frame; for example, a 1080-pixel frame
        // gives a 1026-pixel dialog.
        final Rect rectgle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectgle);
        final MyDialogAdapter myDialogAdapter = new MyDialogAdapter(getActivity(), itemList);
        DialogPlusBuilder dialogPlusBuilder = DialogPlus.newDialog(getActivity());

        dialogPlusBuilder.setAdapter(myDialogAdapter);
        dialogPlusBuilder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int position) {
                String item_selected = itemList.get(position);
                if (item_selected.equals("Reply")) {
                    // Replying is refused once the message's expiration time has passed, and a
                    // warning is shown instead; messages with no expiration time can always be
                    // replied to.
                    if (email.getExpirationTime() == null || !DateUtil.isExpired(email.getExpirationTime())) {
                        pushComposeFragmentWithResponseType("arg_email_reply", email);
                    }else {
                        DialogUtil.showDialog(getActivity(), "", getString(R.string.email_expired_warning_message));
                    }
                } else if (item_selected.contains("Reply All")) {
                    if (email.getExpirationTime() == null || !DateUtil.isExpired(email.getExpirationTime())) {
                        pushComposeFragmentWithResponseType("arg_email_reply_all", email);
                    }else {
                        DialogUtil.showDialog(getActivity(), "", getString(R.string.email_expired_warning_message));
                    }
                } else if (item_selected.contains("Forward")) {
                    // Forwarding is allowed regardless of expiration.
                    pushComposeFragmentWithResponseType("arg_forward", email);
                } else if (item_selected.contains("Move")) {
                    moveEmail(pos);
                } else if (item_selected.contains("Mark As Read")) {
                    // The uid is read again from the adapter's cursor at tap time, instead of from
                    // the email field.
                    EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());
                    if (emailCursorCustom.moveToPosition(pos)) {
                        final String uniqueidentifier = emailCursorCustom.getUniqueidentifier();
                        markEmail(pos, uniqueidentifier, true);
                    }
                } else if (item_selected.contains("Mark As Unread")) {
                    EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());
                    if (emailCursorCustom.moveToPosition(pos)) {
                        final String uniqueidentifier = emailCursorCustom.getUniqueidentifier();
                        markEmail(pos, uniqueidentifier, false);
                    }
                } else if (item_selected.contains("Cancel")) {

                }
                // The dialog closes after any choice, including Cancel.
                dialog.dismiss();
            }
        });
        dialogPlusBuilder.setPadding(20, 35, 20, 35);
        dialogPlusBuilder.setContentWidth((int) (rectgle.width() * 0.95f));
        dialogPlusBuilder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPlusBuilder.setGravity(Gravity.CENTER);
        dialogPlusBuilder.setCancelable(true);
        DialogPlus dialogPlus = dialogPlusBuilder.create();

        dialogPlus.show();
    }

    /**
     * The extra's key names the compose mode (reply, reply all, forward) and its value carries the
     * wrapped email.
     */
    private void pushComposeFragmentWithResponseType(String type, Email email) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(type, Parcels.wrap(email));
        Intent intent = new Intent(getActivity().getApplicationContext(), EmailComposeActivity.class);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Resolves the row's uid and deletes it; nothing is sent when the cursor cannot reach the
     * position or the uid is null.
     */
    void deleteEmail(final int pos) {
        EmailCursorCustom customCursore = new EmailCursorCustom(this.emailAdapter.getCursor());
        if (customCursore.moveToPosition(pos)) {
            final String messageUid = customCursore.getUniqueidentifier();

            updateFromServer = false;
            if (messageUid != null)
                deleteEmail(messageUid);
        }
    }

    /**
     * Wraps one position in a list so that both the swipe and the options paths share the bulk
     * move.
     */
    void moveEmail(int position) {
        List<Integer> index = new ArrayList<>();
        index.add(position);
        moveEmail(index);
    }

    /**
     * The cast requires an ArrayList, which is sent as a Serializable extra and read back with
     * getIntegerArrayListExtra in onActivityResult. Positions the cursor cannot reach are left out
     * of the email list but stay in the index list.
     */
    void moveEmail(List<Integer> positions) {
        ArrayList<Integer> positionsAsList = (ArrayList<Integer>) positions;
        ArrayList<Email> emails = new ArrayList<>();
        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());

        for (Integer pos : positionsAsList) {
            if (emailCursorCustom.moveToPosition(pos)) {
                Email email = new Email(emailCursorCustom);
                emails.add(email);
            }
        }

        Intent i = new Intent(getActivity(), MoveEmailActivity.class);
        i.putExtra("arg_move_index_list", positionsAsList);
        i.putExtra("arg_email_list", Parcels.wrap(emails));

        // Request code 6 is the one that onActivityResult matches to clear selection mode.
        startActivityForResult(i, 6);
    }

    private void showComposeFragment() {
        Context context = getActivity().getApplicationContext();
        Intent i = new Intent(context, EmailComposeActivity.class);
        startActivity(i);
    }

    /**
     * Shows the crypto icon legend in a simple dialog that closes on OK.
     */
    private void showInfoDialog() {
        AlertDialog.Builder dialog = DialogUtil.newBuilder(getActivity());
        dialog.setView(R.layout.dialog_crypto_icons);
        dialog.setTitle("Key");
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int id) {
                dlg.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Drafts reopen in the compose screen with their folder attached. Messages in any other folder
     * open in the viewer together with their uid, their SME id, a content URI built from the row
     * id and the folder. Both are started from the host activity with request code 4, the code
     * that onActivityResult here handles.
     */
    @Override
    public void onItemClick(View view, int position) {

        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());
        if (emailCursorCustom.moveToPosition(position)) {
            final String messageUid = emailCursorCustom.getUniqueidentifier();

            final String messageSmeId = emailCursorCustom.getSmeMessageId();
            Email smeMessage = new Email(emailCursorCustom);

            Bundle arguments = new Bundle();
            if (folder.getType() != FolderType.DRAFTS) {
                arguments.putParcelable("arg_email", Parcels.wrap(smeMessage));
                arguments.putString("EMAIL_UNIQUE_ID", messageUid);
                arguments.putString("EMAIL_SME_MESSAGE_ID", messageSmeId);
                arguments.putParcelable("EMAIL_URI", ContentUris.withAppendedId(EmailColumns.CONTENT_URI, smeMessage.getId()));
                arguments.putParcelable("folder", Parcels.wrap(folder));

                Intent i = new Intent(getActivity().getApplicationContext(), EmailViewerActivity.class);
                i.putExtras(arguments);

                getActivity().startActivityForResult(i, 4);
            } else {
                smeMessage.setFolder(folder);
                arguments.putParcelable("arg_email_send_to_recipient", Parcels.wrap(smeMessage));
                Intent i = new Intent(getActivity().getApplicationContext(), EmailComposeActivity.class);
                i.putExtras(arguments);

                getActivity().startActivityForResult(i, 4);
            }
        }
    }


    /**
     * Observes the email table and the email settings table; dataDidChange tells the two apart by
     * URI.
     */
    @Override
    protected ArrayList<ContentProviderSettings> initializeObservedLoaderIds() {
        ArrayList<ContentProviderSettings> observerList = new ArrayList<>();

        ContentProviderSettings emailSettings = new ContentProviderSettings();
        emailSettings.setUri(EmailColumns.CONTENT_URI);
        observerList.add(emailSettings);

        ContentProviderSettings emailSetting = new ContentProviderSettings();
        emailSetting.setUri(EmailSettingsColumns.CONTENT_URI);
        observerList.add(emailSetting);

        return observerList;
    }

    @Override
    protected void refreshData() {

        // Reads the current account's id before anything else, so a current email account must
        // exist.
        long id = userUtil.getCurrentEmailAccount().getId();
        if (folder != null) {
            // A placeholder empty folder shows the empty message without querying the store.
            if (folder instanceof EmptyFolder) {
                setEmptyListMessage(true);
            } else {
                getCachedEmails(id, currentPage);
            }
        }
    }

    private void getCachedEmails(long accountId, int currentPage) {
        // The row limit grows with the page: page 1 loads 20 rows and page 4 loads 80. If the
        // fragment has detached by the time the cursor arrives, the cursor is closed here;
        // otherwise updateListView takes it over.
        emailApi.getEmailsFromContentProvider(accountId, folder, (currentPage * 20), new DataApi.Callback<EmailCursorCustom>() {
            @Override
            public void onSuccess(EmailCursorCustom result) {
                if(isAdded()) {
                    updateListView(result);
                }else {
                    result.close();
                }
            }
        });
    }

    @Override
    protected void dataDidChange(ContentProviderSettings setting) {
        if (setting.getUri().equals(EmailColumns.CONTENT_URI)) {
            emailDataDidChange();
        } else if(setting.getUri().equals(EmailSettingsColumns.CONTENT_URI)) {
            emailSettingsDidChange();
        } else {
            Timber.d("CHANGED OTHER URI: " + setting.getUri().toString());
        }
    }
    
    /**
     * Does nothing when no user is signed in, because there is then no account to query.
     */
    private void emailDataDidChange() {
        if(userUtil.getCurrentuser() == null) {
            return;
        }
        getCachedEmails(userUtil.getCurrentEmailAccount().getId(), currentPage);
    }

    /**
     * A settings change starts a fresh page-1 fetch, for example after a new password has been
     * stored.
     */
    private void emailSettingsDidChange() {
        getMessagesFromServer();
    }

    /**
     * Swaps in the new cursor only while attached and once an adapter and a current account exist.
     * If the list is empty and nothing is refreshing, the stored message count picks between the
     * empty text and the syncing text: with 0 rows and a count of 12, the syncing text is shown.
     */
    private void updateListView(Cursor cursor) {
        if (getActivity() != null) {
            if (cursor != null) {
                EmailCursorCustom emailCursorCustom = new EmailCursorCustom(cursor);
                if (emailAdapter == null) {
                    emailAdapter = new EmailRecyclerViewAdapter(getActivity(), emailCursorCustom, this, this);
                    recyclerView.setAdapter(emailAdapter);
                } else {
                    EmailAccount emailAccount = userUtil.getCurrentEmailAccount();
                    if (emailAccount != null) {
                        long email_id = emailAccount.getId();
                        int msgCount = appSettings.getMessageCount(email_id, folder.getFullName());

                        if (emailCursorCustom.getCount() == 0 && !swipeRefreshLayout.isRefreshing() && msgCount == 0) {
                            setEmptyListMessage(true);
                        } else {
                            if (emailCursorCustom.getCount() == 0)
                                showSyncingMessage();
                            else
                                setEmptyListMessage(false);
                        }

                        emailAdapter.changeCursor(emailCursorCustom);
                        emailAdapter.notifyDataSetChanged();

                        // Rebuilds the adapter's uid array with one slot per row, in cursor order,
                        // starting from the fresh cursor's position before the first row.
                        emailAdapter.uidsOfEmails = new String[cursor.getCount()];
                        int i = 0;
                        while (emailCursorCustom.moveToNext()) {
                            String uid = emailCursorCustom.getUniqueidentifier();
                            emailAdapter.uidsOfEmails[i] = uid;
                            i++;
                        }
                    }
                }
            }
        } else {
            cursor.close();
        }
    }

    /**
     * Returns early once the fragment is detached. The empty text includes the folder name when
     * there is one and otherwise falls back to the generic string.
     */
    private void setEmptyListMessage(boolean isEmpty) {
        if (!isAdded()) {
            return;
        }
        if (isEmpty) {
            String folderName = folder.getName();
            String emptyMessage = StringUtils.isNoneEmpty(folderName) ? String.format(getString(R.string.empty_folder_message_format), folderName) : getString(R.string.empty_folder_message);

            emptyListMessage.setText(emptyMessage);
            emptyListMessage.setVisibility(View.VISIBLE);

        } else {
            emptyListMessage.setVisibility(View.GONE);
        }
    }

    private void showSyncingMessage() {
        // Also returns when the bound view is gone, because onViewCreated can call this before or
        // after the view's lifetime.
        if (!isAdded() || emptyListMessage == null) {
            return;
        }
        String folderName = folder.getName();
        String emptyMessage = "Syncing " + folderName + "...";

        emptyListMessage.setText(emptyMessage);
        emptyListMessage.setVisibility(View.VISIBLE);

    }


    private void getMessagesFromServer() {
        // The && short-circuits, so when the network check fails the settings are not checked and
        // no invalid-settings dialog appears.
        boolean canCheck = checkNetwork() && checkEmailSettings();

        if (canCheck) {

            updateRefreshing(true);

            getMessagesFromServer(new DataApi.Callback<MessageList>() {
                @Override
                public void onSuccess(MessageList result) {
                    // The stored message count decides the text when the adapter is empty: a count
                    // of 0 means the folder really is empty, while any other count means rows are
                    // still on the way.
                    if (isAdded()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                    long id = userUtil.getCurrentEmailAccount().getId();
                    int msgCount = appSettings.getMessageCount(id, folder.getFullName());


                    if (emailAdapter != null && emailAdapter.getItemCount() == 0 && msgCount == 0) {

                        setEmptyListMessage(true);
                    } else if (emailAdapter != null && emailAdapter.getItemCount() == 0) {

                        showSyncingMessage();
                    } else {
                        setEmptyListMessage(false);
                    }

                    // Only inbox fetches go on to pull unsecure headers; the result passed to this
                    // callback is ignored.
                    if (folder.isInboxFolder()) {
                        getUnsecureEmails(new DataApi.Callback<UnsecureEmailList>() {
                            @Override
                            public void onSuccess(UnsecureEmailList result) {
                            }
                        });
                    }
                }

                @Override
                public void onError(SmeException error) {
                    if (isAdded()) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }
            });
        } else {
            // Clears the spinner when the fetch could not start.
            updateRefreshing(false);
        }
    }

    /**
     * Fetches one page for endless scrolling. After success, refreshData reloads currentPage * 20
     * rows from the store, so the list grows; on failure the network check runs again.
     */
    private void getMessagesFromServer(final int current_page) {
        boolean canCheck = checkNetwork() && checkEmailSettings();

        if (canCheck) {

            updateRefreshing(true);

            getMessagesFromServer(new DataApi.Callback<MessageList>() {
                @Override
                public void onSuccess(MessageList result) {
                    if (isAdded()) {
                        updateRefreshing(false);
                    }
                    refreshData();
                }

                @Override
                public void onError(SmeException error) {
                    if (isAdded()) {
                        updateRefreshing(false);
                    }
                    checkNetwork();
                }
            }, current_page);
        }
    }

    /**
     * Pull-to-refresh and change-driven fetches go through here with page 1.
     */
    private void getMessagesFromServer(DataApi.Callback<MessageList> callback) {
        getMessagesFromServer(callback, 1);
    }

    private void getMessagesFromServer(DataApi.Callback<MessageList> callback, int page) {
        // Requires a current email account; its id selects which settings are verified.
        long accountId = userUtil.getCurrentEmailAccount().getId();
        verifyEmailAndGetMessagesFromServer(accountId, callback, page);
    }

    private void verifyEmailAndGetMessagesFromServer(final long accountId, final DataApi.Callback<MessageList> callback, final int page) {

        // The callbacks return early if the view or the attachment is gone, because they may
        // arrive after the fragment's view has been torn down.
        emailSettingsApi.getVerifiedSettingsForAccountId(getActivity(), accountId, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings settings) {

                if (swipeRefreshLayout == null || !isAdded()) {
                    return;
                }
                // The verified settings are stored in MailUtil, so the next checkEmailSettings
                // call sees them.
                MailUtil.getInstance().setEmailSettings(settings);
                // Three outcomes: with a password and authentication the page is fetched; with a
                // password but no authentication the invalid-settings dialog opens; without a
                // password the spinner stops and the user is asked for one.
                if (settings.getIncomingPassword() != null) {
                    if (settings.getIsAuthenticated()) {
                        emailApi.getMessagesFromNetwork(folder, accountId,callback, page);
                    } else {
                        showInvalidEmailSettingsDialog(userUtil.getCurrentEmailAccount());
                    }
                } else {
                    swipeRefreshLayout.setRefreshing(false);

                    // If DialogUtil.pop returns a dialog that is still showing, the password
                    // prompt waits for that dialog's dismissal so the two don't stack.
                    final Dialog dialog = DialogUtil.pop();
                    if (dialog != null && dialog.isShowing()) {
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                                showEmailPasswordDialog(accountId);
                            }
                        });
                    } else {
                        showEmailPasswordDialog(accountId);
                    }
                }
            }

            @Override
            public void onError(SmeException error) {
                if (swipeRefreshLayout == null || !isAdded()) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);
                showInvalidEmailSettingsDialog(userUtil.getCurrentEmailAccount());
            }
        });
    }

    /**
     * Passes when settings exist and are either valid and authenticated, or use OAuth, because &&
     * binds tighter than ||. For example, invalid settings with OAuth on still pass, while valid
     * settings without authentication or OAuth fail and open the dialog.
     */
    private boolean checkEmailSettings() {
        long emailId = userUtil.getCurrentEmailAccount().getId();
        EmailSettings settings = MailUtil.getInstance().getEmailSettings();
        if (settings == null || !(settings.isValid() && settings.getIsAuthenticated() || settings.getUseOauth())) {
            showInvalidEmailSettingsDialog(userUtil.getCurrentEmailAccount());
            return false;
        }

        return true;
    }

    private void showInvalidEmailSettingsDialog() {
        showInvalidEmailSettingsDialog(userUtil.getCurrentEmailAccount());
    }

    /**
     * Raises the global folder-sync flag and stops the spinner before showing the dialog.
     */
    private void showInvalidEmailSettingsDialog(EmailAccount emailAccount) {
        StatusConstants.SHOULD_SYNC_FOLDER = true;

        swipeRefreshLayout.setRefreshing(false);
        showInvalidEmailSettingsDialog(getActivity(), emailAccount);
    }

    /**
     * Shows the invalid-settings question at most once at a time. Yes opens the account's settings
     * screen, and either button clears the guard flag. A dialog that is still showing from
     * DialogUtil.pop defers the question to that dialog's dismissal.
     */
    public void showInvalidEmailSettingsDialog(final Activity activity, final EmailAccount emailAccount) {
        final Dialog dialog = DialogUtil.pop();

        if (!isShowingDialog) {
            isShowingDialog = true;
            if (dialog != null && dialog.isShowing()) {
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        DialogUtil.showDialog(activity, R.string.invalid_email_settings_error_title, R.string.invalid_email_settings_error_message, R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isShowingDialog = false;
                                SettingsActivity.launchEmailAccountSettings(activity, emailAccount);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isShowingDialog = false;
                            }
                        });
                    }
                });
            } else {
                DialogUtil.showDialog(activity, R.string.invalid_email_settings_error_title, R.string.invalid_email_settings_error_message, R.string.yes, R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowingDialog = false;
                        SettingsActivity.launchEmailAccountSettings(activity, emailAccount);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isShowingDialog = false;
                    }
                });
            }
        }
    }

    /**
     * The input view is built on every call, but the dialog opens only when no other guarded
     * dialog is showing. Confirming clears the guard and stores the password with no callback; if
     * that write changes the settings table, dataDidChange then starts a new fetch.
     */
    private void showEmailPasswordDialog(final long emailId) {

        final PasswordInputView passwordInput = DialogUtil.getPasswordInputView(getActivity());
        passwordInput.getInput().setHint(R.string.password);

        if (!isShowingDialog) {
            isShowingDialog = true;
            DialogUtil.showInputDialog(getActivity(), R.string.email_incoming_password_prompt, passwordInput.getRoot(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    isShowingDialog = false;

                    String password = TextUtil.getText(passwordInput.getInput());
                    emailSettingsApi.setIncomingPasswordForEmailAddress(password, emailId, null);
                }
            });
        }
    }

    // Results from the email viewer and the move screen

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are ignored unless they are RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            String messageUid;
            switch (requestCode) {
                // The viewer may return a uid under "messageUId", and that message is then deleted
                // here.
                case 4:
                    updateFromServer = false;
                    messageUid = data.getStringExtra("messageUId");
                    if (messageUid != null)
                        deleteEmail(messageUid);
                    break;
                // A finished move leaves selection mode and restores the default toolbar.
                case 6:
                    ArrayList<Integer> selectingRows = data.getIntegerArrayListExtra("arg_move_index_list");

                    emailAdapter.isLeftSelectionModeActive = false;
                    emailAdapter.selectedRowList.clear();
                    emailAdapter.notifyDataSetChanged();
                    setActionMenuItemDefault();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Plays a 200 ms fade-and-slide-up layout animation, with each child starting half a duration
     * (100 ms) after the previous one, and then deletes after the same 200 ms. The Handler binds
     * to the calling thread's looper, so this must run on a looper thread such as the main thread.
     */
    private void deleteEmailWithAnimation(final String messageUid) {
        AnimationSet set = new AnimationSet(true);
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(200);
        set.addAnimation(alphaAnimation);
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        translateAnimation.setDuration(200);
        set.addAnimation(translateAnimation);
        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        recyclerView.setLayoutAnimation(controller);

        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                deleteEmail(messageUid);
            }
        };
        handler.postDelayed(runnable, 200);
    }

    /**
     * Wraps one uid in a list so that it shares the bulk delete path.
     */
    private void deleteEmail(String messageUid) {
        ArrayList<String> messageUids = new ArrayList<>();
        messageUids.add(messageUid);
        deleteEmail(messageUids);
    }

    private void deleteEmail(final ArrayList<String> messageUids) {
        // The progress text is shown only for bulk deletes of two or more messages.
        if (messageUids.size() > 1)
            showProgress("Deleting...");
        // Works in two steps: the messages are first marked deleted in the local store, and only
        // after that succeeds is the server asked to move them to trash. Selection mode is left
        // between the two steps.
        emailApi.markLocalEmailAsDeleted(messageUids, new DataApi.Callback() {
            @Override
            public void onSuccess(Object object) {
                emailAdapter.selectedRowList.clear();
                emailAdapter.isLeftSelectionModeActive = false;
                emailAdapter.notifyDataSetChanged();
                setActionMenuItemDefault();
                emailApi.moveEmailsToTrash(messageUids, new DataApi.Callback() {
                    @Override
                    public void onSuccess(Object object) {
                        if (isAdded()) {
                            updateFromServer = true;
                            if (emailRowUpdateCallback != null) {
                                // The row callback hears only the first uid in the list, with true
                                // when the trash move succeeded.
                                emailRowUpdateCallback.onUpdate(messageUids.get(0), true);
                            }
                            hideProgress();
                        }
                    }

                    @Override
                    public void onError(SmeException error) {
                        if (isAdded()) {
                            updateFromServer = true;
                            if (emailRowUpdateCallback != null) {
                                emailRowUpdateCallback.onUpdate(messageUids.get(0), false);
                            }
                            hideProgress();
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                // A failed local mark reports false for the first uid and does not try the trash
                // move.
                if (emailRowUpdateCallback != null) {
                    emailRowUpdateCallback.onUpdate(messageUids.get(0), false);
                }
                hideProgress();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the adapter's state together with the folder and the current settings, under the
        // keys onCreate reads back.
        super.onSaveInstanceState(outState);

        if (emailAdapter != null) {
            emailAdapter.saveStates(outState);
        }

        outState.putParcelable("folder", Parcels.wrap(Folder.class, folder));
        EmailSettings settings = MailUtil.getInstance().getEmailSettings();
        outState.putParcelable("arg_email_settings", Parcels.wrap(EmailSettings.class, settings));
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        // onViewCreated has already built the adapter by now, so its saved selection state can be
        // restored into it.
        super.onViewStateRestored(savedInstanceState);

        if (emailAdapter != null) {
            emailAdapter.restoreStates(savedInstanceState);
        }
    }

    @Override
    protected int getFragmentLayoutId() {
        // Layout inflated for this fragment and supplying the bound views.
        return R.layout.fragment_email_message_list;
    }

    @Override
    protected boolean shouldInject() {
        // Tells the base fragment that this fragment takes injection.
        return true;
    }

    void updateRefreshing(final boolean isRefreshing) {
        // Posts the change to the view's queue, so it applies after any pending layout, even when
        // called from callbacks. setForegroundGravity exists on View only from API 23, hence the
        // version check.
        swipeRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= 23) {
                    swipeRefreshLayout.setForegroundGravity(Gravity.BOTTOM);
                }
                swipeRefreshLayout.setRefreshing(isRefreshing);

            }
        });
    }

    void startImapMessageListener() {
        // The global idle flag prevents a second listener; the callbacks only log whether the
        // listener returned or stopped.
        if (!StatusConstants.IS_IDLE_RUNNING) {
            addImapMessageListenerCallable = new AddImapMessageListenerCallable(getActivity());
            MailServerOperation.executeSingle(addImapMessageListenerCallable, new DataApi.Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean result) {
                    Timber.d("onSuccess: Idle returned");
                }

                @Override
                public void onError(SmeException error) {
                    super.onError(error);
                    Timber.d("onError: Idle stopped");

                }
            });
        }
    }

    // Fetches unsecure email headers and stores or updates them locally
    void getUnsecureEmails(final DataApi.Callback<UnsecureEmailList> callback) {
        // Headers whose IMAP sync id is "0" are stored locally and then trigger the settings
        // lookup; headers with any other id only have that id updated for their SME message id.
        final EmailAccount emailAccount = userUtil.getCurrentEmailAccount();
        unsecureEmailApi.getUnsecureEmailHeaders(folder, emailAccount, new DataApi.Callback<Email.EmailList>() {
            @Override
            public void onSuccess(Email.EmailList emailList) {
                for (final Email email : emailList) {
                    if (email.getImapSynchId().equalsIgnoreCase("0")) {
                        unsecureEmailApi.upsertUnsecureEmail(email, folder, emailAccount.getId(), new DataApi.Callback<Email>() {
                            @Override
                            public void onSuccess(Email emailToAdd) {
                                checkEmailSettingsAndAddEmail(emailToAdd, emailAccount.getId());
                            }
                        });
                    } else {
                        unsecureEmailApi.updateImapSyncId(email.getImapSynchId(), email.getSmeMessageId(), folder);
                    }
                }
            }
        });
    }

    void checkEmailSettingsAndAddEmail(final Email emailToAdd, long emailId) {
        // Loads the account's settings and keeps a sender built from them in emailSender, which
        // encryptAndAddUnsecureEmail uses.
        emailSettingsApi.getSettingsForAccountId(emailId, new DataApi.Callback<EmailSettings>() {
            @Override
            public void onSuccess(EmailSettings settings) {
                emailSender = new EmailSender(settings);
            }
        });
    }

    // Encrypts an unsecure email and adds it to the inbox
    void encryptAndAddUnsecureEmail(final Email emailToAdd, long emailId) {
        // Encrypts only to the current user's active public key and marks that user as the owner.
        ArrayList<Key> keys = new ArrayList<>();
        keys.add(getCurrentUser().getActivePublicKey());
        emailToAdd.setEncryptionKeys(keys);
        emailToAdd.setSmeUser(getCurrentUser());

        encryptionApi.doEncryptUnsecureEmail(emailToAdd, new EncryptionApi.EncryptionHandler() {
            @Override
            public void encryptionComplete(String encryptedData) {
                try {
                    // The encrypted text is written to a temporary file before the inbox append;
                    // an IOException is printed and the message is not added.
                    emailToAdd.setEncryptedDataInTemporaryFile(getActivity(), encryptedData);
                    emailApi.addToInbox(getContext(), emailSender, emailToAdd, new DataApi.Callback<Message>() {
                        @Override
                        public void onSuccess(Message result) {
                            // A non-null message from the server gets its uid stored locally and
                            // its sync status reported back.
                            if (result != null) {
                                MessageList messageList = new MessageList();
                                messageList.add(result);
                                updateEmailUid(result, emailToAdd.getSmeMessageId(), folder);
                                updateImapSynchStatus(emailToAdd);
                            }
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void encryptionFailed(Throwable t) {

            }
        });
    }

    // Stores the message uid in the database
    public void updateEmailUid(Message message, String smeMessageId, Folder folder) {
        // Runs the uid update as a database operation; both outcomes are only logged.
        DatabaseOperation.execute(new UpdateEmailUidInDatabaseCallable(getContext(), message, smeMessageId, folder), new DataApi.Callback<Email>() {
            @Override
            public void onSuccess(Email result) {
                Timber.d(String.format("onRequestSuccess: Db id: %s, Uid: %s, Sme-Id: %s", result.getId(), result.getUniqueidentifier(), result.getSmeMessageId()));
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                Timber.d("onRequestFailure: Uid: Failed to update in db.");
            }
        });
    }

    /**
     * Reports the message's SME id together with the user's primary address so that its sync id
     * can be updated; the response is only logged.
     */
    public void updateImapSynchStatus(Email email) {
        UpdateEmailSyncIdRequest updateEmailSyncIdRequest;
        updateEmailSyncIdRequest = new UpdateEmailSyncIdRequest(email.getSmeMessageId(), getCurrentUser().getPrimaryEmail().getEmail());
        updateEmailSyncIdRequest.updateEmailSyncId(new DataApi.Callback<LinkedTreeMap>() {
            @Override
            public void onSuccess(LinkedTreeMap entity) {
                Timber.d("onRequestSuccess: Update email_sync_id: Response: " + entity);
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                Timber.d("onRequestFailure: Update email_sync_id: Error: " + error.getMessage());
            }
        });
    }
}
