/*
 * Lists in-app products from a list of SkuDetails using row_in_app_product rows. The click
 * listener held by the base array adapter is passed to each new ViewHolder. Binding writes the
 * SKU's description into the title view and its price into the price view.
 */
package com.bellano.dorvono.ui.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.utils.iab.SkuDetails;

import java.util.List;

public class InAppProductsAdapter extends RecyclerViewArrayAdapter<SkuDetails, InAppProductsAdapter.ViewHolder> {
    public InAppProductsAdapter(List<SkuDetails> items, RecyclerViewHolder.OnItemClickListener onItemClickListener) {
        super(items, onItemClickListener);
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view, onItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, SkuDetails skuDetails) {
        // A null item leaves the row's views untouched, so a recycled row would keep the previous
        // product's text.
        if (skuDetails != null) {
            holder.productTitleView.setText(skuDetails.getDescription());
            holder.productPriceView.setText(skuDetails.getPrice());
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.row_in_app_product;
    }

    /**
     * The generated InAppProductsAdapter$ViewHolder_ViewBinding fills these three TextView fields
     * by their layout ids.
     */
    static class ViewHolder extends RecyclerViewHolder {

        @BindView(R.id.productTitleView)
        TextView productTitleView;

        @BindView(R.id.productPriceView)
        TextView productPriceView;

        @BindView(R.id.productDescriptionView)
        TextView productDescriptionView;

        public ViewHolder(View itemView, OnItemClickListener clickListener) {
            super(itemView, clickListener);
        }
    }
}
