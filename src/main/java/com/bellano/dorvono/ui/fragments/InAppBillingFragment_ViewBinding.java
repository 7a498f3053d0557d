/*
 * Fills the eleven view fields of InAppBillingFragment from the inflated layout and clears them
 * again. Each lookup in the constructor is required and typed. A missing id or a view of another
 * class fails there, and the description string names the field in that failure. unbind reads the
 * target, throws IllegalStateException if it was already cleared, and nulls the stored target
 * before the fields, so each binding can be released only once.
 */
package com.bellano.dorvono.ui.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class InAppBillingFragment_ViewBinding implements Unbinder
{
    private InAppBillingFragment target;

    public InAppBillingFragment_ViewBinding(InAppBillingFragment target, View source)
    {
        this.target = target;

        target.purchasesLabel = Utils.findRequiredViewAsType(source, R.id.purchases_label, "field 'purchasesLabel'", TextView.class);
        target.purchasesView = Utils.findRequiredViewAsType(source, R.id.purchases, "field 'purchasesView'", ViewGroup.class);
        target.purchaseTitle = Utils.findRequiredViewAsType(source, R.id.purchase_title, "field 'purchaseTitle'", TextView.class);
        target.purchasePrice = Utils.findRequiredViewAsType(source, R.id.purchase_price, "field 'purchasePrice'", TextView.class);
        target.purchaseDesc = Utils.findRequiredViewAsType(source, R.id.purchase_desc, "field 'purchaseDesc'", TextView.class);
        // purchasesView and upgradeView are bound as ViewGroup, so any container class in the
        // layout satisfies them.
        target.upgradeView = Utils.findRequiredViewAsType(source, R.id.upgrade, "field 'upgradeView'", ViewGroup.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
        target.upgradeTitle = Utils.findRequiredViewAsType(source, R.id.upgrade_title, "field 'upgradeTitle'", TextView.class);
        target.upgradePrice = Utils.findRequiredViewAsType(source, R.id.upgrade_price, "field 'upgradePrice'", TextView.class);
        target.upgradeDesc = Utils.findRequiredViewAsType(source, R.id.upgrade_desc, "field 'upgradeDesc'", TextView.class);
        target.purchaseUpgradeButton = Utils.findRequiredViewAsType(source, R.id.purchase_upgrade_button, "field 'purchaseUpgradeButton'", Button.class);
    }

    @Override
    public void unbind()
    {
        InAppBillingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the stored target first makes a repeated unbind hit the check above instead of
        // nulling fields twice.
        this.target = null;

        target.purchasesLabel = null;
        target.purchasesView = null;
        target.purchaseTitle = null;
        target.purchasePrice = null;
        target.purchaseDesc = null;
        target.upgradeView = null;
        target.progressBar = null;
        target.upgradeTitle = null;
        target.upgradePrice = null;
        target.upgradeDesc = null;
        target.purchaseUpgradeButton = null;
    }
}
