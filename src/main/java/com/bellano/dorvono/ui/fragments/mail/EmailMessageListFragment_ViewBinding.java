/*
 * Binds the message-list fragment's three views from source in its constructor and clears them in
 * unbind; no listeners are attached, so unbind only nulls fields.
 */
package com.bellano.dorvono.ui.fragments.mail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EmailMessageListFragment_ViewBinding implements Unbinder {
  private EmailMessageListFragment target;

  public EmailMessageListFragment_ViewBinding(EmailMessageListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // mismatched layout fails at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.emptyListMessage = Utils.findRequiredViewAsType(source, R.id.empty_list_message, "field 'emptyListMessage'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailMessageListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.emptyListMessage = null;
  }
}
