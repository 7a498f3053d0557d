package com.bellano.dorvono.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bellano.dorvono.receivers.NetworkChangeReceiver;

public class NetworkUtils {
    /**
     * Check if there is any connectivity
     */
    public static boolean isConnected(Context context) {
        NetworkInfo info = NetworkUtils.getActiveNetwork(context);
        return (info != null && info.isConnectedOrConnecting());
    }

    /**
     * Check if there is any connectivity to a Wifi network
     */
    public static boolean isWifiConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_WIFI);
    }

    /**
     * Check if there is any connectivity to a mobile network
     */
    public static boolean isMobileConnected(Context context) {
        return isConnected(context, ConnectivityManager.TYPE_MOBILE);
    }

    /**
     * Check if there is any connectivity to a specified type
     */
    public static boolean isConnected(Context context, int type) {

        boolean isConnected = false;
        NetworkInfo info = NetworkUtils.getActiveNetwork(context);
        if (info != null && info.getType() == type) {
            isConnected = isConnected(info);
        }
        return isConnected;
    }

    /**
     * Check if this network is connected/communicative
     */
    public static boolean isConnected(NetworkInfo networkInfo) {
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns the currently active network, or null if there is none
     */
    public static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm.getActiveNetworkInfo();
    }

    public static void enableNetworkListener(Context context) {
        ComponentName networkReceiver = new ComponentName(context, NetworkChangeReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(networkReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP);
    }

    public static void disableNetworkListener(Context context) {
        ComponentName networkReceiver = new ComponentName(context, NetworkChangeReceiver.class);
        PackageManager pm = context.getPackageManager();

        pm.setComponentEnabledSetting(networkReceiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
