/*
 * Binder for ContactMutualContactsFragment built on the ProfileFragment binder. The superclass
 * binds the inherited views first, then this class binds the email accounts recycler view. unbind
 * throws if it is called twice.
 */
package com.bellano.dorvono.ui.fragments.contacts;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.bellano.dorvono.R;

public class ContactMutualContactsFragment_ViewBinding extends ProfileFragment_ViewBinding {

    private ContactMutualContactsFragment target;

    public ContactMutualContactsFragment_ViewBinding(ContactMutualContactsFragment target, View view) {
        super(target, view);
        this.target = target;

        target.contactEmailAccountsRecyclerView = Utils.findRequiredViewAsType(view, R.id.contact_email_accounts_recyclerview, "field 'contactEmailAccountsRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ContactMutualContactsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.contactEmailAccountsRecyclerView = null;

        // This class clears its own field before the parent clears the inherited fields and its
        // own state.
        super.unbind();
    }
}
