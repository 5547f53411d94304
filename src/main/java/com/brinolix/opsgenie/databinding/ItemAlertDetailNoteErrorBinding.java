/*
 * Turns an inflated item_alert_detail_note_error layout into one object that holds typed
 * references to its ConstraintLayout root and six child views. Both inflate overloads end in bind,
 * and a caller with an already inflated root can call bind directly. bind looks up each required
 * child in a fixed order. It returns a binding only when all six are found and throws on the first
 * one that is absent.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailNoteErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView iconError;

  @NonNull
  public final OGTextView textViewDate;

  @NonNull
  public final OGTextView textViewError;

  @NonNull
  public final OGTextView textViewOwner;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final AppCompatImageView viewDot;

  private ItemAlertDetailNoteErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView iconError, @NonNull OGTextView textViewDate,
      @NonNull OGTextView textViewError, @NonNull OGTextView textViewOwner,
      @NonNull View viewDivider, @NonNull AppCompatImageView viewDot) {
    this.rootView = rootView;
    this.iconError = iconError;
    this.textViewDate = textViewDate;
    this.textViewError = textViewError;
    this.textViewOwner = textViewOwner;
    this.viewDivider = viewDivider;
    this.viewDot = viewDot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertDetailNoteErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout params from the XML are not applied against
    // any container, and the view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertDetailNoteErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so here the parent only supplies layout params.
    // Attaching is left to addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_alert_detail_note_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertDetailNoteErrorBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named.
    int id;
    // Every lookup assigns id before it searches, so a break leaves id naming the view that
    // failed. If view_dot is absent, for example, the five lookups before it succeed and the
    // exception names view_dot.
    missingId: {
      id = R.id.icon_error;
      AppCompatImageView iconError = ViewBindings.findChildViewById(rootView, id);
      if (iconError == null) {
        break missingId;
      }

      id = R.id.text_view_date;
      OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
      if (textViewDate == null) {
        break missingId;
      }

      id = R.id.text_view_error;
      OGTextView textViewError = ViewBindings.findChildViewById(rootView, id);
      if (textViewError == null) {
        break missingId;
      }

      id = R.id.text_view_owner;
      OGTextView textViewOwner = ViewBindings.findChildViewById(rootView, id);
      if (textViewOwner == null) {
        break missingId;
      }

      id = R.id.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.view_dot;
      AppCompatImageView viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; a root of any other type fails
      // here with ClassCastException.
      return new ItemAlertDetailNoteErrorBinding((ConstraintLayout) rootView, iconError,
          textViewDate, textViewError, textViewOwner, viewDivider, viewDot);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the message
    // names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
