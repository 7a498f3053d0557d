/*
 * Lists the locally cached encrypted email of the current account in a RecyclerView backed by a
 * cursor, and turns row taps, swipe buttons and row selections into open, delete, move and mark
 * actions. Loading goes through getEncryptedCashedEmail: it checks the network and email settings,
 * asks EmailApi for a cursor at a page offset, and passes the result to updateListView, which
 * swaps the adapter cursor and rebuilds the adapter's uid array. Before acting on a row, most
 * actions call setFolder to resolve that row's folder into the shared folder field, and markEmail
 * and the viewer reuse that field. Deletes and moves report each uid's outcome through the stored
 * emailRowUpdateCallback. Changes to the email table in the content provider trigger a reload of
 * the same page.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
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

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.EmailRowUpdateCallback;
import com.bellano.dorvono.constants.StatusConstants;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.EmptyFolder;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.base.ContentProviderSettings;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.provider.generated.email.EmailColumns;
import com.bellano.dorvono.provider.generated.emailsettings.EmailSettingsColumns;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.ui.PasswordInputView;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.ui.activities.EmailComposeActivity;
import com.bellano.dorvono.ui.activities.EmailViewerActivity;
import com.bellano.dorvono.ui.activities.MoveEmailActivity;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.adapters.EmailRecyclerViewAdapter;
import com.bellano.dorvono.ui.fragments.common.ContentFragment;
import com.bellano.dorvono.utils.AppSettings;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.MailUtil;
import com.bellano.dorvono.utils.TextUtil;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.DialogPlusBuilder;
import com.orhanobut.dialogplus.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;
import org.parceler.Parcels;

import timber.log.Timber;

/**
 * This fragment shows encrypted local mail.
 */
