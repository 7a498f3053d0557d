/*
 * Builds its rows in code: each row has the account's address in bold and an edit field holding
 * that account's signature. The edit fields feed one map of signatures by account id, which the
 * fragment receives after each change. The map, not the views, holds the text, so recycled rows
 * are refilled from it in `onBindViewHolder`.
 */
package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.ui.fragments.settings.EditSignatureFragment;
import com.bellano.dorvono.utils.PxUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One row per e-mail account with an editable signature (the "individual" signature setting of
 * EditSignatureFragment). The signatures as edited, by e-mail account id, go back to the fragment through
 * {@link EditSignatureFragment#onCall(HashMap)}: once when the accounts are set (their current signatures)
 * and after every edit.
 */
public class EmailSignatureRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Receives the same map instance each time, so its reference keeps reflecting later edits.
     */
    private final EditSignatureFragment fragment;
    private ArrayList<EmailAccount> items = new ArrayList<>();
    /**
     * Edited signatures by account id; accounts that share an id share one entry.
     */
    private final HashMap<Long, String> signatures = new HashMap<>();

    public EmailSignatureRecyclerAdapter(EditSignatureFragment fragment) {
        this.fragment = fragment;
    }

    public void setItems(ArrayList<EmailAccount> items) {
        // A null list is treated as empty.
        this.items = items != null ? items : new ArrayList<EmailAccount>();
        signatures.clear();
        for (EmailAccount emailAccount : this.items) {
            String signature = emailAccount.getEmailSignature();
            // A missing signature is stored as "", so every account has an entry when the fragment
            // is called.
            signatures.put(emailAccount.getId(), signature != null ? signature : "");
        }
        fragment.onCall(signatures);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SignatureViewHolder(parent.getContext());
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SignatureViewHolder signatureViewHolder = (SignatureViewHolder) holder;
        EmailAccount emailAccount = items.get(position);
        // `setText` triggers the row's TextWatcher; with the id cleared first, the bound text is
        // not written under the account the recycled row showed before. Example: a row moved from
        // account 7 to account 9 would otherwise store account 9's signature under 7.
        signatureViewHolder.emailAccountId = null;
        signatureViewHolder.emailAddressView.setText(emailAccount.getEmail());
        signatureViewHolder.signatureEditText.setText(signatures.get(emailAccount.getId()));
        // Set only after the text, so from now on only the user's edits are saved, under this
        // account.
        signatureViewHolder.emailAccountId = emailAccount.getId();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private class SignatureViewHolder extends RecyclerView.ViewHolder {
        final TextView emailAddressView;
        final AppCompatEditText signatureEditText;
        /**
         * Null while the row is being bound; the watcher saves nothing then.
         */
        Long emailAccountId;

        SignatureViewHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            int padding = PxUtil.dpToPx(context, 16);
            // 16dp on the sides and 8dp above and below.
            row.setPadding(padding, padding / 2, padding, padding / 2);

            emailAddressView = new TextView(context);
            emailAddressView.setTypeface(Typeface.DEFAULT_BOLD);
            row.addView(emailAddressView);

            signatureEditText = new AppCompatEditText(context);
            signatureEditText.setHint(R.string.signature);
            row.addView(signatureEditText, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            signatureEditText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (emailAccountId != null) {
                        signatures.put(emailAccountId, s.toString());
                        // The fragment is called on every keystroke with the whole map.
                        fragment.onCall(signatures);
                    }
                }
            });
        }
    }
}
