/*
 * Declares the push call: a POST to fcm/send, relative to ApiClient's base URL, with the server
 * key sent in the Authorization header.
 */
package app.delivery.common.api;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface NotificationApi {
    @POST("fcm/send")
    Call<Void> sendNotification(@Header("Authorization") String key, @Body RequestBody body);
}
