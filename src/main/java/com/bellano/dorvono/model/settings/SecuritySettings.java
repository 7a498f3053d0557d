/*
 * Holds the user's security preferences: whether to always encrypt or always sign outgoing
 * messages, and how long a passphrase is remembered. The remembered time is stored as a raw long,
 * and getRememberPassphraseResource maps it to a string resource id. Two sentinel values, never
 * and until restart, are matched exactly. Any other value is read as milliseconds and placed in
 * the smallest minute bucket it fits.
 */
package com.bellano.dorvono.model.settings;

import com.bellano.dorvono.R;

public class SecuritySettings {

    /**
     * Sentinel compared against the raw stored value, not against a minute count.
     */
    public static final int REMEMBER_PASSPHRASE_NEVER = -1;

    /**
     * The bucket constants from 5 up are minute counts, compared after the stored millisecond
     * value is converted to whole minutes.
     */
    public static final int REMEMBER_PASSPHRASE_RESTART = 0;
    public static final int REMEMBER_PASSPHRASE_5_MINS = 5;
    public static final int REMEMBER_PASSPHRASE_10_MINS = 10;
    public static final int REMEMBER_PASSPHRASE_30_MINS = 30;
    public static final int REMEMBER_PASSPHRASE_HOUR = 60;
    public static final int REMEMBER_PASSPHRASE_DAY = 1440;
    public static final int REMEMBER_PASSPHRASE_WEEK = 10080;
    public static final int REMEMBER_PASSPHRASE_MONTH = 43800;

    private boolean alwaysEncryptMessages;
    private long rememberPassphraseTime;
    private boolean alwaysSignMessage;

    public boolean isAlwaysEncryptMessages() {
        return alwaysEncryptMessages;
    }

    public void setAlwaysEncryptMessages(boolean alwaysEncryptMessages) {
        this.alwaysEncryptMessages = alwaysEncryptMessages;
    }

    public boolean isAlwaysSignMessages() {
        return alwaysSignMessage;
    }

    public void setAlwaysSignMessage(boolean alwaysSignMessages) {
        this.alwaysSignMessage = alwaysSignMessages;
    }

    public long getRememberPassphraseTime() {
        return rememberPassphraseTime;
    }

    public void setRememberPassphraseTime(long rememberPassphraseTime) {
        this.rememberPassphraseTime = rememberPassphraseTime;
    }

    public int getRememberPassphraseResource() {
        return getRememberPassphraseResource(rememberPassphraseTime);
    }

    /**
     * The sentinel checks must come before the bucket checks: integer division turns -1 into 0
     * minutes, which would otherwise match the five-minute bucket. Example: 600000 ms gives 600000
     * / 60 / 1000 = 10 minutes, which is over 5 and at most 10, so ten_minutes is returned.
     */
    public int getRememberPassphraseResource(long rememberPassphraseTime) {
        long minutes = rememberPassphraseTime / 60 / 1000;
        if (rememberPassphraseTime == REMEMBER_PASSPHRASE_NEVER) {
            return R.string.never_desc;
        } else if (rememberPassphraseTime == REMEMBER_PASSPHRASE_RESTART) {
            return R.string.until_powered_off_desc;
        } else if (minutes <= REMEMBER_PASSPHRASE_5_MINS) {
            return R.string.five_minutes;
        } else if (minutes <= REMEMBER_PASSPHRASE_10_MINS) {
            return R.string.ten_minutes;
        } else if (minutes <= REMEMBER_PASSPHRASE_30_MINS) {
            return R.string.thirty_minutes;
        } else if (minutes <= REMEMBER_PASSPHRASE_HOUR) {
            return R.string.sixty_minutes;
        } else if (minutes <= REMEMBER_PASSPHRASE_DAY) {
            return R.string.one_day;
        } else if (minutes <= REMEMBER_PASSPHRASE_WEEK) {
            return R.string.one_week;
        } else if (minutes <= REMEMBER_PASSPHRASE_MONTH) {
            return R.string.one_month;
        } else {
            return R.string.one_year;
        }
    }

}
