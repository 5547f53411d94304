/*
 * Binds the enter-email login layout to typed view fields. Both inflate overloads inflate
 * R.layout.fragment_login_enter_email and pass its root to bind. bind looks up eighteen child
 * views by id and hands them, with the root, to the private constructor. Every field is final and
 * is set once, so each binding object holds one inflated view tree for as long as it lives. The
 * layout root must be a ConstraintLayout that contains every listed id, or bind throws instead of
 * returning a partial binding.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.components.TextField;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGRoundedCornerLayout;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Instances come only from bind, since the constructor is private, so a caller either gets every
 * view reference or an exception.
 */
public final class FragmentLoginEnterEmailBinding implements ViewBinding {
  /**
   * The inflated layout root, returned by getRoot; bind gives it the same object as the public
   * constraintLayout field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrierButton;

  @NonNull
  public final OGTextView buttonForgotPassword;

  @NonNull
  public final OGTextView buttonHideSandbox;

  @NonNull
  public final AtlassianButton buttonNextLogin;

  @NonNull
  public final AtlassianButton buttonPrivacyPolicy;

  @NonNull
  public final OGRoundedCornerLayout buttonSelectRegion;

  /**
   * Not looked up by id: it is the layout root itself cast to ConstraintLayout, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextField editTextEmail;

  @NonNull
  public final TextField editTextSandbox;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final ExpandableLayout expandableSandbox;

  @NonNull
  public final AppCompatImageView imageViewKeyDown;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ConstraintLayout selectRegionContainer;

  @NonNull
  public final OGTextView textViewRegion;

  @NonNull
  public final OGTextView textViewSelectRegionLabel;

  @NonNull
  public final OGTextView textViewTitle;

  @NonNull
  public final View viewDividerPrivacyPolicy;

  @NonNull
  public final View viewWidthReference;

  /**
   * Stores the references as given and checks nothing; bind has already confirmed that each one is
   * present.
   */
  private FragmentLoginEnterEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrierButton, @NonNull OGTextView buttonForgotPassword,
      @NonNull OGTextView buttonHideSandbox, @NonNull AtlassianButton buttonNextLogin,
      @NonNull AtlassianButton buttonPrivacyPolicy,
      @NonNull OGRoundedCornerLayout buttonSelectRegion,
      @NonNull ConstraintLayout constraintLayout, @NonNull TextField editTextEmail,
      @NonNull TextField editTextSandbox, @NonNull ConstraintLayout emailContainer,
      @NonNull ExpandableLayout expandableSandbox, @NonNull AppCompatImageView imageViewKeyDown,
      @NonNull AppCompatImageView logo, @NonNull ConstraintLayout selectRegionContainer,
      @NonNull OGTextView textViewRegion, @NonNull OGTextView textViewSelectRegionLabel,
      @NonNull OGTextView textViewTitle, @NonNull View viewDividerPrivacyPolicy,
      @NonNull View viewWidthReference) {
    this.rootView = rootView;
    this.barrierButton = barrierButton;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonHideSandbox = buttonHideSandbox;
    this.buttonNextLogin = buttonNextLogin;
    this.buttonPrivacyPolicy = buttonPrivacyPolicy;
    this.buttonSelectRegion = buttonSelectRegion;
    this.constraintLayout = constraintLayout;
    this.editTextEmail = editTextEmail;
    this.editTextSandbox = editTextSandbox;
    this.emailContainer = emailContainer;
    this.expandableSandbox = expandableSandbox;
    this.imageViewKeyDown = imageViewKeyDown;
    this.logo = logo;
    this.selectRegionContainer = selectRegionContainer;
    this.textViewRegion = textViewRegion;
    this.textViewSelectRegionLabel = textViewSelectRegionLabel;
    this.textViewTitle = textViewTitle;
    this.viewDividerPrivacyPolicy = viewDividerPrivacyPolicy;
    this.viewWidthReference = viewWidthReference;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, which holds because bind casts the
   * root to that type before it constructs the object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflater has no parent to build layout parameters from, and the
   * root's own layout_ attributes are not applied to it.
   */
  @NonNull
  public static FragmentLoginEnterEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build layout parameters; attaching is done
   * afterward with addView so that bind still receives the layout root rather than the parent. If
   * attachToParent is true while parent is null, addView throws a NullPointerException.
   */
  @NonNull
  public static FragmentLoginEnterEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_enter_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is this layout's ConstraintLayout, for example a
   * fragment's view. Each id is looked up in a fixed order, and the first lookup that returns null
   * ends the search.
   */
  @NonNull
  public static FragmentLoginEnterEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before each lookup, so when control breaks out of this block it still holds
    // the id that failed; the statements after the block rely on that.
    missingId: {
      id = R.id.barrier_button;
      Barrier barrierButton = ViewBindings.findChildViewById(rootView, id);
      if (barrierButton == null) {
        break missingId;
      }

      id = R.id.button_forgot_password;
      OGTextView buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_hide_sandbox;
      OGTextView buttonHideSandbox = ViewBindings.findChildViewById(rootView, id);
      if (buttonHideSandbox == null) {
        break missingId;
      }

      id = R.id.button_next_login;
      AtlassianButton buttonNextLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextLogin == null) {
        break missingId;
      }

      id = R.id.button_privacy_policy;
      AtlassianButton buttonPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.button_select_region;
      OGRoundedCornerLayout buttonSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectRegion == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, but it is
      // reached only after the six lookups above have all succeeded.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.edit_text_email;
      TextField editTextEmail = ViewBindings.findChildViewById(rootView, id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.edit_text_sandbox;
      TextField editTextSandbox = ViewBindings.findChildViewById(rootView, id);
      if (editTextSandbox == null) {
        break missingId;
      }

      id = R.id.email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.expandable_sandbox;
      ExpandableLayout expandableSandbox = ViewBindings.findChildViewById(rootView, id);
      if (expandableSandbox == null) {
        break missingId;
      }

      id = R.id.image_view_key_down;
      AppCompatImageView imageViewKeyDown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewKeyDown == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.select_region_container;
      ConstraintLayout selectRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (selectRegionContainer == null) {
        break missingId;
      }

      id = R.id.text_view_region;
      OGTextView textViewRegion = ViewBindings.findChildViewById(rootView, id);
      if (textViewRegion == null) {
        break missingId;
      }

      id = R.id.text_view_select_region_label;
      OGTextView textViewSelectRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSelectRegionLabel == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      OGTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.view_divider_privacy_policy;
      View viewDividerPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (viewDividerPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.view_width_reference;
      View viewWidthReference = ViewBindings.findChildViewById(rootView, id);
      if (viewWidthReference == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view; the root is cast again here for the
      // rootView parameter and is the same object as constraintLayout.
      return new FragmentLoginEnterEmailBinding((ConstraintLayout) rootView, barrierButton,
          buttonForgotPassword, buttonHideSandbox, buttonNextLogin, buttonPrivacyPolicy,
          buttonSelectRegion, constraintLayout, editTextEmail, editTextSandbox, emailContainer,
          expandableSandbox, imageViewKeyDown, logo, selectRegionContainer, textViewRegion,
          textViewSelectRegionLabel, textViewTitle, viewDividerPrivacyPolicy, viewWidthReference);
    }
    // For example, if barrier_button is found but button_forgot_password is not, id still holds
    // R.id.button_forgot_password, and getResourceName turns it into a name such as
    // package:id/button_forgot_password for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
