package com.bellano.dorvono.utils;

import android.os.Bundle;

/**
 * Utility class to make extra manipulations easier.
 */
public class Extras {

    public static <T> T get(String key, Bundle bundle) {
        return (T) bundle.get(key);
    }

}
