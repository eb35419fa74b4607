/*
 * Adds three headers to each outgoing OkHttp request, a fixed sdkVersion plus the variant name and
 * version given at construction, and then continues the chain with the rebuilt request.
 */
package net.garrobex;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

public final class SdkVariantInterceptor implements Interceptor {
    public final String sdkVariant;
    public final String sdkVariantVersion;

    public SdkVariantInterceptor(String sdkVariant, String sdkVariantVersion) {
        this.sdkVariant = sdkVariant;
        this.sdkVariantVersion = sdkVariantVersion;
    }

    @Override
    public final Response intercept(Interceptor.Chain interceptorChain) throws IOException {
        Request request = interceptorChain.request();
        Request.Builder requestBuilder = request.newBuilder();
        // header() replaces any existing value with the same name instead of adding a second one.
        requestBuilder.header("sdkVersion", "2.9.0");
        requestBuilder.header("sdkVariant", this.sdkVariant);
        requestBuilder.header("sdkVariantVersion", this.sdkVariantVersion);

        return interceptorChain.proceed(requestBuilder.build());
    }
}
