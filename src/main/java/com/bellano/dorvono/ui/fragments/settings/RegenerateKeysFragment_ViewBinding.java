package com.bellano.dorvono.ui.fragments.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.fragments.account.AbstractGenerateKeyFragment_ViewBinding;

public class RegenerateKeysFragment_ViewBinding extends AbstractGenerateKeyFragment_ViewBinding {
  private RegenerateKeysFragment target;

  private View view7f0a02e9;

  private View view7f0a022c;

  private View view7f0a044a;

  public RegenerateKeysFragment_ViewBinding(final RegenerateKeysFragment target, View source) {
    super(target, source);

    this.target = target;

    target.regenerateKeysWarningTextView = Utils.findRequiredViewAsType(source, R.id.regenerate_keys_warning_textview, "field 'regenerateKeysWarningTextView'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.regenerate_keys_button, "method 'onRegenerateKeysClick'");
    view7f0a02e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegenerateKeysClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.regenerate_info_button, "method 'learnMoreClicked'");
    view7f0a022c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.regenerate_keys_learn_more_textview, "method 'learnMoreClicked'");
    view7f0a044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.learnMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RegenerateKeysFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regenerateKeysWarningTextView = null;

    view7f0a02e9.setOnClickListener(null);
    view7f0a02e9 = null;
    view7f0a022c.setOnClickListener(null);
    view7f0a022c = null;
    view7f0a044a.setOnClickListener(null);
    view7f0a044a = null;

    super.unbind();
  }
}
