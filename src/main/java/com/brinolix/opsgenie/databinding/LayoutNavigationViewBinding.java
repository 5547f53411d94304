/*
 * Wraps the navigation layout: inflate fills the layout resource and bind looks up fifteen child
 * views by id, keeping them in final fields beside the root ConstraintLayout so callers reach each
 * widget without their own findViewById calls. Both inflate overloads end in bind, which either
 * returns a fully populated binding or throws. As a result, no field is null once an instance
 * exists. The root view is also exposed as the public root field, and every other field must be
 * found somewhere beneath it.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.LozengeView;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGRecyclerView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class LayoutNavigationViewBinding implements ViewBinding {
  /**
   * The inflated layout's top view; getRoot returns it, and it is the same object as the public
   * root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonMute;

  @NonNull
  public final AppCompatImageButton buttonSettings;

  @NonNull
  public final LozengeView lozengeStatusOnCall;

  @NonNull
  public final OGRecyclerView navigationRecyclerView;

  @NonNull
  public final ConstraintLayout profileContainer;

  @NonNull
  public final MaterialProgressBar progressBar;

  /**
   * Not looked up by id: bind fills it by casting the root view itself, so it always refers to the
   * same view as rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final OGTextView textViewCompany;

  @NonNull
  public final OGTextView textViewEmail;

  @NonNull
  public final OGTextView textViewFullName;

  @NonNull
  public final OGTextView textViewMutedTill;

  @NonNull
  public final OGTextView textViewSchedules;

  @NonNull
  public final View viewDividerMenuItem;

  @NonNull
  public final View viewDividerOncall;

  @NonNull
  public final View viewDividerProfile;

  @NonNull
  public final View viewDividerSettings;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private LayoutNavigationViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonMute, @NonNull AppCompatImageButton buttonSettings,
      @NonNull LozengeView lozengeStatusOnCall, @NonNull OGRecyclerView navigationRecyclerView,
      @NonNull ConstraintLayout profileContainer, @NonNull MaterialProgressBar progressBar,
      @NonNull ConstraintLayout root, @NonNull OGTextView textViewCompany,
      @NonNull OGTextView textViewEmail, @NonNull OGTextView textViewFullName,
      @NonNull OGTextView textViewMutedTill, @NonNull OGTextView textViewSchedules,
      @NonNull View viewDividerMenuItem, @NonNull View viewDividerOncall,
      @NonNull View viewDividerProfile, @NonNull View viewDividerSettings) {
    this.rootView = rootView;
    this.buttonMute = buttonMute;
    this.buttonSettings = buttonSettings;
    this.lozengeStatusOnCall = lozengeStatusOnCall;
    this.navigationRecyclerView = navigationRecyclerView;
    this.profileContainer = profileContainer;
    this.progressBar = progressBar;
    this.root = root;
    this.textViewCompany = textViewCompany;
    this.textViewEmail = textViewEmail;
    this.textViewFullName = textViewFullName;
    this.textViewMutedTill = textViewMutedTill;
    this.textViewSchedules = textViewSchedules;
    this.viewDividerMenuItem = viewDividerMenuItem;
    this.viewDividerOncall = viewDividerOncall;
    this.viewDividerProfile = viewDividerProfile;
    this.viewDividerSettings = viewDividerSettings;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the layout root gets no layout params from a
   * container.
   */
  @NonNull
  public static LayoutNavigationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNavigationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the parent, when given, only supplies layout
    // params. Attaching is done by hand on the next line, which keeps the returned view the layout
    // root rather than the parent. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_navigation_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws with the view already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static LayoutNavigationViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error can name the missing view.
    int id;
    // Labeled block: any failed lookup breaks out to the throw below with id still holding the id
    // being sought. Reaching the return means all fifteen lookups succeeded. Lookups run in field
    // order, so if both button_mute and progress_bar are absent, only button_mute is reported.
    missingId: {
      id = R.id.button_mute;
      // findChildViewById searches beneath rootView and yields null when no view carries the id.
      // The result type comes from the local, so a view of another class fails with
      // ClassCastException rather than null.
      AppCompatButton buttonMute = ViewBindings.findChildViewById(rootView, id);
      if (buttonMute == null) {
        break missingId;
      }

      id = R.id.button_settings;
      AppCompatImageButton buttonSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonSettings == null) {
        break missingId;
      }

      id = R.id.lozenge_status_on_call;
      LozengeView lozengeStatusOnCall = ViewBindings.findChildViewById(rootView, id);
      if (lozengeStatusOnCall == null) {
        break missingId;
      }

      id = R.id.navigation_recycler_view;
      OGRecyclerView navigationRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (navigationRecyclerView == null) {
        break missingId;
      }

      id = R.id.profile_container;
      ConstraintLayout profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, while a missing child still reaches the NullPointerException
      // below.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.text_view_company;
      OGTextView textViewCompany = ViewBindings.findChildViewById(rootView, id);
      if (textViewCompany == null) {
        break missingId;
      }

      id = R.id.text_view_email;
      OGTextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.text_view_full_name;
      OGTextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
      if (textViewFullName == null) {
        break missingId;
      }

      id = R.id.text_view_muted_till;
      OGTextView textViewMutedTill = ViewBindings.findChildViewById(rootView, id);
      if (textViewMutedTill == null) {
        break missingId;
      }

      id = R.id.text_view_schedules;
      OGTextView textViewSchedules = ViewBindings.findChildViewById(rootView, id);
      if (textViewSchedules == null) {
        break missingId;
      }

      id = R.id.view_divider_menu_item;
      View viewDividerMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerMenuItem == null) {
        break missingId;
      }

      id = R.id.view_divider_oncall;
      View viewDividerOncall = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerOncall == null) {
        break missingId;
      }

      id = R.id.view_divider_profile;
      View viewDividerProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerProfile == null) {
        break missingId;
      }

      id = R.id.view_divider_settings;
      View viewDividerSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerSettings == null) {
        break missingId;
      }

      return new LayoutNavigationViewBinding((ConstraintLayout) rootView, buttonMute, buttonSettings,
          lozengeStatusOnCall, navigationRecyclerView, profileContainer, progressBar, root,
          textViewCompany, textViewEmail, textViewFullName, textViewMutedTill, textViewSchedules,
          viewDividerMenuItem, viewDividerOncall, viewDividerProfile, viewDividerSettings);
    }
    // Turns the failing int id into its full resource name, for example
    // com.brinolix.opsgenie:id/button_mute, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException, so callers need no throws clause; the message carries the
    // resource name rather than the number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
