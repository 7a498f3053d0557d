package com.bellano.dorvono.ui.adapters;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.bellano.dorvono.R;
import com.bellano.dorvono.app.SecureMyEmailApplication;
import com.bellano.dorvono.model.Email;
import com.bellano.dorvono.provider.custom.tables.email.EmailCursorCustom;
import com.bellano.dorvono.serviceapi.sme.EmailApi;
import com.bellano.dorvono.ui.RecyclerViewHolder;
import com.bellano.dorvono.ui.fragments.mail.EmilListRowClickCallBack;
import com.bellano.dorvono.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class EvatixEmailRecycleViewAdapter extends CursorRecyclerViewAdapter<EvatixEmailRecycleViewAdapter.ViewHolder> {

	protected RecyclerViewHolder.OnItemClickListener onItemClickListener;
	@Inject
	protected EmailApi emailApi;
	private Map<String, String> emailContentMap;
	public Boolean isLeftSelectionModeActive = false;
	private final EmilListRowClickCallBack emaiListRowLongClicked;

	public List<Integer> selectedRowList;

	public EvatixEmailRecycleViewAdapter(Context context, EmailCursorCustom cursor,
			RecyclerViewHolder.OnItemClickListener onItemClickListener, EmilListRowClickCallBack emaiListRowLongClicked) {
		super(context, cursor);

		this.onItemClickListener = onItemClickListener;
		this.emaiListRowLongClicked = emaiListRowLongClicked;
		this.emailContentMap = new HashMap<String, String>();
		SecureMyEmailApplication.get(context).getDaggerMainComponent().inject(this);
		this.selectedRowList = new ArrayList<Integer>();
		mContext = context;
		this.isLeftSelectionModeActive = isLeftSelectionModeActive;
	}

	/**
	 * This method is called when the {@link RecyclerView} needs a new
	 * {@link ViewHolder} of the given type to represent an item.
	 * <p/>
	 * <p>
	 * This new ViewHolder should be constructed with a new View that can represent the items of
	 * the given type. You can either create a new View manually or inflate it from an XML
	 * layout file.
	 * <p/>
	 * <p>
	 * The new ViewHolder will be used to display items of the adapter using
	 * {@link #onBindViewHolder(ViewHolder, Cursor)}. Since it will be re-used to display different
	 * items in the data set, it is a good idea to cache references to sub views of the View to
	 * avoid unnecessary {@link View#findViewById(int)} calls.
	 *
	 * @param parent
	 *            The ViewGroup into which the new View will be added after it is bound to
	 *            an adapter position.
	 * @param viewType
	 *            The view type of the new View.
	 * @return A new ViewHolder that holds a View of the given view type.
	 */
	@Override
	public EvatixEmailRecycleViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_email, parent, false);
		return new ViewHolder(v, onItemClickListener);
	}

	/**
	 * Called by RecyclerView to display the data at the specified position. This method should
	 * update the contents of the {@link RecyclerView.ViewHolder#itemView} to reflect the item at the given
	 * position.
	 * <p>
	 * Note that unlike {@link android.widget.ListView}, RecyclerView will not call this method
	 * again if the position of the item changes in the data set unless the item itself is
	 * invalidated or the new position cannot be determined. For this reason, you should only
	 * use the <code>position</code> parameter while acquiring the related data item inside
	 * this method and should not keep a copy of it. If you need the position of an item later
	 * on (e.g. in a click listener), use {@link RecyclerView.ViewHolder#getAdapterPosition()} which will
	 * have the updated adapter position.
	 *
	 * @param viewHolder
	 *            The ViewHolder which should be updated to represent the contents of the
	 *            item at the given position in the data set.
	 * @param cursor
	 *            The cursor from which to get the data. The Cursor is already
	 *            moved to the correct position.
	 */
	@Override
	public void onBindViewHolder(final EvatixEmailRecycleViewAdapter.ViewHolder viewHolder, final Cursor cursor) {
		final Email email = new Email(new EmailCursorCustom(cursor));

		viewHolder.fromTextView.setText(email.getFromDisplayString());
		viewHolder.subjectTextView.setText(email.getSubject());
		viewHolder.containerSelectedRow.setVisibility(View.GONE);
		viewHolder.containerToShowEmailCatagory.setVisibility(View.VISIBLE);

		viewHolder.encryptedImage.setVisibility(View.VISIBLE);
		if (email.isEncrypted()) {
			viewHolder.encryptedImage.setColorFilter(ContextCompat.getColor(mContext, R.color.sme_orange));
		} else {
			viewHolder.encryptedImage.setColorFilter(ContextCompat.getColor(mContext, R.color.sme_dark_grey));
		}

		if (email.getHasAttachments()) {
			viewHolder.attachmentImage.setVisibility(View.VISIBLE);
		} else {
			viewHolder.attachmentImage.setVisibility(View.GONE);
		}

		if (email.getSignaturedatafilename() != null) {
			viewHolder.verifiedImage.setVisibility(View.VISIBLE);

			if (email.getIsVerified() == null || email.getIsVerified()) {
				viewHolder.verifiedImage.setColorFilter(getColor(R.color.sme_orange));
			} else {
				viewHolder.verifiedImage.setColorFilter(getColor(R.color.icon_grey));
			}
		} else {
			viewHolder.verifiedImage.setVisibility(View.GONE);
		}

		if (email.getIsread() == false) {
			viewHolder.fromTextView.setTextColor(getColor(R.color.text_black));
			viewHolder.subjectTextView.setTextColor(getColor(R.color.text_black));
			viewHolder.fromTextView.setTypeface(Typeface.DEFAULT, Typeface.BOLD);

			viewHolder.timeSentView.setTextColor(getColor(R.color.text_grey_email_unread));

			viewHolder.mailRowContainerView.setBackgroundResource(R.drawable.white_selectable_item_background);
		} else {
			viewHolder.fromTextView.setTextColor(getColor(R.color.text_grey_email_read));
			viewHolder.subjectTextView.setTextColor(getColor(R.color.text_grey_email_read));
			viewHolder.fromTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);
			viewHolder.timeSentView.setTextColor(getColor(R.color.text_grey_email_read));

			viewHolder.mailRowContainerView.setBackgroundResource(R.drawable.grey_selectable_item_background);
		}

		if (viewHolder.getAdapterPosition() == getItemCount() - 1) {
			viewHolder.dividerView.setVisibility(View.GONE);
		} else {
			viewHolder.dividerView.setVisibility(View.VISIBLE);
		}

		Date timesent = email.getTimesent();
		if (timesent != null) {
			String timeSent = DateUtil.formatEmailSentTime(timesent);
			viewHolder.timeSentView.setText(timeSent);
		} else {
			viewHolder.timeSentView.setText("");
		}

		if (isLeftSelectionModeActive) {
			viewHolder.containerSelectedRow.setVisibility(View.VISIBLE);
			viewHolder.containerToShowEmailCatagory.setVisibility(View.GONE);
		} else {
			viewHolder.containerSelectedRow.setVisibility(View.GONE);
			viewHolder.containerToShowEmailCatagory.setVisibility(View.VISIBLE);
		}
		//to set selected right as well as to set the selected left icon
		final int pos = viewHolder.getAdapterPosition();
		final Integer objPos = new Integer(pos);
		viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				// removing all the items and clearing list
				for (int i = 0; i < selectedRowList.size(); i++) {
					selectedRowList.remove(i);
				}
				selectedRowList.clear();

				//if selection mode is not active and the row gets long clicked, Selection mode gets enabled
				if (!isLeftSelectionModeActive) {
					isLeftSelectionModeActive = true;
					selectedRowList.add(objPos);
					emaiListRowLongClicked.onRowLongClick(pos, isLeftSelectionModeActive, selectedRowList);
				} else {
					isLeftSelectionModeActive = false;
					emaiListRowLongClicked.onRowLongClick(pos, isLeftSelectionModeActive, selectedRowList);
				}

				notifyDataSetChanged();
				return true;
			}
		});

		viewHolder.selectedMailLeftIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//if the row is not selected, then that perticuler row gets selected
				if (!selectedRowList.contains(objPos)) {
					selectedRowList.add(objPos);
					viewHolder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_select_email);
					emaiListRowLongClicked.onRowViewClick(pos, true, selectedRowList);
				} else {
					//else it get deselected
					selectedRowList.remove(objPos);
					viewHolder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_deselect_email);
					emaiListRowLongClicked.onRowViewClick(pos, false, selectedRowList);
				}
			}
		});

		viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (isLeftSelectionModeActive) {
					if (!selectedRowList.contains(objPos)) {
						selectedRowList.add(objPos);
						viewHolder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_select_email);
						emaiListRowLongClicked.onRowViewClick(pos, true, selectedRowList);
					} else {
						//else it get deselected
						selectedRowList.remove(objPos);
						viewHolder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_deselect_email);
						emaiListRowLongClicked.onRowViewClick(pos, false, selectedRowList);
					}
				} else {
					onItemClickListener.onItemClick(viewHolder.itemView, pos);
				}
			}
		});

		//to show selected left icon
		if (selectedRowList.contains(new Integer(viewHolder.getAdapterPosition()))) {
			viewHolder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_select_email);
		} else {
			viewHolder.selectedMailLeftIcon.setBackgroundResource(R.drawable.ic_deselect_email);
		}
	}

	private void setMessagePreviewText(Email email) {
	}

	public static class ViewHolder extends RecyclerViewHolder {
		@BindView(R.id.view_foreground)
		LinearLayout mailRowContainerView;
		@BindView(R.id.container_select_row)
		LinearLayout containerSelectedRow;
		@BindView(R.id.image_row_selected)
		ImageView selectedMailLeftIcon;
		@BindView(R.id.container_email_catagory)
		LinearLayout containerToShowEmailCatagory;
		@BindView(R.id.fromEmailTextView)
		TextView fromTextView;
		@BindView(R.id.subjectTextView)
		TextView subjectTextView;
		@BindView(R.id.encrypted_icon)
		ImageView encryptedImage;
		@BindView(R.id.verified_icon)
		ImageView verifiedImage;
		@BindView(R.id.attachment_icon)
		ImageView attachmentImage;
		@BindView(R.id.time_sent)
		TextView timeSentView;
		@BindView(R.id.divider)
		View dividerView;

		public ViewHolder(View v, OnItemClickListener itemClickListener) {
			super(v, itemClickListener);
		}
	}

	private int getColor(int colorId) {
		return mContext.getResources().getColor(colorId);
	}

	Context mContext;
}
