/*
 * Binds the sender, subject and preview text views of an email row holder through Butter Knife.
 * Each view is looked up by id in the row's root view, and all of them are cleared on unbind.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class EmailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmailAdapter.ViewHolder target;

  public EmailAdapter$ViewHolder_ViewBinding(EmailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not a TextView, and the
    // error message names the field.
    target.fromTextView = Utils.findRequiredViewAsType(source, R.id.fromEmailTextView, "field 'fromTextView'", TextView.class);
    target.subjectTextView = Utils.findRequiredViewAsType(source, R.id.subjectTextView, "field 'subjectTextView'", TextView.class);
    target.contentPreview = Utils.findRequiredViewAsType(source, R.id.contentPreview, "field 'contentPreview'", TextView.class);
  }

  @Override
  public void unbind() {
    EmailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fromTextView = null;
    target.subjectTextView = null;
    target.contentPreview = null;
  }
}
