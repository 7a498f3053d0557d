/*
 * Connects the compose-mail fragment to its layout: the constructor looks up each required view
 * under source, stores it in the fragment's fields and attaches listeners that forward editor
 * actions, checked changes, debounced clicks and touches to the fragment's handler methods. Each
 * view that gets a listener is also kept in one of this object's own reference fields, so unbind
 * can later detach every listener it set after first clearing the fragment's view fields. Several
 * views share one handler and pass themselves in, so the fragment tells them apart by the View
 * argument. The constructor runs once per bound layout, and unbind may run only once afterwards,
 * since a second call throws.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.annotation.SuppressLint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.MultiAutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.chip.ChipGroup;
import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.views.ExpandableContainer;
import com.bellano.dorvono.ui.views.ExpandableToggleView;

public class EmailComposeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null and uses that null to detect a repeated call.
   */
  private EmailComposeFragment target;

  /**
   * Each ViewRef field holds a view that got a listener, captured before any cast, so unbind can
   * remove that listener without going through the fragment's fields, which it has already nulled
   * by then.
   */
  private View toEmailViewRef;

  private View ccEmailViewRef;

  private View bccEmailViewRef;

  private View signCheckboxViewRef;

  private View signWrapperViewRef;

  private View encryptCheckboxViewRef;

  private View encryptWrapperViewRef;

  private View ccLayoutViewRef;

  private View addToButtonViewRef;

  private View addCcButtonViewRef;

  private View addBccButtonViewRef;

  private View unsecureEmailButtonViewRef;

  private View toLayoutViewRef;

  private View bccLayoutViewRef;

  private View messageRequestFocusViewRef;

  /**
   * Suppresses the lint warning about setting a touch listener without also handling performClick,
   * which applies to the listener on message_request_focus below.
   */
  @SuppressLint("ClickableViewAccessibility")
  public EmailComposeFragment_ViewBinding(final EmailComposeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // source, and castView throws if the view is not a MultiAutoCompleteTextView, so a layout that
    // lacks or changes this widget fails at bind time rather than later inside the fragment.
    view = Utils.findRequiredView(source, R.id.toEmailEditText, "field 'toEmailEditText' and method 'onEditorAction'");
    target.toEmailEditText = Utils.castView(view, R.id.toEmailEditText, "field 'toEmailEditText'", MultiAutoCompleteTextView.class);
    toEmailViewRef = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's result goes straight back to TextView; true marks the editor action as
        // handled, so the default action for that key does not run.
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // The cc and bcc fields are bound the same way and share the same onEditorAction handler,
    // which receives the TextView p0 to tell the three recipient fields apart.
    view = Utils.findRequiredView(source, R.id.ccEmailEditText, "field 'ccEmailEditText' and method 'onEditorAction'");
    target.ccEmailEditText = Utils.castView(view, R.id.ccEmailEditText, "field 'ccEmailEditText'", MultiAutoCompleteTextView.class);
    ccEmailViewRef = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    // The from fields get no listener, so no reference is kept for them and unbind only nulls the
    // fragment's fields.
    target.fromEmailEditText = Utils.findRequiredViewAsType(source, R.id.fromEditText, "field 'fromEmailEditText'", EditText.class);
    target.fromView = Utils.findRequiredViewAsType(source, R.id.fromTextView, "field 'fromView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bccEmailEditText, "field 'bccEmailEditText' and method 'onEditorAction'");
    target.bccEmailEditText = Utils.castView(view, R.id.bccEmailEditText, "field 'bccEmailEditText'", MultiAutoCompleteTextView.class);
    bccEmailViewRef = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.onEditorAction(p0, p1, p2);
      }
    });
    target.subjectEditText = Utils.findRequiredViewAsType(source, R.id.subjectEditText, "field 'subjectEditText'", EditText.class);
    target.messageEditText = Utils.findRequiredViewAsType(source, R.id.messageEditText, "field 'messageEditText'", EditText.class);
    target.attachmentsView = Utils.findRequiredViewAsType(source, R.id.attachmentsView, "field 'attachmentsView'", ViewGroup.class);
    // The sign switch and its wrapper are bound separately: the switch reports checked changes and
    // the wrapper reports clicks, each to its own handler.
    view = Utils.findRequiredView(source, R.id.signCheckbox, "field 'signCheckbox' and method 'onSignChanged'");
    target.signCheckbox = Utils.castView(view, R.id.signCheckbox, "field 'signCheckbox'", SwitchCompat.class);
    signCheckboxViewRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // Only the new checked state p1 is forwarded; the CompoundButton p0 is dropped.
        target.onSignChanged(p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.signWrapper, "field 'signWrapper' and method 'onSignWrapperClicked'");
    target.signWrapper = view;
    signWrapperViewRef = view;
    // DebouncingOnClickListener ignores further clicks that arrive before it resets, so a quick
    // double tap reaches onSignWrapperClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignWrapperClicked(p0);
      }
    });
    target.signImage = Utils.findRequiredViewAsType(source, R.id.signImage, "field 'signImage'", ImageView.class);
    target.signText = Utils.findRequiredViewAsType(source, R.id.signText, "field 'signText'", TextView.class);
    // encryptCheckbox gets two listeners on the same view, one for checked changes and one for
    // clicks, and unbind removes both through the single encryptCheckboxViewRef.
    view = Utils.findRequiredView(source, R.id.encryptCheckbox, "field 'encryptCheckbox', method 'onEncryptChanged', and method 'onEncryptClicked'");
    target.encryptCheckbox = Utils.castView(view, R.id.encryptCheckbox, "field 'encryptCheckbox'", SwitchCompat.class);
    encryptCheckboxViewRef = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onEncryptChanged(p1);
      }
    });
    // CompoundButton.performClick toggles the checked state before it calls the click listener, so
    // a tap on the switch runs onEncryptChanged first and then onEncryptClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEncryptClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.encryptWrapper, "field 'encryptWrapper' and method 'onEncryptWrapperClicked'");
    target.encryptWrapper = view;
    encryptWrapperViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEncryptWrapperClicked(p0);
      }
    });
    target.encryptImage = Utils.findRequiredViewAsType(source, R.id.encryptImage, "field 'encryptImage'", ImageView.class);
    target.encryptText = Utils.findRequiredViewAsType(source, R.id.encryptText, "field 'encryptText'", TextView.class);
    target.expandableContainer = Utils.findRequiredViewAsType(source, R.id.expandable_view, "field 'expandableContainer'", ExpandableContainer.class);
    target.expandable = Utils.findRequiredViewAsType(source, R.id.expandable, "field 'expandable'", ViewGroup.class);
    // ccLayout is stored as a plain View in ccView, while toLayout and bccLayout below are cast to
    // RelativeLayout; all three send their clicks to emailAddressLayoutClicked with the clicked
    // layout as the argument.
    view = Utils.findRequiredView(source, R.id.ccLayout, "field 'ccView' and method 'emailAddressLayoutClicked'");
    target.ccView = view;
    ccLayoutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailAddressLayoutClicked(p0);
      }
    });
    // The three add buttons share addRecipientClicked; the only thing that tells the handler which
    // button fired is p0, which is the same object as addToButton, addCcButton or addBccButton.
    view = Utils.findRequiredView(source, R.id.add_recipient_button, "field 'addToButton' and method 'addRecipientClicked'");
    target.addToButton = view;
    addToButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRecipientClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cc_button, "field 'addCcButton' and method 'addRecipientClicked'");
    target.addCcButton = view;
    addCcButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRecipientClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_bcc_button, "field 'addBccButton' and method 'addRecipientClicked'");
    target.addBccButton = view;
    addBccButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRecipientClicked(p0);
      }
    });
    target.toggleView = Utils.findRequiredViewAsType(source, R.id.toggle_view, "field 'toggleView'", ExpandableToggleView.class);
    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coordinator_layout, "field 'coordinatorLayout'", CoordinatorLayout.class);
    // The clicked view is not passed on, because showUnsecureDialogButtonClicked takes no
    // arguments.
    view = Utils.findRequiredView(source, R.id.unsecure_email_imagebutton, "field 'unsecureEmailImageButton' and method 'showUnsecureDialogButtonClicked'");
    target.unsecureEmailImageButton = Utils.castView(view, R.id.unsecure_email_imagebutton, "field 'unsecureEmailImageButton'", ImageButton.class);
    unsecureEmailButtonViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showUnsecureDialogButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.toLayout, "field 'toLayout' and method 'emailAddressLayoutClicked'");
    target.toLayout = Utils.castView(view, R.id.toLayout, "field 'toLayout'", RelativeLayout.class);
    toLayoutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailAddressLayoutClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bccLayout, "field 'bccLayout' and method 'emailAddressLayoutClicked'");
    target.bccLayout = Utils.castView(view, R.id.bccLayout, "field 'bccLayout'", RelativeLayout.class);
    bccLayoutViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.emailAddressLayoutClicked(p0);
      }
    });
    // The chip groups get no listener, so they need no reference for unbind.
    target.toChipGroup = Utils.findRequiredViewAsType(source, R.id.toChipGroup, "field 'toChipGroup'", ChipGroup.class);
    target.ccChipGroup = Utils.findRequiredViewAsType(source, R.id.ccChipGroup, "field 'ccChipGroup'", ChipGroup.class);
    target.bccChipGroup = Utils.findRequiredViewAsType(source, R.id.bccChipGroup, "field 'bccChipGroup'", ChipGroup.class);
    // message_request_focus is looked up only for its listener: the fragment gets no field for it,
    // and only this binding keeps a reference.
    view = Utils.findRequiredView(source, R.id.message_request_focus, "method 'onMessageContentFocus'");
    messageRequestFocusViewRef = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Every touch event, whatever its MotionEvent action, calls onMessageContentFocus; a true
        // result consumes the event, and the view's own onTouchEvent then does not run.
        return target.onMessageContentFocus(p0);
      }
    });
  }

  /**
   * Nulls all of the fragment's view fields first, then detaches every listener set in the
   * constructor, so the views stop holding listeners that still capture the fragment.
   */
  @Override
  public void unbind() {
    EmailComposeFragment target = this.target;
    // Because target is nulled before any other work, even a call that fails partway cannot be
    // repeated, and a second call always throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toEmailEditText = null;
    target.ccEmailEditText = null;
    target.fromEmailEditText = null;
    target.fromView = null;
    target.bccEmailEditText = null;
    target.subjectEditText = null;
    target.messageEditText = null;
    target.attachmentsView = null;
    target.signCheckbox = null;
    target.signWrapper = null;
    target.signImage = null;
    target.signText = null;
    target.encryptCheckbox = null;
    target.encryptWrapper = null;
    target.encryptImage = null;
    target.encryptText = null;
    target.expandableContainer = null;
    target.expandable = null;
    target.ccView = null;
    target.addToButton = null;
    target.addCcButton = null;
    target.addBccButton = null;
    target.toggleView = null;
    target.coordinatorLayout = null;
    target.unsecureEmailImageButton = null;
    target.toLayout = null;
    target.bccLayout = null;
    target.toChipGroup = null;
    target.ccChipGroup = null;
    target.bccChipGroup = null;

    ((TextView) toEmailViewRef).setOnEditorActionListener(null);
    // The cast views were kept as plain View, so removing editor and checked-change listeners
    // needs the same casts the constructor used.
    toEmailViewRef = null;
    ((TextView) ccEmailViewRef).setOnEditorActionListener(null);
    ccEmailViewRef = null;
    ((TextView) bccEmailViewRef).setOnEditorActionListener(null);
    bccEmailViewRef = null;
    ((CompoundButton) signCheckboxViewRef).setOnCheckedChangeListener(null);
    signCheckboxViewRef = null;
    signWrapperViewRef.setOnClickListener(null);
    signWrapperViewRef = null;
    ((CompoundButton) encryptCheckboxViewRef).setOnCheckedChangeListener(null);
    // encryptCheckbox had two listeners, so both are removed before its reference is dropped.
    encryptCheckboxViewRef.setOnClickListener(null);
    encryptCheckboxViewRef = null;
    encryptWrapperViewRef.setOnClickListener(null);
    encryptWrapperViewRef = null;
    ccLayoutViewRef.setOnClickListener(null);
    ccLayoutViewRef = null;
    addToButtonViewRef.setOnClickListener(null);
    addToButtonViewRef = null;
    addCcButtonViewRef.setOnClickListener(null);
    addCcButtonViewRef = null;
    addBccButtonViewRef.setOnClickListener(null);
    addBccButtonViewRef = null;
    unsecureEmailButtonViewRef.setOnClickListener(null);
    unsecureEmailButtonViewRef = null;
    toLayoutViewRef.setOnClickListener(null);
    toLayoutViewRef = null;
    bccLayoutViewRef.setOnClickListener(null);
    bccLayoutViewRef = null;
    // The touch listener is removed last; after this step every listener attached in the
    // constructor has been cleared.
    messageRequestFocusViewRef.setOnTouchListener(null);
    messageRequestFocusViewRef = null;
  }
}
