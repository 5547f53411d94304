/*
 * Provides a view holder base that registers itself as the click listener of its row root. It
 * remembers the last item bound through updateViews and passes that item to onItemClicked when the
 * row is clicked. Subclasses draw the item in doUpdateViews.
 */
package com.brinolix.opsgenie.view.list.recycler;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class OgRecyclerViewHolder<T, S extends View> extends RecyclerView.ViewHolder implements View.OnClickListener {

    protected S root;
    protected T item;

    public OgRecyclerViewHolder(S root) {
        super(root);
        this.root = root;
        root.setOnClickListener(this);
    }

    protected View findViewById(@IdRes int viewId) {
        return root.findViewById(viewId);
    }

    public abstract void onItemClicked(T item);

    public final void updateViews(T item, boolean selected) {
        // The item is stored before drawing so that a later click reports the item now shown.
        this.item = item;
        doUpdateViews(this.item, selected);
    }

    @Override
    public void onClick(View v) {
        // Clicks before the first bind find item null and are ignored.
        if (item != null) {
            onItemClicked(item);
        }
    }

    protected abstract void doUpdateViews(T user, boolean selected);
}
