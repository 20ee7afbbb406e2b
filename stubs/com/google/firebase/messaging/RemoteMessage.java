// Stand-in for Firebase Cloud Messaging, which no registry here serves: the host that delivers messages calls onMessageReceived.
package com.google.firebase.messaging;

import java.util.Map;

/** A message and its data payload. */
public class RemoteMessage {
    private final Map<String, String> data;

    public RemoteMessage(Map<String, String> data) {
        this.data = data;
    }

    public Map<String, String> getData() {
        return data;
    }
}
