/*
 * Three privacy levels that Gson reads and writes as lowercase JSON strings.
 */
package com.atlassian.mobilekit.module.directory.model;

import com.google.gson.annotations.SerializedName;

public enum PrivacyLevel {
    @SerializedName("private")
    PRIVATE,
    @SerializedName("domain")
    DOMAIN,
    @SerializedName("public")
    PUBLIC
}
