/*
 * Base model for a media item, adding a mutable id to MediaData's type; subclasses assign the id
 * in their constructors.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import com.atlassian.mobilekit.module.mediaservices.common.util.UUIDUtils;

import java.io.Serializable;

public class MediaItem extends MediaData implements Serializable {
    protected String id;

    protected MediaItem(Type type) {
        super(type);
    }

    public String getId() {
        return id;
    }

    public String getAnalyticsId() {
        // Falls back to a placeholder when the id is not a valid UUID.
        return UUIDUtils.isValidUuid(id) ? id : "UNKNOWN_MEDIA_ID";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class, so instances of different subclasses with equal ids are
        // never equal here.
        if (o == null || getClass() != o.getClass()) return false;

        MediaItem mediaItem = (MediaItem) o;

        return id != null ? id.equals(mediaItem.id) : mediaItem.id == null;
    }

    @Override
    public int hashCode() {
        // The hash follows the id to match equals, and a null id hashes to 0.
        return id != null ? id.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "MediaItem{" +
                "id='" + id + '\'' +
                '}';
    }
}
