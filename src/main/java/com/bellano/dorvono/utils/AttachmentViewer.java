/*
 * Builds one attachment row from an inflated layout. It picks a file-type icon by substring match
 * on the lowercased short file name. For png, jpg and jpeg names it instead loads the file at
 * getFilename() into a cropped Picasso thumbnail. When removal is allowed, the remove button
 * detaches the row from its parent and then calls the listener set through setOnRemoveListener.
 * Instances come only from the build factories, and callers place getView() in their own
 * container.
 */
package com.bellano.dorvono.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.model.EmailAttachment;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class AttachmentViewer {
	private View view;
	private View.OnClickListener onRemoveListener;
	private EmailAttachment attachment;

	/**
	 * The row keeps the generic file icon and no preview when the short name is null or matches
	 * none of the extensions.
	 */
	private AttachmentViewer(final ViewGroup viewGroup, EmailAttachment attachment, boolean allowRemove) {
		this.view = viewGroup;
		this.attachment = attachment;

		final ImageView attachmentImage = viewGroup.findViewById(R.id.attachmentImage);
		final ImageView preview = viewGroup.findViewById(R.id.preview);
		final TextView attachmentFileName = viewGroup.findViewById(R.id.attachmentFileName);
		final ImageButton removeButton = viewGroup.findViewById(R.id.removeButton);

		int resourceId = R.mipmap.ic_file;
		String previewFilePath = null;

		String fileName = attachment.getShortFileName();
		if (fileName != null) {
			fileName = fileName.toLowerCase();
			// Checks run in order and the first substring hit wins, wherever it sits in the name;
			// for example "notes.txt.png" matches ".txt" first, so it gets the text icon and no
			// preview.
			if (fileName.contains(".doc")) {
				resourceId = R.mipmap.ic_file_word;
			} else if (fileName.contains(".xls")) {
				resourceId = R.mipmap.ic_file_xlsx;
			} else if (fileName.contains(".ppt")) {
				resourceId = R.mipmap.ic_file_ppt;
			} else if (fileName.contains(".pdf")) {
				resourceId = R.mipmap.ic_file_pdf;
			} else if (fileName.contains(".txt")) {
				resourceId = R.mipmap.ic_file_txt;
			} else if (fileName.contains(".png")) {
				resourceId = R.mipmap.ic_file_img;
				// The file path comes from getFilename(), not from the short name used for
				// matching.
				previewFilePath = this.attachment.getFilename();
			} else if (fileName.contains(".jpg")) {
				resourceId = R.mipmap.ic_file_img;
				previewFilePath = this.attachment.getFilename();
			} else if (fileName.contains(".jpeg")) {
				resourceId = R.mipmap.ic_file_img;
				previewFilePath = this.attachment.getFilename();
			}
		}

		if (previewFilePath != null) {
			preview.setVisibility(View.VISIBLE);
			attachmentImage.setVisibility(View.GONE);
			RequestCreator requestCreator = Picasso.get().load(new File(previewFilePath));
			// If the image fails to load, the preview view shows the image-type icon picked above.
			requestCreator.error(resourceId);
			requestCreator.fit();
			requestCreator.centerCrop();
			requestCreator.into(preview);
		} else {
			attachmentImage.setImageResource(resourceId);
			preview.setVisibility(View.GONE);
			attachmentImage.setVisibility(View.VISIBLE);
		}

		// The short name is shown as is, before lowercasing, and may be null.
		attachmentFileName.setText(attachment.getShortFileName());

		if (allowRemove) {
			removeButton.setVisibility(View.VISIBLE);
			removeButton.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					((ViewGroup) viewGroup.getParent()).removeView(viewGroup);
					if (onRemoveListener != null) {
						// The listener field is read at click time, so a listener set after build
						// still fires; it receives the remove button, not the row.
						onRemoveListener.onClick(removeButton);
					}
				}
			});
		} else {
			removeButton.setVisibility(View.GONE);
		}
	}

	public static AttachmentViewer build(EmailAttachment attachment, Activity activity, boolean allowRemove) {
		// Inflating with a null root leaves the row unattached, and the caller must add it to a
		// container.
		ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.view_attachment, null);
		return new AttachmentViewer(viewGroup, attachment, allowRemove);
	}

	public static AttachmentViewer build(EmailAttachment attachment, Activity activity) {
		// The two-argument form always shows the remove button.
		return build(attachment, activity, true);
	}

	public void setOnRemoveListener(View.OnClickListener onRemoveListener) {
		this.onRemoveListener = onRemoveListener;
	}

	public EmailAttachment getAttachment() {
		return this.attachment;
	}

	public View getView() {
		return this.view;
	}
}
