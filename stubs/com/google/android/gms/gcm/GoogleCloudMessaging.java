/*
 * Stand-in for Google Cloud Messaging, the push service (not rebuilt): register gives a
 * registration id for the app and sender, and getMessageType reads a push intent.
 */
package com.google.android.gms.gcm;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;
import java.util.UUID;

/** The app's side of the push service. */
public class GoogleCloudMessaging {
    public static final String MESSAGE_TYPE_MESSAGE = "gcm";
    public static final String MESSAGE_TYPE_DELETED = "deleted_messages";
    public static final String MESSAGE_TYPE_SEND_ERROR = "send_error";

    private final Context context;

    private GoogleCloudMessaging(Context context) {
        this.context = context;
    }

    public static GoogleCloudMessaging getInstance(Context context) {
        return new GoogleCloudMessaging(context);
    }

    /** The type in the intent's "message_type" extra; a plain message has none. */
    public String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? MESSAGE_TYPE_MESSAGE : type;
    }

    /** Registers this app for the senders' pushes and gives its registration id. */
    public String register(String... senderIds) throws IOException {
        if (senderIds.length == 0 || senderIds[0] == null || senderIds[0].isEmpty()) {
            throw new IOException("SERVICE_NOT_AVAILABLE");
        }
        // Same id on every call and no network, unlike the real service, which asks its servers
        // for an id.
        return UUID.nameUUIDFromBytes((context.getPackageName() + "/" + String.join(",", senderIds)).getBytes()).toString();
    }
}
