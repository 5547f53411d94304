/*
 * Binds the item_incident_detail_timings layout to typed fields: four OGTextViews, an
 * AppCompatImageView, a divider View and a Barrier under a ConstraintLayout root. inflate builds
 * the tree and hands its root to bind. bind finds each child by id in a fixed order and returns a
 * binding only when all seven exist. Any absent id stops the search and throws, so no caller ever
 * sees a half-filled binding.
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

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemIncidentDetailTimingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A Barrier is a layout helper whose position follows the views it references. It is still a
     * required lookup, just like the visible views.
     */
    @NonNull
    public final Barrier barrierDivider;

    @NonNull
    public final AppCompatImageView imageViewArrow;

    @NonNull
    public final OGTextView textViewElapsedTime;

    @NonNull
    public final OGTextView textViewElapsedTimeLabel;

    @NonNull
    public final OGTextView textViewImpactDuration;

    @NonNull
    public final OGTextView textViewImpactDurationLabel;

    @NonNull
    public final View viewDivider;

    /**
     * Private; its arguments come only from bind, after each one was checked non-null.
     */
    private ItemIncidentDetailTimingsBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierDivider, @NonNull AppCompatImageView imageViewArrow,
            @NonNull OGTextView textViewElapsedTime, @NonNull OGTextView textViewElapsedTimeLabel,
            @NonNull OGTextView textViewImpactDuration,
            @NonNull OGTextView textViewImpactDurationLabel, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.barrierDivider = barrierDivider;
        this.imageViewArrow = imageViewArrow;
        this.textViewElapsedTime = textViewElapsedTime;
        this.textViewElapsedTimeLabel = textViewElapsedTimeLabel;
        this.textViewImpactDuration = textViewImpactDuration;
        this.textViewImpactDurationLabel = textViewImpactDurationLabel;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIncidentDetailTimingsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the XML root's layout_ attributes produce no layout params until
        // the view is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncidentDetailTimingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, sets the type of layout params. attachToRoot stays false so that
        // the returned view is the inflated root that bind needs.
        View root = inflater.inflate(R.layout.item_incident_detail_timings, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, where a null parent throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncidentDetailTimingsBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.barrier_divider;
            Barrier barrierDivider = ViewBindings.findChildViewById(rootView, id);
            if (barrierDivider == null) {
                break missingId;
            }

            // image_view_arrow is also used as an id in the services section layout.
            // findChildViewById searches only under this root, so the two do not clash.
            id = R.id.image_view_arrow;
            AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow == null) {
                break missingId;
            }

            id = R.id.text_view_elapsed_time;
            OGTextView textViewElapsedTime = ViewBindings.findChildViewById(rootView, id);
            if (textViewElapsedTime == null) {
                break missingId;
            }

            id = R.id.text_view_elapsed_time_label;
            OGTextView textViewElapsedTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewElapsedTimeLabel == null) {
                break missingId;
            }

            id = R.id.text_view_impact_duration;
            // If both text_view_impact_duration and view_divider are missing, the exception names
            // text_view_impact_duration, the earlier of the two lookups.
            OGTextView textViewImpactDuration = ViewBindings.findChildViewById(rootView, id);
            if (textViewImpactDuration == null) {
                break missingId;
            }

            id = R.id.text_view_impact_duration_label;
            OGTextView textViewImpactDurationLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewImpactDurationLabel == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout.
            return new ItemIncidentDetailTimingsBinding((ConstraintLayout) rootView, barrierDivider,
                    imageViewArrow, textViewElapsedTime, textViewElapsedTimeLabel,
                    textViewImpactDuration, textViewImpactDurationLabel, viewDivider);
        }
        // The message names the id as, for example, "com.brinolix.opsgenie:id/view_divider"
        // rather than a raw int.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
