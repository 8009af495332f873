/*
 * Builds a shared Retrofit instance for the Firebase Cloud Messaging host, using an OkHttp client
 * with a 30-second connect timeout, a disk cache and Gson conversion. appContext must be set
 * before createClient is called, and client stays null until then.
 */
package app.network.client;

import android.content.Context;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static Context appContext;
    public static Retrofit client;

    public static void createClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(30L, TimeUnit.SECONDS);

        // 10 * 1024 * 1024 = 10,485,760 bytes, stored in the app's cache directory.
        long cacheSize = 10 * 1024 * 1024; // 10 MB
        Cache cache = new Cache(appContext.getCacheDir(), cacheSize);
        builder.cache(cache);

        OkHttpClient okHttpClient = builder.build();

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.client(okHttpClient);
        retrofitBuilder.baseUrl("https://fcm.googleapis.com");
        GsonConverterFactory adapter = GsonConverterFactory.create();
        retrofitBuilder.addConverterFactory(adapter);
        // Each call builds a new client and cache and replaces the previous static one.
        client = retrofitBuilder.build();
    }

}
