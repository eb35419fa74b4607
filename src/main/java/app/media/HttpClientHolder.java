package app.media;

import okhttp3.OkHttpClient;

/** The HTTP client the verification request is sent with. */
public final class HttpClientHolder {
    public final OkHttpClient httpClient = new OkHttpClient();
}
