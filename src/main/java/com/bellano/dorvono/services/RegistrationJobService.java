package com.bellano.dorvono.services;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.bellano.dorvono.network.responses.Installation;

public class RegistrationJobService extends JobService {
    /**
     * JobService to be scheduled by the JobScheduler.
     * <p>
     * Fetches the Firebase token and stores it on the current installation.
     */

	@Override
	public boolean onStartJob(final JobParameters params) {

		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
					@Override
					public void onSuccess(InstanceIdResult instanceIdResult) {
						String deviceToken = instanceIdResult.getToken();

						sendRegistrationToServer(deviceToken);
					}
				});

		return false; // Answers the question: "Is there still work going on?"
	}

	@Override
	public boolean onStopJob(final JobParameters params) {
		return false; // Answers the question: "Should this job be retried?",
	}

	private void sendRegistrationToServer(String token) {
		Installation installation =
				Installation.getCurrentInstallation(getApplicationContext());
		installation.setDeviceToken(token);
		installation.saveAsync(getApplicationContext());
	}
}
