/*
 * Binds a MediaCardViewModel onto the child views of a legacy media card: the constructor finds
 * the views, and init applies text content, the thumbnail, the progress bar and theme colours.
 * updateViewModel reruns that binding for a new model, and onClear resets the views. The thumbnail
 * loads asynchronously through a listener. On success it shows the thumbnail and its overlay and
 * hides the loading indicator, and on failure it falls back to showing the text content.
 * onMeasured picks text sizes, padding, line limits and icon size from width bands read from
 * dimension resources. onToggleHighlight shows or hides the highlight overlay when the theme
 * allows it.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.implementation;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.atlassian.mobilekit.androidextensions.ContextExtensionsKt;
import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaImageUtils;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.common.view.MediaImageView;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.view.MediaCardLegacy;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;

public class MediaFileCardImplementation {

    /**
     * Not final because updateViewModel swaps in a new model and rebinds.
     */
    private MediaCardViewModel mediaCardViewModel;

    private final RelativeLayout cardContainer;
    private final RelativeLayout cardContent;
    private final MediaImageView imageViewPlaceholder;
    private final MediaImageView imageViewThumbnail;

    private final TextView textViewTitle;
    private final TextView textViewSubtitle;
    private final MediaImageView imageViewIcon;
    private final LinearLayout progressBarContainer;
    private final ProgressBar progressBar;
    private final View cardOverlay;
    private final View cardUploadOverlay;
    private final Context context;
    private final ImageView loadingIndicatorView;

    /**
     * Every view lookup must finish before init runs, since init touches all of them.
     */
    public MediaFileCardImplementation(MediaCardLegacy view, MediaCardViewModel mediaCardViewModel) {
        this.context = view.getCardContext();
        this.mediaCardViewModel = mediaCardViewModel;

        loadingIndicatorView = view.findViewById(R.id.fileCardLoadingIndicator);
        cardContainer = view.findViewById(R.id.cardContainer);
        imageViewPlaceholder = view.findViewById(R.id.imageViewPlaceholder);
        imageViewThumbnail = view.findViewById(R.id.imageViewThumbnail);
        cardOverlay = view.findViewById(R.id.cardOverlay);
        cardUploadOverlay = view.findViewById(R.id.cardUploadOverlay);

        cardContent = view.findViewById(R.id.cardContent);
        progressBarContainer = view.findViewById(R.id.progressBarContainer);
        progressBar = view.findViewById(R.id.progressBar);
        textViewTitle = view.findViewById(R.id.textViewTitle);
        textViewSubtitle = view.findViewById(R.id.textViewSubtitle);
        imageViewIcon = view.findViewById(R.id.imageViewIcon);

        init();
    }

    /**
     * setCardBackgroundOverlay runs last, so its text colours win over those setContent applied.
     * When the theme hides content, the text stays hidden unless the thumbnail later fails to
     * load.
     */
    private void init() {
        setContent(mediaCardViewModel.getTheme().shouldShowContent());
        setThumbnail();
        setProgress();
        setCardBackgroundOverlay();
    }

    /**
     * Without thumbnail data the loading indicator is left as it is; only setContent(true) or a
     * successful thumbnail load hides it.
     */
    private void setThumbnail() {
        if (mediaCardViewModel.getThumbnail() == null || !mediaCardViewModel.getThumbnail().hasData()) {
            return;
        }

        imageViewThumbnail.setScaleType(ImageView.ScaleType.CENTER_CROP);

        MediaImageUtils.LoadingListener loadingListener = new MediaImageUtils.LoadingListener() {
            @Override
            public void onSuccess() {
                imageViewThumbnail.setVisibility(View.VISIBLE);
                setThumbnailOverlay(mediaCardViewModel.getThumbnailOverlay());
                disableLoading();
                contentLoaded();
            }

            @Override
            public void onFailed() {
                setContent(true);
            }
        };
        imageViewThumbnail.setMediaImage(mediaCardViewModel.getThumbnail(), loadingListener);
    }

    /**
     * Hiding touches only the title, subtitle and icon. Showing also hides the placeholder and
     * marks the card loaded, which hides the spinner and shows the container.
     */
    protected void setContent(boolean show) {
        if (!show) {
            textViewTitle.setVisibility(View.GONE);
            textViewSubtitle.setVisibility(View.GONE);
            imageViewIcon.setVisibility(View.GONE);
            return;
        }

        hideThumbnailPlaceholder();
        contentLoaded();

        MediaCardItemViewModel.Theme theme = mediaCardViewModel.getTheme();

        if (mediaCardViewModel.getTitle() != null && !mediaCardViewModel.getTitle().isEmpty()) {
            textViewTitle.setVisibility(View.VISIBLE);
            textViewTitle.setText(mediaCardViewModel.getTitle());
            // A zero colour resource id means no override, so the title keeps its current colour.
            if (theme.getPrimaryTextColor() != 0) {
                int textColor = context.getColor(theme.getPrimaryTextColor());
                textViewTitle.setTextColor(textColor);
            }
        } else {
            textViewTitle.setVisibility(View.GONE);
        }

        if (mediaCardViewModel.getSubtitle() != null && !mediaCardViewModel.getSubtitle().isEmpty()) {
            textViewSubtitle.setVisibility(View.VISIBLE);
            String subtitleText = mediaCardViewModel.getSubtitle();
            if (theme.shouldUnderlineSecondaryText()) {
                SpannableString content = new SpannableString(subtitleText);
                // The underline spans the whole subtitle, from 0 to its length.
                content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
                textViewSubtitle.setText(content);
            } else {
                textViewSubtitle.setText(subtitleText);
            }
            if (theme.getSecondaryTextColor() != 0) {
                int textColor = context.getColor(theme.getSecondaryTextColor());
                textViewSubtitle.setTextColor(textColor);
            }
        } else {
            textViewSubtitle.setVisibility(View.GONE);
        }

        // Applies the theme's truncation to both text views; onMeasured later sets the title's own
        // truncation, and whichever of the two runs last decides it.
        if (theme.getTruncateAt() != null) {
            textViewTitle.setEllipsize(theme.getTruncateAt());
            textViewSubtitle.setEllipsize(theme.getTruncateAt());
        }

        // The icon is made visible before loading, so success needs no action and only failure
        // hides it again.
        MediaImageUtils.LoadingListener loadingListener = new MediaImageUtils.LoadingListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed() {
                imageViewIcon.setVisibility(View.GONE);
            }
        };
        if (mediaCardViewModel.getIcon() == null || !mediaCardViewModel.getIcon().hasData()) {
            imageViewIcon.setVisibility(View.GONE);
        } else {
            imageViewIcon.setVisibility(View.VISIBLE);
            imageViewIcon.setMediaImage(mediaCardViewModel.getIcon(), loadingListener);
        }
    }

    /**
     * Scales the fractional primary progress by 100 with a truncating int cast, so 0.425 becomes
     * 42 and 0.999 becomes 99.
     */
    protected void setProgress() {
        if (mediaCardViewModel.getProgress() == null) {
            progressBarContainer.setVisibility(View.GONE);
        } else {
            progressBarContainer.setVisibility(View.VISIBLE);
            progressBar.setProgress((int) (mediaCardViewModel.getProgress().getPrimaryProgress() * 100.0));
        }
    }

    /**
     * DARK shows the upload overlay and uses the highlighted text colours, and DEFAULT hides it
     * and uses the plain ones. Non-zero theme colour resources then override either choice. Other
     * themes leave the overlay untouched and the colours at zero, and a zero colour leaves that
     * text view unchanged.
     */
    private void setCardBackgroundOverlay() {
        MediaCardItemViewModel.Theme theme = mediaCardViewModel.getTheme();

        int primaryTextColor = 0;
        int secondaryTextColor = 0;

        switch (theme) {
            case DARK:
                cardUploadOverlay.setVisibility(View.VISIBLE);
                primaryTextColor = ContextExtensionsKt.getColorFromAttributes(context, R.attr.mediaFileCardPrimaryTextHighlighted);
                secondaryTextColor = ContextExtensionsKt.getColorFromAttributes(context, R.attr.mediaFileCardSecondaryTextHighlighted);
                break;
            case DEFAULT:
                cardUploadOverlay.setVisibility(View.GONE);
                primaryTextColor = ContextExtensionsKt.getColorFromAttributes(context, R.attr.mediaFileCardPrimaryText);
                secondaryTextColor = ContextExtensionsKt.getColorFromAttributes(context, R.attr.mediaFileCardSecondaryText);
                break;
        }

        if (theme.getPrimaryTextColor() != 0) {
            primaryTextColor = context.getColor(theme.getPrimaryTextColor());
        }

        if (theme.getSecondaryTextColor() != 0) {
            secondaryTextColor = context.getColor(theme.getSecondaryTextColor());
        }

        if (primaryTextColor != 0) {
            textViewTitle.setTextColor(primaryTextColor);
        }
        if (secondaryTextColor != 0) {
            textViewSubtitle.setTextColor(secondaryTextColor);
        }
    }

    /**
     * A null overlay hides the placeholder; otherwise the placeholder view shows the overlay image
     * on top of the loaded thumbnail.
     */
    private void setThumbnailOverlay(MediaImage thumbnailOverlay) {
        if (thumbnailOverlay == null) {
            hideThumbnailPlaceholder();
            return;
        }

        imageViewPlaceholder.setMediaImage(thumbnailOverlay);
        showThumbnailPlaceholder();
    }

    /**
     * The visibility check skips a redundant setVisibility when the placeholder is already shown.
     */
    private void showThumbnailPlaceholder() {
        if (imageViewPlaceholder.getVisibility() == View.VISIBLE) {
            return;
        }
        imageViewPlaceholder.setVisibility(View.VISIBLE);
    }

    private void hideThumbnailPlaceholder() {
        if (imageViewPlaceholder.getVisibility() == View.GONE) {
            return;
        }
        imageViewPlaceholder.setVisibility(View.GONE);
    }

    /**
     * Clears any running animation before hiding, so the indicator stops animating rather than
     * only disappearing.
     */
    private void disableLoading() {
        loadingIndicatorView.clearAnimation();
        loadingIndicatorView.setVisibility(View.GONE);
    }

    /**
     * Marks the card loaded by hiding the loading indicator and showing the container;
     * setContent(true) and a successful thumbnail load both end here.
     */
    private void contentLoaded() {
        disableLoading();
        cardContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The highlight overlay changes only for themes whose shouldToggleHighlight is true; otherwise
     * both calls are ignored.
     */
    public void onToggleHighlight(boolean highlight) {
        if (!mediaCardViewModel.getTheme().shouldToggleHighlight()) {
            return;
        }
        if (highlight) {
            cardOverlay.setVisibility(View.VISIBLE);
        } else {
            cardOverlay.setVisibility(View.GONE);
        }
    }

    /**
     * Width bands are inclusive upper bounds checked from smallest up, so a width equal to the
     * small maximum uses the small values. Anything wider than the large maximum gets the xlarge
     * values, and only the xsmall band truncates in the middle.
     */
    public void onMeasured(Size cardSize) {
        float primaryTextSize;
        float secondaryTextSize;
        int contentPadding;
        int maxLines;
        int iconDimension;
        TextUtils.TruncateAt truncateAt;

        // Update view based on width.
        int xsmallMaxWidth = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_max_width);
        int smallMaxWidth = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_max_width);
        int mediumMaxWidth = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_max_width);
        int largeMaxWidth = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_max_width);

        if (cardSize.getWidth() <= xsmallMaxWidth) {
            contentPadding = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_content_padding);
            primaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_primary_textsize);
            secondaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_secondary_textsize);
            iconDimension = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_icon_dimension);
            maxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_xsmall_maxlines);
            truncateAt = TextUtils.TruncateAt.MIDDLE;
        } else if (cardSize.getWidth() <= smallMaxWidth) {
            contentPadding = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_content_padding);
            primaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_primary_textsize);
            secondaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_secondary_textsize);
            iconDimension = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_small_icon_dimension);
            maxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_small_maxlines);
            truncateAt = TextUtils.TruncateAt.END;
        } else if (cardSize.getWidth() <= mediumMaxWidth) {
            contentPadding = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_content_padding);
            primaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_primary_textsize);
            secondaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_secondary_textsize);
            iconDimension = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_medium_icon_dimension);
            maxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_medium_maxlines);
            truncateAt = TextUtils.TruncateAt.END;
        } else if (cardSize.getWidth() <= largeMaxWidth) {
            contentPadding = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_content_padding);
            primaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_primary_textsize);
            secondaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_secondary_textsize);
            iconDimension = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_large_icon_dimension);
            maxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_large_maxlines);
            truncateAt = TextUtils.TruncateAt.END;
        } else {
            contentPadding = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_content_padding);
            primaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_primary_textsize);
            secondaryTextSize = context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_secondary_textsize);
            iconDimension = (int) context.getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_icon_dimension);
            maxLines = context.getResources().getInteger(R.integer.mediaservices_card_vertical_xlarge_maxlines);
            truncateAt = TextUtils.TruncateAt.END;
        }

        // getDimension returns pixels, which are divided by density and then applied as SP. With a
        // font scale of 1 this gives back the same pixels: 24 px at density 2 becomes 12, set as
        // 12 sp, which renders as 24 px. A font scale of 1.25 would make it 30 px.
        float primary = primaryTextSize / context.getResources().getDisplayMetrics().density;
        float secondary = secondaryTextSize / context.getResources().getDisplayMetrics().density;

        textViewTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, primary);
        textViewTitle.setMaxLines(maxLines);
        // Only the title's line limit and truncation change here; the subtitle keeps whatever
        // truncation setContent gave it.
        textViewTitle.setEllipsize(truncateAt);
        textViewSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, secondary);

        cardContent.setPadding(contentPadding, contentPadding, contentPadding, contentPadding);

        // The icon is made square at the band's dimension, with a right margin taken from the
        // secondary-text left padding resource.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconDimension, iconDimension);

        Resources resources = context.getResources();
        Float primaryTextLeftPadding = resources.getDimension(R.dimen.mediaservices_card_vertical_secondary_text_left_padding);
        params.setMargins(0, 0, primaryTextLeftPadding.intValue(), 0);
        imageViewIcon.setLayoutParams(params);
    }

    public MediaCardActions getCardActions() {
        return mediaCardViewModel.getActions();
    }

    /**
     * Rebinding does not clear first, so views left visible by the old model stay that way. For
     * example, an old thumbnail stays shown when the new model has none, because setThumbnail
     * returns early.
     */
    public void updateViewModel(MediaCardViewModel mediaCardViewModelNew) {
        this.mediaCardViewModel = mediaCardViewModelNew;
        init();
    }

    /**
     * Text colours return to the DEFAULT theme attributes. The upload overlay, the card container
     * and the title's truncation are left as they are.
     */
    public void onClear() {
        loadingIndicatorView.setVisibility(View.GONE);

        imageViewPlaceholder.clear();
        imageViewThumbnail.clear();

        textViewTitle.setText(null);
        textViewSubtitle.setText(null);
        imageViewIcon.clear();
        imageViewIcon.setVisibility(View.GONE);
        progressBarContainer.setVisibility(View.GONE);
        cardOverlay.setVisibility(View.GONE);

        textViewTitle.setTextColor(ContextExtensionsKt.getColorFromAttributes(context, R.attr.mediaFileCardPrimaryText));
        textViewSubtitle.setTextColor(ContextExtensionsKt.getColorFromAttributes(context, R.attr.mediaFileCardSecondaryText));
    }
}
