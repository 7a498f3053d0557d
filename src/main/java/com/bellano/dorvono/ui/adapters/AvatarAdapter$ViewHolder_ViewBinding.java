/*
 * Wires the avatar row holder's image field to the view with the matching id using Butter Knife,
 * and clears that field again on unbind.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class AvatarAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AvatarAdapter.ViewHolder target;

  public AvatarAdapter$ViewHolder_ViewBinding(AvatarAdapter.ViewHolder target, View source) {
    this.target = target;

    target.avatarImage = Utils.findRequiredViewAsType(source, R.id.avatarImage, "field 'avatarImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    AvatarAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, since the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarImage = null;
  }
}
