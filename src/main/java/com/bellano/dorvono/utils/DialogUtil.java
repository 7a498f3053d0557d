/*
 * Builds and shows Android dialogs with one shared style: progress dialogs with a centered title
 * and no numeric progress text, message dialogs, yes/no and three-button prompts, item lists,
 * input prompts and a fixed no-key layout. Every AlertDialog built here comes from newBuilder. The
 * "show" methods create and display a dialog, while the "make" and "create" methods only build it
 * and leave showing to the caller. Many button wrappers dismiss the dialog first and then forward
 * the click to an optional listener. A static list guarded by the class lock works as a stack of
 * tracked dialogs through add and pop, and showInvalidEmailSettingsDialog uses it to hold back its
 * prompt until the newest tracked dialog closes.
 */
package com.bellano.dorvono.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog.Builder;

import com.bellano.dorvono.R;
import com.bellano.dorvono.network.responses.EmailAccount;
import com.bellano.dorvono.ui.PasswordInputView;
import com.bellano.dorvono.ui.activities.SettingsActivity;
import com.bellano.dorvono.ui.views.KeyProgressDialog;
import com.bellano.dorvono.ui.views.SmeProgressDialog;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.ArrayList;
import java.util.List;

public class DialogUtil {

	/**
	 * Stack of tracked dialogs: add inserts at index 0 and pop takes index 0, so the newest entry
	 * comes out first. It is locked on DialogUtil.class only inside add, pop and the dismiss
	 * callback; the getter and setter hand out or replace the list without locking.
	 */
	private static List<AlertDialog> dialogQueue = new ArrayList<>();

	/**
	 * Builds through createProgressDialog and shows it at once; the caller keeps the returned
	 * dialog so it can dismiss it later.
	 */
	public static SmeProgressDialog showProgressDialog(Context ctx, String message) {
		SmeProgressDialog dialog = createProgressDialog(message, ctx);
		dialog.show();
		return dialog;
	}

	/**
	 * Sets the text as an inflated custom title rather than through setMessage, then makes the bar
	 * indeterminate with both progress labels blanked. The dialog is cancelable, so the back key
	 * can close it.
	 */
	public static SmeProgressDialog createProgressDialog(String message, Context ctx) {
		SmeProgressDialog dialog = new SmeProgressDialog(ctx);
		// Inflated with a null parent, so the layout root's own layout params are not applied; the
		// root must be a TextView or the cast fails.
		TextView view = (TextView) LayoutInflater.from(ctx).inflate(R.layout.view_text_view_center, null, false);
		view.setText(message);
		dialog.setCustomTitle(view);
		dialog.setCancelable(true);
		setHorizontalIndeterminate(dialog);
		return dialog;
	}

	public static KeyProgressDialog showKeyProgressDialog(Context ctx, String message) {
		KeyProgressDialog dialog = createKeyProgressDialog(message, ctx);
		dialog.show();
		return dialog;
	}

	/**
	 * Same steps as createProgressDialog, applied to a KeyProgressDialog.
	 */
	public static KeyProgressDialog createKeyProgressDialog(String message, Context ctx) {
		KeyProgressDialog dialog = new KeyProgressDialog(ctx);
		TextView view = (TextView) LayoutInflater.from(ctx).inflate(R.layout.view_text_view_center, null, false);
		view.setText(message);
		dialog.setCustomTitle(view);
		dialog.setCancelable(true);
		setHorizontalIndeterminate(dialog);
		return dialog;
	}

	/**
	 * The number and percent labels belong to the horizontal style, so removeProgressPercent is
	 * run after switching style to keep an indeterminate bar from showing counts or a percentage.
	 */
	public static void setHorizontalIndeterminate(ProgressDialog dialog) {
		dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		dialog.setIndeterminate(true);
		removeProgressPercent(dialog);
	}

