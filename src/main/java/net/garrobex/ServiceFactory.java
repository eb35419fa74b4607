/*
 * Builds a Retrofit implementation of the given service interface against baseUrl, using Gson for
 * bodies and an OkHttp client that adds the SDK variant headers to each request.
 */
package net.garrobex;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import okhttp3.OkHttpClient;

import com.google.gson.Gson;

public final class ServiceFactory {
    /**
     * Each call builds a new OkHttp client and a new Retrofit instance, so separately created
     * services share nothing.
     */
    public static <T> T create(String baseUrl, Class<T> serviceInterface, String sdkVariant, String sdkVariantVersion) {
        Retrofit.Builder retrofitSetup = new Retrofit.Builder();
        retrofitSetup.baseUrl(baseUrl);
        Gson gson = new Gson();

        retrofitSetup.addConverterFactory(GsonConverterFactory.create(gson));
        OkHttpClient.Builder okHttpConfigBuilder = new OkHttpClient.Builder();
        okHttpConfigBuilder.addInterceptor(new SdkVariantInterceptor(sdkVariant, sdkVariantVersion));
        OkHttpClient okHttpConfig = okHttpConfigBuilder.build();
        retrofitSetup.client(okHttpConfig);
        Retrofit retrofit = retrofitSetup.build();

        return retrofit.create(serviceInterface);
    }
}
