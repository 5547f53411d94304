package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.atlassian.mobilekit.module.emoji.EmojiAnalyticsTracker;
import com.atlassian.mobilekit.module.emoji.EmojiFactory;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;
import com.atlassian.mobilekit.servicelocator.ContextSearch;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One RecyclerView grid page per Group.
 */
public class EmojiPagerAdapter extends PagerAdapter {

    /**
     * Seven columns. This also sizes the recycled pool and the view cache (2 × 7 = 14).
     */
    private static final int GRID_SPAN = 7;

    /** Adapted data, a page is a single category. */
    private List<Group> pages = new ArrayList<>();

    /** Pooled views. */
    private SparseArray<RecyclerView> pageViews = new SparseArray<>();

    /** Listener for default click action. */
    private @Nullable
    EmojiPickerView.OnEmojiClickListener onEmojiClickListener;

    /** Last known position for a given item eg. POSITION_UNCHANGED or POSITION_NONE */
    private int[] positionStatus;

    /** Analytics tracker interface */
    private EmojiAnalyticsTracker analyticsTracker;

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Context context = container.getContext();
        RecyclerView rv =
                (RecyclerView) LayoutInflater.from(context).inflate(R.layout.emoji_page_item, container, false);

        rv.setLayoutManager(new GridLayoutManager(context, GRID_SPAN, GridLayoutManager.VERTICAL, false));
        // EmojiPageAdapter uses only view type 0. Keep up to one row of views pooled per page.
        rv.getRecycledViewPool().setMaxRecycledViews(0, GRID_SPAN);
        rv.setItemViewCacheSize(GRID_SPAN * 2);
        EmojiPageAdapter adapter = newPageAdapter(context, position);
        adapter.setEmojis((pages.get(position)).getData());
        adapter.setOnEmojiClickListener(onEmojiClickListener);
        rv.setAdapter(adapter);
        adapter.setEmojis((pages.get(position)).getData());
        container.addView(rv);
        // keep track of this page
        pageViews.put(position, rv);
        // getItemPosition reads this tag back to find the page's index.
        rv.setTag(position);
        // mark status for this position as unchanged
        positionStatus[position] = POSITION_UNCHANGED;
        return rv;
    }

    @VisibleForTesting
    EmojiPageAdapter newPageAdapter(Context context, int position) {
        return new EmojiPageAdapter(ContextSearch.getDiContextAs(context, EmojiFactory.class).createLoader(),
                context, analyticsTracker);
    }

    @Override
    public int getItemPosition(Object object) {
        // tells the pager whether a given page needs to be reloaded
        int pageIndex = (Integer) ((View) object).getTag();
        // The page lies past the end of the new list, for example tags 8 and 9 after shrinking
        // from ten pages to eight. POSITION_NONE makes the pager destroy it.
        if (pageIndex >= positionStatus.length) {
            return POSITION_NONE;
        }

        return positionStatus[pageIndex];
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Resets current data set with given data set.
     *
     * @param pages a new dataset.
     */
    public void setPages(List<Group> pages) {
        // need to check for recreated categories and notify for them
        invalidateChangedPages(pages, this.pages);
        this.pages = pages;
        notifyDataSetChanged();
    }

    private void invalidateChangedPages(List<Group> newPages, List<Group> oldPages) {
        // Positions past the old list's end stay POSITION_UNCHANGED, because no old page exists
        // there.
        int[] status = new int[newPages.size()];
        Arrays.fill(status, POSITION_UNCHANGED);
        this.positionStatus = status;

        int minLen = Math.min(newPages.size(), oldPages.size());
        for (int i = 0; i < minLen; ++i) {
            // Categories are compared by reference.
            if (oldPages.get(i).getCategory() != newPages.get(i).getCategory()) {
                // mark as POSITION_NONE any position that is using a different item.
                // Note that this is not a definite assertion of "itemsAreTheSame" since we don't track an ID for
                // categories.
                positionStatus[i] = POSITION_NONE;
            }
        }
    }

    /**
     * Sets an onEmojiClickListener and passes it on to the adapters of the pooled pages.
     *
     * @param onEmojiClickListener to set
     */
    public void setOnEmojiClickListener(
        @Nullable EmojiPickerView.OnEmojiClickListener onEmojiClickListener) {
      this.onEmojiClickListener = onEmojiClickListener;

        // update pooled views so that they use the new listener.
        for (int i = 0; i < pageViews.size(); ++i) {
            RecyclerView alternate = pageViews.valueAt(i);
            if (alternate != null) {
              ((EmojiPageAdapter) alternate.getAdapter())
                  .setOnEmojiClickListener(this.onEmojiClickListener);
            }
        }
    }

    @Nullable
  public EmojiPickerView.OnEmojiClickListener getOnEmojiClickListener() {
        return onEmojiClickListener;
    }

    /**
     * Use this to invalidate this page on changes like added items or changed data.
     *
     * @param position of the page to invalidate
     */
  void notifyItemChanged(int position) {
        // Only instantiated pages have a view. Others load their data in instantiateItem.
        RecyclerView pageView = pageViews.get(position);
        if (pageView == null) return;

        EmojiPageAdapter adapter = (EmojiPageAdapter) pageView.getAdapter();
        adapter.setEmojis(pages.get(position).getData());
        adapter.notifyDataSetChanged();
    }

  void setAnalyticsTracker(EmojiAnalyticsTracker analyticsTracker) {
    this.analyticsTracker = analyticsTracker;
  }
}