	public static void removeProgressPercent(ProgressDialog dialog) {
		// An empty number format makes the "progress/max" text render as nothing.
		dialog.setProgressNumberFormat("");
		// Format that always renders as empty text, hiding the percentage label
		dialog.setProgressPercentFormat(new NumberFormat() {

			@Override
			public StringBuffer format(double value, StringBuffer buffer, FieldPosition field) {
				// Ignores the supplied buffer and field position and returns a fresh empty buffer,
				// so any value formats to empty text.
				return new StringBuffer();
			}

			@Override
			public StringBuffer format(long value, StringBuffer buffer, FieldPosition field) {
				return new StringBuffer();
			}

			@Override
			public Number parse(String string, ParsePosition position) {
				// Returns 0 for any input and leaves the parse position unchanged.
				return 0;
			}
		});
	}

	/**
	 * Resolves the string resource first and then delegates; an unknown id makes getString throw
	 * before any dialog is built.
	 */
	public static SmeProgressDialog createProgressDialog(int messageId, Context ctx) {
		return createProgressDialog(ctx.getString(messageId), ctx);
	}

	/**
	 * Single OK button that dismisses the dialog before onClickListener runs; the listener must be
	 * non-null or the click throws.
	 */
	public static AlertDialog showDialog(Context ctx, String title, final CharSequence message,
			final OnClickListener onClickListener) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(R.string.ok, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				onClickListener.onClick(dialog, which);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Message dialog with a single OK button that only dismisses; it is shown before being
	 * returned.
	 */
	public static AlertDialog showDialog(Context ctx, String title, CharSequence message) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(R.string.ok, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	public static AlertDialog showDialog(Context ctx, int titleId, int messageId) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(messageId);
		builder.setTitle(titleId);
		builder.setPositiveButton(R.string.ok, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Same OK-only dialog as the resource-id variant, but with no title set.
	 */
	public static AlertDialog showDialogNoTitle(Context ctx, int messageId) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(messageId);
		builder.setPositiveButton(R.string.ok, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Message only, with no buttons and not shown; the caller must show it and close it in code or
	 * by cancelling, since it has no button to do so.
	 */
	public static AlertDialog makeToastDialog(Context ctx, int messageId) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(messageId);
		return builder.create();
	}

	/**
	 * Builds the same dialog as showDialog(ctx, titleId, messageId) but returns it unshown.
	 */
	public static AlertDialog makeDialog(Context ctx, int titleId, int messageId) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(messageId);
		builder.setTitle(titleId);
		builder.setPositiveButton(R.string.ok, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		return builder.create();
	}

	/**
	 * Resource-id form of the single-OK dialog with a callback; the listener is called without a
	 * null check, so it must be non-null.
	 */
	public static AlertDialog showDialog(Context ctx, int titleId, int messageId, final OnClickListener onClickListener) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(messageId);
		builder.setTitle(titleId);
		builder.setPositiveButton(R.string.ok, new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				onClickListener.onClick(dialog, which);
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Both buttons dismiss first and then call their listener only when it is non-null, so either
	 * listener may be null. The dialog is not cancelable, so only its buttons or code close it.
	 */
	public static AlertDialog showDialog(Context ctx, int titleId, int messageId, int positiveId, int negativeId,
			final OnClickListener positiveListener, final OnClickListener negativeListener) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(messageId);
		builder.setTitle(titleId);
		builder.setPositiveButton(positiveId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (positiveListener != null) {
					positiveListener.onClick(dialog, which);
				}
			}
		});
		builder.setNegativeButton(negativeId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (negativeListener != null) {
					negativeListener.onClick(dialog, which);
				}
			}
		});
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	public static AlertDialog showDialogWithLayout(Context ctx, int layoutId, int titleId, int messageId, int positiveId,
			int negativeId, final OnClickListener positiveListener, final OnClickListener negativeListener) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(messageId);
		builder.setTitle(titleId);
		builder.setPositiveButton(positiveId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (positiveListener != null) {
					positiveListener.onClick(dialog, which);
				}
			}
		});
		builder.setNegativeButton(negativeId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (negativeListener != null) {
					negativeListener.onClick(dialog, which);
				}
			}
		});
		builder.setCancelable(false);
		// The layout id is handed to the builder, which inflates it into the dialog's custom-view
		// area alongside the message.
		builder.setView(layoutId);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Turns the title resource into text and picks the String-title overload with a null negative
	 * listener. That overload passes listeners straight to the builder, without the
	 * dismiss-and-null-check wrappers.
	 */
	public static AlertDialog showDialog(Context ctx, int titleId, final CharSequence message, final int positiveId,
			final int negativeId, final OnClickListener listener) {
		return showDialog(ctx, ctx.getString(titleId), message, positiveId, negativeId, listener, null);
	}

	/**
	 * Delegates to the wrapped two-button variant with no negative listener, so the negative
	 * button only dismisses.
	 */
	public static AlertDialog showDialog(Context ctx, int titleId, int messageId, int positiveId, final int negativeId,
			final OnClickListener listener) {
		return showDialog(ctx, titleId, messageId, positiveId, negativeId, listener, null);
	}

	/**
	 * Fixes the button labels to the yes and no strings.
	 */
	public static AlertDialog showDialog(Context ctx, int titleId, int messageId, final OnClickListener yes,
			final OnClickListener no) {
		return showDialog(ctx, titleId, messageId, R.string.yes, R.string.no, yes, no);
	}

	public static AlertDialog showDialog(Context ctx, int titleId, int messageId, final OnClickListener yes,
			final OnClickListener no, boolean cancelable) {
		// Routes to the three-button variant with Cancel as the neutral button. That variant makes
		// the dialog cancelable, and the flag set here afterwards on the shown dialog decides
		// whether the back key can close it.
		AlertDialog dialog = showDialog(ctx, titleId, messageId, R.string.yes, R.string.no, R.string.cancel, yes, no);
		dialog.setCancelable(cancelable);
		return dialog;
	}

	/**
	 * Listeners go to the builder unwrapped, so they receive clicks as AlertDialog delivers them,
	 * without the dismiss-then-forward step used by the wrapped variants.
	 */
	public static AlertDialog showDialog(Context ctx, String title, final CharSequence message, final OnClickListener yes,
			final OnClickListener no) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(R.string.yes, yes);
		builder.setNegativeButton(R.string.no, no);
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	public static AlertDialog showDialog(Context ctx, String title, final CharSequence message, final int positiveId,
			final int negativeId, final OnClickListener positiveListener, final OnClickListener negativeListener) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(positiveId, positiveListener);
		builder.setNegativeButton(negativeId, negativeListener);
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Same as the String-title two-button form, but the buttons take literal text instead of
	 * resource ids.
	 */
	public static AlertDialog showDialog(Context ctx, String title, final CharSequence message, final CharSequence positiveText,
			final CharSequence negativeText, final OnClickListener positiveListener, final OnClickListener negativeListener) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(message);
		builder.setTitle(title);
		builder.setPositiveButton(positiveText, positiveListener);
		builder.setNegativeButton(negativeText, negativeListener);
		builder.setCancelable(false);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Positive and negative dismiss and then call their listener when it is non-null, while
	 * neutral only dismisses. Unlike the two-button variants, this dialog stays cancelable.
	 */
	public static AlertDialog showDialog(Context ctx, int titleId, int messageId, final int positiveId, final int negativeId,
			final int neutralId, final OnClickListener positiveListener, final OnClickListener negativeListener) {
		Builder builder = newBuilder(ctx);
		builder.setMessage(messageId);
		builder.setTitle(titleId);
		builder.setPositiveButton(positiveId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (positiveListener != null) {
					positiveListener.onClick(dialog, which);
				}
			}
		});
		builder.setNegativeButton(negativeId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (negativeListener != null) {
					negativeListener.onClick(dialog, which);
				}
			}
		});
		builder.setNeutralButton(neutralId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.setCancelable(true);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Items come from an array resource; the listener receives the tapped item's index as which.
	 */
	public static AlertDialog showDialogList(Context ctx, int itemsId, final OnClickListener listener) {
		Builder builder = newBuilder(ctx);
		builder.setItems(itemsId, listener);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	public static AlertDialog showDialogList(Context ctx, int titleId, int itemsId, final OnClickListener listener) {
		Builder builder = newBuilder(ctx);
		builder.setTitle(titleId);
		builder.setItems(itemsId, listener);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	/**
	 * Same list dialog built from an in-memory array.
	 */
	public static AlertDialog showDialogList(Context ctx, int titleId, String[] items, final OnClickListener listener) {
		Builder builder = newBuilder(ctx);
		builder.setTitle(titleId);
		builder.setItems(items, listener);
		AlertDialog dialog = builder.create();
		dialog.show();
		return dialog;
	}

	public static void showComingSoonDialog(Context context) {
		DialogUtil.showDialogNoTitle(context, R.string.dialog_message_coming_soon).show();
	}

	/**
	 * The layout root must be an EditText or the cast fails; it is inflated without a parent,
	 * ready to pass as the view of an input dialog.
	 */
	public static EditText getInputView(Context context) {
		return (EditText) LayoutInflater.from(context).inflate(R.layout.input, null, false);
	}

	/**
	 * The layout root must be a RelativeLayout containing R.id.inputView; the root and the field
	 * are both handed to the PasswordInputView builder.
	 */
	public static PasswordInputView getPasswordInputView(Context context) {
		RelativeLayout root = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.password_input_show, null, false);
		EditText editText = root.findViewById(R.id.inputView);
		return PasswordInputView.newBuilder(root).input(editText).build();
	}

	/**
	 * Uses OK and Cancel labels with no negative listener, so Cancel only dismisses.
	 */
	public static AlertDialog showInputDialog(Context context, int titleId, View view,
			OnClickListener positiveListener) {
		AlertDialog dialog = makeInputDialog(context, titleId, view, R.string.ok, R.string.cancel, positiveListener);
		dialog.show();
		return dialog;
	}

	public static AlertDialog showInputDialog(Context context, int titleId, View view, OnClickListener positiveListener,
			OnClickListener negativeListener) {
		AlertDialog dialog = makeInputDialog(context, titleId, view, R.string.ok, R.string.cancel, positiveListener,
				negativeListener);
		dialog.show();
		return dialog;
	}

	public static AlertDialog showInputDialog(Context context, int titleId, View view, int positiveId, int negativeId,
			OnClickListener positiveListener) {
		AlertDialog dialog = makeInputDialog(context, titleId, view, positiveId, negativeId, positiveListener);
		dialog.show();
		return dialog;

	}

	/**
	 * Passes a null negative listener, so the negative button only dismisses.
	 */
	public static AlertDialog makeInputDialog(Context context, int titleId, View view, int positiveId, int negativeId,
			OnClickListener positiveListener) {
		return makeInputDialog(context, titleId, view, positiveId, negativeId, positiveListener, null);
	}

	/**
	 * RestrictedApi is suppressed because the builder's setView overload with explicit padding is
	 * marked restricted.
	 */
	@SuppressLint("RestrictedApi")
	public static AlertDialog makeInputDialog(Context context, int titleId, View view, int positiveId, int negativeId,
			OnClickListener positiveListener, OnClickListener negativeListener) {
		Builder builder = newBuilder(context);
		builder.setTitle(titleId);
		// If dpToPx gives 32 for 16dp, the view sits 32px from the left and right, 64px from the
		// top and 0 from the bottom.
		int paddingPx = PxUtil.dpToPx(context, 16.0F);
		builder.setView(view, paddingPx, paddingPx * 2, paddingPx, 0);
		builder.setPositiveButton(positiveId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (positiveListener != null) {
					positiveListener.onClick(dialog, which);
				}
			}
		});
		builder.setNegativeButton(negativeId, new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				if (negativeListener != null) {
					negativeListener.onClick(dialog, which);
				}
			}
		});
		return builder.create();
	}

	public static void showNoKeyFoundDialog(Activity activityContext, View.OnClickListener syncOnClick,
			View.OnClickListener regenerateKeys) {
		Dialog dialog = makeNoKeyFoundDialog(activityContext, syncOnClick, regenerateKeys);
		dialog.show();
	}

	/**
	 * Plain Dialog with a fixed layout; it is not cancelable, so the back key does nothing and
	 * only the buttons or code close it.
	 */
	public static Dialog makeNoKeyFoundDialog(final Activity activityContext, View.OnClickListener syncOnClick, View.OnClickListener regenerateKeys) {
		PxUtil.dpToPx(activityContext, 16.0F);
		final Dialog dialog = new Dialog(activityContext);
		dialog.setContentView(R.layout.dialog_no_private_key_found);
		dialog.setTitle(R.string.error_no_private_key_title);
		dialog.setCancelable(false);
		// findViewById works only after the setContentView above, and the layout must contain all
		// three ids, or the setOnClickListener calls below throw.
		Button cancelBtn = dialog.findViewById(R.id.cancel_button);
		Button regenerateBtn = dialog.findViewById(R.id.regenerate_keys_button);
		Button syncBtn = dialog.findViewById(R.id.sync_button);
		cancelBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog.dismiss();
			}
		});
		// A supplied listener replaces the default completely and must dismiss the dialog itself
		// if needed; the default dismisses and opens the account settings.
		if (syncOnClick != null) {
			syncBtn.setOnClickListener(syncOnClick);
		} else {
			syncBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					SettingsActivity.launchAccountSettings(activityContext);
				}
			});
		}
		// Same fallback rule as the sync button: a null listener gets a default that dismisses and
		// opens key regeneration.
		if (regenerateKeys != null){
			regenerateBtn.setOnClickListener(regenerateKeys);
		} else {
			regenerateBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					dialog.dismiss();
					SettingsActivity.launchRegenerateKeys(activityContext);
				}
			});
		}
		return dialog;
	}

	public static List<AlertDialog> getDialogQueue() {
		return dialogQueue;
	}

	/**
	 * Replaces the whole stack; pop treats a null list as empty.
	 */
	public static void setDialogQueue(List<AlertDialog> dialogQueue) {
		DialogUtil.dialogQueue = dialogQueue;
	}

	/**
	 * Example: add(A) then add(B) leaves [B, A], and pop returns B. The dismiss listener set here
	 * replaces any earlier one on the dialog, and a later setOnDismissListener replaces it in
	 * turn, so the dialog then no longer leaves the list by itself.
	 */
	public static void add(AlertDialog dialog) {
		synchronized (DialogUtil.class) {
			getDialogQueue().add(0, dialog);
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					synchronized (DialogUtil.class) {
						getDialogQueue().remove(dialog);
					}
				}
			});
		}
	}

	/**
	 * Removes and returns the newest entry, or null when the list is null or empty; once popped,
	 * the dialog's own dismiss callback finds nothing left to remove.
	 */
	public static AlertDialog pop() {
		synchronized (DialogUtil.class) {
			if (getDialogQueue() == null || getDialogQueue().size() <= 0) {
				return null;
			}
			return getDialogQueue().remove(0);
		}
	}

	/**
	 * Single place where the shared dialog theme is applied to every AlertDialog built here.
	 */
	public static Builder newBuilder(Context ctx) {
		return new Builder(ctx, R.style.DialogStyle);
	}

	/**
	 * Bare dialog with no title, message or buttons, returned unshown.
	 */
	public static AlertDialog newAlertDialog(Context ctx) {
		Builder builder = newBuilder(ctx);
		return builder.create();
	}

	/**
	 * Read and written only through getPendingDialog and setPendingDialog; no method here shows or
	 * clears it.
	 */
	private static AlertDialog pendingDialog;

	public static void showInvalidEmailSettingsDialog(
			final Activity activity,
			final EmailAccount emailAccount
	) {
		// Takes the newest tracked dialog off the stack. If it is still showing, its dismiss
		// listener is replaced so the prompt appears once it closes; otherwise the prompt shows at
		// once and the popped dialog is simply dropped from tracking.
		Dialog dialog = pop();
		if (dialog != null && dialog.isShowing()) {
			dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface dialog) {
					// Goes through the two-button overload with no negative listener: Yes
					// dismisses and then opens the email account settings, and No only dismisses.
					showDialog(
							activity,
							R.string.invalid_email_settings_error_title,
							R.string.invalid_email_settings_error_message,
							R.string.yes,
							R.string.no,
							new OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog, int which) {
									SettingsActivity.launchEmailAccountSettings(activity, emailAccount);
								}
							});
				}
			});
		} else {
			showDialog(
					activity,
					R.string.invalid_email_settings_error_title,
					R.string.invalid_email_settings_error_message,
					R.string.yes,
					R.string.no,
					new OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							SettingsActivity.launchEmailAccountSettings(activity, emailAccount);
						}
					});
		}
	}

	public static AlertDialog getPendingDialog() {
		return pendingDialog;
	}

	public static void setPendingDialog(AlertDialog pendingDialog) {
		DialogUtil.pendingDialog = pendingDialog;
	}
}
