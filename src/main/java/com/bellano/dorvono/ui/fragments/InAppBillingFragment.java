/*
 * Shows the next subscription upgrade on offer and starts its purchase. onCreate calls the
 * inherited initInAppBilling. When the inventory query finishes, onQueryInventoryFinished asks
 * mHelper for the next available SKU. It then either fills the upgrade panel and wires the button
 * to launch that purchase, or shows that no upgrade exists. A successful purchase reported to
 * onIabPurchaseFinished opens AddEmailActivity and closes the current activity. The view fields
 * are bound by InAppBillingFragment_ViewBinding and must exist in fragment_in_app_billing.
 */
package com.bellano.dorvono.ui.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.ui.activities.AddEmailActivity;
import com.bellano.dorvono.utils.iab.IabResult;
import com.bellano.dorvono.utils.iab.Inventory;
import com.bellano.dorvono.utils.iab.Purchase;
import com.bellano.dorvono.utils.iab.SkuDetails;

import timber.log.Timber;

public class InAppBillingFragment extends AbstractInAppBillingFragment
{
    //<editor-fold desc="Variables">
    @BindView(R.id.purchases_label)
    protected TextView purchasesLabel;
    @BindView(R.id.purchases)
    protected ViewGroup purchasesView;
    @BindView(R.id.purchase_title)
    protected TextView purchaseTitle;
    @BindView(R.id.purchase_price)
    protected TextView purchasePrice;
    @BindView(R.id.purchase_desc)
    protected TextView purchaseDesc;
    @BindView(R.id.upgrade)
    protected ViewGroup upgradeView;
    @BindView(R.id.progress_bar)
    protected ProgressBar progressBar;
    @BindView(R.id.upgrade_title)
    protected TextView upgradeTitle;
    @BindView(R.id.upgrade_price)
    protected TextView upgradePrice;
    @BindView(R.id.upgrade_desc)
    protected TextView upgradeDesc;
    @BindView(R.id.purchase_upgrade_button)
    protected Button purchaseUpgradeButton;
    //</editor-fold>

    //<editor-fold desc="TODO - Required Overrides">
    /**
     * Only override this if your fragment has a UI associated with it... otherwise if you're running just backend
     * stuff in a fragment just delete this...
     */
    @Override
    protected int getFragmentLayoutId()
    {
        return R.layout.fragment_in_app_billing;
    }
    //</editor-fold>

    //<editor-fold desc="Methods">
    public static InAppBillingFragment newInstance()
    {
        return new InAppBillingFragment();
    }

    //</editor-fold>

    //<editor-fold desc="Fragment Overrides">
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        initInAppBilling();
    }
    //</editor-fold>

    //<editor-fold desc="Interfaces">
    @Override
    public void onQueryInventoryFinished(IabResult result, Inventory inv)
    {
        // A failed query returns before any view changes, so the progress bar keeps its current
        // visibility.
        if (result.isFailure())
        {
            return;
        }
        // A null result selects the no-upgrade branch below.
        SkuDetails nextAvailableSku = mHelper.getNextAvailableSku(inv);
        upgradeView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if (nextAvailableSku != null)
        {
            // With an upgrade on offer, the purchases section is hidden and the panel shows the
            // SKU's title, price and description.
            purchasesLabel.setVisibility(View.GONE);
            purchasesView.setVisibility(View.GONE);
            upgradeTitle.setText(nextAvailableSku.getTitle());
            upgradePrice.setText(nextAvailableSku.getPrice());
            upgradeDesc.setText(nextAvailableSku.getDescription());
            // The SKU string is captured at query time in a final local, so the click buys the SKU
            // that is shown.
            final String skuToPurchase = nextAvailableSku.getSku();
            purchaseUpgradeButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The fragment passes itself as the listener, so the result comes back through
                    // onIabPurchaseFinished.
                    mHelper.launchSubscriptionPurchaseFlow(getActivity(), skuToPurchase, 10001, InAppBillingFragment.this);
                }
            });
        }
        else
        {
            // The button stays visible but is disabled, so no purchase can start from this state.
            upgradeTitle.setText("No upgrades available.");
            upgradePrice.setVisibility(View.GONE);
            upgradeDesc.setVisibility(View.GONE);
            purchaseUpgradeButton.setEnabled(false);
        }
    }

    @Override
    public void onIabPurchaseFinished(IabResult result, Purchase purchase)
    {
        Timber.d("Purchase finished: " + result + ", purchase: " + purchase);

        // if we were disposed of in the meantime, quit.
        if (mHelper == null)
        {
            return;
        }

        // Only success moves on; a failed or cancelled purchase leaves the screen as it is, with
        // the result only logged above.
        if (result.isSuccess())
        {
            startActivity(new Intent(getActivity(), AddEmailActivity.class));
            getActivity().finish();
        }
    }
    //</editor-fold>
}
