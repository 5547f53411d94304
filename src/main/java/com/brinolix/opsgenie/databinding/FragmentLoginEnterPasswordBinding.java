/*
 * Binds the enter-password login layout to typed fields, in the same way as the enter-email
 * binding but with fewer views. inflate inflates R.layout.fragment_login_enter_password and passes
 * its root to bind. bind resolves eight child views by id, reuses the root as constraintLayout,
 * and returns a binding only if every view is present.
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

import com.atlassian.mobilekit.module.atlaskit.components.TextField;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentLoginEnterPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OGTextView buttonForgotPassword;

  @NonNull
  public final AtlassianButton buttonNextLogin;

  /**
   * The layout root itself cast to ConstraintLayout, so it is the same object that getRoot
   * returns; no child lookup produces it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ConstraintLayout customerContainer;

  @NonNull
  public final TextField editTextPassword;

  @NonNull
  public final ConstraintLayout emailContainer;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final OGTextView textViewCustomer;

  @NonNull
  public final OGTextView textViewEmail;

  @NonNull
  public final View viewWidthReference;

  /**
   * Called only from bind, after every argument has been found to be non-null.
   */
  private FragmentLoginEnterPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull OGTextView buttonForgotPassword, @NonNull AtlassianButton buttonNextLogin,
      @NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout customerContainer,
      @NonNull TextField editTextPassword, @NonNull ConstraintLayout emailContainer,
      @NonNull ConstraintLayout passwordContainer, @NonNull OGTextView textViewCustomer,
      @NonNull OGTextView textViewEmail, @NonNull View viewWidthReference) {
    this.rootView = rootView;
    this.buttonForgotPassword = buttonForgotPassword;
    this.buttonNextLogin = buttonNextLogin;
    this.constraintLayout = constraintLayout;
    this.customerContainer = customerContainer;
    this.editTextPassword = editTextPassword;
    this.emailContainer = emailContainer;
    this.passwordContainer = passwordContainer;
    this.textViewCustomer = textViewCustomer;
    this.textViewEmail = textViewEmail;
    this.viewWidthReference = viewWidthReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginEnterPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent for layout parameters but never lets the inflater attach, so the
   * value passed to bind is always the layout root. A true attachToParent with a null parent fails
   * at addView with a NullPointerException.
   */
  @NonNull
  public static FragmentLoginEnterPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_login_enter_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the ids in declaration order; the exception names only the first missing one, even if
   * later ones are also absent.
   */
  @NonNull
  public static FragmentLoginEnterPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_forgot_password;
      OGTextView buttonForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonForgotPassword == null) {
        break missingId;
      }

      id = R.id.button_next_login;
      AtlassianButton buttonNextLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextLogin == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, but only once
      // button_forgot_password and button_next_login have both been found.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.customer_container;
      ConstraintLayout customerContainer = ViewBindings.findChildViewById(rootView, id);
      if (customerContainer == null) {
        break missingId;
      }

      id = R.id.edit_text_password;
      TextField editTextPassword = ViewBindings.findChildViewById(rootView, id);
      if (editTextPassword == null) {
        break missingId;
      }

      id = R.id.email_container;
      ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
      if (emailContainer == null) {
        break missingId;
      }

      id = R.id.password_container;
      ConstraintLayout passwordContainer = ViewBindings.findChildViewById(rootView, id);
      if (passwordContainer == null) {
        break missingId;
      }

      id = R.id.text_view_customer;
      OGTextView textViewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (textViewCustomer == null) {
        break missingId;
      }

      id = R.id.text_view_email;
      OGTextView textViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmail == null) {
        break missingId;
      }

      id = R.id.view_width_reference;
      View viewWidthReference = ViewBindings.findChildViewById(rootView, id);
      if (viewWidthReference == null) {
        break missingId;
      }

      // rootView and constraintLayout are the same object cast twice.
      return new FragmentLoginEnterPasswordBinding((ConstraintLayout) rootView,
          buttonForgotPassword, buttonNextLogin, constraintLayout, customerContainer,
          editTextPassword, emailContainer, passwordContainer, textViewCustomer, textViewEmail,
          viewWidthReference);
    }
    // id is left at whichever lookup failed; for example, a missing password_container gives a
    // message ending in a resource name such as package:id/password_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
