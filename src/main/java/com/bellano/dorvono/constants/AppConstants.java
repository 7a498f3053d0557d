package com.bellano.dorvono.constants;

public class AppConstants {
    // JobScheduler id of the one-shot push registration job (RegistrationJobService)
    public static final int JOB_ID_PUSH_REGISTER = 1000;

    // "Version" header of the app's armored PGP messages; Email.isEncryptedBySme() looks for "SecureMyEmail/" in it
    public static final String SME_ANDROID_PGP_MESSAGE_VERSION_HEADER = "SecureMyEmail/1.2 Android";
}
