package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

/**
 * Marks the classes that describe a file known to the media API.
 */
public interface MediaFileData {
}
