/*
 * Binds EmailAccountSettingsFragment's views and click handlers on top of the base class bindings,
 * and undoes both on unbind. The constructor runs the base binding first, then looks up each view
 * by id, assigning fields and attaching debounced click listeners that call onAuthenticate,
 * showAdvancedSettings and showOauthInfoImageButton. The clicked views are kept in fields so
 * unbind can detach their listeners. unbind clears this class's own state before delegating to the
 * base unbind.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bellano.dorvono.R;

public class EmailAccountSettingsFragment_ViewBinding extends BaseEmailAccountSettingsFragment_ViewBinding {
  private EmailAccountSettingsFragment target;

  /**
   * Held only so unbind can remove the listener; the other two view fields serve the same purpose.
   */
  private View view7f0a0090;

  private View view7f0a0075;

  private View view7f0a0295;

  public EmailAccountSettingsFragment_ViewBinding(EmailAccountSettingsFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    target.primaryEmailInfo = Utils.findRequiredView(source, R.id.primaryEmailInfo, "field 'primaryEmailInfo'");
    target.oauthNoteTextView = Utils.findRequiredViewAsType(source, R.id.oauth_note_textview, "field 'oauthNoteTextView'", TextView.class);
    // The same view fills the authenticateButton field and receives the click handler, so it is
    // cast after one lookup rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.authenticate_button, "field 'authenticateButton' and method 'onAuthenticate'");
    target.authenticateButton = Utils.castView(view, R.id.authenticate_button, "field 'authenticateButton'", Button.class);
    view7f0a0090 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onAuthenticate once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAuthenticate();
      }
    });
    target.settings_manual_incoming = Utils.findRequiredViewAsType(source, R.id.settings_manual_incoming, "field 'settings_manual_incoming'", LinearLayout.class);
    target.settings_manual_outgoing = Utils.findRequiredViewAsType(source, R.id.settings_manual_outgoing, "field 'settings_manual_outgoing'", LinearLayout.class);
    target.manual_tabLayout = Utils.findRequiredViewAsType(source, R.id.settings_manual_tabLayout, "field 'manual_tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.advanced_settings_button, "method 'showAdvancedSettings'");
    view7f0a0075 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAdvancedSettings();
      }
    });
    view = Utils.findRequiredView(source, R.id.oauth_info_imagebutton, "method 'showOauthInfoImageButton'");
    view7f0a0295 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showOauthInfoImageButton();
      }
    });
  }

  @Override
  public void unbind() {
    EmailAccountSettingsFragment target = this.target;
    // As in the base binding, a second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.primaryEmailInfo = null;
    target.oauthNoteTextView = null;
    target.authenticateButton = null;
    target.settings_manual_incoming = null;
    target.settings_manual_outgoing = null;
    target.manual_tabLayout = null;

    // Listeners are cleared so the views no longer reach the fragment through the anonymous
    // handlers.
    view7f0a0090.setOnClickListener(null);
    view7f0a0090 = null;
    view7f0a0075.setOnClickListener(null);
    view7f0a0075 = null;
    view7f0a0295.setOnClickListener(null);
    view7f0a0295 = null;

    // The base unbind runs last, after this class has released its own fields.
    super.unbind();
  }
}
