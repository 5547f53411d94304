/*
 * Maps the item_incident_status_header layout to seven typed view fields. Six are OGTextView
 * instances and one is an OGIncidentStatusTextView. Callers reach an instance through one of the
 * two inflate overloads or by calling bind on an already inflated root. The inflate overloads
 * differ only in whether a parent is supplied and whether the root is attached to it. bind looks
 * up the seven children in a fixed order, builds the binding only when all of them exist, and
 * otherwise throws with the name of the first missing ID.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGIncidentStatusTextView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentStatusHeaderBinding implements ViewBinding {
  /**
   * Top-level view of the header layout. getRoot exposes it, and bind fills it by casting the
   * supplied root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared and looked up as an OGTextView, so the view with this ID in the layout must be that
   * class or a subclass for the returned reference to be usable.
   */
  @NonNull
  public final OGTextView buttonCountOfServices;

  @NonNull
  public final OGTextView textViewCreatedAt;

  @NonNull
  public final OGTextView textViewCreatedAtLabel;

  @NonNull
  public final OGTextView textViewDescription;

  @NonNull
  public final OGTextView textViewMessage;

  @NonNull
  public final OGTextView textViewServicesLabel;

  /**
   * The only field whose type differs from OGTextView. The lookup for text_view_status returns it
   * as OGIncidentStatusTextView.
   */
  @NonNull
  public final OGIncidentStatusTextView textViewStatus;

  private ItemIncidentStatusHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonCountOfServices, @NonNull OGTextView textViewCreatedAt,
      @NonNull OGTextView textViewCreatedAtLabel, @NonNull OGTextView textViewDescription,
      @NonNull OGTextView textViewMessage, @NonNull OGTextView textViewServicesLabel,
      @NonNull OGIncidentStatusTextView textViewStatus) {
    this.rootView = rootView;
    this.buttonCountOfServices = buttonCountOfServices;
    this.textViewCreatedAt = textViewCreatedAt;
    this.textViewCreatedAtLabel = textViewCreatedAtLabel;
    this.textViewDescription = textViewDescription;
    this.textViewMessage = textViewMessage;
    this.textViewServicesLabel = textViewServicesLabel;
    this.textViewStatus = textViewStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIncidentStatusHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment. The caller must add the returned
    // root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIncidentStatusHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the header root, not the
    // parent. The parent, when present, is used only to generate layout params for that root.
    View root = inflater.inflate(R.layout.item_incident_status_header, parent, false);
    if (attachToParent) {
      // Attachment is done by hand, after inflation, so bind still receives the inflated root.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIncidentStatusHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child view; breaks out with its ID if one is missing.
    int id;
    // A break from this labeled block skips the constructor and falls through to the exception
    // below. id always holds the ID of the lookup that failed, because it is assigned just before
    // each call. For example, if the first five views are found but text_view_services_label is
    // absent, the sixth lookup breaks and the error names text_view_services_label.
    missingId: {
      id = R.id.button_count_of_services;
      OGTextView buttonCountOfServices = ViewBindings.findChildViewById(rootView, id);
      if (buttonCountOfServices == null) {
        break missingId;
      }

      id = R.id.text_view_created_at;
      OGTextView textViewCreatedAt = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedAt == null) {
        break missingId;
      }

      id = R.id.text_view_created_at_label;
      OGTextView textViewCreatedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewCreatedAtLabel == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      OGTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_message;
      OGTextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.text_view_services_label;
      OGTextView textViewServicesLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewServicesLabel == null) {
        break missingId;
      }

      id = R.id.text_view_status;
      OGIncidentStatusTextView textViewStatus = ViewBindings.findChildViewById(rootView, id);
      if (textViewStatus == null) {
        break missingId;
      }

      // Only reached after all seven lookups succeed. The cast throws ClassCastException if the
      // root is a different view class.
      return new ItemIncidentStatusHeaderBinding((ConstraintLayout) rootView,
          buttonCountOfServices, textViewCreatedAt, textViewCreatedAtLabel, textViewDescription,
          textViewMessage, textViewServicesLabel, textViewStatus);
    }
    // getResourceName gives the package:type/entry form of the failing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
