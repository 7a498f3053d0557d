/*
 * Receives a map from Long keys to String values of updated e-mail accounts.
 */
package com.bellano.dorvono.callbacks;

import java.util.HashMap;

public interface BackPressCallback {

    void onCall(HashMap<Long, String> updatedEmailAccountsList);
}
