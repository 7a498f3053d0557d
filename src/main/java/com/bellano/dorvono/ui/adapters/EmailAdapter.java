package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;

import java.io.File;
import java.io.IOException;

import org.apache.commons.io.FileUtils;

import timber.log.Timber;

/**
 * Handles emails that are being presented in a list.
 * Unread emails show the sender and subject in bold.
 */


public class EmailAdapter extends CursorAdapter<EmailCursorCustom, EmailAdapter.ViewHolder> {

    public EmailAdapter(Context context, EmailCursorCustom c) {
        super(context, R.layout.row_email, c, 0);
    }

    public EmailAdapter(Context context, Cursor cursor) {
        super(context, R.layout.row_email, new EmailCursorCustom(cursor), 0);
    }

    @Override
    public void onPopulateRowView(EmailCursorCustom cursor, EmailAdapter.ViewHolder vh) {

        Email email = new Email(cursor);

        vh.fromTextView.setText(email.getFromDisplayString());
        vh.subjectTextView.setText(email.getSubject());

        try {
            if (email.getPlaintextmessagefilename() != null) {
                String contents = FileUtils.readFileToString(new File(email.getPlaintextmessagefilename()));
                vh.contentPreview.setText(Html.fromHtml(contents));
            }
        } catch (IOException e) {
            Timber.d("Error reading file!");
        }

        if (!email.getIsread()) {
            vh.fromTextView.setTypeface(null, Typeface.BOLD);
            vh.subjectTextView.setTypeface(null, Typeface.BOLD);
        } else {
            vh.fromTextView.setTypeface(null, Typeface.NORMAL);
            vh.subjectTextView.setTypeface(null, Typeface.NORMAL);
        }

    }

    @Override
    public ViewHolder onCreateViewHolder(View view) {
        return new ViewHolder(view);
    }

    static class ViewHolder extends com.bellano.dorvono.ui.ViewHolder {

        @BindView(R.id.fromEmailTextView)
        TextView fromTextView;

        @BindView(R.id.subjectTextView)
        TextView subjectTextView;

        @BindView(R.id.contentPreview)
        TextView contentPreview;

        public ViewHolder(View view) {
            super(view);
        }

    }


}
