package com.atlassian.mobilekit.module.authentication.tokens;

import android.os.Parcelable;

import java.util.Map;

/**
 * An auth token: its values, and the headers that authenticate a request with it.
 */
public interface AuthTokenApi extends Parcelable {

    Map<String, String> toMap();

    Map<String, String> getAuthenticationHeaders();
}
