/*
 * Connects an in-app product row's ViewHolder fields to the title, price and description TextViews
 * in its layout, and clears them again. Each lookup fails at once if the id is missing or the view
 * is not a TextView. unbind may run only once, because it nulls the target.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class InAppProductsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InAppProductsAdapter.ViewHolder target;

  public InAppProductsAdapter$ViewHolder_ViewBinding(InAppProductsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.productTitleView = Utils.findRequiredViewAsType(source, R.id.productTitleView, "field 'productTitleView'", TextView.class);
    target.productPriceView = Utils.findRequiredViewAsType(source, R.id.productPriceView, "field 'productPriceView'", TextView.class);
    target.productDescriptionView = Utils.findRequiredViewAsType(source, R.id.productDescriptionView, "field 'productDescriptionView'", TextView.class);
  }

  @Override
  public void unbind() {
    InAppProductsAdapter.ViewHolder target = this.target;
    // The target is null only after an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productTitleView = null;
    target.productPriceView = null;
    target.productDescriptionView = null;
  }
}
