/*
 * Connects an email row view holder to the widgets inside its row layout. The constructor looks up
 * each widget by its resource id under the given source view and stores it in the holder's
 * matching field. unbind later releases those references. Binding must come before any use of the
 * holder's fields, and unbind may run only once per binding instance.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.bellano.dorvono.R;

public class EmailRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; set to null by unbind, which marks this binding as already released.
   */
  private EmailRecyclerViewAdapter.ViewHolder target;

  /**
   * Each lookup must find its view in source, or the constructor throws and the holder stays
   * partly bound. For example, a layout without the divider id fails on the last assignment after
   * the seventeen earlier fields are already set.
   */
  public EmailRecyclerViewAdapter$ViewHolder_ViewBinding(
      EmailRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not the requested class; the
    // quoted field description names the field in that error message.
    target.swipeRevealLayout = Utils.findRequiredViewAsType(source, R.id.swipe_reveal_layout, "field 'swipeRevealLayout'", SwipeRevealLayout.class);
    target.mailRowContainerView = Utils.findRequiredViewAsType(source, R.id.view_foreground, "field 'mailRowContainerView'", LinearLayout.class);
    target.mailRowBackground = Utils.findRequiredViewAsType(source, R.id.view_background, "field 'mailRowBackground'", RelativeLayout.class);
    target.containerSelectedRow = Utils.findRequiredViewAsType(source, R.id.container_select_row, "field 'containerSelectedRow'", LinearLayout.class);
    target.selectedMailLeftIcon = Utils.findRequiredViewAsType(source, R.id.image_row_selected, "field 'selectedMailLeftIcon'", ImageView.class);
    target.containerToShowEmailCatagory = Utils.findRequiredViewAsType(source, R.id.container_email_catagory, "field 'containerToShowEmailCatagory'", LinearLayout.class);
    target.actionView = Utils.findRequiredViewAsType(source, R.id.view_action, "field 'actionView'", LinearLayout.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.view_progress, "field 'progressView'", RelativeLayout.class);
    target.actionDeleteRow = Utils.findRequiredViewAsType(source, R.id.action_delete_row, "field 'actionDeleteRow'", Button.class);
    target.actionMoveRow = Utils.findRequiredViewAsType(source, R.id.action_move_row, "field 'actionMoveRow'", Button.class);
    target.actionOthers = Utils.findRequiredViewAsType(source, R.id.action_other, "field 'actionOthers'", Button.class);
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromEmailTextView, "field 'fromTextView'", TextView.class);
    target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.subjectTextView, "field 'subjectTextView'", TextView.class);
    target.encryptedImage = Utils.findRequiredViewAsType(source, R.id.encrypted_icon, "field 'encryptedImage'", ImageView.class);
    target.verifiedImage = Utils.findRequiredViewAsType(source, R.id.verified_icon, "field 'verifiedImage'", ImageView.class);
    target.attachmentImage = Utils.findRequiredViewAsType(source, R.id.attachment_icon, "field 'attachmentImage'", ImageView.class);
    target.timeSentView = Utils.findRequiredViewAsType(source, R.id.time_sent, "field 'timeSentView'", TextView.class);
    // Plain View lookup with no class check, because the divider field is typed as View.
    target.dividerView = Utils.findRequiredView(source, R.id.divider, "field 'dividerView'");
  }

  /**
   * Clears every reference set by the constructor so the holder no longer keeps the row's widgets.
   */
  @Override
  public void unbind() {
    EmailRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance finds target already null and throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call takes the exception path above.
    this.target = null;

    target.swipeRevealLayout = null;
    target.mailRowContainerView = null;
    target.mailRowBackground = null;
    target.containerSelectedRow = null;
    target.selectedMailLeftIcon = null;
    target.containerToShowEmailCatagory = null;
    target.actionView = null;
    target.progressView = null;
    target.actionDeleteRow = null;
    target.actionMoveRow = null;
    target.actionOthers = null;
    target.fromTextView = null;
    target.subjectTextView = null;
    target.encryptedImage = null;
    target.verifiedImage = null;
    target.attachmentImage = null;
    target.timeSentView = null;
    target.dividerView = null;
  }
}
