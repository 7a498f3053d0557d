/*
 * Turns the folder list into a move target. onCreate reads which messages to move and settles the
 * account whose folders are listed, and onFolderSelected sends the messages' unique ids to
 * EmailApi.moveEmail. The callback closes the hosting activity on success or shows a toast on
 * error. Both paths check getActivity() because the fragment may have been detached by then.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.Toast;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.Folder;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.sme.EmailApi;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * The folders of the messages' account; picking one moves the messages there on the mail server and
 * ends the move screen with RESULT_OK, handing the starter's extras (arg_move_index_list / arg_move_index)
 * back.
 * Arguments as the starters pass them: arg_email_list (the messages) and arg_email_account_id (the
 * account's id), or arg_move_index and arg_email_account_id holding the message itself.
 */
public class MoveEmailFragment extends FolderListFragment {

    @Inject
    EmailApi emailApi;

    private ArrayList<Email> emails = new ArrayList<>();

    public static MoveEmailFragment newInstance(Bundle extras) {
        MoveEmailFragment fragment = new MoveEmailFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);

        // arg_email_list takes precedence. Otherwise arg_email_account_id is used only if it holds
        // a Parcelable, which is unwrapped as one Email, so a plain numeric id under that key adds
        // nothing.
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey("arg_email_list")) {
                emails = Parcels.unwrap(args.getParcelable("arg_email_list"));
            } else if (args.get("arg_email_account_id") instanceof Parcelable) {
                emails.add((Email) Parcels.unwrap(args.getParcelable("arg_email_account_id")));
            }
        }
        // An emailAccountId of 0 counts as unset here, so the first message's account is tried
        // next and then the current email account. For example, one wrapped Email with account id
        // 7 and an unset id gives 7.
        if (emailAccountId == 0 && !emails.isEmpty() && emails.get(0).getEmailAccountId() != null) {
            emailAccountId = emails.get(0).getEmailAccountId();
        }
        if (emailAccountId == 0 && userUtil.getCurrentEmailAccount() != null) {
            emailAccountId = userUtil.getCurrentEmailAccount().getId();
        }
    }

    @Override
    public void onFolderSelected(Folder folder) {
        super.onFolderSelected(folder);

        // Messages without a unique identifier are skipped, so three messages with one missing id
        // send two ids.
        ArrayList<String> messageUids = new ArrayList<>();
        for (Email email : emails) {
            if (email.getUniqueidentifier() != null) {
                messageUids.add(email.getUniqueidentifier());
            }
        }

        showProgress(R.string.please_wait);
        emailApi.moveEmail(messageUids, folder, new DataApi.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean moved) {
                hideProgress();
                if (getActivity() != null) {
                    Intent data = new Intent();
                    // The starter's own arguments are copied into the result so it can tell which
                    // message or list was moved.
                    if (getArguments() != null) {
                        data.putExtras(getArguments());
                    }
                    getActivity().setResult(Activity.RESULT_OK, data);
                    getActivity().finish();
                }
            }

            @Override
            public void onError(SmeException e) {
                // DataApi.Callback's own onError runs first; the progress indicator is hidden on
                // both the success and error paths.
                super.onError(e);
                hideProgress();
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), "Error moving email", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
