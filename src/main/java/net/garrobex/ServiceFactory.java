package net.garrobex;

import rest.RetrofitBuilder;

import rest.gson.GsonConverters;

import http.OkHttpConfig;

import com.google.gson.i_2;

public final class ServiceFactory {
    /**
     * Each call builds a new client with a Gson converter. Its HTTP client gets one added
     * interceptor that stamps the SDK headers. Nothing is cached between calls.
     */
    public static <T> T create(String baseUrl, Class<T> serviceInterface, String sdkVariant, String sdkVariantVersion) {
        RetrofitBuilder.RetrofitSetup retrofitSetup = new RetrofitBuilder.RetrofitSetup();
        retrofitSetup.baseUrl(baseUrl);
        i_2 gson = new i_2();

        retrofitSetup.addConverterFactory(GsonConverters.create(gson));
        OkHttpConfig.OkHttpConfigBuilder okHttpConfigBuilder = new OkHttpConfig.OkHttpConfigBuilder();
        okHttpConfigBuilder.addInterceptor(new SdkVariantInterceptor(sdkVariant, sdkVariantVersion));
        OkHttpConfig okHttpConfig = new OkHttpConfig(okHttpConfigBuilder);
        retrofitSetup.client(okHttpConfig);
        RetrofitBuilder retrofit = retrofitSetup.build();

        return retrofit.create(serviceInterface);
    }
}
