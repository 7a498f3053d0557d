/*
 * Binds the fragment's contactsListView to the view with id contacts_list_view inside the given
 * root view, and drops that reference on unbind.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class BaseContactsFragment_ViewBinding implements Unbinder {
  private BaseContactsFragment target;

  public BaseContactsFragment_ViewBinding(BaseContactsFragment target, View source) {
    this.target = target;

    target.contactsListView = Utils.findRequiredViewAsType(source, R.id.contacts_list_view, "field 'contactsListView'", ListView.class);
  }

  @Override
  public void unbind() {
    BaseContactsFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contactsListView = null;
  }
}
