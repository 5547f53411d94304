/*
 * Feeds a RecyclerView filmstrip with cards for two kinds of entries: items still uploading, which
 * always take the leading positions, and existing media files, which follow them. Each entry sits
 * in a data list with a parallel controller list, and onBindViewHolder hands the matching
 * controller to a holder, which loads it into its MediaCardVertical. Card actions come back
 * through CardClickListener, which forwards them to the single registered listener only when the
 * click timer allows; an OPEN action becomes an openFile call with the list of file
 * configurations. Upload callbacks find the temp controller for an item and update its progress or
 * error state, while controllers read the edit and removal flags live through an inner
 * configuration object.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.recyclerview;

import android.view.View;
import android.view.ViewGroup;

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
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.common.util.ClickTimer;
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaItemCardController;
import com.atlassian.mobilekit.module.mediaservices.embed.controller.MediaTempItemCardController;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaCardActionListener;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaItemCardActionListener;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaTempItemCardActionListener;
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardVertical;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaRecyclerView;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction;
import com.atlassian.mobilekit.module.mediaservices.filmstrip.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for MediaRecyclerView
 */
public class MediaRecyclerViewAdapter extends RecyclerView.Adapter<MediaRecyclerViewAdapter.ItemViewHolder> {
    private static final String TAG = "MediaRecyclerViewAdapter";

    /**
     * Extends the card action callbacks with the openFile entry that CardClickListener calls,
     * passing every stored file item and the tapped card's index among them.
     */
    public interface OnMediaRecyclerViewCardActionListener extends OnMediaCardActionListener {
        // Called when a card's OPEN action is triggered
        void openFile(List<MediaItemConfiguration> mediaItems, int index);
    }

    /**
     * Stored media entries in display order, kept index-aligned with mediaItemCardControllers;
     * both grow together in addMediaItems and shrink together in the remove and clear methods.
     */
    private final List<Pair<MediaItem, MediaCollection>> mediaItems = new ArrayList<>();
    /**
     * Items still uploading, newest first, kept index-aligned with mediaTempItemCardControllers
     * because addMediaTempItems inserts into both lists at index 0.
     */
    private final List<MediaUploadItem> mediaTempItems = new ArrayList<>();
    private final List<MediaItemCardController> mediaItemCardControllers = new ArrayList<>();
    private final List<MediaTempItemCardController> mediaTempItemCardControllers = new ArrayList<>();
    /**
     * Shared by every CardClickListener, so a single timer gates clicks across all cards.
     */
    private final ClickTimer clickTimer = new ClickTimer();

    private final MediaServicesConfiguration mediaServicesConfiguration;
    /**
     * Computed once in the constructor by calculateCardSize; later code reads only its height.
     */
    private Size cardSize;
    /**
     * May be null, in which case the dimen resource defaults and the normal card layout apply.
     */
    private MediaRecyclerView.Dimension dimension;
    private OnMediaRecyclerViewCardActionListener onMediaRecyclerViewCardActionListener;
    private boolean editMode = false;
    private boolean existingItemRemovalEnabled = false;
    /**
     * Passed by reference to each media controller as it is built, so replacing the list later
     * does not reach controllers that already exist.
     */
    private List<MediaCardAction> customCardPrimaryActions = new ArrayList<>();
    /**
     * Put on a card only when exactly one media item is stored; see onBindViewHolder.
     */
    private String linkUrl = null;

    /**
     * Non-static, so each call reads the adapter's current flags and toggling edit mode or removal
     * reaches existing controllers without rebuilding them; the setters themselves do not notify
     * the adapter.
     */
    private class MediaItemCardControllerConfiguration implements MediaItemCardController.MediaItemCardControllerConfiguration {
        @Override
        public boolean resolveMediaItems() {
            // Fixed to true for every controller this adapter builds.
            return true;
        }

        @Override
        public boolean editModeEnabled() {
            return editMode;
        }

        @Override
        public boolean existingItemRemovalEnabled() {
            return existingItemRemovalEnabled;
        }

    }

