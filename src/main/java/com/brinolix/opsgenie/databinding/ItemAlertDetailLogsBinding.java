/*
 * Binds one log entry row: a ConstraintLayout root holding a dot and an icon image, four
 * OGTextView fields for date, log text, owner and type, and a divider view. inflate inflates the
 * layout without attaching, adds it to the parent only on request, and then calls bind. bind
 * resolves all seven children in a fixed order, stopping at the first one that is absent. The
 * holder it returns keeps those references in final fields, so each field always points to the
 * same view as long as the binding exists.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

public final class ItemAlertDetailLogsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView dot;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final OGTextView textViewDate;

    @NonNull
    public final OGTextView textViewLog;

    @NonNull
    public final OGTextView textViewOwner;

    @NonNull
    public final OGTextView textViewType;

    @NonNull
    public final View viewDivider;

    private ItemAlertDetailLogsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView dot,
            @NonNull AppCompatImageView icon, @NonNull OGTextView textViewDate, @NonNull OGTextView textViewLog,
            @NonNull OGTextView textViewOwner, @NonNull OGTextView textViewType, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.dot = dot;
        this.icon = icon;
        this.textViewDate = textViewDate;
        this.textViewLog = textViewLog;
        this.textViewOwner = textViewOwner;
        this.textViewType = textViewType;
        this.viewDivider = viewDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertDetailLogsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailLogsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false makes the inflater return the row's own root, which bind needs. The parent only
        // provides layout params, and attaching is handled below.
        View root = inflater.inflate(R.layout.item_alert_detail_logs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The returned binding's getRoot is the same root that was just inflated and possibly
        // attached.
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailLogsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            // Order is dot, icon, date, log, owner, type, divider. Each step overwrites id before
            // its lookup, so the first null leaves id on that view's id.
            id = R.id.dot;
            AppCompatImageView dot = ViewBindings.findChildViewById(rootView, id);
            if (dot == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.text_view_date;
            OGTextView textViewDate = ViewBindings.findChildViewById(rootView, id);
            if (textViewDate == null) {
                break missingId;
            }

            // Example: if dot, icon and date are found but text_view_log is absent, the block is
            // left here. The message names text_view_log, and owner, type and divider are never
            // searched.
            id = R.id.text_view_log;
            OGTextView textViewLog = ViewBindings.findChildViewById(rootView, id);
            if (textViewLog == null) {
                break missingId;
            }

            id = R.id.text_view_owner;
            OGTextView textViewOwner = ViewBindings.findChildViewById(rootView, id);
            if (textViewOwner == null) {
                break missingId;
            }

            id = R.id.text_view_type;
            OGTextView textViewType = ViewBindings.findChildViewById(rootView, id);
            if (textViewType == null) {
                break missingId;
            }

            id = R.id.view_divider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // All seven lookups succeeded when this line runs. The root must still be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new ItemAlertDetailLogsBinding((ConstraintLayout) rootView, dot, icon, textViewDate,
                    textViewLog, textViewOwner, textViewType, viewDivider);
        }
        // This is reached only through a break. getResourceName gives the package:type/entry form
        // of the failing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
