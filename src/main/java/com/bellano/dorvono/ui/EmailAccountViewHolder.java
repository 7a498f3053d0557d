package com.bellano.dorvono.ui;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;

/**
 * Row of an e-mail account list (layout row_email_account): address, mail client logo,
 * authentication status and a remove button.
 */
public class EmailAccountViewHolder extends RecyclerView.ViewHolder {
    public TextView emailAddressTextView;
    public ImageView mailClientLogoImageView;
    public ImageView emailAuthenticationStatusImageView;
    public ImageButton emailAddressRemoveImageButton;

    public EmailAccountViewHolder(View itemView) {
        super(itemView);
        emailAddressTextView = itemView.findViewById(R.id.email_address);
        mailClientLogoImageView = itemView.findViewById(R.id.email_client_logo_imageview);
        emailAuthenticationStatusImageView = itemView.findViewById(R.id.emailStatusView);
        emailAddressRemoveImageButton = itemView.findViewById(R.id.removeButton);
    }
}
