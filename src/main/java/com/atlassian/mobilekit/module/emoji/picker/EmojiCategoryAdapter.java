/*
 * Feeds a RecyclerView strip of category icons. setDataSource copies each group's category into
 * the list, onBindViewHolder has the binder visitor dress each row and marks the row at
 * currentPosition as selected, and a tap travels from Holder.onClick through the internal listener
 * to the picker's category listener, with the category and its position.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.Group;
import com.atlassian.mobilekit.module.emoji.R;

import java.util.ArrayList;
import java.util.List;

class EmojiCategoryAdapter extends RecyclerView.Adapter<EmojiCategoryAdapter.Holder> {
  private final List<Category> all;
  private final Category.CategoryVisitor<Void, Pair<Category,Holder>> binderVisitor;
  private final AdapterView.OnItemClickListener internalClickListener = new InternalItemClickListener();
  private final Context context;
  private final EmojiPickerView.OnCategoryClickListener onCategoryClickListener;
  /**
   * Starts at 0, so the first row shows as selected before any call to setCurrentPosition.
   */
  private int currentPosition = 0;

  EmojiCategoryAdapter(Context context, EmojiPickerView.OnCategoryClickListener onCategoryClickListener) {
    this.all = new ArrayList<>();
    this.context = context;
    binderVisitor = new EmojiCategoryBinder();
    this.onCategoryClickListener = onCategoryClickListener;
  }

  @Override
  public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context)
        .inflate(R.layout.emoji_category_item, parent, false);
    return new Holder(view, internalClickListener);
  }

  @Override
  public void onBindViewHolder(Holder holder, int position) {

    holder.onBind(getCategory(position), currentPosition, binderVisitor);
  }

  Category getCategory(int position) {
    return all.get(position);
  }

  @Override
  public int getItemCount() {
    return all.size();
  }

  /**
   * Replaces the whole list and redraws every row; the order of the groups sets the positions that
   * clicks report.
   */
  void setDataSource(List<Group> groups) {
    all.clear();
    for (Group group : groups) {
      all.add(group.getCategory());
    }
    notifyDataSetChanged();
  }

  /**
   * i must be a valid index, since getCategory throws otherwise; the full redraw lets both the old
   * and the new row update their selected state.
   */
  void setCurrentPosition(int i) {
    currentPosition = i;
    setCurrentCategory(getCategory(i));
  }

  private void setCurrentCategory(Category category) {
    notifyDataSetChanged();
  }

  private class InternalItemClickListener implements AdapterView.OnItemClickListener {

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
      // parent is always null here, because Holder.onClick passes null.
      onCategoryClickListener.onCategoryClick(getCategory(position), position);
    }
  }

  public static class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

    ImageView icon;
    private final AdapterView.OnItemClickListener clickListener;

    public Holder(View itemView, AdapterView.OnItemClickListener clickListener) {
      super(itemView);
      this.clickListener = clickListener;
      itemView.setOnClickListener(this);
      icon = itemView.findViewById(R.id.icon);
    }

    void onBind(Category category, int currentPosition, Category.CategoryVisitor<Void, Pair<Category,Holder>> binder) {
      category.accept(binder, new Pair<>(category, this));
      // Compares against this row's adapter position, so with currentPosition 2 only the third row
      // is selected.
      boolean selected = currentPosition == getAdapterPosition();
      itemView.setSelected(selected);
    }

    @Override
    public void onClick(View v) {
      int position = getAdapterPosition();
      // A tap can arrive after the row was removed or before layout settles, and getCategory would
      // fail on NO_POSITION.
      if (position == RecyclerView.NO_POSITION) {
        return;
      }
      clickListener.onItemClick(null, v, position, getItemId());
    }
  }
}
