/*
 * Pairs a media item with the collection it was listed in and an optional occurrence key, with
 * null-safe string accessors for the optional parts. Equality covers all three fields, while
 * matchesPair compares only the item and collection.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import androidx.core.util.Pair;

import java.io.Serializable;

public class MediaItemConfiguration implements Serializable {
    private final MediaItem mediaItem;
    private final MediaCollection mediaCollection;
    private final String occurrenceKey;

    /**
     * Item only; the collection and occurrence key stay null.
     */
    public MediaItemConfiguration(MediaItem mediaItem) {
        this(mediaItem, null);
    }

    public MediaItemConfiguration(MediaItem mediaItem, MediaCollection mediaCollection) {
        this(mediaItem, mediaCollection, null);
    }

    public MediaItemConfiguration(MediaItem mediaItem, MediaCollection mediaCollection, String occurrenceKey) {
        this.mediaItem = mediaItem;
        this.mediaCollection = mediaCollection;
        this.occurrenceKey = occurrenceKey;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }

    /**
     * Returns null instead of throwing when the item is not a MediaFile.
     */
    public MediaFile getMediaItemAsFile() {
        if (mediaItem instanceof MediaFile) {
            return (MediaFile) mediaItem;
        } else {
            return null;
        }
    }

    public MediaCollection getMediaCollection() {
        return mediaCollection;
    }

    public String getOccurrenceKey() {
        return occurrenceKey;
    }

    /**
     * Requires a non-null mediaItem, as do equals and hashCode.
     */
    public String getMediaItemId() {
        return mediaItem.getId();
    }

    public String getMediaItemType() {
        return mediaItem.getType().getTypeString();
    }

    /**
     * Empty string when there is no collection or the collection has no name.
     */
    public String getMediaCollectionNameOrEmptyString() {
        return (mediaCollection != null && mediaCollection.getName() != null) ?
                mediaCollection.getName() : "";
    }

    public String getOccurrenceKeyOrEmptyString() {
        return (occurrenceKey == null) ? "" : occurrenceKey;
    }

    public boolean matchesPair(Pair<MediaItem, MediaCollection> pair) {
        // Delegates to Pair equality, which compares each element with equals, so the occurrence
        // key is ignored: two configurations that differ only by key both match the same pair.
        return new Pair<>(mediaItem, mediaCollection).equals(pair);
    }

    @Override
    public String toString() {
        return "MediaItemConfiguration{" +
                "mediaItem=" + mediaItem +
                ", mediaCollection=" + mediaCollection +
                ", occurrenceKey='" + occurrenceKey + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MediaItemConfiguration that = (MediaItemConfiguration) o;

        if (!mediaItem.equals(that.mediaItem)) return false;
        // A null collection matches only a null collection.
        if (mediaCollection != null ? !mediaCollection.equals(that.mediaCollection) : that.mediaCollection != null) {
            return false;
        }
        return occurrenceKey != null ? occurrenceKey.equals(that.occurrenceKey) : that.occurrenceKey == null;
    }

    @Override
    public int hashCode() {
        int result = mediaItem.hashCode();
        result = 31 * result + (mediaCollection != null ? mediaCollection.hashCode() : 0);
        result = 31 * result + (occurrenceKey != null ? occurrenceKey.hashCode() : 0);
        return result;
    }
}
