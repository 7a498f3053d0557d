/*
 * Receives the login outcome: success, or failure with its SmeException.
 */
package com.bellano.dorvono.callbacks;

import com.bellano.dorvono.exception.SmeException;

public interface LoginListener {

    void onLoginSuccess();

    void onLoginError(SmeException e);
}
