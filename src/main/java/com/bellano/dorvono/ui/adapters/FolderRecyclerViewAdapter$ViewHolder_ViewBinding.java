/*
 * Connects a folder row's ViewHolder fields to the views in its inflated layout and later releases
 * them. The constructor looks up each view by id and fails at once if one is missing or has the
 * wrong type. unbind clears the same fields and can run only once per binding.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class FolderRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FolderRecyclerViewAdapter.ViewHolder target;

  public FolderRecyclerViewAdapter$ViewHolder_ViewBinding(FolderRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.folderName = Utils.findRequiredViewAsType(source, R.id.folder_name, "field 'folderName'", TextView.class);
    target.folderImage = Utils.findRequiredViewAsType(source, R.id.folder_icon, "field 'folderImage'", ImageView.class);
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    FolderRecyclerViewAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.folderName = null;
    target.folderImage = null;
    target.dividerView = null;
  }
}
