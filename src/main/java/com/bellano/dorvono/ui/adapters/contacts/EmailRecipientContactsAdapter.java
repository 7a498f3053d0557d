/*
 * Shows a list of EmailAccount items, one row each with a display name and an address, through the
 * two hooks of the generic Adapter. onCreateViewHolder wraps a row view in a ViewHolder that looks
 * up the two text views once, and onPopulateRowView copies one account's values into them. The
 * ContactsApi field is filled by the Dagger component during construction.
 */
package com.bellano.dorvono.ui.adapters.contacts;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.sme.ContactsApi;
import com.bellano.dorvono.ui.adapters.Adapter;

import java.util.List;

import javax.inject.Inject;

/**
 * The e-mail addresses of the user's contacts to pick a recipient from (AddEmailRecipientFragment):
 * name and address per row (row layout row_email_recipient_contact).
 */
public class EmailRecipientContactsAdapter extends Adapter<EmailAccount, EmailRecipientContactsAdapter.ViewHolder> {

    @Inject
    ContactsApi contactsApi;

    public EmailRecipientContactsAdapter(Context context, int resource, List<EmailAccount> items) {
        super(context, resource, items);
        // Injection runs after super, so contactsApi is still null while the base constructor
        // runs.
        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    @Override
    public void onPopulateRowView(EmailAccount emailAccount, ViewHolder vh) {
        vh.nameView.setText(emailAccount.getDisplayName());
        vh.emailAddressView.setText(emailAccount.getEmail());
    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    public static class ViewHolder extends com.bellano.dorvono.ui.ViewHolder {
        TextView nameView;
        TextView emailAddressView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The lookups happen once per row view; a reused row only gets new text in
            // onPopulateRowView.
            nameView = itemView.findViewById(R.id.recipient_name_textview);
            emailAddressView = itemView.findViewById(R.id.recipient_email_address_textview);
        }
    }
}
