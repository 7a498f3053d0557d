/*
 * Connects the four buttons in an AdvancedSettingsFragment view tree to its onClick handler, and
 * later disconnects them. The constructor looks up each required id in the source view and throws
 * if one is missing. It then installs a debouncing listener that forwards the clicked view, so
 * onClick can switch on its id. The views are kept so unbind can remove the listeners, and unbind
 * may be called only once.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class AdvancedSettingsFragment_ViewBinding implements Unbinder {
  private AdvancedSettingsFragment target;

  private View regenerateKeysView;

  private View deleteSecretKeyView;

  private View shareKeyView;

  private View manageKeysView;

  public AdvancedSettingsFragment_ViewBinding(final AdvancedSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the id and the "method 'onClick'"
    // description when the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.regenerate_keys, "method 'onClick'");
    regenerateKeysView = view;
    // The debouncing listener ignores further clicks until it re-enables itself after a click. One
    // rapid double tap therefore cannot open two screens or two delete dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_secret_key, "method 'onClick'");
    deleteSecretKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_key, "method 'onClick'");
    shareKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_keys, "method 'onClick'");
    manageKeysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // target also serves as the bound flag. Null means unbind already ran, so a second call throws
    // instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    regenerateKeysView.setOnClickListener(null);
    regenerateKeysView = null;
    deleteSecretKeyView.setOnClickListener(null);
    deleteSecretKeyView = null;
    shareKeyView.setOnClickListener(null);
    shareKeyView = null;
    manageKeysView.setOnClickListener(null);
    manageKeysView = null;
  }
}
