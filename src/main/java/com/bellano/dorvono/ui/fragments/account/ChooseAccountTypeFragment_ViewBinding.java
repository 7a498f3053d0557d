/*
 * Binds five account-type image buttons from the fragment's root view to the fragment's fields. A
 * click on any of them goes to the single onAccountTypeClicked handler, which receives the clicked
 * view so it can tell the buttons apart. The binding keeps its own reference to each view so
 * unbind can detach the listeners after the fragment's fields are cleared. unbind may run only
 * once.
 */
package com.bellano.dorvono.ui.fragments.account;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ChooseAccountTypeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null target is how a second unbind call is detected.
   */
  private ChooseAccountTypeFragment target;

  /**
   * Held separately from target.typeGoogleImageButton because unbind nulls that field before
   * removing the listener through this reference.
   */
  private View typeGoogleView;

  private View typeYahooView;

  private View typeOutlookView;

  private View typeExchangeView;

  private View typeOtherView;

  public ChooseAccountTypeFragment_ViewBinding(final ChooseAccountTypeFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error. castView throws if the view is not an ImageButton. A
    // layout missing any of the five ids therefore fails here, in the constructor.
    view = Utils.findRequiredView(source, R.id.typeGoogle, "field 'typeGoogleImageButton' and method 'onAccountTypeClicked'");
    target.typeGoogleImageButton = Utils.castView(view, R.id.typeGoogle, "field 'typeGoogleImageButton'", ImageButton.class);
    typeGoogleView = view;
    // ButterKnife's debouncing listener ignores further debounced clicks until its re-enable runs
    // on the main thread, so a fast double tap reaches onAccountTypeClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAccountTypeClicked(clickedView);
      }
    });
    // Same lookup, cast and listener as the Google button. All five buttons share one handler and
    // differ only by id.
    view = Utils.findRequiredView(source, R.id.typeYahoo, "field 'typeYahooImageButton' and method 'onAccountTypeClicked'");
    target.typeYahooImageButton = Utils.castView(view, R.id.typeYahoo, "field 'typeYahooImageButton'", ImageButton.class);
    typeYahooView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAccountTypeClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeOutlook, "field 'typeOutlookImageButton' and method 'onAccountTypeClicked'");
    target.typeOutlookImageButton = Utils.castView(view, R.id.typeOutlook, "field 'typeOutlookImageButton'", ImageButton.class);
    typeOutlookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAccountTypeClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeExchange, "field 'typeExchangeImageButton' and method 'onAccountTypeClicked'");
    target.typeExchangeImageButton = Utils.castView(view, R.id.typeExchange, "field 'typeExchangeImageButton'", ImageButton.class);
    typeExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAccountTypeClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.typeOther, "field 'typeOtherImageButton' and method 'onAccountTypeClicked'");
    target.typeOtherImageButton = Utils.castView(view, R.id.typeOther, "field 'typeOtherImageButton'", ImageButton.class);
    typeOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAccountTypeClicked(clickedView);
      }
    });
  }

  /**
   * Calling this a second time throws IllegalStateException, because the first call nulled target.
   */
  @Override
  public void unbind() {
    ChooseAccountTypeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the fragment's button references so it holds no views after its view is destroyed.
    target.typeGoogleImageButton = null;
    target.typeYahooImageButton = null;
    target.typeOutlookImageButton = null;
    target.typeExchangeImageButton = null;
    target.typeOtherImageButton = null;

    // The anonymous listeners capture the fragment. Removing them stops the views from keeping the
    // fragment reachable, and dropping the view fields lets the views be collected.
    typeGoogleView.setOnClickListener(null);
    typeGoogleView = null;
    typeYahooView.setOnClickListener(null);
    typeYahooView = null;
    typeOutlookView.setOnClickListener(null);
    typeOutlookView = null;
    typeExchangeView.setOnClickListener(null);
    typeExchangeView = null;
    typeOtherView.setOnClickListener(null);
    typeOtherView = null;
  }
}
