/*
 * Runs as an IntentService that fetches the Firebase instance ID token and stores it as the device
 * token on the current Installation, which is then saved asynchronously. onHandleIntent only
 * registers a success listener, so the token is written later, when the task completes, through
 * sendRegistrationToServer.
 */
package com.bellano.dorvono.push;

import android.app.IntentService;
import android.content.Intent;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.bellano.dorvono.network.responses.Installation;

public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
            FirebaseInstanceId.getInstance().getInstanceId()
                    .addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                        @Override
                        public void onSuccess(InstanceIdResult instanceIdResult) {
                            // Get new Instance ID token
                            String token = instanceIdResult.getToken();
                            sendRegistrationToServer(token);
                        }
                    });
    }
    /**
     * Stores the device token on the current installation and saves it.
     */
    private void sendRegistrationToServer(String token) {
        Installation install = Installation.getCurrentInstallation(getApplicationContext());
        // The token is set before saveAsync so the saved installation carries it.
        install.setDeviceToken(token);

        install.saveAsync(getApplicationContext());
    }
}
