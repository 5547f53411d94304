/*
 * Gives typed access to the edit field and the footer text of the internal text-field layout.
 * inflate places the layout's views inside the caller's parent and binds over that parent, so
 * getRoot returns the parent. bind looks up the edit field, then the footer, and throws with the
 * resource name of the first one missing.
 */
package com.atlassian.mobilekit.module.atlaskit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.module.atlaskit.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

@SuppressWarnings("deprecation")
public final class AkTextfieldInternalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SecureTextInputEditText akTextFieldInternal;

  @NonNull
  public final SecureTextView akTextFieldInternalFooter;

  private AkTextfieldInternalBinding(@NonNull View rootView,
      @NonNull SecureTextInputEditText akTextFieldInternal,
      @NonNull SecureTextView akTextFieldInternalFooter) {
    this.rootView = rootView;
    this.akTextFieldInternal = akTextFieldInternal;
    this.akTextFieldInternalFooter = akTextFieldInternalFooter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings({"java:S1609", "java:S1135"})
  public static AkTextfieldInternalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front, because the views need somewhere to be attached and bind
    // needs a root to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.ak_textfield_internal, parent);
    return bind(parent);
  }

  @NonNull
  public static AkTextfieldInternalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ak_text_field_internal;
      SecureTextInputEditText akTextFieldInternal = ViewBindings.findChildViewById(rootView, id);
      if (akTextFieldInternal == null) {
        break missingId;
      }

      // This is reached only after the edit field was found, so a failure at this step reports
      // R.id.ak_text_field_internal_footer.
      id = R.id.ak_text_field_internal_footer;
      SecureTextView akTextFieldInternalFooter = ViewBindings.findChildViewById(rootView, id);
      if (akTextFieldInternalFooter == null) {
        break missingId;
      }

      return new AkTextfieldInternalBinding(rootView, akTextFieldInternal, akTextFieldInternalFooter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
