/*
 * Lazily builds and caches two Retrofit instances that differ only in timeouts, sharing the base
 * URL taken from SdkState and the same two converters. Each getter builds its instance on the
 * first call and returns the cached object after that.
 */
package app.plotline.api;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import app.insights.SdkState;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

public final class RetrofitProvider {
    /**
     * Both fields stay null until their getter first runs, and because they are public, setting
     * one back to null forces a rebuild.
     */
    public static Retrofit shortTimeoutService;
    public static Retrofit longTimeoutService;

    public static Retrofit getShortTimeoutService() {
        // The base URL is read only during this first build, so a later change to SdkState.baseUrl
        // does not reach the cached instance.
        if (shortTimeoutService == null) {
            // client with 5 second timeouts
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(5L, unit);
            clientBuilder.writeTimeout(5L, unit);
            clientBuilder.readTimeout(5L, unit);
            OkHttpClient okHttpConfig = clientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(okHttpConfig);
            // Retrofit's builder throws here if the URL is null, is not a valid HTTP URL, or has a
            // path that does not end in "/".
            builder.baseUrl(SdkState.getInstance().baseUrl);
            // Retrofit tries converters in the order they were added, so String and primitive
            // bodies are handled as plain text before Gson is tried.
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            shortTimeoutService = builder.build();
        }
        return shortTimeoutService;
    }

    public static Retrofit getLongTimeoutService() {
        if (longTimeoutService == null) {
            // client with 30 and 120 second timeouts
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.connectTimeout(30L, unit);
            // Allows 30 seconds to connect and 120 seconds for each write and read, against 5
            // seconds for every timeout in the short client.
            clientBuilder.writeTimeout(120L, unit);
            clientBuilder.readTimeout(120L, unit);
            OkHttpClient okHttpConfig = clientBuilder.build();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.client(okHttpConfig);
            builder.baseUrl(SdkState.getInstance().baseUrl);
            builder.addConverterFactory(ScalarsConverterFactory.create());
            builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
            longTimeoutService = builder.build();
        }
        return longTimeoutService;
    }
}
