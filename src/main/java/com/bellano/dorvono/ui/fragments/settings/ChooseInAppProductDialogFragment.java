/*
 * Shows a list of in-app products in an AlertDialog and reports the tapped one to the target
 * fragment. newInstance wraps the SkuDetails list with Parceler into the arguments under
 * arg_sku_details. onCreateDialog inflates and binds the layout itself, unwraps that list and
 * gives it to an InAppProductsAdapter with this fragment as the click listener. onItemClick looks
 * up the tapped SkuDetails, wraps it into an Intent under the same key and passes it to the target
 * fragment's onActivityResult with request code 10 and RESULT_OK, then dismisses. A target
 * fragment must be set before an item is tapped.
 */
package com.bellano.dorvono.ui.fragments.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.ui.adapters.InAppProductsAdapter;
import com.bellano.dorvono.ui.fragments.common.BaseDialogFragment;
import com.bellano.dorvono.utils.iab.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class ChooseInAppProductDialogFragment extends BaseDialogFragment
        implements RecyclerViewHolder.OnItemClickListener {
    @BindView(R.id.recyclerView)
    protected RecyclerView recyclerView;

    /**
     * Both fields are created in onCreateDialog; onItemClick reads from adapter, so it depends on
     * that setup having run.
     */
    private LinearLayoutManager layoutManager;
    private InAppProductsAdapter adapter;

    /**
     * Storing the list in the arguments Bundle keeps it available when the fragment is recreated;
     * onCreateDialog reads it back under the same key.
     */
    public static ChooseInAppProductDialogFragment newInstance(List<SkuDetails> skuDetailsList) {
        Bundle args = new Bundle();
        Parcelable wrapped = Parcels.wrap(skuDetailsList);
        args.putParcelable("arg_sku_details", wrapped);
        ChooseInAppProductDialogFragment fragment = new ChooseInAppProductDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getFragmentLayoutId() {
        return R.layout.fragment_choose_in_app_product;
    }

    @Override
    public int getTheme() {
        return R.style.DialogStyle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The content view is inflated and bound manually and then set on an AlertDialog.
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated with no parent because the AlertDialog supplies the container through setView.
        View contentView = inflater.inflate(getFragmentLayoutId(), null, false);
        // recyclerView is bound from this view here, and must be bound before the RecyclerView
        // setup below uses it.
        injectViews(contentView);

        // Configure the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), getTheme());
        builder.setTitle(getString(R.string.dialog_title_manage_subscription));
        // Cancel only dismisses, so the target fragment gets no result in that case.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dismiss();
            }
        });
        builder.setView(contentView);

        // Get data from arguments.
        Parcelable wrappedProdDetails = getArguments().getParcelable("arg_sku_details");
        List<SkuDetails> prodDetails = (ArrayList<SkuDetails>) Parcels.unwrap(wrappedProdDetails);

        // Configure RecyclerView.
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new InAppProductsAdapter(prodDetails, this);
        recyclerView.setAdapter(adapter);

        return builder.create();
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the list unwrapped in onCreateDialog and handed to the adapter.
        SkuDetails skuDetails = adapter.getItem(position);
        Intent intent = new Intent();
        Parcelable wrapped = Parcels.wrap(skuDetails);
        intent.putExtra("arg_sku_details", wrapped);
        // Hands the chosen product back to the target fragment under request code 10.
        getTargetFragment().onActivityResult(10,
                Activity.RESULT_OK,
                intent);
        // Dismissing happens after the target's onActivityResult has returned.
        dismiss();
    }
}