    /**
     * Holds whichever controller is bound to its card; after setData at most one of the two fields
     * is non-null, because both are cleared first.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private MediaTempItemCardController mediaTempItemCardController;
        private MediaItemCardController mediaItemCardController;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public MediaTempItemCardController getMediaTempItemCardController() {
            return mediaTempItemCardController;
        }

        public MediaItemCardController getMediaItemCardController() {
            return mediaItemCardController;
        }

        /**
         * Detaches the previous binding before a new one is set: a temp controller has removeView
         * called on it, while a media controller reference is only cleared.
         */
        private void clearController()
        {
            if (mediaTempItemCardController != null)
            {
                mediaTempItemCardController.removeView();
            }
            mediaTempItemCardController = null;
            mediaItemCardController = null;
        }

        public void setData(MediaItemCardController controller) {
            clearController();
            // The cast holds because onCreateViewHolder creates only MediaCardVertical views.
            MediaCardVertical cardView = (MediaCardVertical) itemView;
            mediaItemCardController = controller;
            controller.load(cardView);
        }

        public void setData(MediaTempItemCardController controller) {
            clearController();
            MediaCardVertical cardView = (MediaCardVertical) itemView;
            mediaTempItemCardController = controller;
            controller.load(cardView);
        }

        /**
         * Cancels only a bound media controller; for a holder that shows an uploading item this
         * does nothing.
         */
        public void cancel() {
            if (mediaItemCardController == null) {
                return;
            }
            mediaItemCardController.cancel();
        }

