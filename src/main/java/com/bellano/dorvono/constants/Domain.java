/*
 * Nested holder classes, one per provider, group the domain strings, so callers write for example
 * Domain.Outlook.HOTMAIL.
 */
package com.bellano.dorvono.constants;

/**
 * Mail provider domains, matched as substrings of e-mail addresses and server host names.
 */
public class Domain {

    public static class Google {
        public static final String GMAIL = "gmail.com";
        public static final String GOOGLEMAIL = "googlemail.com";
    }

    /**
     * Six domains share this holder, so a check for this provider has to test each of them.
     */
    public static class Outlook {
        public static final String OUTLOOK = "outlook.com";
        public static final String HOTMAIL = "hotmail.com";
        public static final String LIVE = "live.com";
        public static final String MSN = "msn.com";
        public static final String PASSPORT = "passport.com";
        public static final String OFFICE365 = "office365.com";
    }

    public static class Yahoo {
        public static final String YAHOO = "yahoo.com";
    }
}