public class EncryptedEmailMessageListFragment extends ContentFragment
        implements RecyclerViewHolder.OnItemClickListener,
        EmilListRowClickCallBack {
    /**
     * Guards the invalid-settings and password dialogs so only one is raised at a time. It is set
     * to true when one of them is shown and cleared only in that dialog's button handlers.
     */
    private boolean isShowingDialog;
    /**
     * Row email loaded by showDialogListForMoreOptionWithEmail. The sheet's click handler reads it
     * again later, so it has to stay set while the sheet is open.
     */
    private Email email;
    /**
     * Folder of the last row passed to setFolder. markEmail, the viewer intent and
     * onSaveInstanceState all read it. It is null until the first setFolder call, and while it is
     * null refreshData does nothing.
     */
    private Folder folder;
    /**
     * Holds the list reference handed in by onRowViewClick and onRowLongClick. The delete and mark
     * menu actions iterate it by cursor position, then clear the adapter's own selectedRowList.
     */
    private List<Integer> selectedRowList;
    /**
     * Options menu kept from onCreateOptionsMenu so the selection callbacks can toggle item
     * visibility. Both menu helpers dereference it, so they only work after the menu has been
     * created.
     */
    private Menu menu;
    /**
     * Row callback saved by the three-argument onRowBackgroundViewClick. It keeps the last row's
     * callback and receives each uid's success or failure from deleteEmail and from the move
     * result.
     */
    private EmailRowUpdateCallback emailRowUpdateCallback;
    /**
     * Supplies the current email account id that setFolder uses to limit its folder query.
     */
    @Inject
    AppSettings appSettings;
    // ListView views.
    @BindView(R.id.empty_list_message)
    protected TextView emptyListMessage;
    /**
     * The email list. Its adapter is built in onViewCreated, or in updateListView if the adapter
     * is still null when a load returns.
     */
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;
    /**
     * Besides showing progress, its refreshing state decides in updateListView whether an empty
     * cursor shows the empty-folder text or the syncing text.
     */
    @BindView(R.id.swipe_container)
    protected SwipeRefreshLayout swipeRefreshLayout;

    // Adapter.
    private EmailRecyclerViewAdapter emailAdapter;
    private Cursor recentCursor;
    // APIs.
    @Inject
    protected EmailApi emailApi;
    /**
     * Used only by showEmailPasswordDialog to store an incoming-mail password.
     */
    @Inject
    protected EmailSettingsApi emailSettingsApi;
    private boolean onFirstLoad = true;
    private boolean markAsUnread;

    /**
     * Vertical list manager created in onViewCreated for the RecyclerView.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Every load passes this page number. It starts at 1, so with the page size of 20 the
     * requested offset is 1 * 20 = 20.
     */
    private int currentPage = 1;
    /**
     * Cleared before a delete starts and set back to true once the server trash move answers while
     * the fragment is attached.
     */
    private boolean updateFromServer;
    Boolean shouldActiveLeftSelectionViewOfEmailList = Boolean.FALSE;

    /**
     * Attaches an empty arguments bundle, so the fragment depends on no creation arguments.
     */
    public static EncryptedEmailMessageListFragment newInstance() {
        EncryptedEmailMessageListFragment fragment = new EncryptedEmailMessageListFragment();
        Bundle arguments = new Bundle();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Layout for this fragment. It has to contain the empty-message TextView, the RecyclerView and
     * the SwipeRefreshLayout bound above.
     */
    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_encrypted_email_message_list;
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. The request codes match those used by moveEmail (6)
        // and by onItemClick (4).
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                //request code 6 comes from the move email screen
                case 6:
                    // The move screen returns the row position it was given. A value of -1 means
                    // no position came back, and nothing is reported.
                    int moveIndex = data.getIntExtra("arg_move_index", -1);
                    if (moveIndex != -1) {
                        // The uid stays empty if no row exists at moveIndex any more, for example
                        // after a reload returned fewer rows, and that empty uid is still reported
                        // as moved.
                        String uId = "";
                        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());
                        if (emailCursorCustom.moveToPosition(moveIndex)) {
                            uId = new Email(emailCursorCustom).getUniqueidentifier();
                        }
                        emailRowUpdateCallback.onUpdate(uId, true);
                    }
                    break;
                //request code 4 comes from the viewer or compose screen
                case 4:
                    // The returned "messageUId" is deleted locally and then moved to trash through
                    // deleteEmail.
                    updateFromServer = false;
                    String uIdReply = data.getStringExtra("messageUId");
                    if (uIdReply != null) {
                        deleteEmail(uIdReply);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection has to run here, before onViewCreated and the load path use emailApi,
        // emailSettingsApi and appSettings.
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject
                (this);
        isShowingDialog = false;
        userUtil.getCurrentEmailAccount().getId();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu never runs, menu stays null, and the selection
        // callbacks cannot toggle items.
        setHasOptionsMenu(true);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Long emailAccountId = userUtil.getCurrentEmailAccount().getId();

        // Shows the syncing text and the spinner before the load starts. The load's callback, or
        // its failure branch, stops the spinner again.
        showSyncingMessage();
        swipeRefreshLayout.setRefreshing(true);
        // The load is requested before emailAdapter is assigned below. Which branch of
        // updateListView runs depends on whether the callback arrives before or after that
        // assignment.
        getEncryptedCashedEmail(emailAccountId, currentPage);
        layoutManager =
                new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // This fragment is passed both as the item click listener and as the row callback, because
        // it implements both interfaces.
        emailAdapter = new EmailRecyclerViewAdapter(getActivity(), null, this, this);
        recyclerView.setAdapter(emailAdapter);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark,
                R.color.colorPrimary);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        // Pull-to-refresh repeats the load for the same currentPage. It starts nothing when the
        // account has no id.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Long emailAccountId = userUtil.getCurrentEmailAccount().getId();
                if (emailAccountId != null) {
                    showSyncingMessage();
                    swipeRefreshLayout.setRefreshing(true);
                    getEncryptedCashedEmail(emailAccountId, currentPage);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the spinner when the fragment pauses, whether or not a load is still pending.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The views are gone after this point, so the adapter's cursor is closed. onViewCreated
        // builds a new adapter the next time the view is created.
        if (emailAdapter != null && emailAdapter.getCursor() != null) {
            emailAdapter.getCursor().close();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Stores the menu and hides the selection actions, so the toolbar starts with only info
        // and compose.
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_email_message_list, menu);
        this.menu = menu;
        setActionMenuItemDefault();
        /*Forward clicks on the compose action view to the menu handler*/
        final MenuItem menuItem = menu.findItem(R.id.action_compose);
        View actionView = menuItem.getActionView();
        // A menu item with an action view does not deliver its clicks to onOptionsItemSelected by
        // itself, so this listener passes them on.
        actionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOptionsItemSelected(menuItem);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The method returns true for every item, including unknown ones, so it always consumes
        // the event.
        switch (item.getItemId()) {
            case R.id.action_compose:
                Timber.d("Clicked compose");
                showComposeFragment();
                break;
            case R.id.action_delete:
                Timber.d("Clicked delete");
                // Positions index the adapter's current cursor. Each position gets a fresh
                // wrapper, and positions past the end of the cursor are skipped.
                for (int position : selectedRowList) {
                    EmailCursorCustom emailCursorCustom = new
                            EmailCursorCustom(emailAdapter.getCursor());
                    if (emailCursorCustom.moveToPosition(position)) {
                        // The folder is resolved per row before deleting, because setFolder
                        // publishes it to MailUtil.
                        setFolder(new Email(emailCursorCustom));
                        String uId = emailCursorCustom.getUniqueidentifier();
                        updateFromServer = false;
                        if (uId != null) {
                            deleteEmail(uId);
                        }
                    }
                }
                // Clears the adapter's selection and restores the compose and info items.
                emailAdapter.selectedRowList.clear();
                setActionMenuItemDefault();
                break;
            case R.id.action_info:
                Timber.d("Clicked info");
                showInfoDialog();
                break;
            case R.id.action_mark_read:
                // markEmail sends the folder field, which this loop does not update. Each mark
                // therefore goes out with the folder from the last setFolder call.
                for (int position : selectedRowList) {
                    EmailCursorCustom emailCursorCustom = new
                            EmailCursorCustom(emailAdapter.getCursor());
                    if (emailCursorCustom.moveToPosition(position)) {
                        markEmail(position, emailCursorCustom.getUniqueidentifier(), true);
                    }
                }
                markAsUnread = false;
                setActionMenuItemDefault();
                emailAdapter.selectedRowList.clear();
                // Redraws the rows at once to drop the selection state. markEmail's success
                // callback redraws again after the server answers.
                emailAdapter.notifyDataSetChanged();
                break;
            case R.id.action_mark_unread:
                for (int position : selectedRowList) {
                    EmailCursorCustom emailCursorCustom = new
                            EmailCursorCustom(emailAdapter.getCursor());
                    if (emailCursorCustom.moveToPosition(position)) {
                        markEmail(position, emailCursorCustom.getUniqueidentifier(), false);
                    }
                }
                markAsUnread = true;
                setActionMenuItemDefault();
                emailAdapter.selectedRowList.clear();
                emailAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opening a row first resolves its folder through setFolder. The folder field is then used
        // to choose between the viewer and the compose screen.
        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());
        if (emailCursorCustom.moveToPosition(position)) {
            String emailUniqueId = emailCursorCustom.getUniqueidentifier();
            Email email = new Email(emailCursorCustom);
            setFolder(email);
            Bundle bundle = new Bundle();
            //launch to compose screen in case of DRAFTS
            if (folder.getType() != FolderType.DRAFTS) {
                bundle.putParcelable("arg_email", Parcels.wrap(email));
                bundle.putString("EMAIL_UNIQUE_ID", emailUniqueId);
                // The row's id is appended to EmailColumns.CONTENT_URI. For example, a row id of
                // 42 gives that URI with "/42" added.
                Uri emailUri = ContentUris.withAppendedId(EmailColumns.CONTENT_URI,
                        email.getId());
                bundle.putParcelable("EMAIL_URI", emailUri);
                bundle.putParcelable("folder", Parcels.wrap(folder));
                Intent intent = new Intent(getActivity().getApplicationContext(),
                        EmailViewerActivity.class);
                intent.putExtras(bundle);
                // Started through the activity with code 4, the same code that onActivityResult
                // treats as a viewer or compose result.
                getActivity().startActivityForResult(intent, 4);
            } else {
                // A draft opens in the compose screen with its folder attached, under the key
                // "arg_email_send_to_recipient".
                email.setFolder(folder);
                bundle.putParcelable("arg_email_send_to_recipient", Parcels.wrap
                        (email));
                Intent intent = new Intent(getActivity().getApplicationContext(),
                        EmailComposeActivity.class);
                intent.putExtras(bundle);
                getActivity().startActivityForResult(intent, 4);
            }
        }
    }

    @Override
    public void onRowBackgroundViewClick(int type, int postion) {
        // Type 0 deletes, 1 moves and 2 opens the more-options sheet. Other types are ignored. No
        // callback is stored here, so a delete reports to whatever callback was stored last.
        switch (type) {
            case 0:
                deleteEmail(postion);
                break;
            case 1:
                moveEmail(postion);
                break;
            case 2:
                showDialogListForMoreOptionWithEmail(postion);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRowBackgroundViewClick(int type, int position, EmailRowUpdateCallback mCallback) {
        // The row's callback is stored before acting, so the delete result, or the move result in
        // onActivityResult, reaches this row. Type 2 is not handled in this overload.
        switch (type) {
            case 0:
                emailRowUpdateCallback = mCallback;
                deleteEmail(position);
                break;
            case 1:
                emailRowUpdateCallback = mCallback;
                moveEmail(position);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRowViewClick(int position, Boolean enabled, List<Integer> selectedRowList) {
        this.selectedRowList = null;
        this.selectedRowList = new ArrayList<>();
        this.selectedRowList = selectedRowList;
        // Selection actions are shown when selection mode is enabled or any row is selected.
        // Otherwise the default menu comes back.
        if (enabled || !selectedRowList.isEmpty()) {
            setActionMenueItemAttributed();
        } else if (selectedRowList.isEmpty()) {
            setActionMenuItemDefault();
        }
    }

    @Override
    public void onRowLongClick(int position, Boolean enabled, List<Integer> selectedRowList) {
        this.selectedRowList = null;
        this.selectedRowList = new ArrayList<>();
        this.selectedRowList = selectedRowList;
        // Same menu switching as onRowViewClick, triggered by a long press.
        if (enabled || !selectedRowList.isEmpty()) {
            setActionMenueItemAttributed();
        } else if (selectedRowList.isEmpty()) {
            setActionMenuItemDefault();
        }
    }

    void setActionMenuItemDefault() {
        // Default state: mark, delete and move are hidden, and info and compose are shown.
        menu.findItem(R.id.action_mark_unread).setVisible(false);
        menu.findItem(R.id.action_mark_read).setVisible(false);
        menu.findItem(R.id.action_delete).setVisible(false);
        menu.findItem(R.id.action_move).setVisible(false);
        menu.findItem(R.id.action_info).setVisible(true);
        menu.findItem(R.id.action_compose).setVisible(true);
    }

    void setActionMenueItemAttributed() {
        // The menu offers mark-as-read when the first selected position lies outside the cursor.
        Boolean markAsRead = true;
        // Only the first selected row decides the label. For a selection of [3, 7] where row 3 is
        // already read, mark-unread is shown even if row 7 is unread.
        int pos = selectedRowList.get(0);
        EmailCursorCustom emailCursorCustom = new
                EmailCursorCustom(emailAdapter.getCursor());
        if (emailCursorCustom.moveToPosition(pos)) {
            Email email = new Email(emailCursorCustom);
            if (email.getIsread()) {
                markAsRead = false;
            }
        }
        if (markAsRead) {
            menu.findItem(R.id.action_mark_unread).setVisible(false);
            menu.findItem(R.id.action_mark_read).setVisible(true);
        } else {
            menu.findItem(R.id.action_mark_unread).setVisible(true);
            menu.findItem(R.id.action_mark_read).setVisible(false);
        }

        // Move is not touched here, so it keeps the hidden state set by setActionMenuItemDefault.
        menu.findItem(R.id.action_delete).setVisible(true);
        menu.findItem(R.id.action_info).setVisible(false);
        menu.findItem(R.id.action_compose).setVisible(false);
    }

    /**
     * Marks the email as read/unread.
     *
     * @param postion row position of the email
     * @param emailId unique identifier of the email
     * @param read    true to mark as read, false to mark as unread
     */
    private void markEmail(final Integer postion, String emailId, boolean read) {
        // The email's uid, the shared folder field and the read flag go to EmailApi. Success
        // redraws the whole list, and an error shows a toast only while the fragment is attached.
        emailApi.markEmail(emailId, folder, read, new DataApi.Callback() {
            @Override
            public void onSuccess(Object result) {
                emailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(SmeException reason) {
                if (isAdded()) {
                    Toast.makeText(getActivity(), "Could not update the email.",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * show the dialog which has option for more list item.
     *
     * @param position row position of the email
     */
    void showDialogListForMoreOptionWithEmail(final int position) {
        // email is reset and refilled from the tapped row. The click handler uses it later for
        // reply, reply-all and forward.
        email = null;
        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());
        //move the cursor to the selected row
        if (emailCursorCustom.moveToPosition(position)) {
            email = new Email(emailCursorCustom);
        }
        //Arry for list of content
        final List<String> arry = new ArrayList<>();
        arry.add("Reply");
        arry.add("Reply All");
        arry.add("Forward");

        // The fourth label follows the row's current read flag. A read email offers "Mark As
        // Unread", an unread one offers "Mark As Read".
        if (email.getIsread()) {
            arry.add("Mark As Unread");
        } else {
            arry.add("Mark As Read");
        }
        arry.add("Cancel");
        final Rect screenSize = new Rect();
        // The visible window frame sizes the sheet. At 1080 px wide, the content width is
        // (int)(1080 * 0.95F) = 1026 px.
        getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(screenSize);

        //Dialog Adapter
        MyDialogAdapter dialogAdapter = new MyDialogAdapter(getActivity(), arry);
        DialogPlusBuilder dialogPlusBuilder = DialogPlus.newDialog(getActivity());
        dialogPlusBuilder.setAdapter(dialogAdapter);
        dialogPlusBuilder.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(DialogPlus dialog, Object item, View view, int index) {

                String data = arry.get(index);
                // "Reply" is matched with equals. With contains, tapping "Reply All" would also
                // match this branch first.
                if (data.equals("Reply")) {
                    pushComposeFragmentWithResponseType("arg_email_reply", email);
                } else if (data.contains("Reply All")) {
                    pushComposeFragmentWithResponseType("arg_email_reply_all", email);
                } else if (data.contains("Forward")) {
                    pushComposeFragmentWithResponseType("arg_forward", email);
                } else if (data.contains("Move")) {
                    moveEmail(position);
                } else if (data.contains("Mark As Read")) {
                    // The uid is read from the cursor again at click time. A reload while the
                    // sheet is open can change which row sits at this position.
                    EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter
                            .getCursor());
                    if (emailCursorCustom.moveToPosition(position)) {
                        String emailId = emailCursorCustom.getUniqueidentifier();
                        markEmail(position, emailId, true);
                    }
                } else if (data.contains("Mark As Unread")) {
                    EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter
                            .getCursor());
                    if (emailCursorCustom.moveToPosition(position)) {
                        String emailId = emailCursorCustom.getUniqueidentifier();
                        markEmail(position, emailId, false);
                    }
                } else if (data.contains("Cancel")) {
                }
                // The sheet closes after any item, including Cancel.
                dialog.dismiss();
            }
        });
        dialogPlusBuilder.setPadding(20, 35, 20, 35);
        // The sheet fills 95% of the visible width, wraps its content height and can be cancelled
        // by the user.
        dialogPlusBuilder.setContentWidth((int) (screenSize.width() * 0.95F));
        dialogPlusBuilder.setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPlusBuilder.setGravity(17);
        dialogPlusBuilder.setCancelable(true);
        DialogPlus dialog = dialogPlusBuilder.create();
        dialog.show();
    }

    private void pushComposeFragmentWithResponseType(String type, Email email) {
        Bundle bundle = new Bundle();
        // The type string is the bundle key itself. That key is the only difference between reply,
        // reply-all and forward in this method.
        bundle.putParcelable(type, Parcels.wrap(email));
        Intent intent = new Intent(getActivity().getApplicationContext(),
                EmailComposeActivity.class);
        intent.putExtras(bundle);
        // Started with startActivity, so no result comes back to this fragment.
        startActivity(intent);
    }

    void deleteEmail(int index) {
        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());
        // A position outside the cursor, or a row with no uid, deletes nothing and reports nothing
        // to the row callback.
        if (emailCursorCustom.moveToPosition(index)) {
            setFolder(new Email(emailCursorCustom));
            String uId = emailCursorCustom.getUniqueidentifier();
            updateFromServer = false;
            if (uId != null) {
                deleteEmail(uId);
            }
        }
    }

    /**
     * Move the email to particular folder.
     *
     * @param index row position of the email
     */
    void moveEmail(int index) {
        EmailCursorCustom emailCursorCustom = new EmailCursorCustom(emailAdapter.getCursor());
        if (emailCursorCustom.moveToPosition(index)) {
            Email email = new Email(emailCursorCustom);
            setFolder(email);
            Intent intent = new Intent(getActivity(), MoveEmailActivity.class);
            // The index is echoed back by the move screen and read again in onActivityResult under
            // request code 6. The email goes under the key "arg_email_account_id".
            intent.putExtra("arg_move_index", index);
            intent.putExtra("arg_email_account_id", Parcels.wrap(email));
            // Started from the fragment, so the result comes back to this fragment's
            // onActivityResult.
            startActivityForResult(intent, 6);
        }
    }

    private void showComposeFragment() {
        // Opens an empty compose screen with no extras and expects no result.
        Intent intent = new Intent(getActivity().getApplicationContext(),
                EmailComposeActivity.class);
        startActivity(intent);
    }

    private void showInfoDialog() {
        AlertDialog.Builder dialog = DialogUtil.newBuilder(getActivity());
        // The info dialog shows the dialog_crypto_icons layout under the title "Key".
        dialog.setView(R.layout.dialog_crypto_icons);
        dialog.setTitle("Key");
        //positive button closes the popup
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected ArrayList<ContentProviderSettings> initializeObservedLoaderIds() {
        // Observes two URIs, the email table and the email settings table. dataDidChange tells
        // them apart by URI equality.
        ArrayList<ContentProviderSettings> observedSettings = new ArrayList<>();
        //For Email table
        ContentProviderSettings settings = new ContentProviderSettings();
        settings.setUri(EmailColumns.CONTENT_URI);
        observedSettings.add(settings);
        //For EmailSettings table
        ContentProviderSettings settingsEmailSettings = new ContentProviderSettings();
        settingsEmailSettings.setUri(EmailSettingsColumns.CONTENT_URI);
        observedSettings.add(settingsEmailSettings);
        return observedSettings;
    }

    @Override
    protected void refreshData() {
        Long emailAccountId = userUtil.getCurrentEmailAccount().getId();
        // Loads only when both the account id and a folder are known. An EmptyFolder shows the
        // empty message instead of loading.
        if (emailAccountId != null && folder != null) {
            if (!(folder instanceof EmptyFolder)) {
                getEncryptedCashedEmail(emailAccountId, currentPage);
            } else {
                setEmptyListMessage(true);
            }
        }
    }

    @Override
    protected void dataDidChange(ContentProviderSettings changedSettings) {
        // Email-table changes reload the list. Settings-table changes go to
        // emailSettingsDidChange, and any other URI is only logged.
        if (changedSettings.getUri().equals(EmailColumns.CONTENT_URI)) {
            emailDataDidChange();
        } else if (changedSettings.getUri().equals(EmailSettingsColumns.CONTENT_URI)) {
            emailSettingsDidChange();
        } else {
            Timber.d("CHANGED OTHER URI: " + changedSettings.getUri().toString());
        }
    }

    /**
     * Saves the adapter state, the folder and the email settings.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The adapter saves its own state first. The folder (possibly null) and the MailUtil email
        // settings are then wrapped with explicit classes, and onViewStateRestored here restores
        // only the adapter state.
        if (emailAdapter != null) {
            emailAdapter.saveStates(outState);
        }

        outState.putParcelable("folder", Parcels.wrap(Folder.class, folder));
        outState.putParcelable("arg_email_settings",
                Parcels.wrap(EmailSettings.class,
                        MailUtil.getInstance().getEmailSettings()));
    }

    /**
     * Restores the adapter state.
     *
     * @param savedInstanceState saved state bundle
     */
    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // The adapter restores from the same bundle it wrote to in onSaveInstanceState.
        if (emailAdapter != null) {
            emailAdapter.restoreStates(savedInstanceState);
        }
    }

    private void emailDataDidChange() {
        // With no current user there is nothing to reload. Otherwise the same page is requested
        // again.
        if (userUtil.getCurrentuser() == null) {
            return;
        } else {
            Long emailAccountId = userUtil.getCurrentEmailAccount().getId();
            getEncryptedCashedEmail(emailAccountId, currentPage);
        }
    }

    /**
     * get the encrypted mail of the logged in account.
     *
     * @param emailAccountId Long
     * @param page           current page number
     */
    private void getEncryptedCashedEmail(final long emailAccountId, int page) {
        // The settings check runs only after the network check passes, so the invalid-settings
        // dialog is never raised while offline.
        if (checkNetwork() && checkEmailSettings()) {
            int offSet = page * 20;// page size is 20
            DataApi.Callback<EmailCursorCustom> cashedCallback =
                    new DataApi.Callback<EmailCursorCustom>() {
                        @Override
                        public void onSuccess(EmailCursorCustom result) {
                            // Once the fragment is detached, no adapter will take ownership of the
                            // cursor, so it is closed here.
                            if (isAdded()) {
                                updateListView(result);
                            } else {
                                result.close();
                            }
                            // The spinner stops only after updateListView has run. During a normal
                            // load, updateListView therefore still sees it refreshing.
                            if (isAdded()) {
                                swipeRefreshLayout.setRefreshing(false);
                            }
                        }
                    };
            emailApi.getEncryptedEmailsFromContentProvider(emailAccountId, offSet, cashedCallback);
        } else {
            // If either check fails, the spinner stops and the empty message is shown.
            if (isAdded()) {
                swipeRefreshLayout.setRefreshing(false);
            }
            setEmptyListMessage(true);
        }
    }

    /**
     * update the the data of adapter.
     *
     * @param cursor well formated cursor
     */
    private void updateListView(Cursor cursor) {
        // Update only if fragment is attached to an activity.
        if (getActivity() != null) {

            // A null cursor leaves the list unchanged.
            if (cursor != null) {
                EmailCursorCustom emailCursorCustom = new EmailCursorCustom(cursor);
                // On the first load, initialize the recycler view and adapter.
                if (emailAdapter == null) {
                    // The first cursor becomes the adapter's data directly, with no empty-message
                    // handling.
                    emailAdapter =
                            new EmailRecyclerViewAdapter(getActivity(), emailCursorCustom, this,
                                    this);
                    recyclerView.setAdapter(emailAdapter);
                }
                // On subsequent loads, replace the cursor in the recycler view adapter.
                else {
                    // Without a current account the old cursor stays in place.
                    if (userUtil.getCurrentEmailAccount() != null) {
                        userUtil.getCurrentEmailAccount().getId();
                        int count = emailCursorCustom.getCount();
                        // The spinner is still on during a normal load, because the callback stops
                        // it afterwards. A result with zero rows therefore shows the syncing text
                        // rather than the empty-folder text.
                        if (count == 0 &&
                                !swipeRefreshLayout.isRefreshing()) {
                            // Show the empty list message.
                            setEmptyListMessage(true);
                        } else if (emailCursorCustom.getCount() == 0) {
                            showSyncingMessage();
                        } else {
                            setEmptyListMessage(false);
                        }
                        // The adapter switches to the new cursor, and the whole list is redrawn.
                        emailAdapter.changeCursor(emailCursorCustom);
                        emailAdapter.notifyDataSetChanged();
                        // save all keys coresponding to mails to the array..
                        emailAdapter.uidsOfEmails = new String[cursor.getCount()];
                        int i = 0;
                        while (emailCursorCustom.moveToNext()) {
                            String uId = emailCursorCustom.getUniqueidentifier();
                            emailAdapter.uidsOfEmails[i++] = uId;
                        }

                    }
                }
            }
        } else {
            // Runs only when the fragment has no activity, so the cursor does not leak.
            cursor.close();
        }
    }

    /**
     * Sets the empty sub_folder message's visibility and value.
     *
     * @param show true to show the message, false to hide it
     */
    private void setEmptyListMessage(boolean show) {
        // Exit if fragment is detached.
        if (!isAdded()) {
            return;
        }
        // The folder name is fixed. "Encrypted" is not empty, so isNoneEmpty is true and the
        // formatted message is used.
        if (show) {
            String folderName = "Encrypted";
            String emptyMessage;

            if (!StringUtils.isNoneEmpty(folderName)) {
                emptyMessage = getString(R.string.empty_folder_message);
            } else {
                emptyMessage = String.format(getString(R.string.empty_folder_message_format),
                        folderName);
            }
            emptyListMessage.setText(emptyMessage);
            emptyListMessage.setVisibility(View.VISIBLE);
        } else {
            emptyListMessage.setVisibility(View.GONE);
        }
    }

    private void showSyncingMessage() {
        // Also checks the bound view, because this is called before a load starts and from
        // pull-to-refresh.
        if (isAdded() && emptyListMessage != null) {
            emptyListMessage.setText("Syncing Encrypted Folder ...");
            emptyListMessage.setVisibility(View.VISIBLE);
        }
    }

    void setFolder(Email email) {
        // Queries every folder of the current account, ordered by full_name, and scans them for
        // the row's folder id.
        FolderSelection where = new FolderSelection();
        where.emailAccountId(appSettings.getCurrentEmailAccountId());
        where.orderBy("full_name ASC");
        FolderCursor cursor = where.query(SecureMyEmailApplication.getInstance().getContentResolver
                (), null);

        while (cursor.moveToNext()) {
            Folder sub_folder = new Folder(cursor);
            // The first match wins. If nothing matches, folder keeps its previous value.
            if (sub_folder.getId() == email.getFolderId()) {
                folder = sub_folder;
                break;
            }
        }
        // The cursor is closed after the scan. The folder is then published to MailUtil, whether
        // or not it changed.
        cursor.close();
        MailUtil.getInstance().setSmeFolder(folder);
    }

    /**
     * Checks the email settings' validity and shows a message dialog on failure.
     */
    private boolean checkEmailSettings() {
        boolean isEncryptedInstallationValid = false;

        EmailSettings emailSettings = MailUtil.getInstance().getEmailSettings();

        // Settings pass when they exist and are either valid and authenticated, or use OAuth.
        // OAuth alone is enough, even if isValid is false.
        if (emailSettings != null && ((emailSettings.isValid() && emailSettings
                .getIsAuthenticated())
                || emailSettings.getUseOauth())) {
            isEncryptedInstallationValid = true;
        } else {
            // Failure raises the invalid-settings dialog, which isShowingDialog limits to one at a
            // time.
            showInvalidEmailSettingsDialog(userUtil.getCurrentEmailAccount());
        }

        return isEncryptedInstallationValid;
    }

    /**
     * Shows a confirmation dialog to the user indicating that the email account settings are
     * invalid.
     */
    private void showInvalidEmailSettingsDialog(EmailAccount emailAccount) {
        // Sets the global SHOULD_SYNC_FOLDER flag before the dialog is shown.
        StatusConstants.SHOULD_SYNC_FOLDER = true;
        showInvalidEmailSettingsDialog(getActivity(), emailAccount);
    }

    /**
     * Displays a dialog that indicates invalidate settings to the user
     *
     * @param activity     activity that has a fragment manager
     * @param emailAccount email account currently selected
     */
    public void showInvalidEmailSettingsDialog(final Activity activity,
                                               final EmailAccount emailAccount) {
        // If the dialog returned by DialogUtil.pop() is showing, the settings dialog waits until
        // that one is dismissed. Otherwise it is shown at once.
        Dialog dialog = DialogUtil.pop();
        if (!isShowingDialog) {
            isShowingDialog = true;
            if (dialog != null && dialog.isShowing()) {
                // setOnDismissListener replaces any dismiss listener the popped dialog already
                // had.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(final DialogInterface dialogInterface) {
                        DialogUtil.showDialog(activity, R.string.invalid_email_settings_error_title,
                                R.string.invalid_email_settings_error_message, R.string.yes, R
                                        .string.no,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        isShowingDialog = false;
                                        // Yes opens the account settings for this account. Both
                                        // buttons clear the guard.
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
                DialogUtil.showDialog(activity, R.string.invalid_email_settings_error_title,
                        R.string.invalid_email_settings_error_message, R.string.yes, R.string.no,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                isShowingDialog = false;
                                SettingsActivity.launchEmailAccountSettings(activity,
                                        emailAccount);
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
     * Shows a dialog to prompt the user for incoming email password of the given email
     * account.
     *
     * @param emailId the ID of the email account
     */
    private void showEmailPasswordDialog(final long emailId) {
        // The password field is built and given its hint. It is shown only when no other guarded
        // dialog is open.
        final PasswordInputView passwordInput = DialogUtil.getPasswordInputView(getActivity());
        passwordInput.getInput().setHint(R.string.password);
        if (!isShowingDialog) {
            isShowingDialog = true;
            DialogUtil.showInputDialog(getActivity(),
                    R.string.email_incoming_password_prompt,
                    passwordInput.getRoot(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(final DialogInterface dialog, final int which) {
                            isShowingDialog = false;
                            final String password = TextUtil.getText(passwordInput.getInput());

                            // The entered text is stored as the account's incoming password, with
                            // no callback to report the outcome.
                            emailSettingsApi.setIncomingPasswordForEmailAddress(password, emailId,
                                    null);
                        }
                    });
        }
    }

    private void deleteEmail(final String messageUId) {
        // Deletion has two steps: the email is marked deleted locally, and only after that
        // succeeds is it moved to trash through the API.
        emailApi.markLocalEmailAsDeleted(messageUId, new DataApi.Callback() {
            @Override
            public void onSuccess(Object result) {
                emailApi.moveEmailToTrash(messageUId, new DataApi.Callback() {
                    @Override
                    public void onSuccess(Object result) {
                        if (isAdded()) {
                            // A successful trash move reports true for this uid to the row
                            // callback.
                            updateFromServer = true;
                            if (emailRowUpdateCallback != null) {
                                emailRowUpdateCallback.onUpdate(messageUId, true);
                            }
                        }
                    }

                    @Override
                    public void onError(SmeException reason) {
                        if (isAdded()) {
                            // A failed trash move reports false. This branch and the success
                            // branch only act while the fragment is attached.
                            updateFromServer = true;
                            if (emailRowUpdateCallback != null) {
                                emailRowUpdateCallback.onUpdate(messageUId, false);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(SmeException reason) {
                // A failed local mark reports false without checking isAdded, and leaves
                // updateFromServer cleared.
                if (emailRowUpdateCallback != null) {
                    emailRowUpdateCallback.onUpdate(messageUId, false);
                }
            }
        });
    }

    /**
     * Settings-table changes are dispatched here and do nothing.
     */
    private void emailSettingsDidChange() {

    }

    private void deleteEmailWithAnimation(String messageUId) {
        // Combines a fade from 1.0 to 0.0 with an upward slide by the view's own height, both
        // lasting 200 ms.
        AnimationSet set = new AnimationSet(true);
        Animation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(200);
        set.addAnimation(animation);

        animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                Animation
                        .RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        animation.setDuration(200);
        set.addAnimation(animation);

        // A delay of 0.5 staggers the children by half the duration: 0.5 × 200 ms = 100 ms between
        // successive rows.
        final LayoutAnimationController controller =
                new LayoutAnimationController(set, 0.5f);
        recyclerView.setLayoutAnimation(controller);
        // The delete starts after 200 ms, once the animation has run, through a Handler on the
        // calling thread's looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                deleteEmail(messageUId);
            }
        }, 200);
    }
}
