/*
 * Adapts a caller-supplied item list, inflating the same layout for every row. It binds each item
 * together with a flag telling whether that item is selected. The selection is kept in a separate
 * list, compared by equals. toggleSelected and clearSelected change the selection and refresh rows
 * at the positions that indexOf finds in the items list.
 */
package com.brinolix.opsgenie.view.list.recycler;

import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public abstract class OgRecyclerViewAdapter<T, S extends View, K extends OgRecyclerViewHolder<T, S>> extends RecyclerView.Adapter<K> {

    @LayoutRes
    private int layoutResId;
    /**
     * The constructor replaces this with the caller's list reference without copying it. Later
     * changes the caller makes to that list are seen without any notify call.
     */
    protected List<T> items = new ArrayList<>();
    protected List<T> selectedItems = new ArrayList<>();

    public OgRecyclerViewAdapter(List<T> items, @LayoutRes int layoutResId) {
        this.items = items;
        this.layoutResId = layoutResId;
    }

    public abstract K newViewHolderInstance(S root);

    @Override
    public final K onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The layout root must be an S. The cast is unchecked, so a mismatch only fails later,
        // where the view is used as S.
        S view = (S) inflater.inflate(layoutResId, parent, false);
        return newViewHolderInstance(view);
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        T item = items.get(position);
        // The selected flag comes from equals, so equal items in different rows share one
        // selection state.
        holder.updateViews(item, selectedItems.contains(item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Adds the item if it is absent and removes it if present, then refreshes that item's row.
     */
    public void toggleSelected(T item) {
        if (selectedItems.contains(item)) {
            selectedItems.remove(item);
        } else {
            selectedItems.add(item);
        }
        notifyItemChanged(item);
    }

    /**
     * Goes over every item, not only the selected ones, and refreshes every row. Selected entries
     * that are not in the items list stay selected.
     */
    public void clearSelected() {
        for (T item : items) {
            selectedItems.remove(item);
            notifyItemChanged(item);
        }
    }

    public final void notifyItemChanged(T item) {
        notifyItemChanged(items.indexOf(item));
    }

    /**
     * Returns the live selection list; changes made to it affect the next bind.
     */
    public List<T> getSelectedItems() {
        return selectedItems;
    }
}
