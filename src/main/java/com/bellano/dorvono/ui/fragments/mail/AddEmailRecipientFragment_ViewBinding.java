/*
 * Binds the recipient search view and contacts list into AddEmailRecipientFragment and forwards
 * list item taps to onContactClick with the tapped row's position. The list view is also kept in
 * its own field, so unbind can remove the item listener after the fragment's references are
 * cleared.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.views.QuerySearchView;

public class AddEmailRecipientFragment_ViewBinding implements Unbinder {
  private AddEmailRecipientFragment target;

  private View contactsListClickView;

  public AddEmailRecipientFragment_ViewBinding(final AddEmailRecipientFragment target,
      View source) {
    this.target = target;

    View view;
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", QuerySearchView.class);
    // One view serves both as the contactsListView field and as the click source, so it is looked
    // up once and then cast to ListView.
    view = Utils.findRequiredView(source, R.id.contacts_list_view, "field 'contactsListView' and method 'onContactClick'");
    target.contactsListView = Utils.castView(view, R.id.contacts_list_view, "field 'contactsListView'", ListView.class);
    contactsListClickView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the row position that onContactClick uses as an index; the row id p3 is not passed
        // on.
        target.onContactClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    AddEmailRecipientFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.contactsListView = null;

    ((AdapterView<?>) contactsListClickView).setOnItemClickListener(null);
    contactsListClickView = null;
  }
}
