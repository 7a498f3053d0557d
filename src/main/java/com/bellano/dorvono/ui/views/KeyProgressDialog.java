/*
 * A progress dialog shown while keys are generated, whose message grows with elapsed time. A
 * repeating timer action, registered with a 5000 ms argument, rebuilds the text from the
 * generating-keys string plus either a reassurance line or the elapsed time, and passes it to
 * progressListener. The timer itself is also handed to progressListener.
 */
package com.bellano.dorvono.ui.views;

import android.content.Context;

import com.bellano.dorvono.R;
import com.bellano.dorvono.utils.Timer;

import timber.log.Timber;

public class KeyProgressDialog extends SmeProgressDialog {

    public KeyProgressDialog(Context context) {
        super(context);
        init();
    }

    private void init() {
        listen();

        final String generatingKeys = activityContext.getString(R.string.generating_keys);

        Timer timer = Timer.newBuilder()
                .repeat(new Timer.TimerAction() {
                    @Override
                    public void run(int totalElapsedMilliseconds) {
                        int milleSecondsElapsed = totalElapsedMilliseconds;
                        int seconds = milleSecondsElapsed / 1000;
                        // Counts whole 30-second blocks, so 95 s gives 3; the block picks the
                        // reassurance line.
                        int mod_checker = seconds / 30;
                        StringBuilder message = new StringBuilder(generatingKeys);

                        // Reassurance lines appear only on exact multiples of 30 s from 30 s to
                        // 270 s (blocks 1 to 9); e.g. 90000 ms gives 90 s, block 3, so "Almost
                        // Done". At 0 s and from 300 s on, the block falls to default and the
                        // elapsed time is shown instead.
                        if (seconds % 30 == 0) {
                            switch (mod_checker) {
                                case 1:
                                case 4:
                                case 7:
                                    message.append("\n");
                                    message.append("Please be patient. Still working.");
                                    break;
                                case 2:
                                case 5:
                                case 8:
                                    message.append("\n");
                                    message.append("Don't worry. Still working on it.");
                                    break;
                                case 3:
                                case 6:
                                case 9:
                                    message.append("\n");
                                    message.append("Please be patient. Almost Done.");
                                    break;
                                default:
                                    message.append(getDefaultMessage(seconds));
                                    break;
                            }
                        } else {
                            message.append(getDefaultMessage(seconds));
                        }

                        Timber.d("Seconds: " + seconds);
                        Timber.d("switch: " + mod_checker);
                        Timber.d(message.toString());

                        progressListener.update(message.toString());
                    }
                }, 5000)
                .build();
        progressListener.setTimer(timer);
    }

    private String getDefaultMessage(int seconds) {
        String message;
        // Below a minute only seconds are shown; e.g. 65 s gives "1m 5s" and 300 s gives "5m 0s".
        if (seconds >= 60) {
            int minutes = seconds / 60;
            int remainderSeconds = seconds % 60;
            message = "\nTotal time elapsed: " + minutes + "m " + remainderSeconds + "s";
        } else {
            message = "\nTotal time elapsed: " + seconds + "s";
        }
        return message;
    }
}
