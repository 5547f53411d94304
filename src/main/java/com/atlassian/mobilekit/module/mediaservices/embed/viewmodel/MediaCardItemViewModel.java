package com.atlassian.mobilekit.module.mediaservices.embed.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.atlassian.mobilekit.module.mediaservices.apiclient.loaders.MediaUploader;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaFile;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;

/**
 * View model for the media card item view.
 * This will translate the simple card information to a <i>view model</i> for the <b>media card item view</b>.
 * <p>
 * <code>
 *     MediaCardItemViewModel viewModel = new VerticalCardItemViewModel();
 * viewModel.init(context, mediaFile, mediaDataBytes);
 * cardRenderable.setCardViewModel(viewModel);
 * </code>
 */
public abstract class MediaCardItemViewModel implements MediaCardViewModel {

    private String title;

    private String subtitle;

    private String description;

    private MediaImage thumbnail;

    // Overlay the thumbnail with a type icon
    private MediaImage icon;

    private MediaUploader.UploaderProgress progress;

    /**
     * Left null until set. Read it through getTheme, which fills in DEFAULT when it is null.
     */
    private Theme theme;

    private MediaImage thumbnailOverlay;

    private MediaImage thumbnailErrorOverlay;

    private MediaCardActions actions;

    private boolean hasError = false;

    @Nullable
    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(@Nullable String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    @Nullable
    @Override
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    @Override
    public MediaImage getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(@Nullable MediaImage thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Nullable
    @Override
    public MediaImage getIcon() {
        return icon;
    }

    public void setIcon(@Nullable MediaImage icon) {
        this.icon = icon;
    }

    @Nullable
    @Override
    public MediaUploader.UploaderProgress getProgress() {
        return progress;
    }

    public void setProgress(MediaUploader.UploaderProgress progress) {
        this.progress = progress;
    }

    /**
     * Get the theme to represent this card item view.
     *
     * @return View model representation for view
     * @see Theme
     */
    @Nullable
    @Override
    public Theme getTheme() {
        // The first read with no theme set assigns the shared DEFAULT constant and resets it. Enum
        // constants are single instances, so this clears colours and flags that any other view
        // model had set on DEFAULT. Later reads return the same constant without resetting it
        // again.
        if (theme == null) {
            theme = Theme.DEFAULT;
            theme.resetToDefault();
        }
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
    public void setTheme(Theme theme) {
        // Passing null makes the next getTheme call fall back to a reset DEFAULT.
        this.theme = theme;
    }

    @Nullable
    @Override
    public MediaImage getThumbnailOverlay() {
        return thumbnailOverlay;
    }

    public void setThumbnailOverlay(MediaImage thumbnailOverlay) {
        this.thumbnailOverlay = thumbnailOverlay;
    }

    @Nullable
    @Override
    public MediaImage getThumbnailErrorOverlay() {
        return thumbnailErrorOverlay;
    }

    public void setThumbnailErrorOverlay(MediaImage thumbnailErrorOverlay) {
        this.thumbnailErrorOverlay = thumbnailErrorOverlay;
    }

    @Nullable
    @Override
    public MediaCardActions getActions() {
        return actions;
    }

    public void setActions(MediaCardActions actions) {
        this.actions = actions;
    }

    /**
     * Initialise this view model based on the remote {@link MediaFile} associated with this view model.
     * A default implementation must never be provided, this should be customised based on the card type.
     *
     * @param context Our view context to show
     * @param mediaFile Media file associated to show
     * @param responseBody Binary representation of the media file to show
     */
    public abstract void init(Context context, MediaFile mediaFile, @Nullable byte[] responseBody);

    /**
     * Does the view model have all the information it needs to be rendered?
     *
     * @param mediaFile OK media file
     * @return True if the card has sufficient info otherwise false
     */
    public abstract boolean hasCardInformation(MediaFile mediaFile);

    /**
     * The theme for this card item view.
     * Implement when you want to override default styling.
     */
    public enum Theme {
        /**
         * Render using dark styling.
         * This is suitable when the card is being rendered on a dark background (full bleed).
         */
        DARK,

        /**
         * Render using the default styling.
         */
        DEFAULT;

        /**
         * Every view model holding the same constant shares these fields as mutable state. A
         * setter call on DARK or DEFAULT therefore applies everywhere that constant is used. Code
         * in this package calls resetToDefault before customising a constant. Zero is the unset
         * colour that resetToDefault restores.
         */
        private int primaryTextColor = 0;

        private int secondaryTextColor = 0;

        /**
         * Null means no truncation mode was chosen; resetToDefault restores null.
         */
        private TextUtils.TruncateAt truncateAt;

        private boolean underlineSecondaryText = false;

        private boolean showContent = true;

        private boolean toggleHighlight = true;

        private boolean ignoreThumbnail = false;

        /**
         * Restores every field except ignoreThumbnail, which keeps its current value across
         * resets.
         */
        public void resetToDefault() {
            primaryTextColor = 0;
            secondaryTextColor = 0;
            truncateAt = null;
            underlineSecondaryText = false;
            showContent = true;
            toggleHighlight = true;
        }
        /**
         *
         * @param underlineSecondaryText True if subtitle text should be underlined
         */
        public void setUnderlineSecondaryText(boolean underlineSecondaryText) {
            this.underlineSecondaryText = underlineSecondaryText;
        }

        /**
         *
         * @param showContent True if the media items that has content should be displayed
         */
        public void setShowContent(boolean showContent) {
            this.showContent = showContent;
        }

        public int getPrimaryTextColor() {
            return primaryTextColor;
        }

        public void setPrimaryTextColor(int primaryTextColor) {
            this.primaryTextColor = primaryTextColor;
        }

        public int getSecondaryTextColor() {
            return secondaryTextColor;
        }

        public void setSecondaryTextColor(int secondaryTextColor) {
            this.secondaryTextColor = secondaryTextColor;
        }

        public TextUtils.TruncateAt getTruncateAt() {
            return truncateAt;
        }

        public void setTruncateAt(TextUtils.TruncateAt truncateAt) {
            this.truncateAt = truncateAt;
        }

        /**
         *
         * @return True the subtitle text should be underlined, otherwise false
         */
        public boolean shouldUnderlineSecondaryText() {
            return underlineSecondaryText;
        }

        /**
         *
         * @return True if the media item content should be shown, otherwise false
         */
        public boolean shouldShowContent() {
            return showContent;
        }

        public boolean shouldToggleHighlight() {
            return toggleHighlight;
        }

        public void setToggleHighlight(boolean enableHighlight){
            toggleHighlight = enableHighlight;
        }

        /**
         * The only flag that resetToDefault leaves alone, so a value set once stays on the shared
         * constant until it is set again.
         */
        public boolean shouldIgnoreThumbnail() {
            return ignoreThumbnail;
        }

        public void setIgnoreThumbnail(boolean ignoreThumbnail) {
            this.ignoreThumbnail = ignoreThumbnail;
        }

        @Override
        public String toString() {
            // Returns the constant's name as Enum.toString does; the mutable fields are not
            // included.
            return super.toString();
        }

    }
}
