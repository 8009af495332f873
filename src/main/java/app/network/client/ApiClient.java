package app.network.client;

import android.content.Context;

import c0.Cache;
import c0.OkHttpClient;

import f0.Retrofit;

import java.util.concurrent.TimeUnit;

public class ApiClient {

    public static Context appContext;
    public static Retrofit client;

    public static void createClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.b(30L, TimeUnit.SECONDS);

        long cacheSize = 10 * 1024 * 1024; // 10 MB
        Cache cache = new Cache(appContext.getCacheDir(), cacheSize);
        builder.k = cache;

        OkHttpClient okHttpClient = new OkHttpClient(builder);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.c(okHttpClient);
        retrofitBuilder.a("https://fcm.googleapis.com");
        f0.h0.a.a adapter = f0.h0.a.a.c();
        retrofitBuilder.d.add(adapter);
        client = retrofitBuilder.b();
    }

}
