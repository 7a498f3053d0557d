/*
 * Lists the user's email accounts as rows showing the address, a mail client logo, an
 * authentication status icon and a remove button. Each bind picks the logo and status icon from
 * the account's email settings and dims disabled accounts. It forwards remove taps to the supplied
 * ActionCallback with the row position, and opens the account's settings screen when the row is
 * tapped. The email settings API field is filled in by Dagger from the constructor.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.callbacks.ActionCallback;
import com.bellano.dorvono.model.EmailSettings;
import com.bellano.dorvono.model.enums.ActionType;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.serviceapi.sme.EmailSettingsApi;
import com.bellano.dorvono.ui.EmailAccountViewHolder;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.fragments.settings.SettingsFragment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

import javax.inject.Inject;

import org.parceler.Parcels;

public class EmailAccountRecyclerAdapter extends RecyclerView.Adapter<EmailAccountViewHolder> {
    private Context context;
    private ArrayList<EmailAccount> emailAccounts;
    private ActionCallback actionCallback;

    /**
     * Filled by the members injector when the constructor calls inject(this).
     */
    @Inject
    EmailSettingsApi emailSettingsApi;

    public EmailAccountRecyclerAdapter(ArrayList<EmailAccount> emailAccounts, Context context, ActionCallback actionCallback) {
        this.context = context;
        this.emailAccounts = emailAccounts;
        this.actionCallback = actionCallback;

        SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
    }

    /**
     * Overwrites the entry without notifying observers, so the row keeps its old content until the
     * caller signals the change.
     */
    public void update(int position, EmailAccount emailAccount) {
        emailAccounts.set(position, emailAccount);
    }

    @Override
    public EmailAccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_email_account, parent, false);

        return new EmailAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final EmailAccountViewHolder emailAccountViewHolder, final int position) {

        emailAccountViewHolder.emailAddressTextView.setText(emailAccounts.get(position).getEmail());

        RequestCreator avatarPicture;
        EmailSettings emailSettings = emailAccounts.get(position).getEmailSettings();

        // The logo checks run in order Gmail, Yahoo, Outlook, so the first true test wins and any
        // other provider falls back to the generic mail icon.
        if (emailSettings != null) {
            int drawableResId;
            // Pick the mail client logo.
            if (emailSettings.isGmail())
                drawableResId = R.drawable.ic_gmail;
            else if (emailSettings.isYahoo())
                drawableResId = R.drawable.ic_yahoo;
            else if (emailSettings.isOutlook())
                drawableResId = R.drawable.ic_microsoft_365;
            else {
                drawableResId = R.drawable.ic_other_mail;
            }

            // With fit and centerCrop, Picasso scales the drawable to the image view's measured
            // size and crops the overflow.
            avatarPicture = Picasso.get().load(drawableResId);
            avatarPicture.fit();
            avatarPicture.centerCrop();
            avatarPicture.into(emailAccountViewHolder.mailClientLogoImageView);

            if (emailSettings.getIsAuthenticated())
                emailAccountViewHolder.emailAuthenticationStatusImageView.setImageResource(R.drawable.baseline_check_black_36);
            else
                emailAccountViewHolder.emailAuthenticationStatusImageView.setImageResource(R.drawable.ic_settings_gray);

        } else {
            // A recycled holder may still have a pending Picasso load from an earlier account that
            // had settings. Cancelling it stops that load from overwriting the fallback logo set
            // next.
            Picasso.get().cancelRequest(emailAccountViewHolder.mailClientLogoImageView);
            emailAccountViewHolder.mailClientLogoImageView.setImageResource(R.drawable.ic_other_mail);
            emailAccountViewHolder.emailAuthenticationStatusImageView.setImageResource(R.drawable.ic_settings_gray);

        }

        emailAccountViewHolder.emailAddressRemoveImageButton.setVisibility(View.VISIBLE);
        // The listener captures the position given at bind time. If rows are inserted or removed
        // without a rebind, the callback receives the old index.
        emailAccountViewHolder.emailAddressRemoveImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                actionCallback.onItemAction(ActionType.REMOVE, position);
            }
        });

        // Disabled accounts are drawn faded, with the logo at 30% opacity and the text and status
        // icon tinted dark grey. Enabled ones are reset to full opacity and black because holders
        // are reused.
        if (emailAccounts.get(position).getEnabled()) {
            emailAccountViewHolder.mailClientLogoImageView.setAlpha(1.0f);
            emailAccountViewHolder.emailAddressTextView.setTextColor(ContextCompat.getColor(context, R.color.sme_black));
            emailAccountViewHolder.emailAuthenticationStatusImageView.setColorFilter(ContextCompat.getColor(context, R.color.sme_black));
        } else {
            emailAccountViewHolder.mailClientLogoImageView.setAlpha(0.3f);
            emailAccountViewHolder.emailAddressTextView.setTextColor(ContextCompat.getColor(context, R.color.sme_dark_grey));
            emailAccountViewHolder.emailAuthenticationStatusImageView.setColorFilter(ContextCompat.getColor(context, R.color.sme_dark_grey));
        }

        emailAccountViewHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SettingsActivity.class);
                intent.putExtra("arg_fragment", SettingsFragment.ID_EMAIL_ACCOUNT_SETTINGS);
                // Unlike the remove button, the row looks up the account by the holder's adapter
                // position at click time. Parceler wraps the account so it can travel in the
                // intent.
                intent.putExtra("arg_email_account", Parcels.wrap(EmailAccount.class, emailAccounts.get(emailAccountViewHolder.getAdapterPosition())));
                context.startActivity(intent);
            }

        });
    }

    @Override
    public int getItemCount() {
        return emailAccounts.size();
    }
}
