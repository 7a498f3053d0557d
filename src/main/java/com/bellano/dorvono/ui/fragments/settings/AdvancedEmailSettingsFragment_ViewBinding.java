/*
 * Binds AdvancedEmailSettingsFragment's four folder-name labels and routes clicks on the four
 * mailbox behavior rows to the fragment's onClick. The clicked view is passed along, so the
 * fragment can tell the rows apart by id. The constructor does all lookups and listener setup, and
 * unbind reverses both and may run only once.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class AdvancedEmailSettingsFragment_ViewBinding implements Unbinder {
  private AdvancedEmailSettingsFragment target;

  /**
   * The row views are held here rather than on the fragment, so unbind can detach their listeners
   * later.
   */
  private View draftsMailboxBehaviorView;

  private View sentMailboxBehaviorView;

  private View deletedMailboxBehaviorView;

  private View archiveMailboxBehaviorView;

  public AdvancedEmailSettingsFragment_ViewBinding(final AdvancedEmailSettingsFragment target,
      View source) {
    this.target = target;

    View view;
    target.draftsFolderName = Utils.findRequiredViewAsType(source, R.id.drafts_folder_name, "field 'draftsFolderName'", TextView.class);
    target.sentFolderName = Utils.findRequiredViewAsType(source, R.id.sent_folder_name, "field 'sentFolderName'", TextView.class);
    target.trashFolderName = Utils.findRequiredViewAsType(source, R.id.trash_folder_name, "field 'trashFolderName'", TextView.class);
    target.archiveFolderName = Utils.findRequiredViewAsType(source, R.id.archive_folder_name, "field 'archiveFolderName'", TextView.class);
    // findRequiredView throws if the layout lacks this id, and the description names the method
    // that needed it. The single local variable is reused for each of the four rows.
    view = Utils.findRequiredView(source, R.id.drafts_mailbox_behavior, "method 'onClick'");
    draftsMailboxBehaviorView = view;
    // Butterknife's DebouncingOnClickListener ignores clicks on any debounced view until the main
    // thread has run a posted re-enable, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sent_mailbox_behavior, "method 'onClick'");
    sentMailboxBehaviorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.deleted_mailbox_behavior, "method 'onClick'");
    deletedMailboxBehaviorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.archive_mailbox_behavior, "method 'onClick'");
    archiveMailboxBehaviorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AdvancedEmailSettingsFragment target = this.target;
    // The first unbind sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.draftsFolderName = null;
    target.sentFolderName = null;
    target.trashFolderName = null;
    target.archiveFolderName = null;

    // Each anonymous listener holds the fragment. Detaching the listeners before dropping the
    // references stops the views from keeping the fragment reachable.
    draftsMailboxBehaviorView.setOnClickListener(null);
    draftsMailboxBehaviorView = null;
    sentMailboxBehaviorView.setOnClickListener(null);
    sentMailboxBehaviorView = null;
    deletedMailboxBehaviorView.setOnClickListener(null);
    deletedMailboxBehaviorView = null;
    archiveMailboxBehaviorView.setOnClickListener(null);
    archiveMailboxBehaviorView = null;
  }
}
