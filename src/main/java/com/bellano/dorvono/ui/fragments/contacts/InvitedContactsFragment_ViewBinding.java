/*
 * Extends the base contacts pager binding for InvitedContactsFragment: it attaches an item-click
 * listener to the contacts list view that passes the clicked position to onContactClick. The base
 * binding runs first in the constructor. unbind removes this listener before handing over to the
 * base unbind.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class InvitedContactsFragment_ViewBinding extends BaseContactsPagerFragment_ViewBinding {
  private InvitedContactsFragment target;

  private View view2131362062;

  public InvitedContactsFragment_ViewBinding(final InvitedContactsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.contacts_list_view, "method 'onContactClick'");
    view2131362062 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the row view and the row id are dropped.
        target.onContactClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    // This check runs before super.unbind, so a second call fails here without reaching the base
    // binding.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((AdapterView<?>) view2131362062).setOnItemClickListener(null);
    view2131362062 = null;

    super.unbind();
  }
}
