/*
 * Connects an EvatixEmailRecycleViewAdapter.ViewHolder to the views of one inflated email row. The
 * constructor looks up each id under the given source view and stores it in the matching holder
 * field. unbind later nulls all those fields, so the holder stops referencing the row.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EvatixEmailRecycleViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EvatixEmailRecycleViewAdapter.ViewHolder target;

  /**
   * Each lookup searches source's hierarchy. A required view that is absent or of another type
   * makes Butter Knife throw an exception naming the field in the quoted description, so the row
   * layout must contain every id listed here.
   */
  public EvatixEmailRecycleViewAdapter$ViewHolder_ViewBinding(EvatixEmailRecycleViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mailRowContainerView = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'mailRowContainerView'", LinearLayout.class);
    target.containerSelectedRow = Utils.findRequiredViewAsType(source, R.id.container_select_row, "field 'containerSelectedRow'", LinearLayout.class);
    target.selectedMailLeftIcon = Utils.findRequiredViewAsType(source, R.id.image_row_selected, "field 'selectedMailLeftIcon'", ImageView.class);
    target.containerToShowEmailCatagory = Utils.findRequiredViewAsType(source, R.id.container_email_catagory, "field 'containerToShowEmailCatagory'", LinearLayout.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromEmailTextView, "field 'fromTextView'", TextView.class);
    target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.subjectTextView, "field 'subjectTextView'", TextView.class);
    target.encryptedImage = Utils.findRequiredViewAsType(source, R.id.encrypted_icon, "field 'encryptedImage'", ImageView.class);
    target.verifiedImage = Utils.findRequiredViewAsType(source, R.id.verified_icon, "field 'verifiedImage'", ImageView.class);
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.attachment_icon, "field 'attachmentImage'", ImageView.class);
    target.timeSentView = Utils.findRequiredViewAsType(source, R.id.time_sent, "field 'timeSentView'", TextView.class);
    // dividerView is fetched without a type check because the holder declares it as a plain View.
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
  }

  @Override
  public void unbind() {
    EvatixEmailRecycleViewAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes each binding single-use, so rebinding needs a new
    // instance.
    this.target = null;

    target.mailRowContainerView = null;
    target.containerSelectedRow = null;
    target.selectedMailLeftIcon = null;
    target.containerToShowEmailCatagory = null;
    target.fromTextView = null;
    target.subjectTextView = null;
    target.encryptedImage = null;
    target.verifiedImage = null;
    target.attachmentImage = null;
    target.timeSentView = null;
    target.dividerView = null;
  }
}
