package com.atlassian.mobilekit.module.mediaservices.embed.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;

import com.atlassian.mobilekit.module.mediaservices.apiclient.model.MediaData;
import com.atlassian.mobilekit.module.mediaservices.common.model.Size;
import com.atlassian.mobilekit.module.mediaservices.embed.R;
import com.atlassian.mobilekit.module.mediaservices.embed.implementation.MediaFileCardImplementation;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardRenderable;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.MediaCardViewModel;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardAction;
import com.atlassian.mobilekit.module.mediaservices.embed.viewmodel.action.MediaCardActions;

import java.util.List;

/**
 * Common parent class for older card components
 * The classes in this model correspond to card components rendered by the SDK.
 */
public abstract class MediaCardLegacy extends CardView implements MediaCardRenderable, View.OnLongClickListener,
    View.OnClickListener {
    protected MediaFileCardImplementation implementation;
    /**
     * this is an optional public property that can be set to tweak the maximum card width
     * that can be laid out. The actual width of the card component can be slightly different
     * depending on component constraints and could change based on configurations such as
     * screen orientation
     */
    protected int maxCardWidth = -1;
    protected View view;
    private boolean finishedLoading = false;
    private String itemId;
    private TouchEventHandler touchEventHandler = new TouchEventHandler();

    public MediaCardLegacy(Context context) {
        // The (Size) cast is required: with two bare nulls the call would match the (Size,
        // Object), (AttributeSet, Object) and (AttributeSet, Size) constructors alike and not
        // compile.
        this(context, (Size) null, null);
    }

    public MediaCardLegacy(Context context, Object outputDataBinding) {
        this(context, (Size) null, outputDataBinding);
    }

    public MediaCardLegacy(Context context, Size cardSize) {
        this(context, cardSize, null);
    }

    public MediaCardLegacy(Context context, Size cardSize, Object outputDataBinding) {
        this(context, null, cardSize, outputDataBinding);
    }

    public MediaCardLegacy(Context context, AttributeSet xml) {
        this(context, xml, (Size) null, null);
    }

    public MediaCardLegacy(Context context, AttributeSet xml, Object outputDataBinding) {
        this(context, xml, (Size) null, outputDataBinding);
    }

    public MediaCardLegacy(Context context, AttributeSet xml, @Nullable Size cardSize) {
        this(context, xml, cardSize, null);
    }

    public MediaCardLegacy(Context context, AttributeSet xml, @Nullable Size cardSize, Object outputDataBinding) {
        this(context, xml, 0, cardSize, outputDataBinding);
    }

    public MediaCardLegacy(Context context, AttributeSet xml, int defStyle) {
        this(context, xml, defStyle, null, null);
    }

    public MediaCardLegacy(Context context, AttributeSet xml, int defStyle, Object outputDataBinding) {
        this(context, xml, defStyle, null, outputDataBinding);
    }

    public MediaCardLegacy(Context context, AttributeSet xml, int defStyle, Size cardSize) {
        this(context, xml, defStyle, cardSize, null);
    }

    /**
     * Public constructor allows overriding the size specified in the usual way
     * Also allows overriding the binding class for the panel
     */
    public MediaCardLegacy(Context context, AttributeSet attrs, int defStyle, @Nullable Size cardSize, Object outputDataBinding) {
        super(context, attrs, defStyle);
        // init runs inside the constructor, so the onPreInit, onInit and onPostInit overrides run
        // before the subclass's field initializers and constructor body.
        init(cardSize, attrs, outputDataBinding);
    }

    /**
     * Any class specific initialization in edge cases before we parse attrs
     */
    protected abstract void onPreInit(AttributeSet attrs, Object outputDataBinding);

    /**
     * Do any class specific initialization tasks like loading of layouts if necessary
     */
    protected abstract void onInit();

    /**
     * Do any specific post-init tasks
     */
    protected abstract void onPostInit();

    protected abstract int getLayout();

    protected abstract void setMediaItemType(MediaData.Type type);

    protected abstract void setViewModel(MediaCardViewModel viewModel);

    /**
     * The order matters. onPreInit runs before attrs are read, onInit sees maxCardWidth already
     * taken from attrs, and onPostInit runs only after the layout is inflated and the listeners
     * are set.
     */
    private void init(@Nullable Size cardSize, @Nullable AttributeSet attrs, Object outputDataBinding) {
        onPreInit(attrs, outputDataBinding);
        if (attrs != null) {
            TypedArray styles = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.MediaCardLegacy, 0, 0);
            int maxWidth;
            try {
                // getDimension returns pixels as a float, truncated here. A missing attribute
                // yields -1, which leaves maxCardWidth at its unset value.
                maxWidth = (int) styles.getDimension(R.styleable.MediaCardLegacy_maxCardWidth, -1);
            } finally {
                // Recycled in finally so the TypedArray is returned even if reading it throws.
                styles.recycle();
            }
            if (maxWidth != -1) {
                maxCardWidth = maxWidth;
            }
        }
        onInit();

        touchEventHandler = new TouchEventHandler();
        setLongClickable(true);
        setClickable(true);

        if (cardSize != null) {
            // FrameLayout params are used whatever the parent's type; a parent that replaces them
            // decides the final size.
            setLayoutParams(new FrameLayout.LayoutParams(cardSize.getWidth(), cardSize.getHeight()));
        }

        int layoutId = getLayout();
        if (layoutId == 0) {
            // With no layout, the click listeners are never registered and onPostInit never runs.
            return;
        }

        // A subclass may already have set view in onPreInit or onInit; inflation only happens when
        // it is still null.
        if (view == null) {
            view = inflateView(layoutId);
        }

        // Override the standard CardView "setOnClickListener" and "setOnLongClickListener"
        super.setOnClickListener(this);
        super.setOnLongClickListener(this);

        // perform class specific initialization
        onPostInit();
    }

    protected View inflateView(int layout) {
        removeAllViews();
        // With attachToRoot true, inflate returns the root, so view ends up referring to this card
        // rather than to the layout's top view.
        view = LayoutInflater.from(getContext()).inflate(layout, this, true);
        return view;
    }

    /**
     * Return true if we want to refresh this view with data. False if we should re-use the bitmap already present.
     *
     * @param mediaId the media id to check against the one this view is linked with
     * @return true if we should refresh with new data
     */
    @Override
    public boolean shouldRefreshData(String mediaId) {
        // Returns true to refresh. A different id also clears the loading flag first, and a
        // matching id refreshes only while loading is unfinished. itemId itself is not updated
        // here; setItemId does that.
        if (itemId == null) {
            return true;
        } else if (!itemId.equals(mediaId)) {
            clear();
            return true;
        } else {
            return !finishedLoading;
        }
    }

    @Override
    public void setFinishedLoading(boolean finishedLoading) {
        this.finishedLoading = finishedLoading;
    }

    /**
     * @param mediaId the media id we are linking this view with
     */
    @Override
    public void setItemId(String mediaId) {
        this.itemId = mediaId;
    }

    @Override
    public void setOnAttachStateListener(OnAttachStateChangeListener mAttachStateListener) {
        // Requires view to be non-null, which holds only when getLayout() returned a non-zero id.
        view.addOnAttachStateChangeListener(mAttachStateListener);
    }

    /**
     * Pass motion event through to the touch event handler before the default handling.
     *
     * @param event touch event up/down/move etc.
     * @return the result of the default touch handling
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The handler sees each event before the default handling, so gestures and highlight work
        // no matter what super returns.
        touchEventHandler.handleEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * Internal registration goes through super.setOnClickListener in init, so this override only
     * blocks outside callers.
     */
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // noop as we dont want the view consumer to replace our listener
    }

    @Override
    public void setOnLongClickListener(View.OnLongClickListener onLongClickListener) {
        // noop as we dont want the view consumer to replace our listener
    }

    /**
     * Clicks are handled through the touch event handler, so nothing is done here
     *
     * @param v the view that has been clicked
     */
    @Override
    public void onClick(View v) {
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning false when there are no secondary actions leaves the long click unconsumed.
        // The actions themselves run from the gesture detector's onLongPress, not from here.
        if (!isLongClickEnabled()) {
            return false;
        }

        return true; // return true as we have consumed the event
    }

    protected void enableLoadingAnimation(ImageView loadingIndicator) {
        if (loadingIndicator == null) return;

        disableLoadingAnimation(loadingIndicator); // Stop existing animations
        loadingIndicator.setVisibility(View.VISIBLE); // ensure that it is visible

        // Alpha pulses from 1 to 0.6 over 800 ms, then back again in reverse, so one full pulse
        // takes 1600 ms and repeats until clearAnimation.
        AlphaAnimation progressAnimation = new AlphaAnimation(1f, 0.6f);
        progressAnimation.setDuration(800);
        progressAnimation.setFillAfter(true);
        progressAnimation.setRepeatCount(Animation.INFINITE);
        progressAnimation.setRepeatMode(Animation.REVERSE);
        loadingIndicator.startAnimation(progressAnimation);
    }

    protected void disableLoadingAnimation(ImageView loadingIndicator) {
        if (loadingIndicator == null) return;
        loadingIndicator.clearAnimation();
    }

    @Override
    public void clear() {
        // Only the loading flag is reset; itemId is kept, so a later shouldRefreshData with the
        // same id returns true.
        finishedLoading = false;
    }

    private void toggleHighlight(boolean shouldHighlight) {
        if (implementation == null) {
            return;
        }

        implementation.onToggleHighlight(shouldHighlight);
    }

    @Override
    public Context getCardContext() {
        return getContext();
    }

    @Override
    public void updateCardViewModel(MediaCardViewModel model) {
        // Before any implementation exists, an update falls back to a full set, which also clears
        // the card.
        if (implementation == null) {
            setCardViewModel(model);
        } else {
            implementation.updateViewModel(model);
        }
    }

    @Override
    public void setCardViewModel(MediaCardViewModel viewModel) {
        // clear runs first, so a subclass's clear still acts on the previous implementation before
        // setViewModel replaces it.
        clear();
        setViewModel(viewModel);
    }

    @Override
    public void setItemType(MediaData.Type type) {
        setMediaItemType(type);
    }

    private MediaCardActions getActions() {
        if (implementation == null) return null;
        return implementation.getCardActions();
    }

    private void primaryActions(float x, float y) {
        MediaCardActions actions = getActions();
        if (actions == null) return;

        executeActions(actions.getPrimaryActions(), actions.shouldShowPrimaryAsMenu(), x, y);
    }

    private void secondaryActions(float x, float y) {

        MediaCardActions actions = getActions();
        if (actions == null) return;

        executeActions(implementation.getCardActions().getSecondaryActions(), actions.shouldShowSecondaryAsMenu(), x, y);
    }

    private void executeActions(List<MediaCardAction> mediaCardActionGroup, boolean showActionAsMenu, float x, float y) {
        if (mediaCardActionGroup == null || mediaCardActionGroup.isEmpty()) return;

        // A menu opens when asked for or when there are several actions. A single action without
        // the menu flag runs its callback at once.
        if (showActionAsMenu || mediaCardActionGroup.size() > 1) {
            openPopupMenu(mediaCardActionGroup, x, y);
        } else {
            mediaCardActionGroup.get(0).getCallback().onAction();
        }
    }

    private void openPopupMenu(List<MediaCardAction> actions, float x, float y) {
        if (actions == null || actions.isEmpty()) return;

        // create a minimal transparent view to anchor the PopupMenu
        View anchor = new View(getCardContext());
        // A 1x1 transparent child placed at the touch point anchors the menu there. x and y come
        // from the card's own MotionEvent, so they are already relative to the card.
        anchor.setLayoutParams(new ViewGroup.LayoutParams(1, 1));
        anchor.setBackgroundColor(Color.TRANSPARENT);
        addView(anchor);
        anchor.setX(x);
        anchor.setY(y);

        PopupMenu m = new PopupMenu(getCardContext(), anchor);
        for (MediaCardAction action : actions) {
            MenuItem item = m.getMenu().add(action.getTitle());
            item.setOnMenuItemClickListener(new PopupMenuItemClickListener(action.getCallback()));
        }
        // Each menu adds one anchor child, and it is removed only on dismiss.
        m.setOnDismissListener(menu -> removeView(anchor));
        m.show();
    }

    private boolean isLongClickEnabled() {
        MediaCardActions actions = getActions();
        if (actions == null) return false;

        // Long click is enabled only by a non-empty secondary list; shouldShowSecondaryAsMenu
        // plays no part here.
        List<MediaCardAction> mediaCardActionGroup = actions.getSecondaryActions();
        return !(mediaCardActionGroup == null || mediaCardActionGroup.isEmpty());
    }

    /*
     * Detects taps and long presses from the raw touch events: a single tap runs the
     * primary actions, a long press runs the secondary actions, and down/up/cancel
     * events toggle the card highlight.
     */
    private class TouchEventHandler {
        // used to detect when touch events are performed, and if they are a long-click
        GestureDetector gestureDetector = new GestureDetector(MediaCardLegacy.this.getContext(),
            new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) { return false; }

                @Override
                public void onShowPress(MotionEvent e) { /* no-op */ }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    final float x = e.getX();
                    final float y = e.getY();
                    primaryActions(x, y);
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) { return false; }

                /*
                 * Runs the secondary actions at the press position when long click is enabled
                 */
                @Override
                public void onLongPress(MotionEvent e) {
                    if (!isLongClickEnabled()) return;
                    final float x = e.getX();
                    final float y = e.getY();
                    secondaryActions(x, y);
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) { return false; }
            }, null, true);

        void handleEvent(MotionEvent event) {
            gestureDetector.onTouchEvent(event); // give the motion event to the gesture detector

            // getAction() is unmasked, so pointer down/up events from extra fingers carry index
            // bits and match neither case; only the first finger toggles the highlight.
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                toggleHighlight(true);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                toggleHighlight(false);
                break;
            }
        }
    }

    private class PopupMenuItemClickListener implements MenuItem.OnMenuItemClickListener {
        private final MediaCardAction.Callback callback;

        private PopupMenuItemClickListener(MediaCardAction.Callback callback) { this.callback = callback; }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // A null callback makes the item do nothing when chosen.
            if (callback != null) {
                callback.onAction();
            }
            return false;
        }
    }
}
