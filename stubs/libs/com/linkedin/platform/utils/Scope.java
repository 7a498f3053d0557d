/*
 * STAND-IN for the LinkedIn Mobile SDK for Android (com.linkedin.platform), which no registry here serves.
 * Plain stand-in with only the members the app calls (SocialMediaContentFragment). It signs no one in:
 * there is never a valid session, LISessionManager.init answers AuthListener.onAuthError and APIHelper
 * requests answer ApiListener.onApiError, as the SDK does when no LinkedIn session exists.
 */
package com.linkedin.platform.utils;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The permissions asked for at sign-in.
 */
public class Scope {
    public static final LIPermission R_BASICPROFILE = new LIPermission("r_basicprofile");
    public static final LIPermission W_SHARE = new LIPermission("w_share");

    private final List<LIPermission> permissions;

    private Scope(LIPermission... permissions) {
        this.permissions = Collections.unmodifiableList(Arrays.asList(permissions));
    }

    public static Scope build(LIPermission... permissions) {
        return new Scope(permissions);
    }

    public static class LIPermission {
        private final String name;

        public LIPermission(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
