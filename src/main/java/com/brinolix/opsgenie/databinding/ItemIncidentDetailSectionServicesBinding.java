/*
 * Binds the views of the item_incident_detail_section_services layout to typed fields so callers
 * avoid id lookups and casts. Both inflate methods build the view tree and hand its root to bind,
 * and a caller already holding an inflated root can call bind directly. bind looks up every
 * required child by id and builds an instance only when all are found; otherwise it throws, naming
 * the first missing id. getRoot returns that root for the caller to place on screen.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

public final class ItemIncidentDetailSectionServicesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public view field is assigned once in the constructor, and bind passes each one only
     * after a non-null lookup, so none is null on a built instance.
     */
    @NonNull
    public final Barrier barrierForAddService;

    @NonNull
    public final AppCompatButton buttonAddService;

    @NonNull
    public final ConstraintLayout containerExpanded;

    @NonNull
    public final LinearLayout containerImpactedServices;

    @NonNull
    public final AppCompatImageView imageViewArrow;

    @NonNull
    public final MaterialProgressBar progressBar;

    @NonNull
    public final OGTextView textViewNoServices;

    @NonNull
    public final OGTextView textViewServicesLabel;

    @NonNull
    public final View viewSpace;

    /**
     * Private, so bind is the only way to build an instance and its null checks cannot be skipped.
     */
    private ItemIncidentDetailSectionServicesBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrierForAddService, @NonNull AppCompatButton buttonAddService,
            @NonNull ConstraintLayout containerExpanded,
            @NonNull LinearLayout containerImpactedServices, @NonNull AppCompatImageView imageViewArrow,
            @NonNull MaterialProgressBar progressBar, @NonNull OGTextView textViewNoServices,
            @NonNull OGTextView textViewServicesLabel, @NonNull View viewSpace) {
        this.rootView = rootView;
        this.barrierForAddService = barrierForAddService;
        this.buttonAddService = buttonAddService;
        this.containerExpanded = containerExpanded;
        this.containerImpactedServices = containerImpactedServices;
        this.imageViewArrow = imageViewArrow;
        this.progressBar = progressBar;
        this.textViewNoServices = textViewNoServices;
        this.textViewServicesLabel = textViewServicesLabel;
        this.viewSpace = viewSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the layout_ attributes on the XML root are not turned into
     * layout params until the view is added somewhere.
     */
    @NonNull
    public static ItemIncidentDetailSectionServicesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIncidentDetailSectionServicesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching, because inflate with true returns the
        // parent instead of the new view and bind would then search the wrong tree. The parent is
        // still passed so the layout params match its type.
        View root = inflater.inflate(R.layout.item_incident_detail_section_services, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIncidentDetailSectionServicesBinding bind(@NonNull View rootView) {
        // Each lookup breaks out with the id of the first missing view.
        int id;
        // id lives outside the labeled block so that after a break it still holds the id whose
        // lookup failed, which the code below turns into a name.
        missingId: {
            id = R.id.barrier_for_add_service;
            // findChildViewById searches the root's descendants, not the root itself, and returns
            // null if the root is not a ViewGroup.
            Barrier barrierForAddService = ViewBindings.findChildViewById(rootView, id);
            if (barrierForAddService == null) {
                break missingId;
            }

            id = R.id.button_add_service;
            AppCompatButton buttonAddService = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddService == null) {
                break missingId;
            }

            id = R.id.container_expanded;
            ConstraintLayout containerExpanded = ViewBindings.findChildViewById(rootView, id);
            if (containerExpanded == null) {
                break missingId;
            }

            id = R.id.container_impacted_services;
            LinearLayout containerImpactedServices = ViewBindings.findChildViewById(rootView, id);
            if (containerImpactedServices == null) {
                break missingId;
            }

            id = R.id.image_view_arrow;
            AppCompatImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewArrow == null) {
                break missingId;
            }

            // Lookups stop at the first miss: with both progress_bar and view_space absent, only
            // progress_bar is reported.
            id = R.id.progress_bar;
            MaterialProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.text_view_no_services;
            OGTextView textViewNoServices = ViewBindings.findChildViewById(rootView, id);
            if (textViewNoServices == null) {
                break missingId;
            }

            id = R.id.text_view_services_label;
            OGTextView textViewServicesLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewServicesLabel == null) {
                break missingId;
            }

            id = R.id.view_space;
            View viewSpace = ViewBindings.findChildViewById(rootView, id);
            if (viewSpace == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all lookups have succeeded.
            return new ItemIncidentDetailSectionServicesBinding((ConstraintLayout) rootView,
                    barrierForAddService, buttonAddService, containerExpanded, containerImpactedServices,
                    imageViewArrow, progressBar, textViewNoServices, textViewServicesLabel, viewSpace);
        }
        // getResourceName turns the int back into a name such as
        // "com.brinolix.opsgenie:id/view_space", so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
