/*
 * Binds the account settings views of a BaseEmailAccountSettingsFragment into its fields, wires
 * two click handlers, and clears all of them in unbind. Every view is looked up as required and
 * throws if absent, except the incoming server instruction button. That button is optional: when
 * the layout lacks it, its listener is skipped and its field is left null. The logo button is
 * stored in providerImageButton and also wired to start the OAuth procedure. unbind nulls every
 * field on the fragment and removes the listeners, and it may run only once.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class BaseEmailAccountSettingsFragment_ViewBinding implements Unbinder {
  private BaseEmailAccountSettingsFragment target;

  private View instructionButtonView;

  private View providerButtonView;

  public BaseEmailAccountSettingsFragment_ViewBinding(
      final BaseEmailAccountSettingsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class. A layout that uses a different widget
    // type under this id fails here rather than at first use.
    target.emailAddressTextView = Utils.findRequiredViewAsType(source, R.id.emailView, "field 'emailAddressTextView'", TextView.class);
    target.emailFullNameView = Utils.findRequiredViewAsType(source, R.id.emailFullNameView, "field 'emailFullNameView'", TextView.class);
    // The user and password containers are kept as plain View with no type check, while the
    // EditTexts inside them are typed.
    target.incomingUserView = Utils.findRequiredView(source, R.id.incomingUserView, "field 'incomingUserView'");
    target.incomingUserEditText = Utils.findRequiredViewAsType(source, R.id.incomingUserEditText, "field 'incomingUserEditText'", EditText.class);
    target.incomingPasswordView = Utils.findRequiredView(source, R.id.incomingPasswordView, "field 'incomingPasswordView'");
    target.incomingPasswordEditText = Utils.findRequiredViewAsType(source, R.id.incomingPasswordEditText, "field 'incomingPasswordEditText'", EditText.class);
    target.incomingHostEditText = Utils.findRequiredViewAsType(source, R.id.incomingHostEditText, "field 'incomingHostEditText'", EditText.class);
    target.incomingServerPortEditText = Utils.findRequiredViewAsType(source, R.id.incomingServerPortEditText, "field 'incomingServerPortEditText'", EditText.class);
    target.incomingSecurityType = Utils.findRequiredViewAsType(source, R.id.incoming_security_type, "field 'incomingSecurityType'", Spinner.class);
    target.oauthNoteTextView = Utils.findRequiredViewAsType(source, R.id.oauth_note_textview, "field 'oauthNoteTextView'", TextView.class);
    // Plain findViewById returns null when the layout lacks this id. castView passes that null
    // through, so the field becomes null instead of the lookup throwing.
    view = source.findViewById(R.id.incoming_server_instruction_imagebutton);
    target.incomingServerInstructionImageButton = Utils.castView(view, R.id.incoming_server_instruction_imagebutton, "field 'incomingServerInstructionImageButton'", ImageButton.class);
    // Only a present button gets a listener and is remembered, which is why unbind tests
    // instructionButtonView for null.
    if (view != null) {
      instructionButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clickedView) {
          // The clicked view is handed on to the dialog method.
          target.showEmailProviderInstructionDialog(clickedView);
        }
      });
    }
    target.outgoingUserView = Utils.findRequiredView(source, R.id.outgoingUserView, "field 'outgoingUserView'");
    target.outgoingUserEditText = Utils.findRequiredViewAsType(source, R.id.outgoingUserEditText, "field 'outgoingUserEditText'", EditText.class);
    target.outgoingPasswordView = Utils.findRequiredView(source, R.id.outgoingPasswordView, "field 'outgoingPasswordView'");
    target.outgoingPasswordEditText = Utils.findRequiredViewAsType(source, R.id.outgoingPasswordEditText, "field 'outgoingPasswordEditText'", EditText.class);
    target.samePasswordEditText = Utils.findRequiredViewAsType(source, R.id.samePasswordEditText, "field 'samePasswordEditText'", EditText.class);
    target.outgoingServerHostEditText = Utils.findRequiredViewAsType(source, R.id.outgoingServerHostEditText, "field 'outgoingServerHostEditText'", EditText.class);
    target.outgoingServerPortEditText = Utils.findRequiredViewAsType(source, R.id.outgoingServerPortEditText, "field 'outgoingServerPortEditText'", EditText.class);
    target.outgoingSecurityType = Utils.findRequiredViewAsType(source, R.id.outgoing_security_type, "field 'outgoingSecurityType'", Spinner.class);
    target.useOAuthSwitch = Utils.findRequiredViewAsType(source, R.id.use_oauth, "field 'useOAuthSwitch'", Switch.class);
    target.useSamePassword = Utils.findRequiredViewAsType(source, R.id.use_same_password, "field 'useSamePassword'", Switch.class);
    target.samePasswordView = Utils.findRequiredView(source, R.id.samePasswordView, "field 'samePasswordView'");
    target.settingsManualLayout = Utils.findRequiredViewAsType(source, R.id.settings_manual, "field 'settingsManualLayout'", LinearLayout.class);
    target.settingsOauthLayout = Utils.findRequiredViewAsType(source, R.id.settings_oauth, "field 'settingsOauthLayout'", RelativeLayout.class);
    // The description names both the field and the method, because this one view fills a field and
    // also drives a click handler.
    view = Utils.findRequiredView(source, R.id.logo_provider, "field 'providerImageButton' and method 'initiateOauthProcedure'");
    target.providerImageButton = Utils.castView(view, R.id.logo_provider, "field 'providerImageButton'", ImageButton.class);
    providerButtonView = view;
    // Clicks are debounced, and the clicked view is dropped because initiateOauthProcedure takes
    // no arguments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.initiateOauthProcedure();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied to a local first, so its view fields can still be cleared after this.target
    // is nulled to mark the binding as released.
    BaseEmailAccountSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field drops the fragment's references to views of the old layout.
    target.emailAddressTextView = null;
    target.emailFullNameView = null;
    target.incomingUserView = null;
    target.incomingUserEditText = null;
    target.incomingPasswordView = null;
    target.incomingPasswordEditText = null;
    target.incomingHostEditText = null;
    target.incomingServerPortEditText = null;
    target.incomingSecurityType = null;
    target.oauthNoteTextView = null;
    target.incomingServerInstructionImageButton = null;
    target.outgoingUserView = null;
    target.outgoingUserEditText = null;
    target.outgoingPasswordView = null;
    target.outgoingPasswordEditText = null;
    target.samePasswordEditText = null;
    target.outgoingServerHostEditText = null;
    target.outgoingServerPortEditText = null;
    target.outgoingSecurityType = null;
    target.useOAuthSwitch = null;
    target.useSamePassword = null;
    target.samePasswordView = null;
    target.settingsManualLayout = null;
    target.settingsOauthLayout = null;
    target.providerImageButton = null;

    // Guarded because the optional instruction button may never have been bound.
    // providerButtonView comes from a required lookup, so it is not checked.
    if (instructionButtonView != null) {
      instructionButtonView.setOnClickListener(null);
      instructionButtonView = null;
    }
    providerButtonView.setOnClickListener(null);
    providerButtonView = null;
  }
}
