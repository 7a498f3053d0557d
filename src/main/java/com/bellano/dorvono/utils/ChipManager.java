/*
 * Keeps a ChipGroup of recipient chips and a text input in step with a recipient list that the
 * caller owns. This class only adds and removes chip views and edits the input; every list change
 * is left to the caller through InputCallback.removed(index) and added(user). Tapping a chip's
 * close icon removes that chip. Tapping the chip body first turns any valid typed text into a new
 * chip, then moves the tapped recipient back into the input for editing. Indices are found by
 * matching email addresses when the click happens.
 */
package com.bellano.dorvono.utils;

import android.content.Context;
import android.view.View;
import android.widget.MultiAutoCompleteTextView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipDrawable;
import com.google.android.material.chip.ChipGroup;
import com.bellano.dorvono.R;
import com.bellano.dorvono.model.EmailUser;

import java.util.ArrayList;

public class ChipManager {
	private Context context;

	public ChipManager(Context context) {
		this.context = context;
	}

	/**
	 * Pulls the recipient at index out of the chips and into the input, then puts the cursor at
	 * the end so typing continues after the address. An index at or past the list size does
	 * nothing, and the callback must be non-null here.
	 */
	public void updateChip(final ChipGroup chipGroup, final ArrayList<EmailUser> recipientList, final MultiAutoCompleteTextView inputView, final int index, InputCallback callback) {
		if (index < recipientList.size()) {
			final EmailUser recipient = recipientList.get(index);
			chipGroup.removeViewAt(getChipViewIndex(chipGroup, recipient.getEmailAddress()));
			callback.removed(index);
			inputView.append(recipient.getEmailAddress());
			inputView.setSelection(inputView.getText().length());
			inputView.setVisibility(View.VISIBLE);
			inputView.requestFocus();
		}
	}

	public void addChip(final ChipGroup chipGroup, final ArrayList<EmailUser> recipientList, final MultiAutoCompleteTextView input, EmailUser newRecipient, InputCallback callback) {
		input.getText().clear();
		Chip chip = getNewChip(chipGroup, recipientList, input, newRecipient, callback);
		// The id is the list size before callback.added runs; if the caller appends the recipient,
		// the id equals its new list index.
		chip.setId(recipientList.size());
		chipGroup.addView(chip);
		// Only addChip allows a null callback; updateChip and removeChip call it without checking.
		if (callback != null) {
			callback.added(newRecipient);
		}
	}

	public void removeChip(final ChipGroup chipGroup, final ArrayList<EmailUser> recipientList, final EmailUser chipRecipient, final int index, InputCallback callback) {
		if (index < recipientList.size()) {
			// The caller is told first, so its list shrinks before the chip view is removed.
			callback.removed(index);
			chipGroup.removeViewAt(getChipViewIndex(chipGroup, chipRecipient.getEmailAddress()));
		}
	}

	private Chip getNewChip(final ChipGroup chipGroup, final ArrayList<EmailUser> recipientList, final MultiAutoCompleteTextView inputView, final EmailUser newRecipient,
	                        InputCallback callback) {
		Chip chip = new Chip(context);
		// An entry-style chip drawable gives the chip its close icon.
		chip.setChipDrawable(ChipDrawable.createFromAttributes(context, null, 0, R.style.Widget_MaterialComponents_Chip_Entry));
		chip.setCloseIconEnabled(true);
		chip.setChipText(newRecipient.getEmailAddress());
		chip.setOnCloseIconClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//Look up the index at click time, the list may have changed since the chip was created
				final int index = getRecipientIndex(recipientList, newRecipient.getEmailAddress());
				removeChip(chipGroup, recipientList, newRecipient, index, callback);
			}
		});

		chip.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String currentText = inputView.getText().toString();
				// The whole typed text is validated; if it is invalid, a dialog is shown and the
				// chips and input stay untouched.
				if (!EmailUtil.containsInvalidInputForEmailAddresses(currentText)) {
					inputView.getText().clear();
					EmailUser newlySubmittedRecipient = new EmailUser(currentText);
					// Empty input adds no chip, so a tap on the chip only moves that recipient
					// into the input.
					if (currentText.length() > 0) {
						addChip(chipGroup, recipientList, inputView, newlySubmittedRecipient, callback);
					}
					//Look up the index at click time, the list may have changed since the chip was created
					int index = getRecipientIndex(recipientList, newRecipient.getEmailAddress());
					// Example: recipients [a, b], input "c", and a tap on chip b. Chip c is added,
					// b is found at index 1, chip b is removed, removed(1) fires, and the cleared
					// input now holds "b".
					updateChip(chipGroup, recipientList, inputView, index, callback);
				} else {
					DialogUtil.showDialog(context, R.string.email_compose_error_bad_email_title, R.string.email_compose_error_bad_email_message);
				}
			}
		});
		chip.setSingleLine(true);
		return chip;
	}

	/**
	 * Returns the position of the first chip whose text equals chipText; for chips "a", "b" and
	 * text "b", it returns 1.
	 */
	public int getChipViewIndex(ChipGroup chipGroup, String chipText) {
		int index = 0; //falls back to the first position when no chip matches
		int x = 0;
		while (x < chipGroup.getChildCount()) {

			final Chip chip = (Chip) chipGroup.getChildAt(x);
			if (chip.getChipText() != null && chip.getChipText().equals(chipText)) {
				index = x;
				break;
			}
			x++;
		}
		return index;
	}

	/**
	 * Compares each recipient's address with chipText using equals, which is case-sensitive, and
	 * returns the first match.
	 */
	public int getRecipientIndex(ArrayList<EmailUser> recipientList, String chipText) {
		int index = 0; //falls back to the first position when no recipient matches
		int x = 0;
		while (x < recipientList.size()) {
			final EmailUser recipient = recipientList.get(x);
			if (recipient.getEmailAddress().equals(chipText)) {
				index = x;
				break;
			}
			x++;
		}
		return index;
	}

	/**
	 * The caller updates its recipient list in these callbacks; removed gets a list index, and
	 * added gets the new user.
	 */
	public interface InputCallback {
		void removed(int selectionIndex);

		void added(EmailUser newEmailUser);
	}
}
