/*
 * Holds timing constants and two lazily built arrays of count labels.
 */
package com.bellano.dorvono.constants;

public class TimeUnits
{
    public static final long VERIFY_EMAIL_SETTINGS_COUNT_DOWN_LATCH_TIMEOUT = 10000;
    public static final long DELAY_AFTER_PICKING_GMAIL_ACCOUNT = 100;
    public static final long DELAY_100_MS = 100;
    /**
     * 30 * 60 = 1800, a seconds count like TIME_TO_LIVE_FOREVER, while EVERY_15_MINUTES is 15 *
     * 60000 = 900000, a milliseconds count.
     */
    public static final long TIME_TO_LIVE_30_MINUTES = 30 * 60;
    public static final long EVERY_15_MINUTES = 15 * 60000;
    public static final long TIME_TO_LIVE_FOREVER = 631139040L;//20 years in seconds

    private static String[] DAYS_IN_MONTH;
    /**
     * Builds the array on the first call and returns that same array afterwards; entry i reads i +
     * " Days", from "0 Days" to "30 Days", so an index equals its count.
     */
    public static String[] getDaysInMonth() {
        if (DAYS_IN_MONTH == null) {
            DAYS_IN_MONTH = new String[31];
            for (int i = 0; i < DAYS_IN_MONTH.length; ++i) {
                DAYS_IN_MONTH[i] = i + " Days";
            }
        }
        return DAYS_IN_MONTH;
    }

    private static String[] HOURS_IN_DAY;
    /**
     * Same scheme as getDaysInMonth, giving "0 Hours" through "23 Hours".
     */
    public static String[] getHoursInDay() {
        if (HOURS_IN_DAY == null) {
            HOURS_IN_DAY = new String[24];
            for (int i = 0; i < HOURS_IN_DAY.length; ++i) {
                HOURS_IN_DAY[i] = i + " Hours";
            }
        }
        return HOURS_IN_DAY;
    }
}
