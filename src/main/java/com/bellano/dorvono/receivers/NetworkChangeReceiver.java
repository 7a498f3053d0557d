/*
 * On any broadcast, checks whether the device is connected. If it is, it turns off its network
 * listener and starts SaveEmailTaskService. While the device is offline, the broadcast is ignored.
 */
package com.bellano.dorvono.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bellano.dorvono.tasks.taskqueue.SaveEmailTaskService;
import com.bellano.dorvono.utils.NetworkUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, final Intent intent) {

        if (NetworkUtils.isConnected(context)) {
            NetworkUtils.disableNetworkListener(context);
            startService(context);
        }
    }

    private void startService(Context context) {
        Intent intent = new Intent(context, SaveEmailTaskService.class);
        context.startService(intent);
    }
}
