// Stand-in for Firebase Cloud Messaging: the registration token, generated locally once per process.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;
import java.util.Base64;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    private volatile String token;

    private FirebaseMessaging() {}

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** A token shaped like FCM's: "<installation id>:APA91b<random>". */
    public synchronized Task<String> getToken() {
        if (token == null) {
            byte[] bytes = new byte[100];
            new SecureRandom().nextBytes(bytes);
            String fid = com.google.firebase.installations.FirebaseInstallations.getInstance().getId().getResult();
            token = fid + ":APA91b" + Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
        }
        return Tasks.forResult(token);
    }
}
