package com.google.firebase.iid;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

/**
 * Stand-in for Firebase's FirebaseInstanceId. No push service can be reached here: the token is
 * made on this device the first time it is asked for and kept in the install's preferences, so
 * the install keeps one token, and handed to the app's messaging service as a new token. The task
 * completes later on the main thread.
 */
public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        return Tasks.call(() -> {
            Context app = application();
            SharedPreferences prefs = app.getSharedPreferences("firebase_instance_id", Context.MODE_PRIVATE);
            String token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("token", token).commit();
                FirebaseMessagingService.deliverNewToken(app, token);
            }
            final String result = token;
            return () -> result;
        });
    }

    /**
     * The real library finds the application through its own content provider; this one asks
     * the framework for the running application.
     */
    private static Context application() throws Exception {
        return (Context) Class.forName("android.app.ActivityThread")
                .getMethod("currentApplication").invoke(null);
    }
}
