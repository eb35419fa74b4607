package app.plotline.api;

import C8.L_2;

import E8.k_2;

import X7.A_2;

import app.insights.SdkState;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

/**
 * Builds each service once on first call and reuses it, so baseUrl from SdkState is read only
 * then; a later change does not reach an existing service.
 */
public final class RetrofitProvider {
    public static L_2 shortTimeoutService;
    public static L_2 longTimeoutService;

    public static L_2 getShortTimeoutService() {
        if (shortTimeoutService == null) {
            // client with 5 second timeouts
            A_2.a_2 clientBuilder = new A_2.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.d(5L, unit);
            clientBuilder.B(5L, unit);
            clientBuilder.A(5L, unit);
            A_2 okHttpConfig = new A_2(clientBuilder);
            L_2.b_2 builder = new L_2.b_2();
            builder.d(okHttpConfig);
            builder.b(SdkState.getInstance().baseUrl);
            builder.a(k_2.c());
            builder.a(D8.a_2.c(new Gson()));
            shortTimeoutService = builder.c();
        }
        return shortTimeoutService;
    }

    /**
     * Used by page registration and screenshot upload; the other calls in ApiEvents use the
     * short-timeout service.
     */
    public static L_2 getLongTimeoutService() {
        if (longTimeoutService == null) {
            // client with 30 and 120 second timeouts
            A_2.a_2 clientBuilder = new A_2.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.d(30L, unit);
            clientBuilder.B(120L, unit);
            clientBuilder.A(120L, unit);
            A_2 okHttpConfig = new A_2(clientBuilder);
            L_2.b_2 builder = new L_2.b_2();
            builder.d(okHttpConfig);
            builder.b(SdkState.getInstance().baseUrl);
            builder.a(k_2.c());
            builder.a(D8.a_2.c(new Gson()));
            longTimeoutService = builder.c();
        }
        return longTimeoutService;
    }
}
