/*
 * Base class for media loaders. The constructor fixes the product name and version once, from the
 * host package. requestAuth adapts the configuration's URI-based auth callback to
 * AuthAndBaseUrlRequest, which takes the base URL as a String. Subclasses use
 * mediaApiClientConfiguration and the cancelled flag directly.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaCollectionRequest;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;
import com.atlassian.mobilekit.module.mediaservices.apiclient.fetcher.ApiClientBase;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;

/**
 * Holds the configuration a loader works with and asks it for credentials. The host app's package
 * name and version name identify the product to the media API.
 */
abstract class BaseLoader {
    private final MediaServicesConfiguration mediaServicesConfiguration;
    protected final ApiClientBase.MediaApiClientConfiguration mediaApiClientConfiguration;
    /**
     * Starts false; subclasses read and write it directly because it is protected.
     */
    protected boolean cancelled = false;

    BaseLoader(MediaServicesConfiguration mediaServicesConfiguration) {
        this.mediaServicesConfiguration = mediaServicesConfiguration;
        // The name and version are computed once at construction and reused for every request this
        // loader makes.
        Context context = mediaServicesConfiguration.getContext();
        String productName = context.getPackageName();
        String productVersion = versionName(context);
        // The anonymous configuration captures the two final locals, so its getters always return
        // the values computed above.
        this.mediaApiClientConfiguration = new ApiClientBase.MediaApiClientConfiguration() {
            @Override
            public String getProductName() {
                return productName;
            }

            @Override
            public String getProductVersion() {
                return productVersion;
            }
        };
    }

    public MediaServicesConfiguration getMediaServicesConfiguration() {
        return mediaServicesConfiguration;
    }

    /**
     * A null collection gives no request, so files are uploaded without a collection.
     */
    protected MediaCollectionRequest getDefaultCollectionRequestOrNull(MediaCollection mediaCollection) {
        return mediaCollection == null ? null : new SingleCollection(mediaCollection);
    }

    protected String getCollectionName(MediaCollection mediaCollection) {
        // Unlike getDefaultCollectionRequestOrNull, this method dereferences mediaCollection, so a
        // null collection throws NullPointerException.
        return mediaCollection.getName();
    }

    protected void requestAuth(MediaAuthContext mediaAuthContext, AuthAndBaseUrlRequest request) {
        mediaServicesConfiguration.authRequest(mediaAuthContext, new MediaServicesConfiguration.MediaServicesAuthRequest() {
            @Override
            public void onSuccess(MediaServicesAuth mediaServicesAuth, Uri url) {
                // The Uri is passed on unchanged, in its string form.
                request.onSuccess(mediaServicesAuth, url.toString());
            }

            @Override
            public void onFailed() {
                request.onFailed();
            }
        });
    }

    private static String versionName(Context context) {
        try {
            // Flag 0 requests no extra package details; only versionName is read.
            String versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null or blank versionName, such as "  ", becomes "unknown", so the product version
            // is never null or blank.
            return versionName == null || versionName.trim().isEmpty() ? "unknown" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup falls back to the same "unknown" value.
            return "unknown";
        }
    }
}
