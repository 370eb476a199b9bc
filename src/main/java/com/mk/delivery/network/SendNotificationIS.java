/*
 * An IntentService that turns each intent's msg, title and to extras into a JSON push request and
 * posts it through the Retrofit NotificationApi. onHandleIntent builds
 * {"data":{"title","msg"},"to"} and passes it to sendPushNotification. That method encodes it as a
 * JSON body, adds a key taken from the fcm_key preference and enqueues the call, and the response
 * is only printed.
 */
package com.mk.delivery.network;

import android.app.IntentService;
import android.content.Intent;

import app.delivery.common.api.ApiClient;
import app.delivery.common.api.NotificationApi;
import app.delivery.core.data.AppRepository;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendNotificationIS extends IntentService {

    /**
     * Read in sendPushNotification to fetch the fcm_key preference.
     */
    public AppRepository sessionManager;

    public SendNotificationIS() {
        super("SendNotificationIS");
        if (sessionManager == null) {
            sessionManager = AppRepository.getInstance(getApplication());
        }
        System.out.println("Issues 102 construtor");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // Any missing extra goes into the JSON as-is; an exception in this block is printed
            // and the notification dropped.
            String msg = intent.getStringExtra("msg");
            String title = intent.getStringExtra("title");
            String firedId = intent.getStringExtra("to");

            JSONObject root = new JSONObject();
            JSONObject notification = new JSONObject();
            notification.put("title", title);
            notification.put("msg", msg);
            // Title and msg sit inside a nested data object, while the recipient is a top-level to
            // field.
            root.put("data", notification);
            root.put("to", firedId);
            sendPushNotification(root);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ResponseBody sendPushNotification(JSONObject notificationRequestBodyStr) {
        System.out.println("Issues 102 " + notificationRequestBodyStr.toString());
        NotificationApi response = ApiClient.retrofit.create(NotificationApi.class);

        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String content = notificationRequestBodyStr.toString();
        // Use the media type's charset, adding UTF-8 to it when it names none
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            // For the fixed string above, charset() yields UTF-8, so the inner branch is skipped
            // and the type is sent unchanged; a null parse result would instead keep the default
            // UTF-8 with a null type.
            charset = mediaType.charset((Charset) null);
            if (charset == null) {
                charset = StandardCharsets.UTF_8;
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            }
        }
        RequestBody notificationRequestBody = RequestBody.create(mediaType, content.getBytes(charset));

        // The first argument is "key=" plus the stored fcm_key value, or "key=-" when none is
        // stored.
        Call<Void> objectCall = response.sendNotification("key=" + sessionManager.getPrefs().preferences.getString("fcm_key", "-"), notificationRequestBody);
        // enqueue returns at once and the callbacks run later, so this method cannot hand back the
        // response and returns null.
        objectCall.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only 2xx responses print anything; other status codes produce no output.
                if (response.raw().isSuccessful()) {
                    System.out.println("Issues 102 success" + response.raw().code());
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                System.out.println("Issues 102 fail" + t.getMessage());

            }
        });
        return null;
    }
}