        public void setImageLinkUrl(String url) {
            MediaCardVertical cardVertical = (MediaCardVertical) itemView;
            cardVertical.setImageLink(url);
        }
    }

    /**
     * One instance per card; position is the card's index among stored media items and is read
     * only by openFile, so temp cards are given 0.
     */
    private class CardClickListener implements OnMediaItemCardActionListener, OnMediaTempItemCardActionListener {
        private final int position;

        private CardClickListener(int position) {
            this.position = position;
        }

        /**
         * Both conditions must pass, and the timer is asked first because of short-circuit order.
         */
        private boolean shouldHandle() {
            return clickTimer.shouldHandleClick() && onMediaRecyclerViewCardActionListener != null;
        }

        private void openFile() {
            if (shouldHandle() == false) {
                return;
            }

            // Rebuilds the file list on every open from mediaItems, skipping null and non-file
            // entries, so position indexes into this list; upload items are never included.
            List<MediaItemConfiguration> mediaItemConfigurations = new ArrayList<>();
            for (Pair<MediaItem, MediaCollection> item: mediaItems) {
                if (item.first != null && MediaItemUtils.getMediaItemType(item.first) == MediaData.Type.FILE) {
                    mediaItemConfigurations.add(new MediaItemConfiguration(item.first, item.second));
                }
            }

            onMediaRecyclerViewCardActionListener.openFile(mediaItemConfigurations, position);
        }

        @Override
        public void onAction(MediaAction action, MediaUploadItem mediaUploadItem) {
            if (shouldHandle() == false) {
                return;
            }

            onMediaRecyclerViewCardActionListener.onAction(action, mediaUploadItem);
        }

        @Override
        public void onAction(MediaAction action, MediaFile mediaFile, MediaCollection collection) {
            // OPEN is tested before shouldHandle because openFile runs its own check, so the timer
            // is consulted only once per click.
            if (action == MediaAction.OPEN) {
                openFile();
                return;
            }

            if (shouldHandle() == false) {
                return;
            }

            onMediaRecyclerViewCardActionListener.onAction(action, mediaFile, collection);
        }
    }

    /**
     * Without a Dimension the card uses the default dimen resources.
     */
    public MediaRecyclerViewAdapter(MediaServicesConfiguration mediaServicesConfiguration) {
        this(mediaServicesConfiguration, null);
    }

    public MediaRecyclerViewAdapter(MediaServicesConfiguration mediaServicesConfiguration, MediaRecyclerView.Dimension dimension) {
        this.mediaServicesConfiguration = mediaServicesConfiguration;

        this.dimension = dimension;
        calculateCardSize();
    }

    private void calculateCardSize() {
        // Defaults come from dimension resources, truncated to int pixels.
        int cardWidth = (int) mediaServicesConfiguration.getContext().getResources().getDimension(R.dimen.mediaservices_card_vertical_default_width);
        int cardHeight = (int) mediaServicesConfiguration.getContext().getResources().getDimension(R.dimen.mediaservices_card_vertical_default_height);
        int padding =  (int) mediaServicesConfiguration.getContext().getResources().getDimension(R.dimen.mediaservices_card_filmstrip_padding_vertical);
        // -1 marks an unset multiple-items height; when it is set it takes priority, so a height
        // of 200 with padding 10 gives a card 180 high and 270 wide. Otherwise a Size with
        // positive height is applied the same way, and a zero or negative height keeps the
        // defaults.
        if (dimension != null && dimension.getFilmstripMultipleItemsHeight() != -1) {
            cardHeight = dimension.getFilmstripMultipleItemsHeight() - padding*2;
            cardWidth = (int) (cardHeight * 1.5);
        } else if (dimension != null && dimension.getSize() != null) {
            if (dimension.getSize().getHeight() > 0) {
                cardHeight = dimension.getSize().getHeight() - padding*2;
                cardWidth = (int) (cardHeight * 1.5);
            }
        }
        this.cardSize = new Size(cardWidth, cardHeight);
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setOnMediaRecyclerViewCardActionListener(OnMediaRecyclerViewCardActionListener listener) {
        this.onMediaRecyclerViewCardActionListener = listener;
    }

    public void setEditModeEnabled(boolean editModeEnabled) {
        this.editMode = editModeEnabled;
    }

    public void setExistingItemRemovalEnabled(boolean existingItemRemovalEnabled) {
        this.existingItemRemovalEnabled = existingItemRemovalEnabled;
    }

    public void setCustomCardPrimaryActions(List<MediaCardAction> customCardPrimaryActions) {
        this.customCardPrimaryActions = customCardPrimaryActions;
    }

    public List<MediaCardAction> getCustomCardPrimaryActions() {
        return customCardPrimaryActions;
    }

    public OnMediaRecyclerViewCardActionListener getOnMediaRecyclerViewCardActionListener() {
        return onMediaRecyclerViewCardActionListener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Default card layout
        Size cardSize = new Size((int) (this.cardSize.getHeight() * 1.5), this.cardSize.getHeight()); // normal card layout

        // special case for 1 item in filmstrip
        if (mediaItemCardControllers.size() == 1 && mediaTempItemCardControllers.size() == 0 && dimension != null && dimension.getFilmStripSingleItemWidth() != -1) {
            // Reached only when, at creation time, exactly one media controller and no temp
            // controllers exist; a width of 300 gives a 300 by 200 card. The size stays with the
            // holder for its whole life, because binding never changes it.
            int width = dimension.getFilmStripSingleItemWidth();
            cardSize = new Size(width, (int) (width/1.5));
        }

        // In the default case the width is derived from the stored height, so 120 high gives 180
        // wide, and the default width resource is not used here.
        MediaCardVertical cardView = new MediaCardVertical(parent.getContext(), cardSize);
        return new ItemViewHolder(cardView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Temp cards fill positions 0 up to the temp count minus one and media cards follow, so
        // with 2 uploads and 3 media items, position 3 binds media controller 1.
        if (position < mediaTempItemCardControllers.size()) {
            holder.setData(mediaTempItemCardControllers.get(position));
        } else {
            int index = position - mediaTempItemCardControllers.size();
            holder.setData(mediaItemCardControllers.get(index));
        }

        // special case for 1 item in filmstrip
        if (mediaItems.size() == 1 && linkUrl != null) {
            // Only stored media items are counted, so uploads present at the same time do not stop
            // the link from being set.
            holder.setImageLinkUrl(linkUrl);
        }
    }

    @Override
    public int getItemCount() {
        // Counts controllers rather than data lists; the sizes stay equal because each controller
        // is added and removed together with its entry.
        return mediaItemCardControllers.size() + mediaTempItemCardControllers.size();
    }

    /**
     * Adds both kinds with notification suppressed, then notifies once.
     */
    public void addItems(List<Pair<MediaItem, MediaCollection>> mediaList, List<MediaUploadItem> mediaTempList) {
        addMediaItems(mediaList, false);
        addMediaTempItems(mediaTempList, false);
        notifyDataSetChanged();
    }

    public void addMediaItems(List<Pair<MediaItem, MediaCollection>> mediaList, boolean notifyDataSetChanged) {
        // New media controllers get click positions that continue from the current count, so after
        // replaceMediaItems they start again at 0.
        int position = mediaItems.size();

        if (mediaList != null) {
            for (Pair<MediaItem, MediaCollection> item: mediaList) {
                // Pairs compare with equals on both members, so an item already stored with the
                // same collection is skipped; a null list adds nothing but still notifies when
                // asked.
                if (mediaItems.contains(item) == false) {
                    MediaItemCardController controller = getMediaCardController(item.first, item.second);
                    // Non-file items get no controller and are not stored at all.
                    if (controller == null) {
                        continue;
                    }

                    controller.setOnMediaItemCardActionListener(new CardClickListener(position));
                    mediaItemCardControllers.add(controller);
                    mediaItems.add(item);
                    // skip position increment for non-file cards
                    if (item.first.getType() == MediaData.Type.FILE) {
                        ++position;
                    }
                }
            }
        }

        if (notifyDataSetChanged == false) {
            return;
        }

        notifyDataSetChanged();
    }

    /**
     * Builds a new controller on every call; callers use the result either to store it or as the
     * equality key for removal.
     */
    private MediaItemCardController getMediaCardController(MediaItem mediaItem, MediaCollection mediaCollection) {
        if (mediaItem.getType() != MediaData.Type.FILE) {
            // non-file items are not supported
            return null;
        }

        // Each controller gets its own configuration instance, all reading the same adapter flags,
        // plus the current custom actions list.
        return new MediaItemCardController(this.mediaServicesConfiguration, (MediaFile) mediaItem, mediaCollection)
                .withMediaItemCardControllerConfiguration(new MediaItemCardControllerConfiguration())
                .withCustomCardPrimaryActions(this.customCardPrimaryActions);
    }

    public void replaceMediaItems(List<Pair<MediaItem, MediaCollection>> mediaList, boolean notifyDataSetChanged) {
        // Clears without notifying, so the caller gets at most one notification for the whole
        // swap.
        clearMediaItems(false);
        addMediaItems(mediaList, false);

        if (notifyDataSetChanged == false) {
            return;
        }

        notifyDataSetChanged();
    }

    public void addMediaTempItems(List<MediaUploadItem> mediaTempList, boolean notifyDataSetChanged) {
        if (mediaTempList != null) {
            for (MediaUploadItem item: mediaTempList) {
                // Non-file uploads and uploads already stored are ignored.
                if (item.getType() == MediaData.Type.FILE) {
                    if (mediaTempItems.contains(item) == false) {
                        MediaTempItemCardController controller = new MediaTempItemCardController(item);
                        controller.setOnMediaTempItemCardActionListener(new CardClickListener(0));
                        // Each new upload goes to index 0 in both lists, so a batch a, b, c ends
                        // up shown as c, b, a ahead of older uploads.
                        mediaTempItemCardControllers.add(0, controller); // adding at the beginning
                        mediaTempItems.add(0, item);
                    }
                }
            }
        }

        if (notifyDataSetChanged == false) {
            return;
        }

        notifyDataSetChanged();
    }

    public void removeMediaItem(MediaItem mediaItem, MediaCollection mediaCollection) {
        // Lookup uses an equal pair, so the same item stored under a different collection is not
        // found.
        Pair<MediaItem, MediaCollection> pair = new Pair<>(mediaItem, mediaCollection);
        if (mediaItems.contains(pair) == false) {
            // item not found; early exit
            return;
        }

        // List.remove(Object) drops the first controller equal to this newly built one, so removal
        // depends on MediaItemCardController.equals matching controllers built for the same item.
        MediaItemCardController controller = getMediaCardController(mediaItem, mediaCollection);
        if (controller == null) {
            // controller not found
            return;
        }

        mediaItemCardControllers.remove(controller);
        mediaItems.remove(pair);

        // Always notifies after a removal, whereas the add and clear methods take a flag.
        notifyDataSetChanged();
    }

    public void removeMediaTempItem(MediaUploadItem mediaUploadItem) {
        if (mediaUploadItem.getType() == MediaData.Type.FILE) {
            if (mediaTempItems.contains(mediaUploadItem)) {
                // Removal matches by MediaTempItemCardController.equals against a controller built
                // for the same upload item.
                MediaTempItemCardController controller = new MediaTempItemCardController(mediaUploadItem);
                mediaTempItemCardControllers.remove(controller);
                mediaTempItems.remove(mediaUploadItem);

                notifyDataSetChanged();
            }
        }
    }

    /**
     * True only when each list has as many entries as its stored counterpart and every entry is
     * stored; order is ignored. Neither list may be null, since size() is called on it.
     */
    public boolean containsItems(List<Pair<MediaItem, MediaCollection>> mediaList, List<MediaUploadItem> mediaTempList) {

        if (containsMediaItems(mediaList) == false) {
            return false;
        }

        if (containsMediaTempItems(mediaTempList) == false) {
            return false;
        }

        return true;
    }

    public boolean containsMediaItems(List<Pair<MediaItem, MediaCollection>> mediaList) {
        if (mediaItems.size() != mediaList.size()) {
            return false;
        }

        for (Pair<MediaItem, MediaCollection> item: mediaList) {
            if (mediaItems.contains(item) == false) {
                return false;
            }
        }

        return true;
    }

    public boolean containsMediaTempItems(List<MediaUploadItem> mediaTempList) {
        if (mediaTempItems.size() != mediaTempList.size()) {
            return false;
        }

        for (MediaUploadItem item: mediaTempList) {
            if (mediaTempItems.contains(item) == false) {
                return false;
            }
        }

        return true;
    }

    /**
     * Clears both kinds without notifying, then notifies at most once.
     */
    public void clearItems(boolean notifyDataSetChanged) {
        clearMediaItems(false);
        clearMediaUploadItems(false);

        if (notifyDataSetChanged == false) {
            return;
        }

        notifyDataSetChanged();
    }

    public void clearMediaItems(boolean notifyDataSetChanged) {
        mediaItemCardControllers.clear();
        mediaItems.clear();

        if (notifyDataSetChanged == false) {
            return;
        }

        notifyDataSetChanged();
    }

    public void clearMediaUploadItems(boolean notifyDataSetChanged) {
        mediaTempItemCardControllers.clear();
        mediaTempItems.clear();

        if (notifyDataSetChanged == false) {
            return;
        }

        notifyDataSetChanged();
    }

    public void uploadStart(MediaUploadItem mediaUploadItem) {
        // Uploads the adapter does not hold are ignored here and in the other upload callbacks.
        MediaTempItemCardController controller = getMediaTempItemCardControllerForItem(mediaUploadItem);
        if (controller == null) {
            return;
        }

        controller.hideError();
    }

    public void updateProgress(MediaUploadItem mediaUploadItem, MediaUploader.UploaderProgress uploaderProgress) {
        MediaTempItemCardController controller = getMediaTempItemCardControllerForItem(mediaUploadItem);
        if (controller == null) {
            return;
        }

        controller.updateUploadProgress(uploaderProgress);
    }

    public void uploadFinished(MediaUploadItem mediaUploadItem) {
        // A finished upload is reported to the item's controller as a null progress.
        updateProgress(mediaUploadItem, null);
    }

    public void uploadError(MediaUploadItem mediaUploadItem) {
        MediaTempItemCardController controller = getMediaTempItemCardControllerForItem(mediaUploadItem);
        if (controller == null) {
            return;
        }

        controller.showError();
    }

    private MediaTempItemCardController getMediaTempItemCardControllerForItem(MediaUploadItem mediaUploadItem) {
        // Returns null for an empty list, an unknown item or a non-file item.
        if (mediaTempItems.isEmpty() || mediaTempItems.contains(mediaUploadItem) == false) {
            return null;
        }

        if (mediaUploadItem.getType() == MediaData.Type.FILE) {
            MediaTempItemCardController searchItem = new MediaTempItemCardController(mediaUploadItem);
            // indexOf finds the stored controller that equals a newly built one for the same item,
            // and gives -1 when none matches.
            int indexOf = mediaTempItemCardControllers.indexOf(searchItem);
            if (indexOf < 0) {
                return null;
            }
            return mediaTempItemCardControllers.get(indexOf);
        }

        return null;
    }
}
