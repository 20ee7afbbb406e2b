package com.belrolin.storm;

import android.content.Intent;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.belrolin.storm.Object.Notifications;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Saves each data message as an unread notification, shows it, and tells the app.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    JSONObject mJSONObject;
    Intent mIntent;
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages that carry only a notification payload and no data are ignored here.
        if (remoteMessage.getData().size() > 0) {
            ArrayList<Notifications> mListNotifications=new ArrayList<>();
            Notifications mNotifications=new Notifications();
            try {

                mNotifications.setTitle(remoteMessage.getData().get("title"));
                mNotifications.setBody( remoteMessage.getData().get("body"));
                mNotifications.setRead("0");
                // The intent is kept in a field, so it is cleared first: a message without
                // "download" gets no intent, not the one left by an earlier message.
                this.mIntent=null;
                if (remoteMessage.getData().get("download")!=null){
                    this.mIntent=new Intent(getApplicationContext(), ConvertActivity.class);
                    this.mIntent.putExtra("package",remoteMessage.getData().get("download"));
                    mNotifications.setDownload(remoteMessage.getData().get("download"));
                }

                ToolApp.noti(getApplicationContext(),getString(R.string.app_name),remoteMessage.getData().get("body"),mIntent);
                mListNotifications.add(mNotifications);
                // Controller.db is set in Application.onCreate, which runs before this service.
                Controller.db.insertNotifications(mListNotifications);
                ToolApp.sendBroadCast(getApplicationContext());
            } catch (Exception e) {

                  // Any failure skips storing the message; getMessage may be null, which Log.e
                  // rejects, so it is logged as text.
                  Log.e("firebase",String.valueOf(e.getMessage()));
            }
        }
    }
}
