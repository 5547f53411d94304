/*
 * Holds the fragment_timeline_filter_options layout's done button, a checkbox, the checkbox's
 * container and a RecyclerView, each in a final field. inflate creates the root view and delegates
 * to bind. bind finds the four views in a fixed order and either builds the object or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;

public final class FragmentTimelineFilterOptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AtlassianButton buttonDone;

  @NonNull
  public final AppCompatCheckBox checkBoxShowHiddenEntries;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The container and the checkbox are each looked up from the root, so neither field depends on
   * the other being found first.
   */
  @NonNull
  public final ConstraintLayout showHiddenEntriesContainer;

  private FragmentTimelineFilterOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AtlassianButton buttonDone, @NonNull AppCompatCheckBox checkBoxShowHiddenEntries,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout showHiddenEntriesContainer) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.checkBoxShowHiddenEntries = checkBoxShowHiddenEntries;
    this.recyclerView = recyclerView;
    this.showHiddenEntriesContainer = showHiddenEntriesContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimelineFilterOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimelineFilterOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_timeline_filter_options, parent, false);
    // With true here, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimelineFilterOptionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    // Lookup order is button, checkbox, list, container; if several are missing, only the first in
    // that order is reported.
    missingId: {
      id = R.id.button_done;
      AtlassianButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.check_box_show_hidden_entries;
      AppCompatCheckBox checkBoxShowHiddenEntries = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxShowHiddenEntries == null) {
        break missingId;
      }

      // The settings binding uses the same ID name, but the search here covers only this root's
      // descendants, and the type here is plain RecyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.show_hidden_entries_container;
      ConstraintLayout showHiddenEntriesContainer = ViewBindings.findChildViewById(rootView, id);
      if (showHiddenEntriesContainer == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; the cast is made only after all four lookups
      // succeed.
      return new FragmentTimelineFilterOptionsBinding((ConstraintLayout) rootView, buttonDone,
          checkBoxShowHiddenEntries, recyclerView, showHiddenEntriesContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
