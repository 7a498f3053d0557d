package com.bellano.dorvono.ui.views;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bellano.dorvono.callbacks.ProgressListener;
import com.bellano.dorvono.utils.Timer;

/**
 * Progress dialog whose text can be changed while it shows, also from the background tasks that report their
 * progress through the {@link ProgressListener} of {@link #listen()}. The text is the custom title DialogUtil
 * gives the dialog, or the dialog's message when it has none.
 */
public class SmeProgressDialog extends ProgressDialog {
    protected Context activityContext;
    protected ProgressListener progressListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TextView customTitleView;

    public SmeProgressDialog(Context context) {
        super(context);
        this.activityContext = context;
    }

    @Override
    public void setCustomTitle(View customTitleView) {
        super.setCustomTitle(customTitleView);
        this.customTitleView = customTitleView instanceof TextView ? (TextView) customTitleView : null;
    }

    /**
     * @return the listener through which a task updates the dialog's text (from any thread)
     */
    public ProgressListener listen() {
        if (progressListener == null) {
            progressListener = new ProgressListener() {
                private Timer timer;

                @Override
                public void update(final String message) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            updateMessage(message);
                        }
                    });
                }

                @Override
                public Timer getTimer() {
                    return timer;
                }

                @Override
                public void setTimer(Timer timer) {
                    this.timer = timer;
                }
            };
        }
        return progressListener;
    }

    public void updateMessage(String message) {
        if (customTitleView != null) {
            customTitleView.setText(message);
        } else {
            setMessage(message);
        }
    }
}
