/*
 * Contact categories: all, friends, requests, invited, blocked, not invited.
 */
package com.bellano.dorvono.model.enums;

public enum ContactsType {

    CONTACTS_ALL,

    CONTACTS_FRIENDS,

    CONTACTS_REQUEST,

    CONTACTS_INVITED,

    CONTACTS_BLOCKED,

    CONTACTS_NOT_INVITED
}
