/*
 * Butter Knife-style binder that fills a BaseContactsPagerFragment's list view, empty view and
 * empty text view with views looked up in the given root view. It also sends each list item click
 * to the fragment's onContactClick with the row position. unbind clears those fields and the click
 * listener, and it may run only once per binding.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class BaseContactsPagerFragment_ViewBinding implements Unbinder {

    private BaseContactsPagerFragment target;
    /**
     * Keeps the list view so that unbind can still remove the click listener after the fragment's
     * own field has been set to null.
     */
    private View             contactsListViewRef;

    public BaseContactsPagerFragment_ViewBinding(BaseContactsPagerFragment target, View view) {
        this.target = target;

        View view1;
        // findRequiredView throws if the id is missing from the layout; the description string is
        // used only in that error message.
        view1 = Utils.findRequiredView(view, R.id.contacts_list_view, "field 'contactsListView' and method 'onContactClick'");
        target.contactsListView = Utils.castView(view1, R.id.contacts_list_view, "field 'contactsListView'", ListView.class);
        contactsListViewRef = view1;
        ((AdapterView<?>) view1).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                target.onContactClick(position);
            }
        });
        target.emptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'emptyView'");
        target.emptyTextView = Utils.findRequiredViewAsType(view, R.id.emptyTextView, "field 'emptyTextView'", TextView.class);
    }

    @Override
    public void unbind() {
        BaseContactsPagerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Clearing target first makes any second unbind call fail with the IllegalStateException
        // above.
        this.target = null;

        target.contactsListView = null;
        target.emptyView = null;
        target.emptyTextView = null;

        ((AdapterView<?>) contactsListViewRef).setOnItemClickListener(null);
        contactsListViewRef = null;
    }
}
