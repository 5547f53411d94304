/*
 * Builds a named collection from pages of media items fetched in sequence, where each page wraps
 * its items in MediaItemConfiguration objects and keeps the key for the following page. A caller
 * appends pages with addPage and uses hasMoreData and getNextPageKey to decide whether and where
 * to fetch again. It reads the flattened items or the total count across all pages in insertion
 * order. Equality and ordering use the name when MediaCollectionUtils reports collection
 * information for both sides, and object identity otherwise.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.model;

import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaCollectionUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.UUIDUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MediaCollection implements Comparable<MediaCollection>, Serializable {
    /**
     * Pages are kept in the order addPage received them; the last one holds the key for the next
     * fetch.
     */
    private List<MediaCollectionPage> mediaCollectionPages = new ArrayList<MediaCollectionPage>();
    private String name;
    /**
     * Fixed at construction; the one-argument constructor fills it with a random UUID.
     */
    private final String identifier;

    public MediaCollection(String collectionName, String identifier) {
        this.name = collectionName;
        this.identifier = identifier;
    }

    public MediaCollection(String collectionName) {
        this(collectionName, UUIDUtils.getRandomUuid());
    }

    public List<MediaItemConfiguration> getMediaItemConfigurations() {
        List<MediaItemConfiguration> mediaItemConfigurations = new ArrayList<>();
        for (MediaCollectionPage page : this.mediaCollectionPages) {
            mediaItemConfigurations.addAll(page.getMediaItemConfigurations());
        }
        return mediaItemConfigurations;
    }

    public String getIdentifier() {
        return this.identifier;
    }

    public int getItemCount() {
        int result = 0;
        for (MediaCollectionPage page : mediaCollectionPages) {
            result += page.getItemCount();
        }
        return result;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the last page's start key only while hasMoreData holds, so an empty collection gives
     * null.
     */
    public String getNextPageKey() {
        if (!hasMoreData()) {
            return null;
        } else {
            return mediaCollectionPages.get(mediaCollectionPages.size() - 1).getInclusiveStartKey();
        }
    }

    public void addPage(List<MediaItem> mediaItems, String nextPageKey) {
        MediaCollectionPage page = new MediaCollectionPage(mediaItems, nextPageKey);
        this.mediaCollectionPages.add(page);
    }

    public boolean hasMoreData() {
        // True only when there is at least one page and both the first and last pages carry a
        // non-null key; a single page with key "k2" gives true, and appending a page with a null
        // key ends paging.
        return !(mediaCollectionPages.isEmpty() ||
                mediaCollectionPages.get(0).getInclusiveStartKey() == null ||
                mediaCollectionPages.get(mediaCollectionPages.size() - 1).getInclusiveStartKey() == null);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MediaCollection)) {
            return false;
        }

        MediaCollection second = (MediaCollection) obj;
        if (MediaCollectionUtils.hasCollectionInformation(this) && MediaCollectionUtils.hasCollectionInformation(second)) {
            return getName().equals(second.getName());
        } else {
            // Falls back to Object identity, so two distinct instances without collection
            // information are never equal.
            return super.equals(obj);
        }
    }

    @Override
    public String toString() {
        return "MediaCollection{" +
                "mediaCollectionPages=" + mediaCollectionPages +
                ", name='" + name + '\'' +
                '}';
    }

    @Override
    public int compareTo(MediaCollection obj) {
        if (MediaCollectionUtils.hasCollectionInformation(this) && MediaCollectionUtils.hasCollectionInformation(obj)) {
            // Yields only 0 or 1: equal names give 0 and any other pair gives 1.
            return getName().equals(obj.getName())? 0 : 1;
        } else {
            return this == obj ? 0 : 1;
        }
    }

    /**
     * Non-static, so each page can read the enclosing collection's name while it is being built.
     */
    private class MediaCollectionPage implements Serializable {
        private final List<MediaItemConfiguration> mediaItemConfigurations = new ArrayList<MediaItemConfiguration>();
        /**
         * Key for fetching the page after this one, or null when none was given.
         */
        private final String inclusiveStartKey;

        private MediaCollectionPage(List<MediaItem> mediaItems, String inclusiveStartKey) {
            // Each page builds its own parent copy with the same name but a fresh random
            // identifier, and every configuration on the page refers to that copy rather than to
            // the enclosing collection.
            MediaCollection parentCollection = new MediaCollection(MediaCollection.this.getName());
            for (MediaItem mediaItem : mediaItems) {
                mediaItemConfigurations.add(new MediaItemConfiguration(mediaItem, parentCollection));
            }
            this.inclusiveStartKey = inclusiveStartKey;
        }

        public int getItemCount() {
            return this.mediaItemConfigurations.size();
        }

        public List<MediaItemConfiguration> getMediaItemConfigurations() {
            return mediaItemConfigurations;
        }

        private String getInclusiveStartKey() {
            return this.inclusiveStartKey;
        }

        @Override
        public String toString() {
            return "MediaCollectionPage{" +
                    "inclusiveStartKey='" + inclusiveStartKey + '\'' +
                    '}';
        }
    }
}
