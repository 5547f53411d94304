/*
 * Builds an emoji keyboard panel from a ViewPager of emoji pages, a horizontal category strip, a
 * backspace key and a hide button. Category clicks move the pager. Each page selection, whether
 * from a swipe or a click, then highlights and scrolls the strip, so the two stay in step through
 * the pager alone. setEmojiProvider gives both adapters the same group list, so a page index and a
 * category index always name the same group. The analytics tracker is optional, and every tracking
 * call checks it for null first.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.atlassian.mobilekit.module.core.analytics.interfaces.AnalyticsContextProvider;
import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Emoji;
import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.EmojiProvider;
import com.atlassian.mobilekit.module.emoji.EmojiViewModel;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.List;

public class EmojiPickerView extends RelativeLayout {

    static {
        // Lets vector drawables referenced from resources load through AppCompat; the static block
        // runs once when the class loads, before any picker inflates its layout.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private final ViewPager pager;
    private final RecyclerView categories;
    private final View hideKeyboard;
    private OnEmojiClickListener onEmojiClickListener;
    private CategoryListener categoryListener;
    private ViewPager.OnPageChangeListener pageChangeListener;
    /**
     * Last value reported to onPageScrollStateChanged, exposed through getLatestScrollState.
     */
    private int latestScrollState;
    private EmojiAnalyticsTracker analyticsTracker;

    /**
     * One shared key-down event for delete; only the down action is ever dispatched, with no
     * matching up event.
     */
    private final KeyEvent deleteKeyEvent = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL);
    /**
     * Set when new groups are installed and cleared by the next onPageSelected, which refreshes
     * that one page.
     */
    private boolean dataChanged = false;

    interface OnCategoryClickListener {
        void onCategoryClick(Category category, int position);
    }

    public EmojiPickerView(Context context) {
        this(context, null);
    }

    public EmojiPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflation must come before every findViewById call, and the pager adapter is set here so
     * later setters can cast and reach it without a null check.
     */
    public EmojiPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.emoji_picker_view, this);

        this.pager = (ViewPager) findViewById(R.id.emojies);
        pager.addOnPageChangeListener(new CategoryChangeListener());
        pager.setAdapter(createPagerAdapter());

        this.categories = (RecyclerView) findViewById(R.id.categories);
        this.categoryListener = new CategoryListener();
        categories.setAdapter(new EmojiCategoryAdapter(context, this.categoryListener));
        categories.setLayoutManager(getLinearLayoutManager(context));
        hideKeyboard = findViewById(R.id.hide_keyboard);

        initBackSpace();
    }

    CategoryListener getCategoryListener() {
        return categoryListener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (analyticsTracker != null && changedView == this) {
            if (visibility == VISIBLE) {
                analyticsTracker.trackPickerOpen();
            } else if (visibility == GONE) {
                analyticsTracker.trackPickerClose();
            }
        }
    }

    /**
     * Wraps the provider in a new tracker, which also reaches the pager adapter through
     * setEmojiAnalyticsTracker.
     */
    public void setAnalyticsContextProvider(AnalyticsContextProvider analyticsContextProvider) {
        EmojiAnalyticsTracker analyticsTracker = new EmojiAnalyticsTracker(analyticsContextProvider);
        this.setEmojiAnalyticsTracker(analyticsTracker);
    }

    /**
     * Keeps the tracker for the view's own events and hands the same instance to the pager adapter
     * for events on emoji pages.
     */
    void setEmojiAnalyticsTracker(EmojiAnalyticsTracker analyticsTracker) {
        this.analyticsTracker = analyticsTracker;
        getPagerAdapter().setAnalyticsTracker(this.analyticsTracker);
    }

    /**
     * The scroll speed is 300 / densityDpi milliseconds per pixel, so one inch of scroll always
     * takes about 300 ms. At 480 dpi that is 0.625 ms per pixel, and a 480 px scroll lasts 300 ms.
     */
    private LinearLayoutManager getLinearLayoutManager(final Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
                final float SPEED = 300f;
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        return SPEED / displayMetrics.densityDpi;
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
    }

    /**
     * A single tap deletes once. A long press only records analytics with true, and the listener's
     * repeated events then delete again at its fixed interval until the finger lifts.
     */
    private void initBackSpace() {
        View backSpace = this.findViewById(R.id.backspace);
        RepeatableTouchListener repeatableTouchListener = new RepeatableTouchListener(getContext(), new RepeatableTouchListener.OnEventListener() {
            @Override
            public void onSingleTap() {
                getRootView().dispatchKeyEvent(deleteKeyEvent);
                if (analyticsTracker != null) {
                    analyticsTracker.trackBackspaceButtonClickInPicker(false);
                }
            }

            @Override
            public void onLongPress() {
                if (analyticsTracker != null) {
                    analyticsTracker.trackBackspaceButtonClickInPicker(true);
                }
            }

            @Override
            public void onRepeatedEvent() {
                getRootView().dispatchKeyEvent(deleteKeyEvent);
            }
        });
        backSpace.setOnTouchListener(repeatableTouchListener);
    }

    /**
     * The new position is worked out before the adapters get the new groups, because
     * getNewPosition reads the category at the old index from the old category data. dataChanged
     * is set after the page change, so it is consumed by a later page selection.
     */
    public void setEmojiProvider(EmojiProvider provider) {
        EmojiCategoryAdapter categoryAdapter = (EmojiCategoryAdapter) categories.getAdapter();
        List<Group> groups = EmojiViewModel.toGroups(provider);
        int position = getNewPosition(groups);

        categoryAdapter.setDataSource(groups);
        getPagerAdapter().setPages(groups);
        pager.setCurrentItem(position);
        dataChanged = true;
    }

    /**
     * Finds the category at the pager's old index and returns the index of the first new group
     * whose category is the same instance (==), else 0. For example, old page 2 showing category X
     * with new groups [A, X, B] gives 1. If X is missing, or the old index is beyond the old
     * category count, the result is 0.
     */
    private int getNewPosition(List<Group> groups) {
        EmojiCategoryAdapter categoryAdapter = (EmojiCategoryAdapter) categories.getAdapter();
        int oldPosition = pager.getCurrentItem();
        Category category = categoryAdapter.getItemCount() > oldPosition ? categoryAdapter.getCategory(oldPosition) : null;

        int position = 0;
        if (category != null) {
            for (int i = 0; i < groups.size(); i++) {
                Group group = groups.get(i);

                if (group.getCategory() == category) {
                    position = i;
                    break;
                }
            }
        }
        return position;
    }

    void setCurrentPage(int page) {
        pager.setCurrentItem(page);
    }

    int getCurrentPage() {
        return pager.getCurrentItem();
    }

    /**
     * Package-private factory, so the adapter type can be swapped by overriding it.
     */
    EmojiPagerAdapter createPagerAdapter() {
        return new EmojiPagerAdapter();
    }

    private EmojiPagerAdapter getPagerAdapter() {
        return (EmojiPagerAdapter) pager.getAdapter();
    }

    /**
     * Keeps the listener for getOnEmojiClickListener and forwards it to the pager adapter, which
     * receives the emoji clicks.
     */
    public void setOnEmojiClickListener(OnEmojiClickListener onEmojiClickListener) {
        this.onEmojiClickListener = onEmojiClickListener;
        getPagerAdapter().setOnEmojiClickListener(onEmojiClickListener);
    }

    public void setOnPickerCloseListener(OnClickListener closeListener) {
        hideKeyboard.setOnClickListener(closeListener);
    }

    public OnEmojiClickListener getOnEmojiClickListener() {
        return onEmojiClickListener;
    }

    /**
     * Keeps the category strip in step with the pager and forwards every callback to the optional
     * external pageChangeListener.
     */
    private class CategoryChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            EmojiCategoryAdapter categoryAdapter = (EmojiCategoryAdapter) categories.getAdapter();
            categoryAdapter.setCurrentPosition(position);
            categories.smoothScrollToPosition(position);
            if (pageChangeListener != null) {
                pageChangeListener.onPageSelected(position);
            }
            // After new data is installed, the page that is now selected is refreshed once through
            // the adapter, and then the flag is cleared.
            if (dataChanged) {
                getPagerAdapter().notifyItemChanged(position);
                dataChanged = false;
            }
        }

        @Override
        public void onPageScrollStateChanged(int position) {
            // Stores the scroll-state value this callback receives, whatever the parameter is
            // called.
            latestScrollState = position;
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(position);
            }
        }
    }

    /**
     * Holds a single external listener; setting a new one replaces the old one.
     */
    void setPageChangeListener(ViewPager.OnPageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    int getLatestScrollState() {
        return latestScrollState;
    }

    ViewPager.OnPageChangeListener getPageChangeListener() {
        return pageChangeListener;
    }

    private class CategoryListener implements OnCategoryClickListener {
        @Override
        public void onCategoryClick(Category category, int position) {
            // Moving the pager fires onPageSelected, and that is what updates the strip's
            // highlight, so a click does not touch the strip directly.
            pager.setCurrentItem(position);
            if (analyticsTracker != null) {
                analyticsTracker.trackCategoryClickInPicker(category);
            }
        }
    }

    public interface OnEmojiClickListener {
        void onEmojiClick(Emoji emoji);
    }
}
