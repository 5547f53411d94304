/*
 * Contract a host implements for the media services client. The host performs authentication when
 * asked and exposes the Android Context and anonymous tracking. It can also opt into two features
 * whose defaults return false.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient;

import android.content.Context;
import android.net.Uri;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaAuthContext;
import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;

public interface MediaServicesConfiguration {
    void authRequest(MediaAuthContext authContext, MediaServicesAuthRequest mediaServicesAuthRequest);

    Context getContext();

    default Boolean codePresenterEnabled() {
        return false;
    }

    /**
     * Callback for an auth request: it receives either credentials with the URL they apply to, or
     * a bare failure signal.
     */
    interface MediaServicesAuthRequest {
        void onSuccess(MediaServicesAuth mediaServicesAuth, Uri url);

        void onFailed();
    }

    AtlassianAnonymousTracking getAtlassianAnonymousTracking();

    default Boolean handleUnauthenticatedIssues() {
        return false;
    }
}
