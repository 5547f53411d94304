/*
 * Models the card for a media item that failed to load or upload. It always shows a warning icon,
 * shows the error message as the subtitle when one is given, and reports no title, description,
 * thumbnail, error overlay or progress. Callers set the overlay, theme and actions afterwards.
 * When no theme was set, the theme falls back on first read to the shared DEFAULT constant.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaItem;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;

public class MediaCardItemErrorViewModel implements MediaCardViewModel {

    private String subtitle;

    private MediaCardItemViewModel.Theme theme;

    private MediaImage thumbnailOverlay;

    private MediaCardActions actions;

    public MediaCardItemErrorViewModel(MediaUploadItem mediaUploadItem) {

    }

    /**
     * The subtitle is set only when mediaItem is non-null and errorMessage has at least one
     * character. In every other case it stays null, so the card shows no subtitle.
     */
    public MediaCardItemErrorViewModel(MediaItem mediaItem, String errorMessage) {
        if (mediaItem == null) {
            return;
        }
        if (errorMessage != null && !errorMessage.isEmpty()) {
            subtitle = errorMessage;
        }
    }

    @Nullable
    @Override
    public String getTitle() {
        return null;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return subtitle;
    }

    @Nullable
    @Override
    public String getDescription() {
        return null;
    }

    @Nullable
    @Override
    public MediaImage getThumbnail() {
        return null;
    }

    @Nullable
    @Override
    public MediaImage getThumbnailErrorOverlay(){
        return null;
    }

    @Nullable
    @Override
    public MediaImage getThumbnailOverlay() {
        return thumbnailOverlay;
    }

    @Nullable
    @Override
    public MediaImage getIcon() {
        // Each call builds a new MediaImage for the warning drawable rather than caching one.
        return new MediaImage(R.drawable.mediaservices_ic_media_type_warning);
    }

    @Nullable
    @Override
    public MediaUploader.UploaderProgress getProgress() {
        return null;
    }

    @Nullable
    @Override
    public MediaCardItemViewModel.Theme getTheme() {
        // Enum constants are single shared instances, so resetting DEFAULT here also clears
        // colours or flags that any other card set on it. Later calls return the stored value
        // without resetting again.
        if (theme == null) {
            theme = MediaCardItemViewModel.Theme.DEFAULT;
            theme.resetToDefault();
        }
        return theme;
    }

    public void setThumbnailOverlay(MediaImage mediaImage) {
        this.thumbnailOverlay = mediaImage;
    }

    public void setTheme(MediaCardItemViewModel.Theme theme) {
        this.theme = theme;
    }

    @Nullable
    @Override
    public MediaCardActions getActions() {
        return actions;
    }

    public void setActions(MediaCardActions actions) {
        this.actions = actions;
    }
}
