/*
 * Drives one media card for an upload item: a renderable is attached with load, and from then on
 * progress updates, error toggles and retries each build a fresh view model and hand it to that
 * renderable. The item is either an upload card carrying a remove action or an error card carrying
 * remove and retry actions. Every rebuild is skipped when the item's type, worked out from the
 * item on each call, is not FILE. The error flag, the last upload progress and the attached
 * renderable persist across calls; after removeView, calls only update that stored state. Card
 * actions reach the listener through the inner callback, and equality and hashing follow the
 * upload item alone.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.controller;

import android.net.Uri;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaStatus;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaTempItemUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.IntentUtils;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.listener.OnMediaTempItemCardActionListener;
import com.atlassian.mobilekit.module.mediaservices.embed.model.MediaAction;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemErrorViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardRenderable;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.UploadCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;

import java.util.ArrayList;
import java.util.List;

public class MediaTempItemCardController {

    private static final String TAG = "MediaTempItemCardController";
    private MediaUploadItem mediaTempItem;
    private MediaCardRenderable mediaCardRenderable;
    /**
     * Chooses between the error card and the upload card in loadUploadCard; showError sets it and
     * hideError clears it.
     */
    protected boolean error = false;
    /**
     * Starts as NOT_STARTED so the first upload card has a progress value before any update
     * arrives; hideError resets it to the same value.
     */
    private MediaUploader.UploaderProgress uploaderProgress = new MediaUploader.UploaderProgress(MediaStatus.NOT_STARTED);
    private OnMediaTempItemCardActionListener onMediaTempItemCardActionListener;

    public MediaTempItemCardController(MediaUploadItem mediaTempItem) {
        this.mediaTempItem = mediaTempItem;
    }

    public void setOnMediaTempItemCardActionListener(OnMediaTempItemCardActionListener onMediaTempItemCardActionListener) {
        this.onMediaTempItemCardActionListener = onMediaTempItemCardActionListener;
    }

    public MediaData.Type getMediaItemType() {
        return MediaTempItemUtils.getMediaTempItemType(mediaTempItem);
    }

    public MediaUploadItem getMediaTempItem() {
        return mediaTempItem;
    }

    private MediaCardActions getActions(boolean showRetry) {
        List<MediaCardAction> primaryActions = getEditModePrimaryActions(showRetry);
        return new MediaCardActions().withPrimaryActions(primaryActions);
    }

    /**
     * REMOVE always comes first; RETRY is appended only for the error card, giving the order
     * REMOVE, RETRY.
     */
    private List<MediaCardAction> getEditModePrimaryActions(boolean showRetry) {
        List<MediaCardAction> actions = new ArrayList<>();
        actions.add(createMediaCardAction(R.string.mediaservices_embed_card_menu_action_remove, MediaAction.REMOVE));
        if (showRetry) {
            actions.add(getErrorPrimaryAction());
        }
        return actions;
    }

    private MediaCardAction getErrorPrimaryAction() {
        return createMediaCardAction(R.string.mediaservices_embed_action_try_again, MediaAction.RETRY);
    }

    /**
     * Needs an attached renderable, because the label is resolved through its context; every
     * caller reaches here only after checking mediaCardRenderable for null.
     */
    private MediaCardAction createMediaCardAction(int label, MediaAction mediaAction) {
        String title = mediaCardRenderable.getCardContext().getResources().getString(label);
        return new MediaCardAction(title, new MediaCardActionCallback(mediaAction));
    }

    /**
     * Passes update=true so the renderable receives updateCardViewModel instead of
     * setCardViewModel; while the error flag is set, the new progress is stored but the error card
     * is rebuilt instead.
     */
    public void updateUploadProgress(MediaUploader.UploaderProgress uploaderProgress) {
        this.uploaderProgress = uploaderProgress;
        loadUploadCard(true);
    }

    /**
     * Detaching makes later card builds return early, while progress and the error flag still get
     * recorded.
     */
    public void removeView() {
        mediaCardRenderable = null;
    }

    private void createUploadErrorCard() {
        if (mediaCardRenderable == null) {
            return;
        }
        if (getMediaItemType() == MediaData.Type.FILE) {
            MediaCardItemErrorViewModel errorViewModel = new MediaCardItemErrorViewModel(mediaTempItem);
            errorViewModel.setActions(getActions(true));
            mediaCardRenderable.setCardViewModel(errorViewModel);
        }
    }

    /**
     * The update flag only picks between updateCardViewModel and setCardViewModel for the upload
     * card; the error card is always set.
     */
    private void loadUploadCard(boolean update) {
        if (getMediaItemType() != MediaData.Type.FILE) {
            return;
        }
        if (error) {
            createUploadErrorCard();
        } else {
            if (mediaCardRenderable == null) {
                return;
            }
            UploadCardItemViewModel uploadViewModel = new UploadCardItemViewModel(mediaCardRenderable.getCardContext(), mediaTempItem, uploaderProgress);
            uploadViewModel.setActions(getActions(false));
            if (update) {
                mediaCardRenderable.updateCardViewModel(uploadViewModel);
            } else {
                mediaCardRenderable.setCardViewModel(uploadViewModel);
            }
        }
    }

    /**
     * A null renderable is ignored and keeps any renderable attached earlier.
     */
    public void load(MediaCardRenderable mediaCardRenderable) {
        if (mediaCardRenderable == null) {
            return;
        }
        this.mediaCardRenderable = mediaCardRenderable;
        if (getMediaItemType() != MediaData.Type.FILE) {
            return;
        }
        loadUploadCard(false);
    }

    /**
     * Clearing the error also restarts progress at NOT_STARTED and sets a fresh upload card, so a
     * retried upload does not show the failed attempt's progress.
     */
    public void hideError() {
        this.error = false;
        if (getMediaItemType() != MediaData.Type.FILE) {
            return;
        }
        this.uploaderProgress = new MediaUploader.UploaderProgress(MediaStatus.NOT_STARTED);
        loadUploadCard(false);
    }

    public void showError() {
        this.error = true;
        if (getMediaItemType() != MediaData.Type.FILE) {
            return;
        }
        createUploadErrorCard();
    }

    /**
     * Each card action gets its own callback carrying the MediaAction to report.
     */
    private class MediaCardActionCallback implements MediaCardAction.Callback {

        private final MediaAction mediaAction;
        private final Uri url;

        public MediaCardActionCallback(MediaAction mediaAction) {
            this.mediaAction = mediaAction;
            this.url = null;
        }

        @Override
        public void onAction() {
            if (url == null || mediaAction != null) {
                if (onMediaTempItemCardActionListener == null || mediaAction == null) {
                    return;
                }
                // A REMOVE is reported as CANCEL whenever a progress object is stored, and only
                // REMOVE with null progress passes through unchanged; other actions always pass
                // through as they are. Nothing is reported while no listener is set.
                if (uploaderProgress == null || mediaAction != MediaAction.REMOVE) {
                    onMediaTempItemCardActionListener.onAction(mediaAction, mediaTempItem);
                } else {
                    onMediaTempItemCardActionListener.onAction(MediaAction.CANCEL, mediaTempItem);

                }
            } else {
                IntentUtils.openBrowser(mediaCardRenderable.getCardContext(), url);
            }
        }
    }

    /**
     * Two controllers for equal upload items compare equal regardless of attached renderable,
     * progress or error state, matching hashCode below.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MediaTempItemCardController)) {
            return false;
        }
        MediaTempItemCardController compareTo = (MediaTempItemCardController) obj;
        return this.mediaTempItem.equals(compareTo.mediaTempItem);
    }

    @Override
    public int hashCode() {
        return mediaTempItem.hashCode();
    }
}
