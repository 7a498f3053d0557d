/*
 * Debounces edits: each afterTextChanged runs the instant hook at once, then cancels any pending
 * delayed run and schedules a new one on the main looper.
 */
package com.bellano.dorvono.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;

import com.bellano.dorvono.provider.generated.recipientemail.RecipientType;

/**
 * Watches a recipient field: {@link #afterTextChangedInstant} runs on every change, {@link #afterTextChangedDelay}
 * once the typing has paused for {@link #DELAY_MILLIS}.
 */
public abstract class EmailAddressDelayedTextWatcher implements TextWatcher {

    private static final long DELAY_MILLIS = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private RecipientType recipientType;
    private Editable editable;

    private final Runnable delayedRunnable = new Runnable() {
        @Override
        public void run() {
            afterTextChangedDelay(editable);
        }
    };

    public EmailAddressDelayedTextWatcher() {
    }

    /**
     * Without a type, recipientType stays null, and the instant hook receives null.
     */
    public EmailAddressDelayedTextWatcher(RecipientType recipientType) {
        this.recipientType = recipientType;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterTextChangedInstant(s, recipientType);

        // The runnable reads this field when it fires, so it gets the Editable from the latest
        // change.
        editable = s;
        // Removing the earlier post restarts the 500 ms window. With edits at 0, 300 and 600 ms,
        // the delayed hook runs once, at 1100 ms.
        handler.removeCallbacks(delayedRunnable);
        handler.postDelayed(delayedRunnable, DELAY_MILLIS);
    }

    public abstract void afterTextChangedInstant(Editable s, RecipientType recipientType);

    public abstract void afterTextChangedDelay(Editable editable);
}
