/*
 * Reports whether the update of the e-mail row with this uid succeeded.
 */
package com.bellano.dorvono.callbacks;

public interface EmailRowUpdateCallback {

    void onUpdate(String uid, boolean success);
}
