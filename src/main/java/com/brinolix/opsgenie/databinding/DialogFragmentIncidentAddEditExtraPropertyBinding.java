/*
 * Wraps the dialog_fragment_incident_add_edit_extra_property layout in a holder with its
 * ConstraintLayout root and ten child views. Both inflate overloads inflate the layout and pass
 * the root to bind. bind resolves the ten ids in a fixed order and throws a NullPointerException
 * naming the first view it cannot find. The private constructor runs only after every lookup
 * succeeds, so each field of a returned holder is non-null and is never reassigned. Two of the
 * children, key_container and value_container, are ConstraintLayouts of their own.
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
import com.brinolix.opsgenie.ui.common.widget.OGTextView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentIncidentAddEditExtraPropertyBinding implements ViewBinding {
    /**
     * The same view given to bind, cast to ConstraintLayout and handed out by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonAddEditExtraProp;

    @NonNull
    public final OGEditText editTextKey;

    @NonNull
    public final OGEditText editTextValue;

    /**
     * A nested ConstraintLayout below the root, separate from rootView despite the shared type.
     */
    @NonNull
    public final ConstraintLayout keyContainer;

    @NonNull
    public final View space;

    @NonNull
    public final OGTextView textViewKeyLabel;

    @NonNull
    public final OGTextView textViewValueLabel;

    @NonNull
    public final OGToolbar toolbar;

    /**
     * A second nested ConstraintLayout; bind requires it just like key_container.
     */
    @NonNull
    public final ConstraintLayout valueContainer;

    @NonNull
    public final OGStatusBarView viewStatusBar;

    /**
     * Private so that bind, with its null checks, is the only path to an instance; all eleven
     * arguments are set below and never changed.
     */
    private DialogFragmentIncidentAddEditExtraPropertyBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonAddEditExtraProp, @NonNull OGEditText editTextKey,
            @NonNull OGEditText editTextValue, @NonNull ConstraintLayout keyContainer, @NonNull View space,
            @NonNull OGTextView textViewKeyLabel, @NonNull OGTextView textViewValueLabel, @NonNull OGToolbar toolbar,
            @NonNull ConstraintLayout valueContainer, @NonNull OGStatusBarView viewStatusBar) {
        this.rootView = rootView;
        this.buttonAddEditExtraProp = buttonAddEditExtraProp;
        this.editTextKey = editTextKey;
        this.editTextValue = editTextValue;
        this.keyContainer = keyContainer;
        this.space = space;
        this.textViewKeyLabel = textViewKeyLabel;
        this.textViewValueLabel = textViewValueLabel;
        this.toolbar = toolbar;
        this.valueContainer = valueContainer;
        this.viewStatusBar = viewStatusBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentIncidentAddEditExtraPropertyBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false); with no parent the root's layout
        // parameters are dropped and the caller attaches it later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentIncidentAddEditExtraPropertyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches; a given parent only provides layout parameters, and attaching,
        // if asked, happens in the next step.
        View root = inflater.inflate(R.layout.dialog_fragment_incident_add_edit_extra_property, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true makes this addView throw
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentIncidentAddEditExtraPropertyBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            // This resource id is buttonAddEditExtraProp, written as it is, unlike the snake_case
            // ids below; the field name matches it.
            id = R.id.buttonAddEditExtraProp;
            // The lookup casts to the variable's type, so a view with this id that is not an
            // AppCompatButton throws ClassCastException instead of breaking out.
            AppCompatButton buttonAddEditExtraProp = ViewBindings.findChildViewById(rootView, id);
            if (buttonAddEditExtraProp == null) {
                break missingId;
            }

            id = R.id.edit_text_key;
            OGEditText editTextKey = ViewBindings.findChildViewById(rootView, id);
            if (editTextKey == null) {
                break missingId;
            }

            id = R.id.edit_text_value;
            OGEditText editTextValue = ViewBindings.findChildViewById(rootView, id);
            if (editTextValue == null) {
                break missingId;
            }

            id = R.id.key_container;
            ConstraintLayout keyContainer = ViewBindings.findChildViewById(rootView, id);
            if (keyContainer == null) {
                break missingId;
            }

            id = R.id.space;
            // Typed only as View, so any view class with the space id is accepted.
            View space = ViewBindings.findChildViewById(rootView, id);
            if (space == null) {
                break missingId;
            }

            id = R.id.text_view_key_label;
            OGTextView textViewKeyLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewKeyLabel == null) {
                break missingId;
            }

            id = R.id.text_view_value_label;
            OGTextView textViewValueLabel = ViewBindings.findChildViewById(rootView, id);
            if (textViewValueLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            OGToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.value_container;
            ConstraintLayout valueContainer = ViewBindings.findChildViewById(rootView, id);
            if (valueContainer == null) {
                break missingId;
            }

            id = R.id.view_status_bar;
            OGStatusBarView viewStatusBar = ViewBindings.findChildViewById(rootView, id);
            if (viewStatusBar == null) {
                break missingId;
            }

            // The cast needs the layout's top element to be a ConstraintLayout; another root type
            // throws ClassCastException even after all ten lookups pass.
            return new DialogFragmentIncidentAddEditExtraPropertyBinding((ConstraintLayout) rootView,
                    buttonAddEditExtraProp, editTextKey, editTextValue, keyContainer, space, textViewKeyLabel,
                    textViewValueLabel, toolbar, valueContainer, viewStatusBar);
        }
        // id is left at the last check tried, the one that broke out; with edit_text_key and
        // toolbar both missing, the message names edit_text_key, since it comes first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
