/*
 * Holds the web and mail addresses the app opens for subscriptions, promotions, support and legal
 * pages.
 */
package com.bellano.dorvono.constants;

public class Urls {
    public static String SUBSCRIPTION_PORTAL = "https://www.vendor.example/account/dashboard";
    public static String SUBSCRIPTION_ITUNES_STORE = "https://finance-app.itunes.apple.com/";
    public static String SUBSCRIPTION_GOOGLE_PLAY_STORE = "https://play.google.com/store/account/subscriptions";
    public static String SUBSCRIPTION_PROMO = "https://www.vendor.example/promotional-banner/";
    public static String LIFETIME_PROMO = "https://www.vendor.example/limited-time-launch-promo/";
    public static String SUPPORT_WEBSITE = "https://www.vendor.example/support/";
    /**
     * The mailto scheme makes this open an email client instead of a browser.
     */
    public static String MAIL_TO_SUPPORT_EMAIL = "mailto:support@vendor.example";
    public static String TERMS_OF_SERVICES = "https://www.vendor.example/legal/terms";
    public static String PRIVACY_POLICY = "https://www.vendor.example/legal/privacy";
}
