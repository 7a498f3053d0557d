/*
 * Adds friend-name conditions to the generated friendship selection by combining its email-account
 * personal-string and email predicates. Each method wraps its conditions in openParen and
 * closeParen, so the group combines as one term with whatever the caller chains before or after.
 * The methods call one another, so a single call can produce nested parentheses.
 */
package com.bellano.dorvono.provider.custom.tables.friendship;

import com.bellano.dorvono.provider.generated.friendship.FriendshipSelection;

public class FriendshipSelectionCustom extends FriendshipSelection {

    /**
     * The parentheses keep the OR inside the group, so a chain such as x AND this gives x AND
     * (name contains v OR email contains v), not (x AND name) OR email.
     */
    public FriendshipSelection friendNameOrEmailLike(String... value) {
        openParen();
        smeUserEmailAccountPersonalStringContains(value).or().smeUserEmailAccountEmailContains(value);
        closeParen();
        return this;
    }

    public FriendshipSelection friendNameLike(String... value) {
        // Only a null array falls back to friendNameNull. An array holding a single null element
        // goes through to the contains check.
        if (value == null) return friendNameNull();

        openParen();
        smeUserEmailAccountPersonalStringContains(value);
        closeParen();
        return this;
    }

    /**
     * Nests the null group and the empty-string group under one OR, producing a shape like ((name
     * null) OR (name empty)) so that both cases match together.
     */
    public FriendshipSelection friendNameNullOrEmpty() {
        openParen();
        friendNameNull().or();
        friendNameEmpty();
        closeParen();
        return this;
    }

    public FriendshipSelection friendNameNull() {
        openParen();
        // The cast picks the single-String overload, so the literal null is passed as a value
        // rather than as a null varargs array.
        smeUserEmailAccountPersonalString((String) null);
        closeParen();
        return this;
    }

    public FriendshipSelection friendNameEmpty() {
        openParen();
        smeUserEmailAccountPersonalString("");
        closeParen();
        return this;
    }

    public FriendshipSelection friendNameNot(String... value) {
        openParen();
        smeUserEmailAccountPersonalStringNot(value);
        closeParen();
        return this;
    }

}
