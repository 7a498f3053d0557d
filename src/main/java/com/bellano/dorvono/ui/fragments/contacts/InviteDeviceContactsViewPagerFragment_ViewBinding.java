/*
 * Connects an InviteDeviceContactsViewPagerFragment to its layout with ButterKnife. The
 * constructor looks up the view pager, the sliding tab strip and the select button in the given
 * root view, and routes button clicks to the fragment's onClick. unbind undoes this once, dropping
 * the field references and the click listener.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.views.SlidingTabLayout;

public class InviteDeviceContactsViewPagerFragment_ViewBinding implements Unbinder {
  private InviteDeviceContactsViewPagerFragment target;

  /**
   * Holds the select button so unbind can remove the click listener from that same view.
   */
  private View view2131362172;

  public InviteDeviceContactsViewPagerFragment_ViewBinding(final InviteDeviceContactsViewPagerFragment target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the view is missing from the layout
    // or has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.sliding_tabs, "field 'slidingTabLayout'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.select_button, "method 'onClick'");
    view2131362172 = view;
    // The debouncing listener drops further clicks that arrive before the main thread has handled
    // the first one, so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam checks that the clicked view is a Button before passing it, matching onClick's
        // parameter type.
        target.onClick(Utils.castParam(p0, "doClick", 0, "onClick", 0, Button.class));
      }
    });
  }

  @Override
  public void unbind() {
    InviteDeviceContactsViewPagerFragment target = this.target;
    // A second unbind fails fast instead of clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.slidingTabLayout = null;

    view2131362172.setOnClickListener(null);
    view2131362172 = null;
  }
}
