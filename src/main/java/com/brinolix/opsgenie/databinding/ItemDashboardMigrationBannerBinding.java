/*
 * Binds the item_dashboard_migration_banner layout to typed view fields. inflate builds the tree
 * and passes its root to bind. bind finds six required children by id and either builds the
 * instance or throws, naming the first id it could not find. The root must be an OGCardView,
 * because bind casts it.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

@SuppressWarnings("ALL")
public final class ItemDashboardMigrationBannerBinding implements ViewBinding {
  @NonNull
  private final OGCardView rootView;

  /**
   * Bound to R.id.button. Like every public field here, it is non-null once the object exists.
   */
  @NonNull
  public final AppCompatButton button;

  @NonNull
  public final OGTextView description;

  @NonNull
  public final OGTextView headerTitle;

  @NonNull
  public final AppCompatImageView imageViewIcon;

  @NonNull
  public final OGTextView readMoreCta;

  @NonNull
  public final ConstraintLayout titleContainer;

  /**
   * Reachable only through bind, which has already ensured that no argument is null.
   */
  private ItemDashboardMigrationBannerBinding(@NonNull OGCardView rootView,
      @NonNull AppCompatButton button, @NonNull OGTextView description,
      @NonNull OGTextView headerTitle, @NonNull AppCompatImageView imageViewIcon,
      @NonNull OGTextView readMoreCta, @NonNull ConstraintLayout titleContainer) {
    this.rootView = rootView;
    this.button = button;
    this.description = description;
    this.headerTitle = headerTitle;
    this.imageViewIcon = imageViewIcon;
    this.readMoreCta = readMoreCta;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public OGCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDashboardMigrationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDashboardMigrationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root and not parent. Attaching, when
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.item_dashboard_migration_banner, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDashboardMigrationBannerBinding bind(@NonNull View rootView) {
    int id;
    // When any lookup returns null, control leaves this block for the error path, with id still
    // holding the failing resource.
    missingId: {
      // Order only affects reporting: if both button and description were missing, the message
      // would name button.
      id = R.id.button;
      AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.description;
      OGTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header_title;
      OGTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.image_view_icon;
      AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.read_more_cta;
      OGTextView readMoreCta = ViewBindings.findChildViewById(rootView, id);
      if (readMoreCta == null) {
        break missingId;
      }

      id = R.id.title_container;
      ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root cast requires an OGCardView; any other root type fails with ClassCastException.
      return new ItemDashboardMigrationBannerBinding((OGCardView) rootView, button, description,
          headerTitle, imageViewIcon, readMoreCta, titleContainer);
    }
    // getResourceName turns the numeric id into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
