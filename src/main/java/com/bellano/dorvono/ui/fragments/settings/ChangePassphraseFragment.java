/*
 * Lets the user change the passphrase on their active private key, using old, new and confirmation
 * fields. A save tap calls changePassphrase, which reads the three fields and checks the new pair
 * with TextUtil.validatePassword. It then asks keyApi for the active private key and, inside that
 * callback, calls changePrivateKeyPassword with the key id and both passphrases. On success it
 * shows a confirmation dialog and goes back. A false result, a caught exception or a failed key
 * lookup shows a toast whose text depends on what went wrong. keyApi is set by the injection in
 * onCreate and must be in place before any save tap reaches it.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.elralin.pgp.exceptions.NoPrivateKeyFoundException;
import com.elralin.pgp.exceptions.WrongPasswordException;
import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.exception.SmeException;
import com.bellano.dorvono.model.Key;
import com.bellano.dorvono.serviceapi.DataApi;
import com.bellano.dorvono.serviceapi.pgp.KeyApi;
import com.bellano.dorvono.ui.fragments.common.BaseFragment;
import com.bellano.dorvono.utils.DialogUtil;
import com.bellano.dorvono.utils.Keyboard;
import com.bellano.dorvono.utils.TextUtil;

import java.io.FileNotFoundException;
import java.io.IOException;

import javax.inject.Inject;

import org.spongycastle.openpgp.PGPException;

public class ChangePassphraseFragment extends BaseFragment {
    @BindView(R.id.old_passphrase)
    protected EditText oldPassphraseView;
    @BindView(R.id.new_passphrase)
    protected EditText newPassphraseView;
    @BindView(R.id.confirm_new_passphrase)
    protected EditText confirmNewPassphraseView;

    /**
     * Filled by the component injection in onCreate; changePassphrase uses it twice, first to
     * fetch the active key and then, in that callback, to change the key's password.
     */
    @Inject
    KeyApi keyApi;

    public static ChangePassphraseFragment newInstance() {
        return new ChangePassphraseFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs right after the base onCreate, before the options menu exists, so keyApi
        // is set by the time a save tap can call changePassphrase.
        super.onCreate(savedInstanceState);
        ((SecureMyEmailApplication) getActivity().getApplication()).getDaggerMainComponent().inject(this);
        // Without this, onCreateOptionsMenu is not called for this fragment and no save item is
        // shown.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_save, menu);

        // The save item uses a custom action view, so clicks on it are handled here.
        MenuItem saveMenuItem = menu.findItem(R.id.action_save);
        // A menu item with an action view delivers taps to this listener instead of
        // onOptionsItemSelected, so both paths call changePassphrase.
        saveMenuItem.getActionView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassphrase();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.action_save:
                changePassphrase();
                break;
        }
        // The superclass result is returned even when save was handled, so this method does not
        // itself mark the selection as consumed.
        return super.onOptionsItemSelected(item);
    }

    private void changePassphrase() {
        final String oldPassphrase = TextUtil.getText(oldPassphraseView);
        final String newPassphrase = TextUtil.getText(newPassphraseView);
        final String confirmNewPassphrase = TextUtil.getText(confirmNewPassphraseView);
        // The keyboard is closed on every save attempt, including one that then fails validation.
        Keyboard.dismiss(getView());

        // Only the new and confirmation values are checked locally; the old passphrase is checked
        // later by changePrivateKeyPassword, which signals a mismatch with WrongPasswordException.
        if (!TextUtil.validatePassword(newPassphrase, confirmNewPassphrase)) {
            Toast.makeText(getActivity().getApplicationContext(),
                    "New passphrase and confirm passphrase must match and be at least 8 characters",
                    Toast.LENGTH_SHORT).show();
            return;
        }

        userUtil.getCurrentuser().getPrimaryUserIdSignature();

        // The key lookup reports back through a callback, so the three passphrases are held in
        // final locals for the anonymous class to use.
        keyApi.getActivePrivateKey(new DataApi.Callback<Key>() {
            @Override
            public void onSuccess(Key key) {
                // result stays false unless changePrivateKeyPassword returns true, and errorMsg
                // keeps the generic text unless a catch below replaces it; for example a
                // PGPException leaves the generic message in the toast.
                boolean result = false;
                String errorMsg = "Error changing Secret Email Passphrase";
                try {
                    result = keyApi.changePrivateKeyPassword(getActivity().getApplicationContext(),
                                    key.getKeyId(),
                                    oldPassphrase,
                                    newPassphrase);

                } catch (WrongPasswordException wrongPasswordEx) {
                    wrongPasswordEx.printStackTrace();
                    errorMsg = "Incorrect passphrase. Please check your old passphrase and try again";
                } catch (NoPrivateKeyFoundException noPrivateKey) {
                    noPrivateKey.printStackTrace();
                    errorMsg = "No private key found. Please sync your account or regenerate your keys and try again.";
                } catch (FileNotFoundException e1) {
                    // FileNotFoundException must be caught before IOException because it is a
                    // subclass; both keep the generic message.
                    e1.printStackTrace();
                } catch (PGPException pgpEx) {
                    pgpEx.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                if (result) {
                    DialogUtil.showDialog(getActivity(), R.string.passphrase_changed, R.string.passphrase_changed_desc);
                    // Going back right after showing the dialog leaves this screen only when the
                    // change succeeded.
                    getActivity().onBackPressed();
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SmeException error) {
                // Any failure to get the key is shown as a missing private key, whatever the
                // SmeException holds.
                super.onError(error);
                Toast.makeText(getActivity().getApplicationContext(),
                        "No private key found. Please sync your account or regenerate your keys and try again.",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected boolean shouldInject() {
        return true;
    }

    @Override
    protected int getFragmentLayoutId() {
        // The layout whose views ChangePassphraseFragment_ViewBinding looks up by id.
        return R.layout.fragment_change_passphrase;
    }
}
