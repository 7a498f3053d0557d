/*
 * Names an action kind; REMOVE is its single constant.
 */
package com.bellano.dorvono.model.enums;

public enum ActionType {
    REMOVE,
}
