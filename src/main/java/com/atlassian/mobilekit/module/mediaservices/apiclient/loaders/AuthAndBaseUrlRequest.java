package com.atlassian.mobilekit.module.mediaservices.apiclient.loaders;

import com.atlassian.mobilekit.module.mediaservices.apiclient.auth.MediaServicesAuth;

/**
 * Result of an auth request: the credentials and the media API base URL they are valid for.
 */
interface AuthAndBaseUrlRequest {
    void onSuccess(MediaServicesAuth mediaServicesAuth, String baseUrl);

    void onFailed();
}
