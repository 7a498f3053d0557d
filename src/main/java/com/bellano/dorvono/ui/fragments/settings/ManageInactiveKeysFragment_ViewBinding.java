/*
 * Binds the fragment's ListView field and forwards item clicks to onKeyClick, passing only the
 * position. unbind clears both the field and the listener, and throws if it is called twice.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ManageInactiveKeysFragment_ViewBinding implements Unbinder {
  private ManageInactiveKeysFragment target;

  private View view2131362304;

  public ManageInactiveKeysFragment_ViewBinding(final ManageInactiveKeysFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a ListView.
    view = Utils.findRequiredView(source, R.id.inactive_keys_list, "field 'inactiveKeysListView' and method 'onKeyClick'");
    target.inactiveKeysListView = Utils.castView(view, R.id.inactive_keys_list, "field 'inactiveKeysListView'", ListView.class);
    view2131362304 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onKeyClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    ManageInactiveKeysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener is removed after the field is nulled, using the view kept in view2131362304.
    target.inactiveKeysListView = null;

    ((AdapterView<?>) view2131362304).setOnItemClickListener(null);
    view2131362304 = null;
  }
}
