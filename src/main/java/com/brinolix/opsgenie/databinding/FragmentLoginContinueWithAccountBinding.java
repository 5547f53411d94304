/*
 * Binds the views of the fragment_login_continue_with_account layout to typed final fields. The
 * inflate overloads inflate the layout and call bind. bind takes the root itself as
 * constraintLayout and looks up six child views by id in a fixed order. If any lookup returns
 * null, it throws a NullPointerException naming the first missing id; otherwise it builds the
 * binding.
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
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class FragmentLoginContinueWithAccountBinding implements ViewBinding {
   /**
    * Every public view field is non-null, because bind calls the constructor only after each
    * lookup has succeeded.
    */
   @NonNull public final AtlassianButton buttonNextLogin;

   /**
    * Same object as constraintLayout, since bind passes the one root view for both.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull public final ConstraintLayout constraintLayout;

   @NonNull public final ConstraintLayout customerContainer;

   @NonNull public final ConstraintLayout emailContainer;

   @NonNull public final OGTextView textViewCustomer;

   @NonNull public final OGTextView textViewEmail;

   @NonNull public final View viewWidthReference;

   private FragmentLoginContinueWithAccountBinding(@NonNull ConstraintLayout rootView,
       @NonNull AtlassianButton buttonNextLogin, @NonNull ConstraintLayout constraintLayout,
       @NonNull ConstraintLayout customerContainer, @NonNull ConstraintLayout emailContainer,
       @NonNull OGTextView textViewCustomer, @NonNull OGTextView textViewEmail,
       @NonNull View viewWidthReference) {
      this.rootView = rootView;
      this.buttonNextLogin = buttonNextLogin;
      this.constraintLayout = constraintLayout;
      this.customerContainer = customerContainer;
      this.emailContainer = emailContainer;
      this.textViewCustomer = textViewCustomer;
      this.textViewEmail = textViewEmail;
      this.viewWidthReference = viewWidthReference;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return rootView;
   }

   /**
    * No parent and no attaching, so the inflated root carries no layout params from a container.
    */
   @NonNull
   public static FragmentLoginContinueWithAccountBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static FragmentLoginContinueWithAccountBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent serves only to shape the root's layout params here; attaching is done by hand
      // below when asked.
      View root = inflater.inflate(R.layout.fragment_login_continue_with_account, parent, false);
      // A true flag with a null parent would fail at addView, so callers must pass a parent
      // whenever they attach.
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FragmentLoginContinueWithAccountBinding bind(@NonNull View rootView) {
      // Each lookup records its id first so a missing view can be named in the exception.
      int id;
      // A null lookup breaks out with id still naming that view; for example, if
      // customer_container and text_view_email are both absent, the block stops at
      // customer_container and reports that id.
      missingId: {
        id = R.id.button_next_login;
        AtlassianButton buttonNextLogin = ViewBindings.findChildViewById(rootView, id);
        if (buttonNextLogin == null) {
          break missingId;
        }

        // The root fills constraintLayout without a lookup or null check. This cast runs right
        // after the button lookup, so a root of another type throws ClassCastException before the
        // remaining five ids are checked.
        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

        id = R.id.customer_container;
        ConstraintLayout customerContainer = ViewBindings.findChildViewById(rootView, id);
        if (customerContainer == null) {
          break missingId;
        }

        id = R.id.email_container;
        ConstraintLayout emailContainer = ViewBindings.findChildViewById(rootView, id);
        if (emailContainer == null) {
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

        return new FragmentLoginContinueWithAccountBinding((ConstraintLayout) rootView,
            buttonNextLogin, constraintLayout, customerContainer, emailContainer, textViewCustomer,
            textViewEmail, viewWidthReference);
      }
      // Builds the message from the full resource name of the id whose lookup failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
