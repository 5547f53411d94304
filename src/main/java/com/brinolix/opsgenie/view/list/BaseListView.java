/*
 * Provides a RecyclerView list whose row clicks reach any number of registered listeners.
 * Subclasses supply a row layout id and a factory for their view holders. The inner ItemAdapter
 * builds each holder and makes this list view its listener. A click then runs from the holder's
 * onItemClicked to this view's onClick, which passes it to every added listener. setItems,
 * inherited from the base view, puts in a fresh ItemAdapter each time it is called.
 */
package com.brinolix.opsgenie.view.list;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.view.View;

import com.brinolix.opsgenie.view.list.recycler.OgRecyclerView;
import com.brinolix.opsgenie.view.list.recycler.OgRecyclerViewAdapter;
import com.brinolix.opsgenie.view.list.recycler.OgRecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListView<T, S extends View, K extends BaseListView.ViewHolder<T, S>> extends OgRecyclerView<T, S, K> implements OgListViewListener<T, S> {

    /**
     * Listeners are called in the order they were added. Null entries are skipped at dispatch, and
     * a listener added twice is called twice.
     */
    private List<OgListViewListener<T, S>> listeners = new ArrayList<>();

    public BaseListView(Context context) {
        super(context);
    }

    public BaseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected BaseListView<T, S, K>.ItemAdapter createAdapter(List<T> items) {
        return new ItemAdapter(items);
    }

    /**
     * Unlike setItems, which uses swapAdapter, this installs the new adapter through setAdapter.
     */
    protected void createAndSetAdapter(List<T> items) {
        setAdapter(new ItemAdapter(items));
    }

    /**
     * ItemAdapter calls this once for each inflated row, with the root view inflated from
     * getLayoutResId().
     */
    protected abstract K createViewHolder(S root);

    @LayoutRes
    protected abstract int getLayoutResId();

    @Override
    public void onClick(T item, S view) {
        for (OgListViewListener<T, S> listener : listeners) {
            if (listener != null) {
                listener.onClick(item, view);
            }
        }
    }

    @Override
    public BaseListView<T, S, K>.ItemAdapter getAdapter() {
        // Assumes the adapter was set through this class; an adapter of any other type makes this
        // cast throw ClassCastException.
        return (ItemAdapter) super.getAdapter();
    }

    public void addListener(OgListViewListener<T, S> listener) {
        listeners.add(listener);
    }

    public void removeListener(OgListViewListener<T, S> listener) {
        // List.remove(Object) drops only the first equal entry, so a listener added twice stays
        // registered once.
        listeners.remove(listener);
    }

    /**
     * onItemClicked is final, so every row click goes to the single listener, which ItemAdapter
     * sets to the list view; clicks are dropped while no listener is set.
     */
    public static abstract class ViewHolder<T, S extends View> extends OgRecyclerViewHolder<T, S> {

        private OgListViewListener<T, S> listener;

        public ViewHolder(S root) {
            super(root);
        }

        @Override
        public final void onItemClicked(T item) {
            if (listener != null) {
                listener.onClick(item, root);
            }
        }

        public void setListener(OgListViewListener<T, S> listener) {
            this.listener = listener;
        }
    }

    /**
     * A non-static inner class, so it can call the enclosing list's getLayoutResId and
     * createViewHolder. The layout id is read once, in the constructor, so a subclass must return
     * a valid id by the time the first adapter is built.
     */
    protected class ItemAdapter extends OgRecyclerViewAdapter<T, S, K> {

        public ItemAdapter(List<T> items) {
            super(items, BaseListView.this.getLayoutResId());
        }

        @Override
        public K newViewHolderInstance(S root) {
            K viewHolder = BaseListView.this.createViewHolder(root);
            // Wiring each holder to the enclosing view is what routes row clicks into its onClick
            // fan-out.
            viewHolder.setListener(BaseListView.this);
            return viewHolder;
        }
    }
}
