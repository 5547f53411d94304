/*
 * Binds a MediaRecyclerView to two item sources: a list of existing finalized items (item and
 * collection pairs) and an optional MediaUploader whose upload items are shown while they upload.
 * Settings such as edit mode, link URL, existing-item removal and add-to-end are stored in fields,
 * so they can be set before or after the view is shown. When an adapter exists they are also
 * pushed straight to it. The controller registers itself as the uploader's internal listener and
 * forwards upload lifecycle events to the adapter, while keeping a combined item count for
 * Listener and OnItemCountChangeListener. The adapter field stays null until a view is shown, so
 * uploader events that arrive earlier only refresh the count. Card taps and actions come back from
 * the adapter through CardClickListener.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItemConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaTempItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.api.FileLocator;
import com.atlassian.mobilekit.module.mediaservices.common.api.IdentifierKt;
import com.atlassian.mobilekit.module.mediaservices.common.model.MediaServicesError;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.FilmstripItemListener;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnItemCountChangeListener;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnItemRemovedListener;
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction;
import com.atlassian.mobilekit.module.mediaservices.embed.recyclerview.MediaRecyclerViewAdapter;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MediaRecyclerViewController implements MediaUploader.InternalListener {

    private final MediaServicesConfiguration mediaServicesConfiguration;
    private MediaUploader mediaUploader;
    private MediaRecyclerView mediaRecyclerView;
    private MediaRecyclerViewAdapter mediaRecyclerViewAdapter;
    private boolean editMode = false;
    private Listener listener;
    private OnItemCountChangeListener onItemCountChangeListener;
    private FilmstripItemListener filmstripItemListener;
    private boolean filmstripAddToEnd = false;
    /**
     * Starts at -1 so the first updateItemCount always differs, because a real count is never
     * negative. That first call therefore reports the count to the change listener even when it is
     * zero, and then calls onItemsEmpty.
     */
    private int currentItemCount = -1;
    private boolean existingItemRemovalEnabled = false;
    private OnMediaItemRemovedListener onMediaItemRemovedListener;
    private OnItemRemovedListener onItemRemovedListener;
    /**
     * After a replacement this holds the caller's list itself, not a copy, and removeExisting
     * later calls remove on it.
     */
    private List<Pair<MediaItem, MediaCollection>> mediaItems = new ArrayList<>();
    private String linkUrl = null;
    /**
     * Passed to the adapter each time createOrUpdateAdapter runs.
     */
    private List<MediaCardAction> customPrimaryCardActions = new ArrayList<>();

    public MediaRecyclerViewController(MediaServicesConfiguration mediaServicesConfiguration) {
        this.mediaServicesConfiguration = mediaServicesConfiguration;
    }

    /**
     * The internal listener is set before the finished-or-empty check runs, so any callback the
     * uploader makes from that check reaches this controller. onItemsAttached fires here only when
     * the uploader already holds items.
     */
    public void addMediaUploader(MediaUploader aMediaUploader, Listener listener) {
        this.listener = listener;
        mediaUploader = aMediaUploader;
        mediaUploader.setMediaUploaderInternalListener(this);

        if (listener != null) {
            if (!aMediaUploader.getItems().isEmpty()) {
                listener.onItemsAttached();
            }
        }

        updateItemCount();
        checkForFinishedOrEmptyItems();
    }

    /**
     * The count is updated before the adapter list is replaced, so the count listener sees the new
     * total first. An empty list never triggers onItemsAttached; if it drops the total to zero,
     * onItemsEmpty comes from updateItemCount instead.
     */
    private void addMediaItemPairs(List<Pair<MediaItem, MediaCollection>> mediaItemPairs) {
        mediaItems = mediaItemPairs;
        updateItemCount();

        if (mediaRecyclerViewAdapter != null) {
            mediaRecyclerViewAdapter.replaceMediaItems(mediaItemPairs, true);
        }

        if (listener != null) {
            if (!mediaItems.isEmpty()) {
                listener.onItemsAttached();
            }
        }
    }

    /**
     * Converts each configuration into an item and collection pair, then replaces the existing
     * items with them.
     */
    public void addMediaItemConfigurations(List<MediaItemConfiguration> mediaItemConfigurations) {
        List<Pair<MediaItem, MediaCollection>> mediaItemPairs =
                MediaItemUtils.getPairsFromMediaItemConfigurations(mediaItemConfigurations);
        addMediaItemPairs(mediaItemPairs);
    }

    public void setFilmstripItemListener(FilmstripItemListener filmstripItemListener) {
        this.filmstripItemListener = filmstripItemListener;
    }

    @NonNull
    public MediaRecyclerViewController withFilmstripItemListener(FilmstripItemListener filmstripItemListener) {
        setFilmstripItemListener(filmstripItemListener);
        return this;
    }

    public MediaRecyclerViewAdapter getMediaRecyclerViewAdapter() {
        return this.mediaRecyclerViewAdapter;
    }

    @NonNull
    public  MediaRecyclerViewController withFilmstripAddToEnd(boolean value) {
        filmstripAddToEnd = value;
        if (mediaRecyclerView == null) {
            return this;
        }
        mediaRecyclerView.setFilmstripAddToEnd(value);
        return this;
    }

    @NonNull
    public MediaRecyclerViewController withEditModeEnabled(boolean isEditModeEnabled) {
        editMode = isEditModeEnabled;
        if (mediaRecyclerViewAdapter == null) {
            return this;
        }
        mediaRecyclerViewAdapter.setEditModeEnabled(editMode);
        return this;
    }

    @NonNull
    public MediaRecyclerViewController withUrlLink(String urlLink) {
        linkUrl = urlLink;
        if (mediaRecyclerViewAdapter != null) {
            mediaRecyclerViewAdapter.setLinkUrl(linkUrl);
        }
        return this;
    }

    public void setOnMediaItemRemovedListener(OnMediaItemRemovedListener listener) {
        this.onMediaItemRemovedListener = listener;
    }

    public void setOnItemRemovedListener(OnItemRemovedListener onItemRemovedListener) {
        this.onItemRemovedListener = onItemRemovedListener;
    }

    /**
     * Same pattern as the edit mode setter: the value is stored, and it is pushed to the adapter
     * only if one exists.
     */
    public void setExistingItemRemovalEnabled(boolean existingItemRemovalEnabled) {
        this.existingItemRemovalEnabled = existingItemRemovalEnabled;
        if (mediaRecyclerViewAdapter == null) {
            return;
        }
        mediaRecyclerViewAdapter.setExistingItemRemovalEnabled(existingItemRemovalEnabled);
    }

    public void setOnItemCountChangeListener(OnItemCountChangeListener onItemCountChangeListener) {
        this.onItemCountChangeListener = onItemCountChangeListener;
    }

    /**
     * Recomputes the count before returning it, so calling this getter can fire the count and
     * empty callbacks as a side effect.
     */
    public int getTotalItemCount() {
        updateItemCount();
        return currentItemCount;
    }

    /**
     * The total is the existing pairs plus every uploader item, whatever its state. For example, 2
     * existing pairs and 3 upload items give 5; if the previous value was also 5, no callback
     * runs. onItemsEmpty fires only when the count changes to 0, for instance from 1 to 0, or on
     * the very first call from -1.
     */
    private void updateItemCount() {
        int newItemCount = 0;
        if (mediaItems != null && !mediaItems.isEmpty()) {
            newItemCount += mediaItems.size();
        }
        if (mediaUploader != null) {
            newItemCount += mediaUploader.getItems().size();
        }

        if (newItemCount == currentItemCount) {
            return; // no need to update if there's no difference
        }
        currentItemCount = newItemCount;

        if (onItemCountChangeListener != null) {
            onItemCountChangeListener.onItemCountChange(newItemCount);
        }
        if (listener != null) {
            if (currentItemCount == 0) {
                listener.onItemsEmpty();
            }
        }
    }

    private void cancelUpload(MediaUploadItem mediaUploadItem) {
        if (mediaUploader != null) {
            mediaUploader.cancelUpload(mediaUploadItem);
        }
    }

    /**
     * shouldFinalize chooses between uploadAndFinalize and a plain upload. Without an uploader the
     * request is dropped.
     */
    private void retryOrUpload(MediaUploadItem mediaUploadItem, boolean shouldFinalize) {
        if (mediaUploader != null) {
            if (shouldFinalize) {
                mediaUploader.uploadAndFinalize(mediaUploadItem);
            } else {
                mediaUploader.upload(mediaUploadItem);
            }
        }
    }

    public void replaceMediaItems(List<Pair<MediaItem, MediaCollection>> mediaItems) {
        addMediaItemPairs(mediaItems);
    }

    /**
     * Applies the stored add-to-end flag and the padding choice to the view before binding items
     * to it.
     */
    public void showFilmstrip(@NonNull MediaRecyclerView aMediaRecyclerView,
                              boolean showFirstAndLastPadding) {
        aMediaRecyclerView.setFilmstripAddToEnd(filmstripAddToEnd);
        aMediaRecyclerView.setFilmstripPaddingOnFirstAndListItemEnabled(showFirstAndLastPadding);
        show(aMediaRecyclerView);
    }

    /**
     * Only makes the TextView visible; its text is left as it is.
     */
    public void showCaption(TextView textView) {
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * Only the existing pairs are cleared and upload items are kept. If no uploads remain, the
     * count falls to zero and onItemsEmpty fires.
     */
    public void clearExistingItems() {
        replaceMediaItems(Collections.<Pair<MediaItem, MediaCollection>>emptyList());
    }

    /**
     * Upload items that are not yet finalized are not included. For example, 2 existing pairs and
     * 1 finalized upload give 3 configurations, with the two existing ones first.
     */
    public List<MediaItemConfiguration> getExistingAndFinalizedItems() {
        List<MediaItemConfiguration> result = new ArrayList<>();
        for (Pair<MediaItem, MediaCollection> mediaItemPair : mediaItems) {
            result.add(new MediaItemConfiguration(mediaItemPair.first, mediaItemPair.second));
        }

        // Without a MediaUploader only the existing pairs are returned. Existing pairs come
        // first in the result, then finalized uploads.
        List<Pair<MediaFile, MediaCollection>> finalizedPairs = mediaUploader != null
                ? mediaUploader.getFinalizedItems()
                : Collections.<Pair<MediaFile, MediaCollection>>emptyList();
        for (Pair<MediaFile, MediaCollection> finalizedPair : finalizedPairs) {
            result.add(new MediaItemConfiguration(finalizedPair.first, finalizedPair.second));
        }

        return result;
    }

    /**
     * Returns null when the view has no adapter or has one of another type; show then sets up this
     * controller's own adapter.
     */
    private MediaRecyclerViewAdapter getExistingAdapterFromView(@NonNull MediaRecyclerView aMediaRecyclerView) {
        RecyclerView.Adapter adapter = aMediaRecyclerView.getAdapter();
        if (adapter == null || !(adapter instanceof MediaRecyclerViewAdapter)) {
            return null;
        }
        return (MediaRecyclerViewAdapter) adapter;
    }

    /**
     * The adapter is created only once and then kept, so it can be moved to a new view. Stored
     * settings are reapplied on every call because the setters only record them while no adapter
     * exists. linkUrl is applied only when non-null, so an earlier link on the adapter is left in
     * place. The containsItems check stops the same items from being added twice when this adapter
     * is shown again.
     */
    private void createOrUpdateAdapter(
        @NonNull MediaRecyclerView aMediaRecyclerView,
        List<Pair<MediaItem, MediaCollection>> items,
        List<MediaUploadItem> uploadItems) {
        if (mediaRecyclerViewAdapter == null) {
            mediaRecyclerViewAdapter = new MediaRecyclerViewAdapter(
                mediaServicesConfiguration, aMediaRecyclerView.getDimensions());
            mediaRecyclerViewAdapter.setOnMediaRecyclerViewCardActionListener(new CardClickListener());
        }
        mediaRecyclerViewAdapter.setEditModeEnabled(editMode);
        mediaRecyclerViewAdapter.setCustomCardPrimaryActions(customPrimaryCardActions);
        mediaRecyclerViewAdapter.setExistingItemRemovalEnabled(existingItemRemovalEnabled);
        if (linkUrl != null) {
            mediaRecyclerViewAdapter.setLinkUrl(linkUrl);
        }

        if (!mediaRecyclerViewAdapter.containsItems(items, uploadItems)) {
            mediaRecyclerViewAdapter.addItems(items, uploadItems);
        }

        if (listener != null && (!items.isEmpty() || !uploadItems.isEmpty())) {
            listener.onItemsAttached();
        }

        // Replays finished and failed upload states on the adapter before it is attached to the
        // view. mediaRecyclerViewAdapter is guaranteed non-null here, which restoreItems relies
        // on.
        restoreItems();

        this.mediaRecyclerView = aMediaRecyclerView;
        mediaRecyclerView.setAdapter(mediaRecyclerViewAdapter);

        // Each recycled holder's work is cancelled. The cast assumes every holder this adapter
        // creates is an ItemViewHolder.
        mediaRecyclerView.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                ((MediaRecyclerViewAdapter.ItemViewHolder) holder).cancel();
            }
        });
    }

    /**
     * Collects the existing pairs and the uploader items, then either reuses a matching adapter
     * already on the view or builds or updates this controller's own adapter.
     */
    private void show(@NonNull MediaRecyclerView aMediaRecyclerView) {
        if (aMediaRecyclerView == null) {
            return;
        }

        List<Pair<MediaItem, MediaCollection>> items = new ArrayList<>();
        List<MediaUploadItem> uploadItems = getItems();

        if (mediaItems != null) {
            items.addAll(mediaItems);
        }

        MediaRecyclerViewAdapter existingAdapter = getExistingAdapterFromView(aMediaRecyclerView);
        // Reuse happens only when the view's adapter already holds all current items. A fresh
        // CardClickListener is set so that card actions reach this controller. Stored settings are
        // not reapplied on this path.
        if (existingAdapter != null && existingAdapter.containsItems(items, uploadItems)) {
            if (listener != null && (!items.isEmpty() || !uploadItems.isEmpty())) {
                listener.onItemsAttached();
            }

            // reuse the adapter already attached to the view
            mediaRecyclerViewAdapter = existingAdapter;
            mediaRecyclerViewAdapter.setOnMediaRecyclerViewCardActionListener(new CardClickListener());
            restoreItems();
            return;
        }

        createOrUpdateAdapter(aMediaRecyclerView, items, uploadItems);
    }

    /**
     * Returns an empty list when no uploader is attached, so callers need no null checks.
     */
    private List<MediaUploadItem> getItems() {
        if (mediaUploader != null) {
            return mediaUploader.getItems();
        }
        return Collections.emptyList();
    }

    /**
     * Falls back to an empty list when there is no uploader; otherwise returns the uploader's
     * list.
     */
    @NonNull
    private List<MediaUploadItem> getFinishedItems() {
        List<MediaUploadItem> result = new ArrayList<>();
        if (mediaUploader != null) {
            result = mediaUploader.getFinishedItems();
        }
        return result;
    }

    @NonNull
    private List<MediaUploadItem> getFailedItems() {
        List<MediaUploadItem> result = new ArrayList<>();
        if (mediaUploader != null) {
            result = mediaUploader.getFailedItems();
        }
        return result;
    }

    private void checkForFinishedOrEmptyItems() {
        if (mediaUploader == null) {
            return;
        }
        mediaUploader.checkForFinishedOrEmptyUploads();
    }

    /**
     * Must run only after mediaRecyclerViewAdapter is set, because it is dereferenced whenever an
     * uploader exists. Only single-file items get a finished or error state.
     */
    private void restoreItems() {
        if (mediaUploader == null) {
            return;
        }
        List<MediaUploadItem> finishedItems = getFinishedItems();
        for (MediaUploadItem mediaTempItem : finishedItems) {
            // only set finished state if the item type is a single file
            if (MediaTempItemUtils.getMediaTempItemType(mediaTempItem) == MediaData.Type.FILE) {
                mediaRecyclerViewAdapter.uploadFinished(mediaTempItem);
            }
        }
        List<MediaUploadItem> failedItems = getFailedItems();
        for (MediaUploadItem mediaTempItem : failedItems) {
            // only set error state if the item type is a single file
            if (MediaTempItemUtils.getMediaTempItemType(mediaTempItem) == MediaData.Type.FILE) {
                mediaRecyclerViewAdapter.uploadError(mediaTempItem);
            }
        }

        updateItemCount();
        checkForFinishedOrEmptyItems();
    }

    /**
     * The count is recomputed from mediaItems, so the pair must already be removed from that list
     * before this call, as removeExisting does. The configuration listener runs first, then the
     * argument-less listener, and finally the adapter drops the card.
     */
    public void onExistingItemRemoved(Pair<MediaItem, MediaCollection> pair) {
        updateItemCount();
        if (onItemRemovedListener != null) {
            onItemRemovedListener.onItemRemoved(new MediaItemConfiguration(pair.first, pair.second));
        }
        invokeMediaItemRemovedListener();
        if (mediaRecyclerViewAdapter == null) {
            return;
        }
        mediaRecyclerViewAdapter.removeMediaItem(pair.first, pair.second);
    }

    private void invokeMediaItemRemovedListener() {
        if (onMediaItemRemovedListener != null) {
            onMediaItemRemovedListener.onItemRemoved();
        }
    }

    /**
     * The count is refreshed even before any view is shown. Items added at that point reach the
     * adapter later through getItems in show. Null or empty batches return before onItemsAttached,
     * so the listener is not told about an empty attach.
     */
    @Override
    public void onUploadItemsAdded(List<MediaUploadItem> mediaUploadItems) {
        updateItemCount();

        if (mediaRecyclerViewAdapter == null) {
            return;
        }

        if (mediaUploadItems == null || mediaUploadItems.isEmpty()) {
            return;
        }

        if (listener != null) {
            listener.onItemsAttached();
        }
        mediaRecyclerViewAdapter.addMediaTempItems(mediaUploadItems, true);
    }

    /**
     * The REMOVE card action also calls this directly, right after cancelling the upload.
     */
    @Override
    public void onUploadItemRemoved(MediaUploadItem mediaUploadItem) {
        updateItemCount();

        if (mediaRecyclerViewAdapter == null) {
            return;
        }

        mediaRecyclerViewAdapter.removeMediaTempItem(mediaUploadItem);
    }

    @Override
    public void onUploadStart(MediaUploadItem mediaUploadItem) {
        if (mediaRecyclerViewAdapter == null) {
            return;
        }
        mediaRecyclerViewAdapter.uploadStart(mediaUploadItem);
    }

    @Override
    public void onUploadProgress(MediaUploader.UploaderProgress progress, MediaUploadItem mediaUploadItem) {
        if (mediaRecyclerViewAdapter == null) {
            return;
        }
        mediaRecyclerViewAdapter.updateProgress(mediaUploadItem, progress);
    }

    /**
     * The finalized pair is not used here; getExistingAndFinalizedItems reads finalized files from
     * the uploader.
     */
    @Override
    public void onUploadFinish(
        MediaUploadItem mediaUploadItem,
        Pair<MediaFile, MediaCollection> finalizedMediaFile) {
        if (mediaRecyclerViewAdapter == null) {
            return;
        }
        mediaRecyclerViewAdapter.uploadFinished(mediaUploadItem);
    }

    @Override
    public void onUploadError(
        MediaServicesError error,
        MediaUploader.UploaderProgress progress,
        MediaUploadItem mediaUploadItem) {
        if (mediaRecyclerViewAdapter == null) {
            return;
        }
        mediaRecyclerViewAdapter.uploadError(mediaUploadItem);
    }

    /**
     * Only the Listener is told; the adapter and the count are left unchanged.
     */
    @Override
    public void onUploadsFinished(
        List<MediaUploadItem> mediaUploadItems,
        List<Pair<MediaFile, MediaCollection>> finalizedFiles) {
        if (listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public void onUploadsEmpty() {
        if (listener != null) {
            listener.onItemsEmpty();
        }
    }

    /**
     * The controller's existing pairs list is not changed here. The count is refreshed before the
     * Listener is told and before the adapter is cleared.
     */
    @Override
    public void onUploadsReset() {
        updateItemCount();
        if (listener != null) {
            listener.onItemsEmpty();
        }

        if (mediaRecyclerViewAdapter == null) {
            return;
        }
        mediaRecyclerViewAdapter.clearItems(true);
    }

    /**
     * Only the Listener is dropped; the count, removal and filmstrip listeners stay registered.
     */
    public void clearListener() {
        this.listener = null;
    }

    /**
     * Callback when a new media items are attached onto this controller. This includes both
     * local media being uploaded and existing finalized items (such as ones saved in a document).
     */
    public interface Listener {
        /**
         * The media manager first item is attached. This will trigger when existing items are attached
         * through {@link MediaRecyclerViewController#addMediaItemPairs(List)} or when a MediaUploader
         * upload item is added through {@link MediaRecyclerViewController#addMediaUploader(MediaUploader, Listener)}.
         */
        void onItemsAttached();

        /**
         * If all the attached media uploader upload items and/or existing (already finalized media items
         * assigned through {@link MediaRecyclerViewController#addMediaItemPairs(List)}) are removed, this
         * callback will trigger.
         */
        void onItemsEmpty();

        /**
         * All attached media upload items have been uploaded and finalized. This will not trigger
         * if no new upload items are added or attached (such as only having pre-existing finalized
         * media items).
         */
        void onFinished();
    }

    /**
     * Fired without arguments both when an existing item is removed and when an upload item is
     * removed through the REMOVE card action.
     */
    public interface OnMediaItemRemovedListener {
        void onItemRemoved();
    }

    /**
     * Inner class, so it reads and changes the controller's fields directly; show and
     * createOrUpdateAdapter install it on the adapter.
     */
    private class CardClickListener implements MediaRecyclerViewAdapter.OnMediaRecyclerViewCardActionListener {

        /**
         * Converts each configuration to a FileLocator in the same order, so selectedItemIndex
         * still points at the same file. Nothing happens when no filmstrip listener is set.
         */
        @Override
        public void openFile(@NonNull List<MediaItemConfiguration> mediaItemConfigurations,
                             int selectedItemIndex) {
            if (filmstripItemListener == null) {
                return;
            }

            List<FileLocator> mediaServicesIds = new ArrayList<>();
            for (MediaItemConfiguration mediaItemConfig : mediaItemConfigurations) {
                mediaServicesIds.add(IdentifierKt.toFileLocator(mediaItemConfig));
            }
            filmstripItemListener.openFiles(mediaServicesIds, selectedItemIndex);
        }

        /**
         * For existing finalized files only REMOVE is handled; every other action is ignored.
         */
        @Override
        public void onAction(@NonNull MediaAction action,
                             @NonNull MediaFile mediaFile,
                             @NonNull MediaCollection collection) {
            switch(action) {
                case REMOVE: {
                    removeExisting(mediaFile, collection);
                    break;
                }
                default: {
                    // no-op
                    break;
                }
            }
        }

        /**
         * androidx Pair compares both elements with equals, so removal only succeeds when the item
         * and collection equal a stored pair. onExistingItemRemoved runs either way.
         */
        private void removeExisting(@NonNull MediaItem aMediaItem, @NonNull MediaCollection collection) {
            Pair<MediaItem, MediaCollection> mediaItemPair = new Pair<>(aMediaItem, collection);
            mediaItems.remove(mediaItemPair);
            onExistingItemRemoved(mediaItemPair);
        }

        /**
         * REMOVE cancels the upload, drops the item from the adapter and refreshes the count, then
         * notifies the listener. CANCEL only stops the transfer and leaves the card in place.
         * RETRY reuses the item's own finalize flag.
         */
        @Override
        public void onAction(@NonNull MediaAction action, @NonNull MediaUploadItem mediaUploadItem) {
            switch (action) {
                case REMOVE:
                    cancelUpload(mediaUploadItem);
                    onUploadItemRemoved(mediaUploadItem);
                    invokeMediaItemRemovedListener();
                    break;
                case CANCEL:
                    cancelUpload(mediaUploadItem);
                    break;
                case RETRY:
                    retryOrUpload(mediaUploadItem, mediaUploadItem.shouldFinalize());
                    break;
                default:
                    // no-op
                    break;
            }
        }
    }
}
