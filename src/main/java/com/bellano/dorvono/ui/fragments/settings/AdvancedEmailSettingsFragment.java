/*
 * Shows the drafts, sent, trash and archive folder names for one email account and opens a screen
 * for choosing how each of those mailboxes behaves. The account is stored in the arguments bundle
 * by newInstance and read back in onCreate, right after dependency injection. Each onResume fills
 * the four labels twice: first from folders already stored behind the content resolver, then from
 * a folder list fetched through the email API. Non-null entries from that fetched list overwrite
 * the stored names. Clicks on the four behavior rows start SetMailboxBehaviorActivity with the
 * account id and the matching folder type.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.provider.generated.folder.FolderCursor;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.ui.activities.SetMailboxBehaviorActivity;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.MailUtil;

import javax.inject.Inject;

import org.parceler.Parcels;

import timber.log.Timber;

public class AdvancedEmailSettingsFragment extends BaseFragment {

  @Inject
  protected EmailSettingsApi emailSettingsApi;

  @Inject
  protected EmailApi emailApi;

  @BindView(R.id.drafts_folder_name)
  protected TextView draftsFolderName;

  @BindView(R.id.sent_folder_name)
  protected TextView sentFolderName;

  @BindView(R.id.trash_folder_name)
  protected TextView trashFolderName;

  @BindView(R.id.archive_folder_name)
  protected TextView archiveFolderName;

  /**
   * Set in onCreate from the arguments and dereferenced in onResume and onClick. The fragment
   * therefore needs the argument written by newInstance, or an equivalent one.
   */
  private EmailAccount emailAccount;

  public static AdvancedEmailSettingsFragment newInstance(EmailAccount emailAccount) {
    AdvancedEmailSettingsFragment advancedEmailSettingsFragment = new AdvancedEmailSettingsFragment();
    Bundle args = new Bundle();
    // The key must match the one read in onCreate. Parcels.wrap turns the EmailAccount into a
    // Parcelable so it can be stored in a Bundle.
    args.putParcelable("arg_email_account", Parcels.wrap(emailAccount));
    advancedEmailSettingsFragment.setArguments(args);
    return advancedEmailSettingsFragment;
  }

  @Override
  protected int getFragmentLayoutId() {
    return R.layout.fragment_advanced_email_settings;
  }

  @Override
  protected boolean shouldInject() {
    return true;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
    emailAccount = Parcels.unwrap(getArguments().getParcelable("arg_email_account"));
  }

  @Override
  public void onResume() {
    super.onResume();
    // A fresh MailUtil is built on every resume and captured by the callback below, so each fetch
    // updates only its own instance.
    MailUtil mailUtil = new MailUtil();
    mailUtil.setEmailSettings(emailAccount.getEmailSettings());

    // First pull up the data we currently have saved for the various folder names.
    FolderSelection folderSelection = new FolderSelection();
    // The selection limits rows to this account and to the four folder types, so the switch below
    // sees only those types. If several rows share a type, the last row read sets the label.
    folderSelection.emailAccountId(emailAccount.getId())
        .and()
        .type(FolderType.DRAFTS, FolderType.SENT, FolderType.TRASH, FolderType.ARCHIVE);
    FolderCursor cursor = folderSelection.query(getActivity().getContentResolver());
    // When the query yields no cursor, the loop is skipped and the labels keep whatever text they
    // already had.
    while (cursor != null && cursor.moveToNext()) {
      Folder tempFolder = new Folder(cursor);
      switch (tempFolder.getType()) {
        case SENT: {
          sentFolderName.setText(tempFolder.getName());
          break;
        }
        case TRASH: {
          trashFolderName.setText(tempFolder.getName());
          break;
        }
        case DRAFTS: {
          draftsFolderName.setText(tempFolder.getName());
          break;
        }
        case ARCHIVE: {
          archiveFolderName.setText(tempFolder.getName());
          break;
        }
      }
    }
    if (cursor != null) {
      cursor.close();
    }
    // Retrieve the current list of folders and break out the ui items to be set with current information
    emailApi.getFolderList(mailUtil, emailAccount, new DataApi.Callback<FolderList>() {
      @Override
      public void onSuccess(FolderList folders) {
        mailUtil.init(emailAccount.getEmailSettings());
        mailUtil.setSmeFolderList(folders);
        loadFolders(mailUtil);
      }

      @Override
      public void onError(SmeException exception) {
        super.onError(exception);
        Timber.d("Error getting the folder list for this email account.");
      }
    });
  }

  /**
   * Overwrites a label only when the fetched list has a folder for that role, so a missing role
   * keeps the name set by the local query. A null list changes nothing.
   */
  private void loadFolders(MailUtil mailUtil) {
    FolderList folderList = mailUtil.getSmeFolderList();
    if (folderList != null) {
      Folder tempFolder = folderList.getDraftsFolder();
      Folder tempSentFolder = folderList.getSentFolder();
      Folder tempTrashFolder = folderList.getTrashFolder();
      Folder tempArchiveFolder = folderList.getArchiveFolder();

      if (tempFolder != null) {
        draftsFolderName.setText(tempFolder.getName());
      }
      if (tempSentFolder != null) {
        sentFolderName.setText(tempSentFolder.getName());
      }
      if (tempTrashFolder != null) {
        trashFolderName.setText(tempTrashFolder.getName());
      }
      if (tempArchiveFolder != null) {
        archiveFolderName.setText(tempArchiveFolder.getName());
      }
    }
  }

  /**
   * All four rows share this handler, and the clicked view's id selects the FolderType extra; for
   * example, the deleted row maps to TRASH.
   */
  @OnClick({R.id.archive_mailbox_behavior, R.id.deleted_mailbox_behavior, R.id.drafts_mailbox_behavior, R.id.sent_mailbox_behavior})
  public void onClick(View v) {
    Intent intent = new Intent(getActivity(), SetMailboxBehaviorActivity.class);
    Bundle extras = new Bundle();
    extras.putLong("arg_email_account_id", emailAccount.getId());
    switch (v.getId()) {
      case R.id.archive_mailbox_behavior: {
        extras.putSerializable("arg_folder_type", FolderType.ARCHIVE);
        break;
      }
      case R.id.deleted_mailbox_behavior: {
        extras.putSerializable("arg_folder_type", FolderType.TRASH);
        break;
      }
      case R.id.drafts_mailbox_behavior: {
        extras.putSerializable("arg_folder_type", FolderType.DRAFTS);
        break;
      }
      case R.id.sent_mailbox_behavior: {
        extras.putSerializable("arg_folder_type", FolderType.SENT);
        break;
      }
    }
    intent.putExtras(extras);
    // The activity is started through the host activity, so the result with request code 7 goes to
    // the activity's onActivityResult, not directly to this fragment's.
    getActivity().startActivityForResult(intent, 7);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }
}
