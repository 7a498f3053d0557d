/*
 * Wires the contacts list of a DeviceContactsFragment so a tapped row reaches onContactClick with
 * its position, on top of the bindings the parent binding class sets up, and unbind detaches that
 * listener before handing the rest of the cleanup to the parent.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.widget.AdapterView;

import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class DeviceContactsFragment_ViewBinding extends BaseContactsPagerFragment_ViewBinding {
  private DeviceContactsFragment target;

  private View contactsListView;

  public DeviceContactsFragment_ViewBinding(DeviceContactsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no contacts_list_view; the description string
    // names the method that needed the view and appears in that error.
    view = Utils.findRequiredView(source, R.id.contacts_list_view, "method 'onContactClick'");
    contactsListView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        target.onContactClick(position);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    ((AdapterView<?>) contactsListView).setOnItemClickListener(null);
    contactsListView = null;

    super.unbind();
  }
}
