package com.atlassian.mobilekit.module.mediaservices.common.okhttp;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class OkHttpFactory {

    private static final String TAG = OkHttpFactory.class.getSimpleName();
    /**
     * In milliseconds, and applied to connect, read and write separately, so each phase may take
     * up to 30 seconds.
     */
    public static final int DEFAULT_TIMEOUT = 30000;

    public static OkHttpClient getOkHttpClient() {
        return getOkHttpClient(null);
    }

    /**
     * Сreate {@link OkHttpClient} instance
     * If you want add any additional functionality to requests you can use the interceptor.
     * This is an easy way to handle all requests in one place.
     */
    public static OkHttpClient getOkHttpClient(Interceptor interceptor) {
        Sawyer.safe.d(TAG, "Getting OkHttpClient");
        // Builds a fresh client on every call; hold on to the result rather than calling this per
        // request.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        if (interceptor != null) {
            // Registered as a network interceptor, so OkHttp skips it for responses served from
            // cache and runs it once per network request, including redirects.
            clientBuilder.addNetworkInterceptor(interceptor);
        }
        return clientBuilder.build();
    }

}
