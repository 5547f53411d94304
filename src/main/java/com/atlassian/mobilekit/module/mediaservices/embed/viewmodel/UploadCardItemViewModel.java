package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import android.content.Context;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaUploadItem;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;

/**
 * View model for the media card item view.
 * This will translate the simple card information to a <i>view model</i> for
 * the <b>media card item view</b>.
 * <p>
 * <code>
 * UploadCardItemViewModel viewModel = new UploadCardItemViewModel(context, uploadItem, uploaderProgress);
 * cardRenderable.setCardViewModel(viewModel);
 * </code>
 */
public class UploadCardItemViewModel implements MediaCardViewModel {

    private String title;

    private String subtitle;

    private MediaImage thumbnail;

    private MediaImage icon;

    private MediaUploader.UploaderProgress progress;

    private MediaCardItemViewModel.Theme theme;

    private MediaCardActions actions;

    /**
     * The resulting theme depends on the path taken. A null item gives DEFAULT with content and
     * highlight off. Progress present gives DARK with highlight off. No progress gives DEFAULT
     * with a file-size subtitle and a type icon, and content is hidden when a thumbnail exists.
     */
    public UploadCardItemViewModel(Context context, MediaUploadItem uploadItem, MediaUploader.UploaderProgress uploaderProgress) {
        if (uploadItem == null) {
            // Title, subtitle, thumbnail and icon all stay null on this path.
            theme = MediaCardItemViewModel.Theme.DEFAULT;
            theme.resetToDefault();
            theme.setShowContent(false);
            theme.setToggleHighlight(false);
            progress = null;
            return;
        }
        title = uploadItem.getName();
        // The shared DARK constant is reset and has highlight turned off even when the no-progress
        // branch below replaces it with DEFAULT. That change stays on DARK.
        theme = MediaCardItemViewModel.Theme.DARK;
        theme.resetToDefault();
        theme.setToggleHighlight(false);
        // Only images with a URI get a thumbnail; other uploads get none.
        boolean hasThumbnail = uploadItem.isImage() && uploadItem.getUri() != null;
        if (hasThumbnail) {
            thumbnail = new MediaImage(uploadItem.getUri());
        }
        if (uploaderProgress != null) {
            // Upload progress is available; show it on this view model
            progress = uploaderProgress;
            return;
        } else {
            // No upload progress yet; set upload size information
            subtitle = uploadItem.getFileSizeAsString(context);
            icon = uploadItem.buildIconForMimeType();
            progress = null;
            // The replacement DEFAULT is reset here, so highlight is back on for cards that have
            // no progress yet.
            theme = MediaCardItemViewModel.Theme.DEFAULT;
            theme.resetToDefault();
            if (hasThumbnail) {
                theme.setShowContent(false);
            }
        }
    }

    @Nullable
    @Override
    public String getTitle() {
        return title;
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
        return thumbnail;
    }

    @Nullable
    @Override
    public MediaImage getThumbnailErrorOverlay(){
        return null;
    }

    @Nullable
    @Override
    public MediaImage getThumbnailOverlay(){
        return null;
    }

    @Nullable
    @Override
    public MediaImage getIcon() {
        return icon;
    }

    @Nullable
    @Override
    public MediaUploader.UploaderProgress getProgress() {
        return progress;
    }

    @Nullable
    @Override
    public MediaCardItemViewModel.Theme getTheme() {
        // Unlike MediaCardItemViewModel, this is not filled in lazily. It returns null only after
        // setTheme(null).
        return theme;
    }

    /**
     * Set the theme to represent this card item view.
     * View models have the ability to set this directly,
     * but view implementations must not read this directly.
     * Views must always use {@link #getTheme()}
     *
     * @param theme Theme to override default styling
     */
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
