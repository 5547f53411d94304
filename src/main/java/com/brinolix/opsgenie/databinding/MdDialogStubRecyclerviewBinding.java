/*
 * Binds a layout whose root is a DialogRecyclerView: bind casts that root and uses it for both
 * getRoot and the content field, with no child lookups.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.brinolix.opsgenie.R;

public final class MdDialogStubRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final DialogRecyclerView rootView;

  @NonNull
  public final DialogRecyclerView mdRecyclerviewContent;

  private MdDialogStubRecyclerviewBinding(@NonNull DialogRecyclerView rootView,
      @NonNull DialogRecyclerView mdRecyclerviewContent) {
    this.rootView = rootView;
    this.mdRecyclerviewContent = mdRecyclerviewContent;
  }

  @Override
  @NonNull
  public DialogRecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MdDialogStubRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MdDialogStubRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand below when asked; that step needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.md_dialog_stub_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MdDialogStubRecyclerviewBinding bind(@NonNull View rootView) {
    // Rejects a null rootView with a NullPointerException naming the parameter. A root of another
    // class then throws ClassCastException at the cast below.
    if (rootView == null) {
        throw new NullPointerException("rootView");
    }

    DialogRecyclerView mdRecyclerviewContent = (DialogRecyclerView) rootView;

    return new MdDialogStubRecyclerviewBinding((DialogRecyclerView) rootView, mdRecyclerviewContent);
  }
}
