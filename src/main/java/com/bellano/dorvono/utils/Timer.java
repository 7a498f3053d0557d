/*
 * Schedules work on an Android Handler: a start action posted at once, an end action posted after
 * the delay, and an optional repeating action that reposts itself every interval until stopped.
 * Settings come from the Builder or the with/repeat methods, which take effect only if called
 * before start, since start reads the fields at that moment. The handler defaults to the main
 * looper, so callbacks run on the UI thread unless the builder supplies another one. stop clears
 * pending work and resets the elapsed count, and a later start schedules everything again.
 */
package com.bellano.dorvono.utils;

import android.os.Handler;
import android.os.Looper;

public class Timer {
    public static abstract class TimerAction {
        /**
         * Receives the total milliseconds counted so far, which grows by one interval per call.
         */
        abstract public void run(int timeElapsedSoFar);
    }

    private Runnable startAction;
    private Runnable endAction;
    private long delay;
    private boolean repeat;
    private long repeatInterval;
    private TimerAction repeatAction;
    private Handler handler;

    private int timeElapsed;
    /**
     * Checked at the top of each repeat run, so a run that still fires after stop returns without
     * rescheduling.
     */
    private boolean stop;

    private Timer(Builder builder){
        delay = builder.delay;
        startAction = builder.startAction;
        endAction = builder.endAction;

        repeat = builder.repeat;
        repeatInterval = builder.repeatInterval;
        repeatAction = builder.repeatAction;

        handler = new Handler(Looper.getMainLooper());

        if (builder.handler != null){
            handler = builder.handler;
        }
    }

    public static Builder newBuilder(){
        return new Builder();
    }

    // Start action should run immediately and only once
    public Timer withStartAction(Runnable action){
        this.startAction = action;
        return this;
    }

    // End action should run after the timer period (delay) has expired once
    public Timer withEndAction(Runnable action){
        this.endAction = action;

        return this;
    }

    // Repeat action runs every repeatInterval milliseconds until stopped.
    public Timer repeat(TimerAction repeatAction, int repeatInterval){
        this.repeat = true;
        this.repeatAction = repeatAction;
        this.repeatInterval = repeatInterval;

        return this;
    }

    private Runnable internalRepeatAction = new Runnable() {
        @Override
        public void run() {
            if (stop){
                return;
            }//end if

            // Elapsed time grows before the call, so with a 1000 ms interval the action sees 1000,
            // then 2000, and so on; the compound assignment narrows the long sum back to int.
            timeElapsed += repeatInterval;
            try{
                repeatAction.run(timeElapsed);
            }finally {
                handler.postDelayed(internalRepeatAction, repeatInterval);
            }//end try
        }//end method run
    };

    private void repeat(){
        handler.postDelayed(internalRepeatAction, repeatInterval);
    }

    public Timer start(){
        stop = false;
        handler.post(startAction);
        handler.postDelayed(endAction, delay);

        if (repeat){
            repeat();
        }//end if

        return this;
    }

    public void stop(){
        handler.removeCallbacks(startAction);
        handler.removeCallbacks(endAction);
        handler.removeCallbacks(internalRepeatAction);
        // A null token removes every pending callback and message on this handler, including ones
        // other code posted to a handler given to the builder.
        handler.removeCallbacksAndMessages(null);

        stop = true;
        timeElapsed = 0;
    }//end stop

    public static final class Builder {
        private Runnable startAction;
        private Runnable endAction;
        private long delay;
        private boolean repeat;
        private long repeatInterval;
        private TimerAction repeatAction;
        private Handler handler;

        private Builder() {
        }

        public Builder delay(long val) {
            delay = val;
            return this;
        }

        public Builder startAction(Runnable val) {
            startAction = val;
            return this;
        }

        public Builder endAction(Runnable val) {
            endAction = val;
            return this;
        }

        public Builder repeat(TimerAction repeatAction, int repeatInterval){
            this.repeat = true;
            this.repeatAction = repeatAction;
            this.repeatInterval = repeatInterval;

            return this;
        }

        public Builder handler(Handler handler){
            this.handler = handler;

            return this;
        }

        public Timer build() {
            return new Timer(this);
        }

        public Timer start(){
            return build().start();
        }
    }
}//end class Timer
