/*
 * Drives one media card: it takes a file and its collection, loads metadata and possibly a
 * thumbnail, and pushes view models into a MediaCardRenderable. load stores the renderable and
 * asks it whether this item id needs refreshing. If the renderable's view model already holds the
 * card information, the card is built at once; otherwise file-type items fetch metadata through
 * MetadataServiceAdapter. On success FileDataLoadingListener swaps in the fetched file and builds
 * the card, which may start a thumbnail fetch whose listener rebuilds the card. Action titles and
 * the card itself go through the stored renderable, so load must run before anything else.
 * Detaching the view cancels both adapters.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller;

import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.mediaservices.apiclient.MediaServicesConfiguration;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaCollection;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaFileUtils;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.common.util.IntentUtils;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaItemCardActionListener;
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemErrorViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardRenderable;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.VerticalCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediaItemCardController {

    private static final String TAG = MediaItemCardController.class.getSimpleName();

    /**
     * Not final because FileDataLoadingListener replaces it with the fetched file data; equals,
     * actions and later card builds read the current value.
     */
    private MediaFile mediaItem;
    private final MediaCollection mediaCollection;

    /**
     * Assigned only in load; card building, action creation and cancel all dereference it, so they
     * rely on load having been called with a non-null renderable.
     */
    private MediaCardRenderable mediaCardRenderable;
    private final MediaServicesConfiguration mediaServicesConfiguration;

    private final ImageServiceAdapter imageServiceAdapter;
    private final MetadataServiceAdapter metadataServiceAdapter;

    /**
     * The default turns off edit mode and removal and turns on resolving; the setter restores it
     * when given null, so callers never see a null configuration.
     */
    private MediaItemCardControllerConfiguration mediaItemCardControllerConfiguration = new DefaultMediaItemCardControllerConfiguration();
    /**
     * getActions copies this list into every primary action list, so custom actions always come
     * before the built-in ones; the list must be non-null for that copy.
     */
    private List<MediaCardAction> customCardPrimaryActions = new ArrayList<>();
    /**
     * A single instance is attached on every card build, so detaching any rendered card cancels
     * this controller's loads.
     */
    private final CancelOnDetachFromWindowListener cancelOnDetachFromWindowListener = new CancelOnDetachFromWindowListener();
    private OnMediaItemCardActionListener onMediaItemCardActionListener;

    public MediaItemCardController(MediaServicesConfiguration mediaServicesConfiguration, MediaFile mediaItem,
                                   MediaCollection mediaCollection) {
        this.mediaItem = mediaItem;
        this.mediaServicesConfiguration = mediaServicesConfiguration;
        this.mediaCollection = mediaCollection;
        // Metadata results always go to FileDataLoadingListener, while the image adapter gets a
        // fresh ThumbnailLoadingListener on each fetch.
        metadataServiceAdapter = new MetadataServiceAdapter(mediaServicesConfiguration, mediaItem, mediaCollection, new FileDataLoadingListener());
        imageServiceAdapter = new ImageServiceAdapter(mediaServicesConfiguration, mediaItem, mediaCollection);
    }

    /**
     * Null is replaced by the default so getActions and detectTypeAndLoadData can call the
     * configuration without checks.
     */
    public void setMediaItemCardControllerConfiguration(MediaItemCardControllerConfiguration mediaItemCardControllerConfiguration) {
        if (mediaItemCardControllerConfiguration == null) {
            this.mediaItemCardControllerConfiguration = new DefaultMediaItemCardControllerConfiguration();
        } else {
            this.mediaItemCardControllerConfiguration = mediaItemCardControllerConfiguration;
        }
    }

    public MediaItemCardController withMediaItemCardControllerConfiguration(MediaItemCardControllerConfiguration mediaItemCardControllerConfiguration) {
        this.setMediaItemCardControllerConfiguration(mediaItemCardControllerConfiguration);
        return this;
    }

    public void setOnMediaItemCardActionListener(OnMediaItemCardActionListener onMediaItemCardActionListener) {
        this.onMediaItemCardActionListener = onMediaItemCardActionListener;
    }

    public MediaItemCardController withOnMediaItemCardActionListener(OnMediaItemCardActionListener onMediaItemCardActionListener) {
        this.setOnMediaItemCardActionListener(onMediaItemCardActionListener);
        return this;
    }

    public MediaItemCardController withCustomCardPrimaryActions(List<MediaCardAction> customCardPrimaryActions) {
        this.customCardPrimaryActions = customCardPrimaryActions;
        return this;
    }

    public MediaData.Type getMediaItemType() {
        return MediaItemUtils.getMediaItemType(mediaItem);
    }

    public MediaItem getMediaItem(){
        return mediaItem;
    }

    /**
     * Passes the requested size only when both sides are positive; for example 0x200 or a null
     * size sends null width and height instead.
     */
    private void fetchImage() {
        Size thumbnailSize = mediaCardRenderable.getThumbnailSize();
        if (thumbnailSize != null && thumbnailSize.getWidth() > 0 && thumbnailSize.getHeight() > 0) {
            imageServiceAdapter.fetch(new ThumbnailLoadingListener(), thumbnailSize.getWidth(), thumbnailSize.getHeight());
        } else {
            imageServiceAdapter.fetch(new ThumbnailLoadingListener(), null, null);
        }
    }

    /**
     * Uses getActions(true), so the error card offers Try again (plus Remove in edit mode) rather
     * than Open.
     */
    private void createErrorCard() {
        String failedToLoadLabel = mediaServicesConfiguration.getContext().getString(R.string.mediaservices_embed_card_failed_tap_retry);
        MediaCardItemErrorViewModel mediaCardItemErrorViewModel = new MediaCardItemErrorViewModel(this.mediaItem, failedToLoadLabel);
        mediaCardRenderable.setOnAttachStateListener(cancelOnDetachFromWindowListener);
        mediaCardItemErrorViewModel.setActions(getActions(true));
        mediaCardRenderable.setCardViewModel(mediaCardItemErrorViewModel);
    }

    /**
     * Called as (null, false) after metadata arrives or when info is already present, (bytes,
     * false) after a thumbnail loads, and (null, true) after a thumbnail fails. The else branch is
     * the only place the finished card is applied and marked as done loading; the thumbnail branch
     * defers that to the listener's next call here.
     */
    private void createRendererAndUpdateCard(byte[] imageBytes, boolean thumbnailLoadError) {
        MediaCardItemViewModel mediaCardItemViewModel = mediaCardRenderable.getViewModel();
        mediaCardItemViewModel.init(mediaServicesConfiguration.getContext(), mediaItem, imageBytes);
        mediaCardRenderable.setOnAttachStateListener(cancelOnDetachFromWindowListener);
        mediaCardItemViewModel.setActions(getActions(false));

        MediaCardItemViewModel.Theme theme = mediaCardItemViewModel.getTheme();
        // A failed thumbnail forces the else branch, so a failure never triggers another fetch for
        // the same build.
        if (!thumbnailLoadError && shouldLoadThumbnail(mediaItem, mediaCardItemViewModel)) {
            theme.setIgnoreThumbnail(false);
            mediaCardItemViewModel.setTheme(theme);
            fetchImage();
        } else {
            theme.setIgnoreThumbnail(true);
            mediaCardItemViewModel.setTheme(theme);
            applyViewModel(mediaCardItemViewModel);
            mediaCardRenderable.setFinishedLoading(true);
        }
    }

    /**
     * Vertical cards without thumbnail data switch on their content area so the card is not left
     * empty.
     */
    private void applyViewModel(MediaCardItemViewModel mediaCardItemViewModel) {
        if (shouldDisplayContent(mediaCardItemViewModel)) {
            MediaCardItemViewModel.Theme theme = mediaCardItemViewModel.getTheme();
            theme.setShowContent(true);
            mediaCardItemViewModel.setTheme(theme);
        }

        mediaCardRenderable.setCardViewModel(mediaCardItemViewModel);
    }

    /**
     * Example: edit mode off, no error, a FILE item, removal enabled and no custom actions gives
     * primary [Open], secondary [Remove] and a false flag; with one custom action primary becomes
     * [custom, Open] and the flag is true, since it is set only when there are two or more primary
     * actions. In edit mode the method returns early with no secondary actions and uses the
     * overload without that flag.
     */
    private MediaCardActions getActions(boolean ignoreThumbnailLoadError) {
        MediaCardActions mediaCardActions = new MediaCardActions();
        List<MediaCardAction> primaryActions = new ArrayList<>(customCardPrimaryActions);
        List<MediaCardAction> secondaryActions = new ArrayList<>();

        if (mediaItemCardControllerConfiguration.editModeEnabled()) {
            primaryActions.addAll(getEditModePrimaryActions(ignoreThumbnailLoadError));
            return mediaCardActions.withPrimaryActions(primaryActions).withSecondaryActions(secondaryActions);
        } else {
            if (ignoreThumbnailLoadError) {
                primaryActions.add(createMediaCardAction(R.string.mediaservices_embed_action_try_again, MediaAction.RETRY));
            } else {
                primaryActions.add(createMediaCardAction(R.string.mediaservices_embed_card_menu_action_open, MediaAction.OPEN));
            }
        }

        // Remove is offered as a secondary action only for FILE items and only when the
        // configuration allows removing existing items.
        if (getMediaItemType() == MediaData.Type.FILE &&
            mediaItemCardControllerConfiguration.existingItemRemovalEnabled()) {
            secondaryActions.add(createMediaCardAction(R.string.mediaservices_embed_card_menu_action_remove, MediaAction.REMOVE));
        }
        return mediaCardActions
                .withPrimaryActions(primaryActions, primaryActions.size() > 1)
                .withSecondaryActions(secondaryActions);
    }

    /**
     * Remove is always first; Try again is added after it only for the error card.
     */
    private List<MediaCardAction> getEditModePrimaryActions(boolean ignoreThumbnailLoadError) {
        List<MediaCardAction> primaryActions = new ArrayList<>();
        primaryActions.add(createMediaCardAction(R.string.mediaservices_embed_card_menu_action_remove, MediaAction.REMOVE));
        if (ignoreThumbnailLoadError) {
            primaryActions.add(getErrorPrimaryAction());
        }
        return primaryActions;
    }

    private MediaCardAction getErrorPrimaryAction() {
        return createMediaCardAction(R.string.mediaservices_embed_action_try_again, MediaAction.RETRY);
    }

    /**
     * Titles are resolved through the renderable's card context, which is why actions can only be
     * created after load.
     */
    private MediaCardAction createMediaCardAction(int title, MediaAction action) {
        String titleResolved = mediaCardRenderable.getCardContext().getResources().getString(title);
        return new MediaCardAction(titleResolved, new MediaCardActionCallback(action));
    }

    private boolean hasThumbnailData(MediaCardItemViewModel mediaCardItemViewModel){
        return mediaCardItemViewModel.getThumbnail() != null && mediaCardItemViewModel.getThumbnail().hasData();
    }

    private boolean shouldDisplayContent(MediaCardItemViewModel mediaCardItemViewModel) {
        return !hasThumbnailData(mediaCardItemViewModel) &&
                mediaCardItemViewModel instanceof VerticalCardItemViewModel;
    }

    /**
     * True only for a FILE item that has no thumbnail data yet, that MediaFileUtils says can load
     * an image, that is an image or audio/video, and whose card is vertical. The cast relies on
     * the FILE type check above.
     */
    private boolean shouldLoadThumbnail(MediaItem mediaItem,
                                        MediaCardItemViewModel mediaCardItemViewModel) {
        if (getMediaItemType() != MediaData.Type.FILE) return false;
        else if (hasThumbnailData(mediaCardItemViewModel)) return false;
        MediaFile mediaFile = (MediaFile) mediaItem;

        return MediaFileUtils.canLoadImage(mediaFile) && mediaCardItemViewModel instanceof VerticalCardItemViewModel
                && (MediaFileUtils.isImage(mediaFile) || MediaFileUtils.isAudioVideo(mediaFile));
    }

    /**
     * A null renderable is ignored. Item type and image link are pushed before the refresh check,
     * so they are updated even when the data is not reloaded.
     */
    public void load(MediaCardRenderable mediaCardRenderable) {
        if (mediaCardRenderable == null) return;

        this.mediaCardRenderable = mediaCardRenderable;
        this.mediaCardRenderable.setItemType(getMediaItemType());

        String imageLink = mediaItem.getLink();
        if (imageLink != null) this.mediaCardRenderable.setImageLink(imageLink);

        // The renderable decides by item id whether this item needs loading again; if not, nothing
        // else runs.
        if(!mediaCardRenderable.shouldRefreshData(mediaItem.getId())) return;

        mediaCardRenderable.setItemId(mediaItem.getId());

        if(mediaCardRenderable.getViewModel().hasCardInformation(mediaItem)) {
            createRendererAndUpdateCard(null, false); // We have all the info here.
            return;
        }

        detectTypeAndLoadData();
    }

    // Detect the type of the media item and load the data if the media item is file type.
    private void detectTypeAndLoadData() {
        // Non-file items get no card build or fetch here.
        if (getMediaItemType() != MediaData.Type.FILE) return;

        if (!mediaItemCardControllerConfiguration.resolveMediaItems()) {
            createRendererAndUpdateCard(null, false); // If resolving not enabled fall back to normal card.
            return;
        }

        // The result arrives at FileDataLoadingListener, which builds either the normal card or
        // the error card.
        metadataServiceAdapter.fetch();
    }

    /**
     * Stops both adapters and clears the card; it dereferences the renderable, so load must have
     * been called first.
     */
    public void cancel() {
        cancelLoader();
        mediaCardRenderable.clear();
    }

    private void cancelLoader() {
        metadataServiceAdapter.cancel();
        imageServiceAdapter.cancel();
    }

    /**
     * Equal when type, current media item and collection all match; since the item is replaced
     * after metadata loads, equality can change over the controller's life.
     */
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof MediaItemCardController)) return false;
        MediaItemCardController mediaItemCardController = (MediaItemCardController) obj;

        if(getMediaItemType() != mediaItemCardController.getMediaItemType()) return false;
        return mediaItem.equals(mediaItemCardController.mediaItem) && mediaCollection.equals(mediaItemCardController.mediaCollection);
    }

    private class DefaultMediaItemCardControllerConfiguration implements MediaItemCardControllerConfiguration {
        @Override
        public boolean editModeEnabled() {
            return false;
        }

        @Override
        public boolean existingItemRemovalEnabled() {
            return false;
        }

        @Override
        public boolean resolveMediaItems() {
            return true;
        }
    }

    /**
     * Holds either a media action or a URL; onAction treats it as a URL only when the URL is set
     * and the action is null.
     */
    private class MediaCardActionCallback implements MediaCardAction.Callback {
        private final MediaAction mediaAction;
        private final Uri url;

        public MediaCardActionCallback(MediaAction mediaAction) {
            this.mediaAction = mediaAction;
            url = null;
        }

        public MediaCardActionCallback(Uri url) {
            mediaAction = null;
            this.url = url;
        }

        @Override
        public void onAction() {
            if (url != null && mediaAction == null) {
                IntentUtils.openBrowser(mediaServicesConfiguration.getContext(), url);
            } else {
                MediaData.Type mediaType = getMediaItemType();
                Sawyer.unsafe.d(TAG, "handling item action: %s for type: %s", mediaAction, mediaType.name());
                // Retry clears the card and reruns load with the same renderable, going through
                // the refresh check and fetch again.
                if (mediaAction == MediaAction.RETRY) {
                    if (mediaCardRenderable != null) {
                        mediaCardRenderable.clear();
                    }

                    // Other actions reach the outside listener only for FILE items and only when a
                    // listener and an action are both set.
                    load(mediaCardRenderable);
                } else if (getMediaItemType() == MediaData.Type.FILE && onMediaItemCardActionListener != null &&
                        mediaAction != null) {
                    onMediaItemCardActionListener.onAction(mediaAction, mediaItem, mediaCollection);
                }
            }
        }
    }

    /**
     * Only detaching does anything: it cancels the metadata and image loads but leaves the
     * renderable as it is.
     */
    private class CancelOnDetachFromWindowListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {

        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            cancelLoader();
        }
    }

    private class FileDataLoadingListener implements MetadataServiceAdapter.Listener {
        @Override
        public void onSuccess(MediaFile fileData) {
            // Replaces the stored item so the view model, later actions and the listener callback
            // all see the fetched data.
            MediaItemCardController.this.mediaItem = fileData;
            createRendererAndUpdateCard(null, false);
        }

        @Override
        public void onFailure(Throwable error) {
            // The error card is shown first; the failure is then logged to anonymous tracking with
            // the error message and cause stack trace.
            createErrorCard();
            trackFailureToLoad(error);
        }

        private void trackFailureToLoad(Throwable error) {
            Map<String, Object> attributes = new HashMap<>();
            attributes.put("message", error.getMessage());
            attributes.put("cause", Log.getStackTraceString(error.getCause()));
            mediaServicesConfiguration.getAtlassianAnonymousTracking()
                    .screenTracker("mediaCard")
                    .operational()
                    .action("loadFailed", "mediaFile")
                    .setSubjectId("fileId")
                    .setAttributes(attributes)
                    .log();
        }
    }

    private class ThumbnailLoadingListener implements ImageServiceAdapter.Listener {
        @Override
        public void onSuccess(byte[] imageBytes) {
            createRendererAndUpdateCard(imageBytes, false);
        }

        @Override
        public void onFailure(Throwable throwable) {
            // Rebuilds the card with the error flag so it is finished without a thumbnail instead
            // of fetching again.
            createRendererAndUpdateCard(null, true);
        }
    }

    /**
     * editModeEnabled picks the edit-mode primary actions, existingItemRemovalEnabled adds Remove
     * outside edit mode, and resolveMediaItems decides whether metadata is fetched or the card is
     * built from what is already known.
     */
    public interface MediaItemCardControllerConfiguration {
        boolean editModeEnabled();
        boolean existingItemRemovalEnabled();
        boolean resolveMediaItems();
    }
}
