/*
 * Tracks a batch of MediaUploadItems through an upload. addToUploadQueue stamps each item with a
 * new order number and the finalize flag, records it in allItems and queues it;
 * getNextFileFromUploadQueue hands items out, and results come back through addFailedItem or
 * addFinishedItem. Finished items that have a result are also stored by key and listed by
 * getFinalizedItems. Membership checks and removals use MediaUploadItem.equals, so items sharing a
 * key count as one.
 */
package com.atlassian.mobilekit.module.mediaservices.apiclient.queue;

import androidx.core.util.Pair;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaTempItemUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.Queue;

public class MediaUploaderQueue {
    public static final String TAG = "MediaUploaderQueue";

    /**
     * Placement in this PriorityQueue depends on MediaUploadItem.compareTo.
     */
    private final Queue<MediaUploadItem> uploadQueue;
    private final List<MediaUploadItem> allItems;
    private final List<MediaUploadItem> failedItems;
    private final List<MediaUploadItem> finishedItems;
    /**
     * Keyed by item key, so a second result for the same key replaces the first.
     */
    private final HashMap<String, Pair<MediaFile, MediaCollection>> finalizedItems;

    public MediaUploaderQueue() {
        this.uploadQueue = new PriorityQueue<>();
        this.allItems = new ArrayList<>();
        this.failedItems = new ArrayList<>();
        this.finishedItems = new ArrayList<>();
        this.finalizedItems = new HashMap<>();
    }

    public MediaUploadItem getNextFileFromUploadQueue() {
        // Returns null once the queue is empty.
        return uploadQueue.poll();
    }

    public void addToUploadQueue(List<MediaUploadItem> items, boolean finalize) {
        for (MediaUploadItem item : items) {
            // The order number is reassigned on every call, even for an item that is already
            // queued.
            item.setOrder(QueueOrder.getInstance().getOrderNumber());
            item.setShouldFinalize(finalize);

            // contains relies on equals, so an item whose key is already present is not added a
            // second time.
            if (!allItems.contains(item)) {
                allItems.add(item);
            }

            if (!uploadQueue.contains(item)) {
                uploadQueue.add(item);
            }
        }
    }

    /**
     * No duplicate check is made, so an item reported as failed twice is listed twice.
     */
    public boolean addFailedItem(MediaUploadItem mediaUploadItem) {
        return failedItems.add(mediaUploadItem);
    }

    public void addFinishedItem(MediaUploadItem mediaUploadItem,
                                Pair<MediaFile, MediaCollection> mediaFileCollectionPair) {
        // An item that failed and then succeeds on retry ends up in the finished list only;
        // ArrayList.remove drops just the first matching entry.
        failedItems.remove(mediaUploadItem);
        finishedItems.add(mediaUploadItem);

        // The result is stored only when the pair and its MediaFile are non-null, and the
        // MediaFile takes the item's order number.
        if (mediaFileCollectionPair != null && mediaFileCollectionPair.first != null) {
            mediaFileCollectionPair.first.setOrder(mediaUploadItem.getOrder());
            finalizedItems.put(mediaUploadItem.getKey(), mediaFileCollectionPair);
        }
    }

    /**
     * Removes the given mediaUploadItem from every queue and list.
     */
    public void removeFromQueues(MediaUploadItem mediaUploadItem) {
        uploadQueue.remove(mediaUploadItem);
        allItems.remove(mediaUploadItem);
        finishedItems.remove(mediaUploadItem);
        failedItems.remove(mediaUploadItem);
        finalizedItems.remove(mediaUploadItem.getKey());
    }

    /**
     * Clears all queues and lists.
     */
    public void reset() {
        uploadQueue.clear();
        allItems.clear();
        finishedItems.clear();
        failedItems.clear();
        finalizedItems.clear();
    }

    /**
     * Get sorted finalized queue items
     *
     * @return A list of successfully uploaded items sorted according to their order
     */
    public List<Pair<MediaFile, MediaCollection>> getFinalizedItems() {
        return getFinalizedItems(true);
    }

    public List<Pair<MediaFile, MediaCollection>> getFinalizedItems(boolean sorted) {
        List<Pair<MediaFile, MediaCollection>> finalizedList = new ArrayList<>();
        // Returns a new empty list when nothing has been finalized.
        if (finalizedItems.isEmpty()) {
            return finalizedList;
        }

        // HashMap iteration order is unspecified, so the unsorted list has no particular order.
        for (Map.Entry<String, Pair<MediaFile, MediaCollection>> next : finalizedItems.entrySet()) {
            finalizedList.add(next.getValue());
        }

        if (!sorted) {
            return finalizedList;
        }

        MediaItemUtils.sortMediaFilePairArray(finalizedList);
        return finalizedList;
    }

    public List<MediaUploadItem> getAllItems() {
        // Returns the internal list itself, so changes the caller makes affect this queue.
        return allItems;
    }

    public List<MediaUploadItem> getFinishedItems() {
        return getFinishedItems(true);
    }

    public List<MediaUploadItem> getFinishedItems(boolean sorted) {
        if (!sorted) {
            return finishedItems;
        }

        // Sorts the internal list in place, so later unsorted calls see this sorted order as well.
        MediaTempItemUtils.sortArray(finishedItems);
        return finishedItems;
    }

    public List<MediaUploadItem> getFailedItems() {
        return failedItems;
    }
}
