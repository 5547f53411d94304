/*
 * Binds the item_postmortem_attachment layout to typed fields: a DownloadIconView and two text
 * views for the attachment's title and size. inflate creates the view tree and calls bind, which
 * also serves callers holding an existing root; bind checks each child in turn and throws a
 * NullPointerException naming the first absent id, so a returned binding has all three fields set.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.screens.main.postmortem.attachment.DownloadIconView;

public final class ItemPostmortemAttachmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result in bind is assigned to this type, so a view of a different class under that
   * id fails there with a ClassCastException.
   */
  @NonNull
  public final DownloadIconView progressViewAttachmentDownload;

  @NonNull
  public final OGTextView textViewAttachmentSize;

  @NonNull
  public final OGTextView textViewAttachmentTitle;

  private ItemPostmortemAttachmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DownloadIconView progressViewAttachmentDownload,
      @NonNull OGTextView textViewAttachmentSize, @NonNull OGTextView textViewAttachmentTitle) {
    this.rootView = rootView;
    this.progressViewAttachmentDownload = progressViewAttachmentDownload;
    this.textViewAttachmentSize = textViewAttachmentSize;
    this.textViewAttachmentTitle = textViewAttachmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostmortemAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostmortemAttachmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Handing parent to the inflater while passing false keeps the parent's layout parameters
    // without attaching; the flag then drives the manual addView.
    View root = inflater.inflate(R.layout.item_postmortem_attachment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostmortemAttachmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.progress_view_attachment_download;
      DownloadIconView progressViewAttachmentDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressViewAttachmentDownload == null) {
        break missingId;
      }

      id = R.id.text_view_attachment_size;
      OGTextView textViewAttachmentSize = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttachmentSize == null) {
        break missingId;
      }

      id = R.id.text_view_attachment_title;
      OGTextView textViewAttachmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewAttachmentTitle == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new ItemPostmortemAttachmentBinding((ConstraintLayout) rootView,
          progressViewAttachmentDownload, textViewAttachmentSize, textViewAttachmentTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
