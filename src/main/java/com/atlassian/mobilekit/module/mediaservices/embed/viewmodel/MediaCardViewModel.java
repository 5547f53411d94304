package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;

/**
 * Read-only data that a card view draws. Every getter may return null, and most document null as
 * "do not show this part". The implementations here are MediaCardItemViewModel,
 * UploadCardItemViewModel and MediaCardItemErrorViewModel.
 */
public interface MediaCardViewModel {
    /**
     * Get the title to be applied to the card item view.
     *
     * @return Title of the card item to be shown, or null if title should not be shown.
     */
    @Nullable
    String getTitle();

    /**
     * Get the subtitle message to be applied to the card item view.
     *
     * @return Subtitle message of the card item to be shown, or null if subtitle should not be shown.
     */
    @Nullable
    String getSubtitle();

    /**
     * Get the description to be applied to the card item view.
     *
     * @return Description of the card item to be shown, or null if description should not be shown.
     */
    @Nullable
    String getDescription();

    /**
     * Get the thumbnail for the card item view.
     *
     * @return Thumbnail of the card item to be shown, or null if thumbnail should not be shown.
     */
    @Nullable
    MediaImage getThumbnail();

    /**
     * Get the error thumbnail overlay for the card item view.
     *
     * @return error thumbnail overlay to show over the thumbnail
     */
    @Nullable
    MediaImage getThumbnailErrorOverlay();

    /**
     * Get the thumbnail overlay for the card item view.
     *
     * @return overlay to show over the thumbnail
     */
    @Nullable
    MediaImage getThumbnailOverlay();

    /**
     * Get the icon for the card item view.
     *
     * @return Icon representation to be shown, or null if icon should not be shown.
     */
    @Nullable
    MediaImage getIcon();

    /**
     * Get the progress report for the card item view.
     *
     * @return Progress report of the card item to be shown, or null if progress report should not be shown.
     */
    @Nullable
    MediaUploader.UploaderProgress getProgress();

    /**
     * Get the theme to represent this card item view.
     *
     * @return View model representation for view
     * @see MediaCardItemViewModel.Theme
     */
    @Nullable
    MediaCardItemViewModel.Theme getTheme();

    /**
     * Actions attached to the card. All implementations shown return null until setActions is
     * called.
     */
    @Nullable
    MediaCardActions getActions();
}
