/*
 * Binds the passphrase list of a RememberPassphraseFragment and sends item taps to its
 * onListItemClick with the tapped position. One view lookup serves both the field and the
 * listener. unbind clears both and throws if it is called a second time.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class RememberPassphraseFragment_ViewBinding implements Unbinder {
  private RememberPassphraseFragment target;

  private View view7f0a02ed;

  public RememberPassphraseFragment_ViewBinding(final RememberPassphraseFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.remember_passphrase_list, "field 'rememberPassphraseList' and method 'onListItemClick'");
    // Fails if the view with this id is not a ListView.
    target.rememberPassphraseList = Utils.castView(view, R.id.remember_passphrase_list, "field 'rememberPassphraseList'", ListView.class);
    view7f0a02ed = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the position is forwarded; the row view and row id are dropped.
        target.onListItemClick(p2);
      }
    });
  }

  @Override
  public void unbind() {
    RememberPassphraseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rememberPassphraseList = null;

    ((AdapterView<?>) view7f0a02ed).setOnItemClickListener(null);
    // The listener is removed before the view reference is dropped.
    view7f0a02ed = null;
  }
}
