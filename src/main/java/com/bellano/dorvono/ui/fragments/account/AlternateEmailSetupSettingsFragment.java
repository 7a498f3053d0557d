/*
 * A variant of the email setup settings screen. When its step completes, it goes back through the
 * activity's back handling instead of moving on to a further step. Each factory puts either an
 * email account or an email settings object into the arguments, under its own key.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.os.Bundle;

import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.network.responses.EmailAccount;

import org.parceler.Parcels;

public class AlternateEmailSetupSettingsFragment extends EmailSetupSettingsFragment {

  public AlternateEmailSetupSettingsFragment() {
  }

  /**
   * Sets no arguments, so neither "arg_email_account" nor "arg_email_settings" is present in the
   * bundle.
   */
  public static AlternateEmailSetupSettingsFragment newInstance() {
    return new AlternateEmailSetupSettingsFragment();
  }

  public static AlternateEmailSetupSettingsFragment newInstance(EmailAccount emailAccount) {
    AlternateEmailSetupSettingsFragment newFragment = new AlternateEmailSetupSettingsFragment();
    Bundle args = new Bundle();
    // Parceler wraps the object so the bundle can hold it as a Parcelable; the reader must unwrap
    // it with Parcels.unwrap under the same key.
    args.putParcelable("arg_email_account", Parcels.wrap(EmailAccount.class, emailAccount));
    newFragment.setArguments(args);
    return newFragment;
  }

  public static AlternateEmailSetupSettingsFragment newInstance(EmailSettings emailSettings) {
    AlternateEmailSetupSettingsFragment newFragment = new AlternateEmailSetupSettingsFragment();
    Bundle args = new Bundle();
    args.putParcelable("arg_email_settings", Parcels.wrap(EmailSettings.class, emailSettings));
    newFragment.setArguments(args);
    return newFragment;
  }

  /**
   * Replaces the parent's next step with a back press, so finishing the settings returns to
   * whatever screen is beneath this one.
   */
  @Override
  protected void next() {
    getActivity().onBackPressed();
  }
}
