/*
 * Names how a message is composed: new, reply, forward, or other.
 */
package com.bellano.dorvono.model.enums;

public enum ComposeType {
    NEW, REPLY, REPLY_ALL, FORWARD, OTHERS
}
