/*
 * Static, null-safe check that a media collection carries a usable name.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;

public class MediaCollectionUtils {

    /**
     * True when the collection is known by name.
     */
    public static boolean hasCollectionInformation(@Nullable MediaCollection mediaCollection) {
        // A null collection, a null name and an empty name all give false.
        return mediaCollection != null && !TextUtils.isEmpty(mediaCollection.getName());
    }
}
