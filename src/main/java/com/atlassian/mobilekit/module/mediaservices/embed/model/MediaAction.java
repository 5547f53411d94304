package com.atlassian.mobilekit.module.mediaservices.embed.model;

/**
 * What a tap on a media card asks for.
 */
public enum MediaAction {
    OPEN,
    RETRY,
    REMOVE,
    CANCEL
}
