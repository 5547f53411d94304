/*
 * An image view that can force a square or 16:9 shape at measure time. The shape is chosen by a
 * format attribute read once in the constructor. The view loads a MediaImage through
 * MediaImageUtils and resizes its layout params to the image's size when the image has one.
 */
package com.atlassian.mobilekit.module.mediaservices.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaImage;
import com.atlassian.mobilekit.module.mediaservices.apiclient.util.MediaImageUtils;
import com.atlassian.mobilekit.module.mediaservices.common.R;

public class MediaImageView extends AppCompatImageView {

    /**
     * 0 keeps the normal measurement, 1 forces a square and 2 forces 16:9; any other value behaves
     * like 0.
     */
    private final int format;

    private MediaImage mediaImage;

    public MediaImageView(Context context) {
        this(context, null);
    }

    public MediaImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MediaImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (attrs == null) {
            this.format = 0;
        }
        else {
            Resources.Theme theme = getContext().getTheme();
            // The TypedArray must be recycled after use, and the finally block does this even if
            // reading fails.
            TypedArray a = theme.obtainStyledAttributes(attrs, R.styleable.MediaImageView, 0, 0);
            try {
                this.format = a.getInteger(R.styleable.MediaImageView_format, 0);
            } finally {
                a.recycle();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        switch (this.format) {
            case 1:
                // FORMAT: 1:1
                int side = getMeasuredHeight();
                setMeasuredDimension(side, side);
                break;
            case 2:
                // FORMAT: 16:9
                int width = getMeasuredWidth();
                // 0.5625 is 9/16; for example, a width of 1080 gives 607.5, which rounds to a
                // height of 608.
                int height = Math.round(width * 0.5625f);
                setMeasuredDimension(width, height);
                break;

        }
    }

    public void setMediaImage(MediaImage mediaImage) {
        setMediaImage(mediaImage, null);
    }

    public void setMediaImage(MediaImage mediaImage, MediaImageUtils.LoadingListener listener) {
        // A null image, or one without data, is ignored and the current content stays.
        if (mediaImage != null && mediaImage.hasData()) {

            if (mediaImage.getSize() != null) {
                // Layout params must already exist here, either set directly or given by a parent,
                // or this step fails.
                ViewGroup.LayoutParams lp = getLayoutParams();
                lp.width = mediaImage.getSize().getWidth();
                lp.height = mediaImage.getSize().getHeight();
                setLayoutParams(lp);
            }

            if (this.mediaImage == null || !this.mediaImage.equals(mediaImage)) {
                this.mediaImage = mediaImage;
            }

            MediaImageUtils.loadIntoView(getContext(), mediaImage, this, listener);
        }
    }

    public void clear() {
        // Clearing goes through MediaImageUtils, and the stored mediaImage field is left as it
        // was.
        MediaImageUtils.clearView(getContext(), this);
    }

}
