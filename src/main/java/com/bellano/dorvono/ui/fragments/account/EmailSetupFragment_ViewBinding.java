/*
 * Connects seven views in the fragment's layout to its fields and releases them again. The
 * constructor looks up each id under the given root view, and unbind nulls those fields and the
 * target, so the fragment no longer refers to the views.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EmailSetupFragment_ViewBinding implements Unbinder {
  private EmailSetupFragment target;

  public EmailSetupFragment_ViewBinding(EmailSetupFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or of another type; the quoted field name
    // labels that error.
    target.bannerProviderView = Utils.findRequiredViewAsType(source, R.id.banner_provider_imageview, "field 'bannerProviderView'", ImageView.class);
    target.providerDescriptionView = Utils.findRequiredViewAsType(source, R.id.provider_description_textview, "field 'providerDescriptionView'", TextView.class);
    target.lastNameView = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastNameView'", EditText.class);
    target.firstNameView = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstNameView'", EditText.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email_address, "field 'emailView'", EditText.class);
    target.passwordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwordView'", EditText.class);
    target.importantTipsView = Utils.findRequiredViewAsType(source, R.id.important_tips_textview, "field 'importantTipsView'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailSetupFragment target = this.target;
    // target is nulled below, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerProviderView = null;
    target.providerDescriptionView = null;
    target.lastNameView = null;
    target.firstNameView = null;
    target.emailView = null;
    target.passwordView = null;
    target.importantTipsView = null;
  }
}
