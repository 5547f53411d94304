// Stand-in for ca.barrenechea.header-decor (not served): only the members this project calls.
package ca.barrenechea.widget.recyclerview.decoration;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Supplies the headers drawn by StickyHeaderDecoration; rows with equal header ids share one header. */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /** The header id of a row; a negative id means the row has no header. */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T viewHolder, int position);
}
