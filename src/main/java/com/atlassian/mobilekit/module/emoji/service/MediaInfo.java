/*
 * Immutable holder for the media access details from the token endpoint: a URL, client id, JWT,
 * collection name and two expiry values. Gson fills it from the response, and it is exposed
 * through getters only.
 */
package com.atlassian.mobilekit.module.emoji.service;

public class MediaInfo {
    private final String url;

    private final String clientId;

    private final String jwt;

    private final String collectionName;

    /**
     * Both expiry values are stored as received, with no conversion or validation here.
     */
    private final long expiresIn;

    private final long expiresAt;

    public MediaInfo(String url, String clientId, String jwt, String collectionName, long expiresIn, long expiresAt) {
        this.url = url;
        this.clientId = clientId;
        this.jwt = jwt;
        this.collectionName = collectionName;
        this.expiresIn = expiresIn;
        this.expiresAt = expiresAt;
    }

    public String getUrl() {
        return url;
    }

    public String getClientId() {
        return clientId;
    }

    public String getJwt() {
        return jwt;
    }

    public String getCollectionName() {
        return collectionName;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public long getExpiresAt() {
        return expiresAt;
    }
}
