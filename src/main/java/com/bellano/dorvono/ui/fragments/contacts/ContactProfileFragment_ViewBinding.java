/*
 * Connects a ContactProfileFragment to its layout, adding to what the ProfileFragment binding
 * already sets up. It looks up the delete button and the email-accounts list and stores them in
 * the fragment's fields. It also attaches debounced click listeners that forward each button press
 * to a handler method on the fragment. Each clicked view is kept in its own field so that unbind
 * can detach its listener before clearing the superclass bindings.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ContactProfileFragment_ViewBinding extends ProfileFragment_ViewBinding {
    /**
     * Held only until unbind; a null value means the bindings are already cleared, and a second
     * unbind then throws.
     */
    private ContactProfileFragment target;

    /**
     * Each of these fields keeps one clicked view so unbind can remove its listener, because views
     * such as the mutual-contacts button are not stored anywhere in the fragment.
     */
    private View view7f0a0129;
    private View view7f0a027c;
    private View view7f0a042a;
    private View view7f0a0195;
    private View view7f0a0419;
    private View view7f0a023d;

    public ContactProfileFragment_ViewBinding(final ContactProfileFragment target, View source) {
        // The superclass binds the shared profile views first, so its fields are set before this
        // class adds the contact-specific ones.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView fails with this description if the layout lacks the id. The delete
        // button is both a field and a click target, so the same view is cast into the field and
        // also stored here.
        view = Utils.findRequiredView(source, R.id.delete_contact_button, "field 'deleteContactButton' and method 'deleteContactButtonClicked'");
        target.deleteContactButton = Utils.castView(view, R.id.delete_contact_button, "field 'deleteContactButton'", Button.class);
        view7f0a0129 = view;
        // The debouncing listener suppresses rapid repeat clicks, so a quick double tap does not
        // call the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.deleteContactButtonClicked();
            }
        });
        target.contactEmailAccountsRecyclerView = Utils.findRequiredViewAsType(source, R.id.contact_email_accounts_recyclerview, "field 'contactEmailAccountsRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.mutualContactsViewAllButton, "method 'mutualContactsViewAllButtonClicked'");
        view7f0a027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mutualContactsViewAllButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.upgradeTrustButton, "method 'upgradeToFullyTrustedClicked'");
        view7f0a042a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.upgradeToFullyTrustedClicked();
            }
        });
        // The Facebook, Twitter and LinkedIn buttons share one handler and pass the clicked view,
        // so the fragment tells them apart by the view it receives.
        view = Utils.findRequiredView(source, R.id.facebookButton, "method 'socialMediaButtonClicked'");
        view7f0a0195 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.socialMediaButtonClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.twitterButton, "method 'socialMediaButtonClicked'");
        view7f0a0419 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.socialMediaButtonClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linkedinButton, "method 'socialMediaButtonClicked'");
        view7f0a023d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.socialMediaButtonClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ContactProfileFragment target = this.target;
        // Failing here stops a second unbind from touching views that were already released.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteContactButton = null;
        target.contactEmailAccountsRecyclerView = null;

        // Listeners are removed before the references are dropped, so the views stop holding
        // anonymous listeners that capture the fragment.
        view7f0a0129.setOnClickListener(null);
        view7f0a0129 = null;
        view7f0a027c.setOnClickListener(null);
        view7f0a027c = null;
        view7f0a042a.setOnClickListener(null);
        view7f0a042a = null;
        view7f0a0195.setOnClickListener(null);
        view7f0a0195 = null;
        view7f0a0419.setOnClickListener(null);
        view7f0a0419 = null;
        view7f0a023d.setOnClickListener(null);
        view7f0a023d = null;

        // The superclass unbind runs last, after this class has cleared its own fields and
        // listeners.
        super.unbind();
    }
}
