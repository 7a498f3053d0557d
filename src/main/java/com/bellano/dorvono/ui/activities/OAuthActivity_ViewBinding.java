/*
 * Binds and unbinds OAuthActivity's webView field. The constructor finds the oauth_webview view
 * under the given root, which by default is the window's decor view, and throws if that view is
 * missing or is not a WebView. unbind clears the field and throws if it is called a second time.
 */
package com.bellano.dorvono.ui.activities;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class OAuthActivity_ViewBinding implements Unbinder {
  private OAuthActivity target;

  public OAuthActivity_ViewBinding(OAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OAuthActivity_ViewBinding(OAuthActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.oauth_webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    OAuthActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
