/*
 * Base for media API clients. Each instance reuses an OkHttp3CodegenClient from a static,
 * class-locked cache keyed by base URL, product name and product version, and wraps it in a
 * MediaApiClient. Subclasses keep the request in flight in a field so that cancel() can abort it.
 * New clients get a 30-second timeout and a network interceptor that asks for JSON or WebP. Cached
 * clients are never removed, so one stays alive for each distinct key for the life of the process.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.fetcher;

import com.atlassian.media.MediaApiClient;
import com.atlassian.media.client.OkHttp3CodegenClient;
import com.atlassian.media.codegen.CodegenRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Base class which holds httpClient for making API requests (upload, download, etc.)
 * This base class is used to create Http Clients which are an Expensive Objects and shall be
 * created or accessed from this base class
 */

public class ApiClientBase {
    private static final String TAG = "ApiClientBase";
    private static final String PLATFORM = "Android";
    /**
     * Created lazily on first construction and only read or written while holding the class lock.
     */
    private static Map<String, OkHttp3CodegenClient> okHttp3CodegenClientMap;

    /**
     * Set by cancel() and never reset in this class, so an instance stays cancelled once
     * cancelled.
     */
    protected boolean cancelled = false;
    protected CodegenRequest request; // current request
    protected final MediaServicesAuth mediaServicesAuth;
    protected final MediaApiClient mediaApiClient;

    private final String baseUrl;
    private final OkHttp3CodegenClient httpClient;
    private final MediaApiClientConfiguration mediaApiClientConfiguration;


    public ApiClientBase(MediaServicesAuth mediaServicesAuth, String baseUrl, MediaApiClientConfiguration mediaApiClientConfiguration) {
        this.mediaServicesAuth = mediaServicesAuth;
        this.baseUrl = baseUrl;
        this.mediaApiClientConfiguration = mediaApiClientConfiguration;
        // getClient builds its key from baseUrl and the configuration, so both must be assigned
        // before this call.
        this.httpClient = getClient();
        this.mediaApiClient = new MediaApiClient(httpClient);
    }

    private OkHttp3CodegenClient getClient() {
        // the client cache is static, so lock on the class rather than on this instance
        synchronized (ApiClientBase.class) {
            if (okHttp3CodegenClientMap == null) {
                okHttp3CodegenClientMap = new HashMap<>();
            }
            // Example: base URL "api", product "app" and version "2" give the key "api-app-2";
            // changing only the version yields a separate client.
            String hashKey = this.baseUrl
                    + "-"
                    + mediaApiClientConfiguration.getProductName()
                    + "-"
                    + mediaApiClientConfiguration.getProductVersion();

            if (!okHttp3CodegenClientMap.isEmpty() && okHttp3CodegenClientMap.containsKey(hashKey)) {
                return okHttp3CodegenClientMap.get(hashKey);
            }
            OkHttp3CodegenClient okHttp3CodegenClient = createOkHttp3CodegenClient();
            okHttp3CodegenClientMap.put(hashKey, okHttp3CodegenClient);
            return okHttp3CodegenClient;
        }
    }

    private OkHttp3CodegenClient createOkHttp3CodegenClient() {
        return new OkHttp3CodegenClient.Builder(
                PLATFORM,
                mediaApiClientConfiguration.getProductName(),
                mediaApiClientConfiguration.getProductVersion(),
                this.baseUrl).withTimeout(30000)
                .withNetworkInterceptors(Collections.singletonList(new WebpInterceptor()))
                .build();
    }

    public void cancel() {
        cancelled = true;
        // Copied to a local so the null check and the cancel call see the same request, even if
        // the field is replaced in between.
        CodegenRequest request = this.request;
        // With no request in flight, only the flag is set; subclasses can check cancelled before
        // starting a new request.
        if (request == null) {
            return;
        }

        httpClient.cancel(request);
    }

    /**
     * Adds an Accept header including "image/webp" to each request.
     */
    private class WebpInterceptor implements Interceptor {
        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request.Builder requestBuilder = chain.request().newBuilder();
            // addHeader appends rather than replaces, so an Accept header already on the request
            // stays alongside this one.
            requestBuilder.addHeader("Accept", "application/json, image/webp");

            final Request newRequest = requestBuilder.build();
            return chain.proceed(newRequest);
        }
    }

    public interface MediaApiClientConfiguration {
        String getProductName();
        String getProductVersion();
    }
}
