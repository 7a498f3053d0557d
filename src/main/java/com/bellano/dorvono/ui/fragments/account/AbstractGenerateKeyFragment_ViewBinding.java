/*
 * ButterKnife binding that, when constructed, finds the two passphrase EditTexts in the given view
 * and assigns them to the fragment's fields; unbind clears those fields again.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class AbstractGenerateKeyFragment_ViewBinding implements Unbinder {
  private AbstractGenerateKeyFragment target;

  public AbstractGenerateKeyFragment_ViewBinding(AbstractGenerateKeyFragment target, View source) {
    this.target = target;

    target.passphraseView = Utils.findRequiredViewAsType(source, R.id.secret_passphrase, "field 'passphraseView'", EditText.class);
    target.confirmPassphraseView = Utils.findRequiredViewAsType(source, R.id.confirm_secret_passphrase, "field 'confirmPassphraseView'", EditText.class);
  }

  @Override
  public void unbind() {
    AbstractGenerateKeyFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passphraseView = null;
    target.confirmPassphraseView = null;
  }
}
