package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

/**
 * A view binding class for the {@code item_execute_automation_action_checkbox.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemExecuteAutomationActionCheckboxBinding implements ViewBinding {
    /**
     * The layout's root; getRoot returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public final and non-null once bind returns; bind builds no binding without it.
     */
    @NonNull
    public final LinearLayout checkBoxContainer;

    @NonNull
    public final OGTextView title;

    /**
     * Private so that only bind creates instances, after both views have been found.
     */
    private ItemExecuteAutomationActionCheckboxBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LinearLayout checkBoxContainer, @NonNull final OGTextView title) {
        this.rootView = rootView;
        this.checkBoxContainer = checkBoxContainer;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionCheckboxBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_execute_automation_action_checkbox.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionCheckboxBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionCheckboxBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent the root's layout_* attributes are not applied; use the three-argument
        // form when the view goes into a known container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionCheckboxBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_execute_automation_action_checkbox.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionCheckboxBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionCheckboxBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so that the inflated root, not parent, comes back and can be
        // handed to bind.
        final View view = inflater.inflate(R.layout.item_execute_automation_action_checkbox, parent,
                false
        );
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or NullPointerException is
            // thrown. Attachment happens before bind, so the view remains in parent if bind
            // throws.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemExecuteAutomationActionCheckboxBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_execute_automation_action_checkbox.xml} layout.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionCheckboxBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionCheckboxBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // Two lookups in order; a missing check_box_container ends the block before title is
        // looked up.
        missingId: {
            id = R.id.check_box_container;
            LinearLayout checkBoxContainer = ViewBindings.findChildViewById(rootView, id);
            if (checkBoxContainer == null) {
                break missingId;
            }

            // R.id.title is a shared id constant; if the view found under it is not an OGTextView,
            // the assignment throws ClassCastException rather than the missing-view error.
            id = R.id.title;
            OGTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout; this is
            // reached only after both lookups succeed.
            return new ItemExecuteAutomationActionCheckboxBinding((ConstraintLayout) rootView,
                    checkBoxContainer, title);
        }
        // The message names the first missing view, e.g. "Missing required view with ID:
        // <package>:id/check_box_container".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
