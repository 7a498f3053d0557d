package com.bellano.dorvono.services.MessageSync;

import com.bellano.dorvono.constants.StatusConstants;
import com.bellano.dorvono.utils.MailUtil;

/**
 * Runnable to close the idle connection
 */
public class CloseIdleRunnable implements Runnable {
    @Override
    public void run() {
        // Sets the global variable to signify that the
        // connection has been
        // closed
        StatusConstants.IS_IDLE_RUNNING = false;

        // resets the mail connection
        MailUtil.getInstance().reset();
    }
}
