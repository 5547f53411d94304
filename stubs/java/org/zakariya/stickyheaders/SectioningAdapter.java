// Stand-in for org.zakariya.stickyheaders (not served): only the members this project calls.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;

/**
 * A RecyclerView adapter over sections: each section is an optional header followed by its items.
 * Subclasses describe the sections; adapter positions are laid out header first, then items.
 * Call notifyAllSectionsDataSetChanged() after the sections change.
 */
public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_SHIFT = 8;

    /** First adapter position of each section, plus the total item count at the end. */
    private int[] sectionStarts = new int[]{0};

    public static class ViewHolder extends RecyclerView.ViewHolder {
        int section;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public int getSection() {
            return section;
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        int positionInSection;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public int getPositionInSection() {
            return positionInSection;
        }
    }

    /** The placeholder kept under a pinned header by a sticky layout. */
    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public int getSectionHeaderUserType(int sectionIndex) {
        return 0;
    }

    public int getSectionItemUserType(int sectionIndex, int itemIndex) {
        return 0;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return new HeaderViewHolder(new View(parent.getContext()));
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return new ItemViewHolder(new View(parent.getContext()));
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    /** Re-reads the section structure and redraws everything. */
    public void notifyAllSectionsDataSetChanged() {
        buildSectionIndex();
        notifyDataSetChanged();
    }

    private void buildSectionIndex() {
        int sections = getNumberOfSections();
        int[] starts = new int[sections + 1];
        int position = 0;
        for (int s = 0; s < sections; s++) {
            starts[s] = position;
            position += (doesSectionHaveHeader(s) ? 1 : 0) + getNumberOfItemsInSection(s);
        }
        starts[sections] = position;
        sectionStarts = starts;
    }

    /** The section holding an adapter position. */
    public int getSectionForAdapterPosition(int adapterPosition) {
        int index = Arrays.binarySearch(sectionStarts, 0, sectionStarts.length - 1, adapterPosition);
        if (index < 0) {
            return -index - 2;
        }
        // Empty sections share a start with the next one: take the last section starting here.
        while (index + 1 < sectionStarts.length - 1 && sectionStarts[index + 1] == adapterPosition) index++;
        return index;
    }

    /** The adapter position of an item of a section. */
    public int getAdapterPositionForSectionItem(int sectionIndex, int itemIndex) {
        buildSectionIndex();
        return sectionStarts[sectionIndex] + (doesSectionHaveHeader(sectionIndex) ? 1 : 0) + itemIndex;
    }

    /** The item index inside its section, or -1 for a header position. */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        int offset = adapterPosition - sectionStarts[sectionIndex];
        return doesSectionHaveHeader(sectionIndex) ? offset - 1 : offset;
    }

    @Override
    public int getItemCount() {
        buildSectionIndex();
        return sectionStarts[sectionStarts.length - 1];
    }

    @Override
    public int getItemViewType(int position) {
        int section = getSectionForAdapterPosition(position);
        int item = getPositionOfItemInSection(section, position);
        return item < 0
                ? getSectionHeaderUserType(section) << TYPE_SHIFT | TYPE_HEADER
                : getSectionItemUserType(section, item) << TYPE_SHIFT | TYPE_ITEM;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int userType = viewType >> TYPE_SHIFT;
        return (viewType & 0xFF) == TYPE_HEADER
                ? onCreateHeaderViewHolder(parent, userType)
                : onCreateItemViewHolder(parent, userType);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        int section = getSectionForAdapterPosition(position);
        int item = getPositionOfItemInSection(section, position);
        holder.section = section;
        int userType = holder.getItemViewType() >> TYPE_SHIFT;
        if (item < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section, userType);
        } else {
            ((ItemViewHolder) holder).positionInSection = item;
            onBindItemViewHolder((ItemViewHolder) holder, section, item, userType);
        }
    }
}
