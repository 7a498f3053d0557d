/*
 * Flattens an Email's recipients into one list for a RecyclerView, with a "To", "Cc" or "Bcc"
 * header item followed by one detail item per recipient of that kind. The constructor builds the
 * whole list once. getItemViewType picks the view type from each item's class, onCreateViewHolder
 * inflates the matching row, and onBindViewHolder casts the item at the same position to fill it.
 * The list never changes after construction, so positions stay valid for the adapter's lifetime.
 */
package com.bellano.dorvono.ui.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.model.EmailUser;

import java.util.ArrayList;

public class RecipientDetailsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Headers and details in display order; each index is an adapter position.
     */
    ArrayList<ListItem> listItems;
    /**
     * View-type codes returned by getItemViewType; onCreateViewHolder treats any value other than
     * this one as a detail row.
     */
    int TYPE_RECIPIENT_TYPE = 0;
    int TYPE_RECIPIENT_DETAILS = 1;

    /**
     * The email must not be null, or the first getter call throws NullPointerException. Sections
     * are added in the order To, Cc, Bcc, and each one only when at least one of its two lists is
     * non-null and non-empty. Example: two secure To recipients, one unsecure To recipient, no Cc
     * and one Bcc recipient give six items, with headers at positions 0 and 4.
     */
    public RecipientDetailsListAdapter(Email email) {
        listItems = new ArrayList<>();
        // Mixed list of header and content items, so the RecyclerView shows a header per recipient type.
        if((email.getToRecipients() != null && email.getToRecipients().size() > 0) ||
                (email.getToRecipientsUnsecure() != null && email.getToRecipientsUnsecure().size() > 0)) {
            listItems.add(new RecipientTypeItem("To"));
            // Secure recipients come before unsecure ones; there is no duplicate check, so an
            // address present in both lists is listed twice.
            ArrayList<EmailUser> tempList = new ArrayList<>();
            if(email.getToRecipients() != null) {
                tempList.addAll(email.getToRecipients());
            }
            if(email.getToRecipientsUnsecure() != null) {
                tempList.addAll(email.getToRecipientsUnsecure());
            }
            for (int i = 0; i < tempList.size(); i++) {
                listItems.add(new RecipientDetailsItem(tempList.get(i).getPersonalString(), tempList.get(i).getEmailAddress()));
            }
        }
        if((email.getCcRecipients() != null && email.getCcRecipients().size() > 0) ||
                (email.getCcRecipientsUnsecure() != null && email.getCcRecipientsUnsecure().size() > 0)) {
            listItems.add(new RecipientTypeItem("Cc"));
            ArrayList<EmailUser> tempList = new ArrayList<>();
            if(email.getCcRecipients() != null) {
                tempList.addAll(email.getCcRecipients());
            }
            if(email.getCcRecipientsUnsecure() != null) {
                tempList.addAll(email.getCcRecipientsUnsecure());
            }
            for (int i = 0; i < tempList.size(); i++) {
                listItems.add(new RecipientDetailsItem(tempList.get(i).getPersonalString(), tempList.get(i).getEmailAddress()));
            }
        }
        if((email.getBccRecipients() != null && email.getBccRecipients().size() > 0) ||
                (email.getBccRecipientsUnsecure() != null && email.getBccRecipientsUnsecure().size() > 0)) {
            listItems.add(new RecipientTypeItem("Bcc"));
            ArrayList<EmailUser> tempList = new ArrayList<>();
            if(email.getBccRecipients() != null) {
                tempList.addAll(email.getBccRecipients());
            }
            if(email.getBccRecipientsUnsecure() != null) {
                tempList.addAll(email.getBccRecipientsUnsecure());
            }
            for (int i = 0; i < tempList.size(); i++) {
                listItems.add(new RecipientDetailsItem(tempList.get(i).getPersonalString(), tempList.get(i).getEmailAddress()));
            }
        }
    }

    /**
     * Header rows get HeaderViewHolder and every other type gets ContentViewHolder;
     * onBindViewHolder relies on this pairing when it casts.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_RECIPIENT_TYPE) {
            view = inflater.inflate(R.layout.row_recipient_type, parent, false);
            return new HeaderViewHolder(view);
        } else{
            view = inflater.inflate(R.layout.row_recipient_details, parent, false);
            return new ContentViewHolder(view);
        }
    }

    /**
     * The holder's class, chosen from getItemViewType for this same position, decides which item
     * class the element is cast to; any mismatch would throw ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            RecipientTypeItem item = (RecipientTypeItem) listItems.get(position);

            // bind header
            ((HeaderViewHolder)holder).recipientTypeTextView.setText(item.getRecipientType());
        } else {
            // TextUtils.isEmpty treats null and "" alike, so a recipient without a display name
            // shows only the address. The name view's visibility is set in both branches because a
            // recycled holder may have been hidden by an earlier bind.
            RecipientDetailsItem item = (RecipientDetailsItem) listItems.get(position);

            // bind content
            if(!TextUtils.isEmpty(item.getRecipientName())) {
                ((ContentViewHolder) holder).recipientNameTextView.setVisibility(View.VISIBLE);
                ((ContentViewHolder) holder).recipientNameTextView.setText(item.getRecipientName());
            } else {
                ((ContentViewHolder) holder).recipientNameTextView.setVisibility(View.GONE);
            }
            ((ContentViewHolder) holder).recipientEmailAddressTextView.setText(item.getRecipientAddress());
        }
    }

    /**
     * Decided by instanceof on the stored item rather than by position, so it holds for any mix of
     * sections.
     */
    @Override
    public int getItemViewType(int position) {
        if (listItems.get(position) instanceof RecipientTypeItem) {
            return TYPE_RECIPIENT_TYPE;
        } else {
            return TYPE_RECIPIENT_DETAILS;
        }
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }

    /**
     * Common base so that headers and details can share one list; the subclass decides the row
     * type.
     */
    class ListItem  {

        int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One recipient row: a display name, which may be null or empty, and an email address.
     */
    class RecipientDetailsItem extends ListItem {

        String recipientName;
        String recipientAddress;

        public RecipientDetailsItem(String recipientName, String recipientAddress) {
            this.recipientName = recipientName;
            this.recipientAddress = recipientAddress;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public void setRecipientName(String recipientName) {
            this.recipientName = recipientName;
        }

        public String getRecipientAddress() {
            return recipientAddress;
        }

        public void setRecipientAddress(String recipientAddress) {
            this.recipientAddress = recipientAddress;
        }
    }

    /**
     * Section header row holding the label "To", "Cc" or "Bcc".
     */
    class RecipientTypeItem extends ListItem {

        String recipientType;

        public RecipientTypeItem(String recipientType) {
            this.recipientType = recipientType;
        }

        public String getRecipientType() {
            return recipientType;
        }

        public void setRecipientType(String recipientType) {
            this.recipientType = recipientType;
        }
    }

    /**
     * Holds the two text views of a detail row, looked up once when the row_recipient_details
     * layout is inflated.
     */
    class ContentViewHolder extends RecyclerView.ViewHolder {
        TextView recipientNameTextView;
        TextView recipientEmailAddressTextView;

         public ContentViewHolder(View itemView) {
             super(itemView);
             recipientEmailAddressTextView = itemView.findViewById(R.id.recipient_email_address_textview);
             recipientNameTextView = itemView.findViewById(R.id.recipient_name_textview);
         }
    }

    /**
     * Holds the label view of a header row inflated from row_recipient_type.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView recipientTypeTextView;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            recipientTypeTextView = itemView.findViewById(R.id.recipient_type_textview);
        }
    }
}
