package com.mk.delivery.network;

import android.app.IntentService;
import android.content.Intent;

import app.delivery.common.api.ApiClient;
import app.delivery.common.api.NotificationApi;
import app.delivery.common.repository.AppRepository;

import e.a0;
import e.i0;
import e.l0;

import g.b_2;
import g.d_2;
import g.x;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Sends a push message through NotificationApi for each intent, using the "fcm_key" preference as
 * the key.
 */
public class SendNotificationIS extends IntentService {

    public AppRepository sessionManager;

    public SendNotificationIS() {
        super("SendNotificationIS");
        // Runs inside the constructor, before the service is attached, so getApplication() here
        // has no context yet to give.
        if (sessionManager == null) {
            sessionManager = AppRepository.getInstance(getApplication());
        }
        System.out.println("Issues 102 construtor");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // Any missing extra goes into the JSON as-is; every exception in this block is
            // silently swallowed.
            String msg = intent.getStringExtra("msg");
            String title = intent.getStringExtra("title");
            String firedId = intent.getStringExtra("to");

            JSONObject root = new JSONObject();
            JSONObject notification = new JSONObject();
            notification.put("title", title);
            notification.put("msg", msg);
            // title and msg go under "data", so the receiver gets a data payload rather than a
            // display notification.
            root.put("data", notification);
            root.put("to", firedId);
            sendPushNotification(root);

        } catch (Exception e) {

        }
    }

    /**
     * Posts the body asynchronously and always returns null; the outcome is only printed.
     */
    public l0 sendPushNotification(JSONObject notificationRequestBodyStr) {
        System.out.println("Issues 102 " + notificationRequestBodyStr.toString());
        NotificationApi response = ApiClient.retrofit.a(NotificationApi.class);

        a0 mediaType = a0.b("application/json; charset=utf-8");
        String content = notificationRequestBodyStr.toString();
        // Use the media type's charset, adding UTF-8 to it when it names none
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            charset = mediaType.a((Charset) null);
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                mediaType = a0.b(mediaType + "; charset=utf-8");
            }
        }
        i0 notificationRequestBody = i0.a(mediaType, content.getBytes(charset));

        // When "fcm_key" is not stored, the header becomes "key=-".
        b_2<Void> objectCall = response.sendNotification("key=" + sessionManager.getPrefs().preferences.getString("fcm_key", "-"), notificationRequestBody);
        objectCall.a(new d_2<Void>() {
            @Override
            public void a(b_2<Void> call, x<Void> response) {
                if (response.a.l()) {
                    System.out.println("Issues 102 success" + response.a.d);
                }
            }

            @Override
            public void a(b_2<Void> call, Throwable t) {
                System.out.println("Issues 102 fail" + t.getMessage());

            }
        });
        return null;
    }
}
