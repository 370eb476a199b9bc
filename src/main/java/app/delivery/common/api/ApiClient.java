package app.delivery.common.api;

import retrofit2.Retrofit;

/**
 * Retrofit for the push endpoint. Its base URL is the system property "fcm.base.url" when set
 * (a run or test points it at this machine), else FCM's.
 */
public class ApiClient {
    /**
     * Built once when the class first loads, so the property must be set before then; later
     * changes are ignored.
     */
    public static Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("fcm.base.url", "https://fcm.googleapis.com/"))
            .build();
}
