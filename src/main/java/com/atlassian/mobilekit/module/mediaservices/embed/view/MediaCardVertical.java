/*
 * A vertical media card that computes its own width from a clamped range and derives its height
 * from a fixed aspect scale, then forces that exact size when measured. The base-class constructor
 * calls onPreInit, then onInit (which loads the scale and width bounds), inflates the layout
 * returned by getLayout, and finally calls onPostInit, which applies elevation and corner radius
 * and starts the loading pulse. setViewModel creates a MediaFileCardImplementation, which then
 * receives measured sizes, clear calls and highlight toggles. The last measured size is kept so
 * getThumbnailSize can report it.
 */
package com.atlassian.mobilekit.module.mediaservices.embed.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.common.util.IntentUtils;
import com.atlassian.mobilekit.module.mediaservices.common.util.ViewUtils;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.implementation.MediaFileCardImplementation;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardItemViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.VerticalCardItemViewModel;

/**
 * Vertical card component
 * The classes in this model correspond to card components rendered by the SDK.
 */
public class MediaCardVertical extends MediaCardLegacy {
    /**
     * These fields are set from onInit while the super constructor is still running, so they must
     * keep having no initializer; an explicit "= 0" would run after super() returns and wipe the
     * loaded values.
     */
    private int minWidth;
    private int maxWidth;
    private float scale;
    private Size size;

    public MediaCardVertical(Context context) { super(context); }

    public MediaCardVertical(Context context, Size cardSize) { super(context, cardSize); }

    public MediaCardVertical(Context context, AttributeSet xml) { super(context, xml); }

    public MediaCardVertical(Context context, AttributeSet xml, Size cardSize) { super(context, xml, cardSize); }

    public MediaCardVertical(Context context, AttributeSet xml, int defStyle) { super(context, xml, defStyle); }

    public MediaCardVertical(Context context, AttributeSet xml, int defStyle, Size cardSize) { super(context, xml, defStyle, cardSize); }

    @Override
    protected void onPreInit(AttributeSet attrs, Object outputDataBinding) {}

    @Override
    protected void onInit() {
        // The scale is read as a raw float through TypedValue rather than as a dimension, and
        // height is computed as width divided by it.
        TypedValue typedValue = new TypedValue();
        getResources().getValue(R.dimen.mediaservices_card_vertical_scale, typedValue, true);
        scale = typedValue.getFloat();
        minWidth = (int) getResources().getDimension(R.dimen.mediaservices_card_vertical_xsmall_min_width);
        maxWidth = (int) getResources().getDimension(R.dimen.mediaservices_card_vertical_xlarge_max_width);
    }

    @Override
    protected void onPostInit() {
        ViewUtils.setCardViewElevation(this, R.dimen.mediaservices_card_vertical_elevation);
        ViewUtils.setCardViewRadius(this, R.dimen.mediaservices_card_vertical_radius);

        // The found view is cast to ImageView; if the layout has no such id,
        // enableLoadingAnimation returns early on null.
        View loadingIndicator = findViewById(R.id.fileCardLoadingIndicator);
        enableLoadingAnimation((ImageView) loadingIndicator);
    }

    /**
     * Runs when shouldRefreshData sees a different media id and before each setCardViewModel. It
     * resets the old implementation, then reruns onPostInit so the loading pulse restarts while
     * new data loads.
     */
    @Override
    public void clear() {
        super.clear();
        if (implementation != null) {
            implementation.onClear();
        }
        onPostInit();
    }

    /**
     * The incoming height spec is ignored: the width comes from calculateSize and the height
     * follows from the scale. Both are passed on as EXACTLY, so the card and its children measure
     * to that size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Size size = calculateSize(widthMeasureSpec, heightMeasureSpec);
        this.size = size;

        int heightSize = MeasureSpec.makeMeasureSpec(size.getHeight(), MeasureSpec.EXACTLY);
        int widthSize = MeasureSpec.makeMeasureSpec(size.getWidth(), MeasureSpec.EXACTLY);

        super.onMeasure(widthSize, heightSize);
        if (implementation != null) implementation.onMeasured(size);

        measureChildren(widthSize, heightSize);
    }

    /**
     * Example with minWidth 100, maxWidth 400 and scale 1.5: a spec width of 500 is clamped to
     * 400. With maxCardWidth 300, which is in range, the width drops to 300 and the height becomes
     * 200. A spec size of 0 is raised to minWidth.
     */
    private Size calculateSize(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

        if (measuredWidth < minWidth) {
            measuredWidth = minWidth;
        } else if (measuredWidth > maxWidth) {
            measuredWidth = maxWidth;
        }

        // if we have a custom width and it's greater than the minimum, use it as the width of the card
        if (maxCardWidth != -1 && maxCardWidth >= minWidth && maxCardWidth <= maxWidth) {
            // We apply the specified width, only if it's smaller than the width the card will have with no preference
            boolean shouldOverrideWidth = measuredWidth > maxCardWidth;
            if (shouldOverrideWidth) {
                measuredWidth = maxCardWidth;
            }
        } else if (maxCardWidth != -1 && maxCardWidth < minWidth) { // case where we get a very low maxCardWidth
            measuredWidth = minWidth;
        } else if (maxCardWidth != -1 && maxCardWidth > maxWidth) { // case where we get a very high maxCardWidth
            boolean shouldOverrideWidth = measuredWidth > maxCardWidth;
            if (shouldOverrideWidth) {
                measuredWidth = maxWidth; // fallback to the maxWidth, instead of the maxCardWidth
            }
        }

        // The integer cast truncates the height, so 301 / 1.5 gives 200.
        int measuredHeight = (int) (measuredWidth / scale);
        return new Size(measuredWidth, measuredHeight);
    }

    @Override
    protected int getLayout() {
        return R.layout.mediaservices_card_vertical;
    }

    @Override
    protected void setMediaItemType(MediaData.Type type) {}

    @Override
    public void setImageLink(final String imageLink) {
        // The listener is set on the inner container, not on the card, so the card's no-op
        // setOnClickListener override does not block it.
        findViewById(R.id.cardContainer).setOnClickListener(v -> IntentUtils.openBrowser(getCardContext(), Uri.parse(imageLink)));
    }

    @Override
    public MediaCardItemViewModel getViewModel() {
        // Each call returns a new, empty instance.
        return new VerticalCardItemViewModel();
    }

    @Override
    protected void setViewModel(MediaCardViewModel viewModel) {
        // Replaces any previous implementation; the base updateCardViewModel only comes here while
        // the implementation is still null.
        implementation = new MediaFileCardImplementation(this, viewModel);
    }

    @Override
    public Size getThumbnailSize() {
        // Stays null until the first onMeasure.
        return size;
    }
}
