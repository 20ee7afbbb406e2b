package com.belrolin.storm;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.belrolin.storm.Activity.ActivityHome;
import com.belrolin.storm.Object.Notifications;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends Host {

    @Test
    public void aDataMessageIsStoredShownAndRefreshesTheBadge() {
        ActivityHome home = home(0);
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A message with no data fields posts no notification.
        service.onMessageReceived(new RemoteMessage(new HashMap<>()));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).size());

        Map<String, String> data = new HashMap<>();
        data.put("title", "جديد");
        data.put("body", "جرّب تطبيقنا الجديد");
        data.put("download", "com.example.app");
        service.onMessageReceived(new RemoteMessage(data));
        idle();

        Notifications unread = new Notifications();
        unread.setRead("0");
        List<Notifications> stored = Controller.db.getNotifications(unread);
        // The welcome row plus the pushed one; without descending order the push comes second.
        assertEquals(2, stored.size());
        assertEquals("com.example.app", stored.get(1).getDownload());
        // The badge of the home screen that is already open updates without recreating it.
        assertEquals("2", ((TextView) home.findViewById(R.id.badgeAssign)).getText().toString());

        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("MY_CHANNEL1", posted.getChannelId());
        assertTrue(manager.getNotificationChannel("MY_CHANNEL1").getSound().toString().endsWith("/" + R.raw.push));
        // The pending intent carries an array of intents, and the one at index 1 opens
        // ConvertActivity.
        Intent tap = shadowOf(posted.contentIntent).getSavedIntents()[1];
        assertEquals(ConvertActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("com.example.app", tap.getStringExtra("package"));
        // Controller.db.res is closed once the message has been handled.
        assertTrue(Controller.db.res.isClosed());

        // The next message without "download" opens nothing, not the earlier app's page.
        data.remove("download");
        service.onMessageReceived(new RemoteMessage(data));
        for (Notification next : shadowOf(manager).getAllNotifications())
            if (next != posted)
                assertNull(shadowOf(next.contentIntent).getSavedIntent().getComponent());
    }

    @Test
    public void thePromotedAppOpensItsStorePageAndCloses() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ConvertActivity.class).putExtra("package", "com.example.app");
        ActivityController<ConvertActivity> controller = Robolectric.buildActivity(ConvertActivity.class, start).setup();
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.app"), store.getData());
        assertTrue(controller.get().isFinishing());
    }
}
