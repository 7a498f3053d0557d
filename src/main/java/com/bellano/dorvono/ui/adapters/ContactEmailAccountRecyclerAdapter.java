/*
 * Shows a list of email accounts as rows that display only the address, with the logo and
 * authentication status icons hidden. Rows are built from the shared email-account row layout and
 * holder, and the adapter reads the list it was handed directly.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.ui.EmailAccountViewHolder;

import java.util.ArrayList;

public class ContactEmailAccountRecyclerAdapter extends RecyclerView.Adapter<EmailAccountViewHolder> {
	private Context context;
	private ArrayList<EmailAccount> emailAccounts;

	public ContactEmailAccountRecyclerAdapter( ArrayList<EmailAccount> emailAccounts, Context context ) {
		this.context = context;
		this.emailAccounts = emailAccounts;
	}

	/**
	 * Replaces the entry in place without notifying the RecyclerView, so the caller must trigger a
	 * refresh for the row to change.
	 */
	public void update( int position, EmailAccount emailAccount ) {
		emailAccounts.set( position, emailAccount );
	}

	@Override
	public EmailAccountViewHolder onCreateViewHolder( ViewGroup parent, int viewType ) {
		View view = LayoutInflater.from( context ).inflate( R.layout.row_email_account, parent, false );
		return new EmailAccountViewHolder( view );
	}

	@Override
	public void onBindViewHolder( EmailAccountViewHolder holder, int position ) {
		holder.emailAddressTextView.setText( emailAccounts.get( position ).getEmail() );

		holder.emailAuthenticationStatusImageView.setVisibility( View.GONE );

		holder.mailClientLogoImageView.setVisibility( View.GONE );
	}

	@Override
	public int getItemCount() {
		return emailAccounts.size();
	}
}
