package com.bellano.dorvono.tasks.taskqueue;

public abstract class Task implements com.squareup.tape.Task<Task.Callback> {

    /**
     * Object to perform the callbacks for onSuccess and onFailure
     */
    interface Callback {

        /**
         * Called when the task has completed successfully
         */
        void onSuccess();

        /**
         * Called when the task has failed
         */
        void onFailure();
    }
}
