package com.bellano.dorvono.services.MessageSync;

import com.bellano.dorvono.utils.MailUtil;
import com.sun.mail.iap.ProtocolException;
import com.sun.mail.imap.IMAPFolder;
import com.sun.mail.imap.protocol.IMAPProtocol;

import javax.mail.MessagingException;

/**
 * Runnable to keep the IMAP connection alive using the IMAP NOOP command. It is
 * interruptable, and will gracefully shutdown.
 */
public class KeepAliveRunnable implements Runnable {
    private static final long KEEP_ALIVE_FREQ = 300000; // 5 minutes
    private IMAPFolder folder;

    public KeepAliveRunnable(IMAPFolder folder) {
        this.folder = folder;
    }

    public KeepAliveRunnable() {
    }

    @Override
    public void run() {
        if(folder == null) {
            try {
                folder = MailUtil.getInstance().getFolder("INBOX");
            } catch (MessagingException ex) {
                ex.printStackTrace();
            }
        }
        while (!Thread.interrupted()) {
            try {
                Thread.sleep(KEEP_ALIVE_FREQ);
                // Perform a NOOP just to keep the connection alive
                if (folder != null && folder.isOpen()) {
                    folder.doCommand(new IMAPFolder.ProtocolCommand() {
                        @Override
                        public Object doCommand(IMAPProtocol p) throws ProtocolException {
                            p.simpleCommand("NOOP", null);
                            return null;
                        }
                    });
                } else {
                    // The folder is null or has been closed, so break out
                    // of the loop
                    break;
                }
            } catch(MessagingException ex){
                // Keep trying on the next cycle
            } catch (InterruptedException ex) {
                break;
            }
        }
    }
}
