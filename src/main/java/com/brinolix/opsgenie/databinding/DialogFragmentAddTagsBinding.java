/*
 * Wraps an inflated dialog_fragment_add_tags layout and keeps its ConstraintLayout root and six
 * child views in final fields, so callers reach them without their own lookups. Both inflate
 * overloads inflate the layout and hand the root to bind. bind finds each child by id and throws
 * if one is absent; only then does it build the object through the private constructor. Each field
 * is set once and never changes.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGEditText;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentAddTagsBinding implements ViewBinding {
    /**
     * Reached through getRoot; it is the very view given to bind, cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton addTagButton;

    @NonNull
    public final OGTagGroup ogTagGroup;

    @NonNull
    public final View space;

    @NonNull
    public final OGEditText tagsEditText;

    @NonNull
    public final OGToolbar toolbar;

    @NonNull
    public final OGStatusBarView viewStatusBar;

    /**
     * Private, so bind is the only caller, and by then every argument has been found non-null.
     */
    private DialogFragmentAddTagsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton addTagButton,
            @NonNull OGTagGroup ogTagGroup, @NonNull View space, @NonNull OGEditText tagsEditText,
            @NonNull OGToolbar toolbar, @NonNull OGStatusBarView viewStatusBar) {
        this.rootView = rootView;
        this.addTagButton = addTagButton;
        this.ogTagGroup = ogTagGroup;
        this.space = space;
        this.tagsEditText = tagsEditText;
        this.toolbar = toolbar;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): with no parent the root's layout parameters are not
     * applied and the root stays detached.
     */
    @NonNull
    public static DialogFragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentAddTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, even when attachToParent is true; the parent
        // only lends layout parameters, and attaching is done by hand below.
        View root = inflater.inflate(R.layout.dialog_fragment_add_tags, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must be non-null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentAddTagsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.add_tag_button;
            // The lookup's type comes from the variable, so a view with this id but another class
            // throws ClassCastException here instead of yielding null.
            AppCompatButton addTagButton = ViewBindings.findChildViewById(rootView, id);
            if (addTagButton == null) {
                break missingId;
            }

            id = R.id.og_tag_group;
            OGTagGroup ogTagGroup = ViewBindings.findChildViewById(rootView, id);
            if (ogTagGroup == null) {
                break missingId;
            }

            id = R.id.space;
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.tags_edit_text;
            OGEditText tagsEditText = ViewBindings.findChildViewById(rootView, id);
            if (tagsEditText == null) {
                break missingId;
            }

            id = R.id.toolbar;
            OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // Assumes the layout's top element is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new DialogFragmentAddTagsBinding((ConstraintLayout) rootView, addTagButton, ogTagGroup, space,
                    tagsEditText, toolbar, viewStatusBar);
        }
        // Only a break gets here; the checks run in the order above, so with toolbar and
        // view_status_bar both absent the message names toolbar alone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
