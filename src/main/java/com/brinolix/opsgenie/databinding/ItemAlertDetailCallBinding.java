/*
 * Wraps the call item layout, a ConstraintLayout holding two buttons and a separator, in a holder
 * whose final fields give direct access to those views. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and either builds the holder or throws, naming the
 * first id it could not find.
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

public final class ItemAlertDetailCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AtlassianButton buttonCall;

    @NonNull
    public final AtlassianButton buttonVideo;

    @NonNull
    public final View separator;

    private ItemAlertDetailCallBinding(@NonNull ConstraintLayout rootView, @NonNull AtlassianButton buttonCall,
            @NonNull AtlassianButton buttonVideo, @NonNull View separator) {
        this.rootView = rootView;
        this.buttonCall = buttonCall;
        this.buttonVideo = buttonVideo;
        this.separator = separator;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertDetailCallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailCallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false means the inflater returns the layout's own root rather than the parent,
        // so bind gets that root. The parent, when given, only supplies layout params, and
        // attaching happens explicitly below.
        View root = inflater.inflate(R.layout.item_alert_detail_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so if bind throws, the view has already been added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailCallBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Example: if button_call is found but button_video is not, id still holds
        // R.id.button_video when the block is left, so the message names button_video and
        // separator is never looked up.
        missingId: {
            id = R.id.button_call;
            AtlassianButton buttonCall = ViewBindings.findChildViewById(rootView, id);
            if (buttonCall == null) {
                break missingId;
            }

            id = R.id.button_video;
            AtlassianButton buttonVideo = ViewBindings.findChildViewById(rootView, id);
            if (buttonVideo == null) {
                break missingId;
            }

            id = R.id.separator;
            View separator = ViewBindings.findChildViewById(rootView, id);
            if (separator == null) {
                break missingId;
            }

            return new ItemAlertDetailCallBinding((ConstraintLayout) rootView, buttonCall, buttonVideo,
                    separator);
        }
        // The code gets here only through a break, because a full pass returns inside the block.
        // getResourceName turns the int id into its package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
