/*
 * Provides a RecyclerView base that sets up a linear layout manager in every constructor and then
 * runs the doInit hook. setItems builds a new adapter for each list through the subclass's
 * createAdapter and swaps it in.
 */
package com.brinolix.opsgenie.view.list.recycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import java.util.List;

public abstract class OgRecyclerView<T, S extends View, K extends OgRecyclerViewHolder<T, S>> extends RecyclerView {
    public OgRecyclerView(Context context) {
        super(context);
        init();
    }

    public OgRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OgRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Runs inside the super constructor chain. Overrides of getOrientation and doInit therefore
     * execute before the subclass's field initializers, so they must not rely on subclass fields.
     */
    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(getOrientation());
        setLayoutManager(layoutManager);
        doInit();
    }

    protected int getOrientation() {
        return LinearLayoutManager.VERTICAL;
    }

    public void doInit() {

    }

    public void setItems(List<T> items) {
        OgRecyclerViewAdapter<T, S, K> adapter = createAdapter(items);
        // Passing false asks RecyclerView not to remove and recycle the existing views during the
        // swap.
        swapAdapter(adapter, false);
    }

    protected abstract OgRecyclerViewAdapter<T, S, K> createAdapter(List<T> items);

}
