/*
 * Exposes the dialog_fragment_extra_properties layout through one object holding its
 * ConstraintLayout root and nine child views. inflate builds the view tree and calls bind. bind
 * looks up each child by id and throws a NullPointerException naming the first one it cannot find.
 * Only when all nine are present does the private constructor store them, so a returned holder
 * never has a null field. Two of the children are themselves ConstraintLayouts, held beside the
 * root.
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

public final class DialogFragmentExtraPropertiesBinding implements ViewBinding {
    /**
     * Returned by getRoot; the cast in bind makes it a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton addButton;

    @NonNull
    public final AppCompatButton doneButton;

    @NonNull
    public final OGTagGroup extrasInput;

    @NonNull
    public final OGEditText extrasKeyEdittext;

    /**
     * A nested ConstraintLayout, found below the root, so it is a different view from rootView
     * even though the type matches.
     */
    @NonNull
    public final ConstraintLayout extrasKeyValueLayout;

    @NonNull
    public final OGEditText extrasValueEdittext;

    /**
     * Also a nested ConstraintLayout; its id is checked separately from extras_key_value_layout,
     * and each must be present.
     */
    @NonNull
    public final ConstraintLayout keyValueLayout;

    @NonNull
    public final OGToolbar toolbar;

    @NonNull
    public final OGStatusBarView viewStatusBar;

    /**
     * Only bind reaches this, so all ten arguments have passed their checks before any field is
     * set.
     */
    private DialogFragmentExtraPropertiesBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton addButton, @NonNull AppCompatButton doneButton,
            @NonNull OGTagGroup extrasInput, @NonNull OGEditText extrasKeyEdittext,
            @NonNull ConstraintLayout extrasKeyValueLayout, @NonNull OGEditText extrasValueEdittext,
            @NonNull ConstraintLayout keyValueLayout, @NonNull OGToolbar toolbar,
            @NonNull OGStatusBarView viewStatusBar) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.doneButton = doneButton;
        this.extrasInput = extrasInput;
        this.extrasKeyEdittext = extrasKeyEdittext;
        this.extrasKeyValueLayout = extrasKeyValueLayout;
        this.extrasValueEdittext = extrasValueEdittext;
        this.keyValueLayout = keyValueLayout;
        this.toolbar = toolbar;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentExtraPropertiesBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument form with a null parent and false, returning a detached root
        // without parent layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentExtraPropertiesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach; the parent, when given, only supplies layout
        // parameters, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.dialog_fragment_extra_properties, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true; otherwise addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentExtraPropertiesBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.add_button;
            // Typed by the variable it is assigned to; a view with add_button id that is not an
            // AppCompatButton throws ClassCastException here.
            AppCompatButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.done_button;
            AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
            if (doneButton == null) {
                break missingId;
            }

            id = R.id.extras_input;
            OGTagGroup extrasInput = ViewBindings.findChildViewById(rootView, id);
            if (extrasInput == null) {
                break missingId;
            }

            id = R.id.extras_key_edittext;
            OGEditText extrasKeyEdittext = ViewBindings.findChildViewById(rootView, id);
            if (extrasKeyEdittext == null) {
                break missingId;
            }

            id = R.id.extras_key_value_layout;
            // A lookup typed as ConstraintLayout, so the view with extras_key_value_layout id must
            // be one or the assignment throws.
            ConstraintLayout extrasKeyValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (extrasKeyValueLayout == null) {
                break missingId;
            }

            id = R.id.extras_value_edittext;
            OGEditText extrasValueEdittext = ViewBindings.findChildViewById(rootView, id);
            if (extrasValueEdittext == null) {
                break missingId;
            }

            id = R.id.key_value_layout;
            ConstraintLayout keyValueLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyValueLayout == null) {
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

            // The root cast assumes the layout's top element is a ConstraintLayout; any other type
            // throws ClassCastException after all nine lookups pass.
            return new DialogFragmentExtraPropertiesBinding((ConstraintLayout) rootView, addButton, doneButton,
                    extrasInput, extrasKeyEdittext, extrasKeyValueLayout, extrasValueEdittext, keyValueLayout, toolbar,
                    viewStatusBar);
        }
        // Reached only via break, with id naming the first failed check; if extras_input and
        // toolbar are both missing, only extras_input is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
