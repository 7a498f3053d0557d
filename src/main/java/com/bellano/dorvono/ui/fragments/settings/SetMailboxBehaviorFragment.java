/*
 * Lets the user choose which folder of an email account takes a given folder type, then closes the
 * activity. It reuses FolderListFragment's list with a query for the account's folders minus the
 * inbox. The folder type comes from the fragment arguments and must be present in onCreate.
 * Picking a folder sends the choice through emailSettingsApi. On success it reloads the account's
 * folder list and finishes with RESULT_OK whether or not that reload succeeds. If the setting call
 * fails, a toast is shown and the screen stays open.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.model.FolderList;
import com.bellano.dorvono.provider.generated.base.AbstractSelection;
import com.bellano.dorvono.provider.generated.folder.FolderSelection;
import com.bellano.dorvono.provider.generated.folder.FolderType;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.ui.fragments.mail.FolderListFragment;
import com.bellano.dorvono.utils.Extras;

import javax.inject.Inject;

public class SetMailboxBehaviorFragment extends FolderListFragment {
    @Inject
    protected EmailApi emailApi;
    @Inject
    protected EmailSettingsApi emailSettingsApi;
    /**
     * Set in onCreate from the arguments and sent along with every folder choice.
     */
    private FolderType folderType;

    /**
     * Packs the account id and the folder type into the arguments bundle, which the platform keeps
     * across fragment recreation.
     */
    public static SetMailboxBehaviorFragment newInstance(long emailAccountId, FolderType folderType) {

        SetMailboxBehaviorFragment setMailboxBehaviorFragment = new SetMailboxBehaviorFragment();

        Bundle args = new Bundle();
        args.putLong("arg_email_account_id", emailAccountId);
        args.putSerializable("arg_folder_type", folderType);
        setMailboxBehaviorFragment.setArguments(args);

        return setMailboxBehaviorFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

        // Get folder type from extras
        if (getArguments() != null && getArguments().containsKey("arg_folder_type")) {
            folderType = (FolderType) Extras.get("arg_folder_type", getArguments());
        } else {
            // A fragment created without newInstance, or with no folder type, fails here in
            // onCreate.
            throw new IllegalStateException("arg_folder_type extra must be passed in the arguments for "
                    + SetMailboxBehaviorFragment.class.getSimpleName());
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public AbstractSelection onCreateQuery(Bundle args) {
        // Lists the current account's folders except the inbox, so the inbox can never be chosen
        // here.
        FolderSelection query = new FolderSelection();

        query
                .emailAccountId(emailAccountId).and().typeNot(FolderType.INBOX);

        return query;
    }

    @Override
    public void onFolderSelected(final Folder folder) {
        // The parent's selection handling runs before the settings call is made.
        super.onFolderSelected(folder);

        emailSettingsApi.setMailboxBehavior(folder, folderType, new DataApi.Callback<Void>() {
            @Override
            public void onSuccess(Void data) {
                // Reloads the folder list of the selected folder's account before the activity
                // closes.
                emailApi.getFolderList(folder.getEmailAccountId().longValue(), new DataApi.Callback<FolderList>() {
                    @Override
                    public void onSuccess(FolderList data) {
                        Intent intent = new Intent();
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                    @Override
                    public void onError(SmeException error) {
                        // Even when the reload fails, the activity closes with RESULT_OK, because
                        // the setting call itself already succeeded.
                        super.onError(error);
                        Intent intent = new Intent();
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }
                });
            }

            @Override
            public void onError(SmeException error) {
                super.onError(error);
                // The activity stays open, so the user can pick a folder again.
                Toast.makeText(getActivity(), "Error setting mailbox behavior", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
