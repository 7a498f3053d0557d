/*
 * Connects the views of a fragment's layout to that fragment's fields and sends text edits and
 * clicks to its handler methods, then undoes all of it on request. The constructor looks up each
 * view by id under source, stores it in the fragment, and keeps its own reference to every view
 * that receives a listener so that unbind can detach that listener later. For each social network,
 * the add button, the remove button and the surrounding container all call the same handler and
 * pass the clicked view, so the handler has to tell them apart. The two help views are optional:
 * they are bound only when the layout contains them, and unbind skips them when they were not
 * found. Call unbind once, after construction, because a second call throws.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EditProfileFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a null value here means the bindings
   * were already released.
   */
  private EditProfileFragment target;

  /**
   * Views that received a listener are held here as well as in the fragment, because unbind nulls
   * the fragment's fields before it detaches listeners. The container views and help views have no
   * fragment field, so this is their only reference.
   */
  private View lastNameEditView;

  /**
   * The watcher object is kept because removeTextChangedListener must be given the same instance
   * that was added.
   */
  private TextWatcher lastNameTextWatcher;

  private View firstNameEditView;

  private TextWatcher firstNameTextWatcher;

  private View addFacebookButtonView;

  private View removeFacebookButtonView;

  private View addLinkedInButtonView;

  private View removeLinkedInButtonView;

  private View addTwitterButtonView;

  private View removeTwitterButtonView;

  private View profileImageView;

  private View profileImagePlaceHolderView;

  private View facebookContainerView;

  private View twitterContainerView;

  private View linkedInContainerView;

  private View myInfoHelpView;

  private View socialNetworksHelpView;

  /**
   * Each required lookup throws IllegalStateException if the id is missing under source, and the
   * message includes the description string. The cast variants also throw if the view has another
   * type, so a mismatched layout fails here rather than with a later NullPointerException.
   */
  public EditProfileFragment_ViewBinding(final EditProfileFragment target, View source) {
    this.target = target;

    target.newAccountLayout = Utils.findRequiredViewAsType(source, R.id.newAccountHeader, "field 'newAccountLayout'", ViewGroup.class);
    View view;
    // One lookup serves three uses: the fragment field, the saved reference and the listener. The
    // local view is reused for each listened-to control below.
    view = Utils.findRequiredView(source, R.id.last_name, "field 'lastNameView' and method 'onLastNameChanged'");
    target.lastNameView = Utils.castView(view, R.id.last_name, "field 'lastNameView'", EditText.class);
    lastNameEditView = view;
    // Only onTextChanged forwards anything. The fragment is told that the text changed, with no
    // details, on every change to the field's text, including changes made by code; the other two
    // hooks do nothing.
    lastNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onLastNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(lastNameTextWatcher);
    // Same pattern as the last name field, with its own watcher instance so that each can be
    // removed separately.
    view = Utils.findRequiredView(source, R.id.first_name, "field 'firstNameView' and method 'onFirstNameChanged'");
    target.firstNameView = Utils.castView(view, R.id.first_name, "field 'firstNameView'", EditText.class);
    firstNameEditView = view;
    firstNameTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onFirstNameChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(firstNameTextWatcher);
    // The email field and its layout get no listener, so the binding keeps no reference of its own
    // to them.
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.emailLayout, "field 'emailLayout'", LinearLayout.class);
    target.emailView = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailView'", EditText.class);
    target.facebookAddedImage = Utils.findRequiredViewAsType(source, R.id.facebookAddedImage, "field 'facebookAddedImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.addFacebookButton, "field 'addFacebookButton' and method 'onFacebookClick'");
    target.addFacebookButton = Utils.castView(view, R.id.addFacebookButton, "field 'addFacebookButton'", Button.class);
    addFacebookButtonView = view;
    // DebouncingOnClickListener from Butter Knife ignores a click that arrives while an earlier
    // one is still being handled, so a quick double tap reaches onFacebookClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick(p0);
      }
    });
    // The remove button uses the same handler as the add button. The handler receives the actual
    // clicked view p0, so it can check which of the three Facebook views was tapped.
    view = Utils.findRequiredView(source, R.id.removeFacebookButton, "field 'removeFacebookButton' and method 'onFacebookClick'");
    target.removeFacebookButton = Utils.castView(view, R.id.removeFacebookButton, "field 'removeFacebookButton'", Button.class);
    removeFacebookButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick(p0);
      }
    });
    target.facebookTitle = Utils.findRequiredViewAsType(source, R.id.facebookTitle, "field 'facebookTitle'", TextView.class);
    target.linkedInTitle = Utils.findRequiredViewAsType(source, R.id.linkedInTitle, "field 'linkedInTitle'", TextView.class);
    target.twitterTitle = Utils.findRequiredViewAsType(source, R.id.twitterTitle, "field 'twitterTitle'", TextView.class);
    target.linkedInAddedImage = Utils.findRequiredViewAsType(source, R.id.linkedInAddedImage, "field 'linkedInAddedImage'", ImageView.class);
    // Same add/remove pairing for LinkedIn, both routed to onLinkedinClick with the clicked view.
    view = Utils.findRequiredView(source, R.id.addLinkedInButton, "field 'addLinkedInButton' and method 'onLinkedinClick'");
    target.addLinkedInButton = Utils.castView(view, R.id.addLinkedInButton, "field 'addLinkedInButton'", Button.class);
    addLinkedInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeLinkedInButton, "field 'removeLinkedInButton' and method 'onLinkedinClick'");
    target.removeLinkedInButton = Utils.castView(view, R.id.removeLinkedInButton, "field 'removeLinkedInButton'", Button.class);
    removeLinkedInButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinClick(p0);
      }
    });
    target.twitterAddedImage = Utils.findRequiredViewAsType(source, R.id.twitterAddedImage, "field 'twitterAddedImage'", ImageView.class);
    // Same pairing for Twitter, both routed to onTwitterClick.
    view = Utils.findRequiredView(source, R.id.addTwitterButton, "field 'addTwitterButton' and method 'onTwitterClick'");
    target.addTwitterButton = Utils.castView(view, R.id.addTwitterButton, "field 'addTwitterButton'", Button.class);
    addTwitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.removeTwitterButton, "field 'removeTwitterButton' and method 'onTwitterClick'");
    target.removeTwitterButton = Utils.castView(view, R.id.removeTwitterButton, "field 'removeTwitterButton'", Button.class);
    removeTwitterButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick(p0);
      }
    });
    // Unlike the social handlers, the image handlers take no argument, so the clicked view is not
    // passed on.
    view = Utils.findRequiredView(source, R.id.profile_image, "field 'profileImage' and method 'onProfileImageClick'");
    target.profileImage = Utils.castView(view, R.id.profile_image, "field 'profileImage'", ImageView.class);
    profileImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProfileImageClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.profile_image_placeholder, "field 'profileImagePlaceHolder' and method 'onPlaceholderClick'");
    target.profileImagePlaceHolder = Utils.castView(view, R.id.profile_image_placeholder, "field 'profileImagePlaceHolder'", ImageView.class);
    profileImagePlaceHolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlaceholderClick();
      }
    });
    // Container views are bound only for their click and the fragment has no field for them. A tap
    // anywhere in the container reaches the same handler as its buttons.
    view = Utils.findRequiredView(source, R.id.facebookContainer, "method 'onFacebookClick'");
    facebookContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.twitterContainer, "method 'onTwitterClick'");
    twitterContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwitterClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linkedInContainer, "method 'onLinkedinClick'");
    linkedInContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLinkedinClick(p0);
      }
    });
    // A plain findViewById returns null when the id is absent, so this layout may leave out either
    // help view without an exception. Both help views call onSocialInfoClick.
    view = source.findViewById(R.id.myInfoHelp);
    if (view != null) {
      myInfoHelpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSocialInfoClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.socialNetworksHelp);
    if (view != null) {
      socialNetworksHelpView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onSocialInfoClick(p0);
        }
      });
    }
  }

  /**
   * Fails fast on a second call instead of silently doing nothing, because target was nulled the
   * first time.
   */
  @Override
  public void unbind() {
    // The target is read into a local before the field is cleared, so the rest of the method can
    // still reach the fragment while any repeat call sees null.
    EditProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every fragment field set in the constructor is nulled, so the fragment no longer refers to
    // the views after this point.
    target.newAccountLayout = null;
    target.lastNameView = null;
    target.firstNameView = null;
    target.emailLayout = null;
    target.emailView = null;
    target.facebookAddedImage = null;
    target.addFacebookButton = null;
    target.removeFacebookButton = null;
    target.facebookTitle = null;
    target.linkedInTitle = null;
    target.twitterTitle = null;
    target.linkedInAddedImage = null;
    target.addLinkedInButton = null;
    target.removeLinkedInButton = null;
    target.twitterAddedImage = null;
    target.addTwitterButton = null;
    target.removeTwitterButton = null;
    target.profileImage = null;
    target.profileImagePlaceHolder = null;

    ((TextView) lastNameEditView).removeTextChangedListener(lastNameTextWatcher);
    // The watchers are removed through the saved views, because target.lastNameView and
    // target.firstNameView were already nulled above.
    lastNameTextWatcher = null;
    lastNameEditView = null;
    ((TextView) firstNameEditView).removeTextChangedListener(firstNameTextWatcher);
    firstNameTextWatcher = null;
    firstNameEditView = null;
    // The anonymous listeners hold a reference to the fragment through the captured target, so
    // clearing each one removes the link from the view back to the fragment.
    addFacebookButtonView.setOnClickListener(null);
    addFacebookButtonView = null;
    removeFacebookButtonView.setOnClickListener(null);
    removeFacebookButtonView = null;
    addLinkedInButtonView.setOnClickListener(null);
    addLinkedInButtonView = null;
    removeLinkedInButtonView.setOnClickListener(null);
    removeLinkedInButtonView = null;
    addTwitterButtonView.setOnClickListener(null);
    addTwitterButtonView = null;
    removeTwitterButtonView.setOnClickListener(null);
    removeTwitterButtonView = null;
    profileImageView.setOnClickListener(null);
    profileImageView = null;
    profileImagePlaceHolderView.setOnClickListener(null);
    profileImagePlaceHolderView = null;
    // The containers have no fragment field, so these saved references are the only way to reach
    // them here.
    facebookContainerView.setOnClickListener(null);
    facebookContainerView = null;
    twitterContainerView.setOnClickListener(null);
    twitterContainerView = null;
    linkedInContainerView.setOnClickListener(null);
    linkedInContainerView = null;
    // This is non-null only if the view was found during construction, which matches the optional
    // lookup there.
    if (myInfoHelpView != null) {
      myInfoHelpView.setOnClickListener(null);
      myInfoHelpView = null;
    }
    // Same guard for the second optional help view.
    if (socialNetworksHelpView != null) {
      socialNetworksHelpView.setOnClickListener(null);
      socialNetworksHelpView = null;
    }
  }
}
