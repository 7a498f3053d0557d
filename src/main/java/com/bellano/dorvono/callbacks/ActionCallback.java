/*
 * Base listener for list item actions; the default onItemAction ignores every action.
 */
package com.bellano.dorvono.callbacks;

import com.bellano.dorvono.model.enums.ActionType;

public abstract class ActionCallback {

    public void onItemAction(ActionType actionType, int position) {
    }
}
