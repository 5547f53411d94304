/*
 * Visitor that sets up one category row. Each category's callback hands a fixed drawable and
 * string resource to setIcon, which shows the drawable in the holder's icon and uses the resolved
 * text as both content description and tooltip. Every callback returns null, since the Void result
 * carries nothing.
 */
package com.atlassian.mobilekit.module.emoji.picker;

import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.util.Pair;

import com.atlassian.mobilekit.module.emoji.Category;
import com.atlassian.mobilekit.module.emoji.R;

/**
 * The Pair carries the category first and the row holder second; the binder keeps no state, so one
 * instance serves all rows.
 */
class EmojiCategoryBinder implements Category.CategoryVisitor<Void, Pair<Category, EmojiCategoryAdapter.Holder>> {
  @Override
  public Void frequent(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_frequent, R.string.emoji_picker_category_frequent);
    return null;
  }

  @Override
  public Void people(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_people, R.string.emoji_picker_category_people);
    return null;
  }
  @Override
  public Void symbols(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_symbol, R.string.emoji_picker_category_symbols);
    return null;
  }

  @Override
  public Void flags(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_flags, R.string.emoji_picker_category_flags);
    return null;
  }

  @Override
  public Void productivity(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_productivity, R.string.emoji_picker_category_productivity);
    return null;
  }

  @Override
  public Void nature(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_nature, R.string.emoji_picker_category_nature);
    return null;
  }

  @Override
  public Void foods(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_food, R.string.emoji_picker_category_foods);
    return null;
  }

  @Override
  public Void activity(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_activity, R.string.emoji_picker_category_activities);
    return null;
  }

  @Override
  public Void places(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_place, R.string.emoji_picker_category_places);
    return null;
  }

  @Override
  public Void objects(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_objects, R.string.emoji_picker_category_objects);
    return null;
  }

  @Override
  public Void custom(Pair<Category, EmojiCategoryAdapter.Holder> args) {
    setIcon(args, R.drawable.ic_emoji_custom, R.string.emoji_picker_category_custom);
    return null;
  }

  /**
   * drawable and label are resource ids; the string is resolved through the icon's context, so it
   * comes from the current locale's resources.
   */
  private void setIcon(Pair<Category, EmojiCategoryAdapter.Holder> args, @DrawableRes int drawable, @StringRes int label) {
    ImageView icon = args.second.icon;
    icon.setImageResource(drawable);
    String contentDescription = icon.getContext().getString(label);
    args.second.itemView.setContentDescription(contentDescription);
    // The tag holds the category's own label from getLabel rather than the resolved text, so it
    // does not change with the language.
    args.second.itemView.setTag(args.first.getLabel());
    // TooltipCompat shows this text on long press or hover, matching what accessibility services
    // read from the content description.
    TooltipCompat.setTooltipText(args.second.itemView, contentDescription);
  }
}
