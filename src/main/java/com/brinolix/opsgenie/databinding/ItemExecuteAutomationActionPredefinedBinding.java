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
import com.brinolix.opsgenie.ui.common.widget.OGTagGroup;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

/**
 * A view binding class for the {@code item_execute_automation_action_predefined.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemExecuteAutomationActionPredefinedBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public final fields, set once and non-null in any binding that bind returns.
     */
    @NonNull
    public final OGTagGroup inputs;

    @NonNull
    public final OGTextView title;

    /**
     * Private so that instances come only from bind, after inputs and title are both found.
     */
    private ItemExecuteAutomationActionPredefinedBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final OGTagGroup inputs, @NonNull final OGTextView title) {
        this.rootView = rootView;
        this.inputs = inputs;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionPredefinedBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_execute_automation_action_predefined.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionPredefinedBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionPredefinedBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are dropped; pass the container
        // through the other overload to keep them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionPredefinedBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_execute_automation_action_predefined.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionPredefinedBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionPredefinedBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so this returns the inflated root that bind expects, not parent.
        final View view = inflater.inflate(R.layout.item_execute_automation_action_predefined, parent,
                false
        );
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or NullPointerException is
            // thrown. Attaching before bind means a failed bind leaves the view in parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemExecuteAutomationActionPredefinedBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_execute_automation_action_predefined.xml} layout.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionPredefinedBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionPredefinedBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // inputs is looked up first; if it is missing, title is not checked and only inputs is
        // reported.
        missingId: {
            id = R.id.inputs;
            OGTagGroup inputs = ViewBindings.findChildViewById(rootView, id);
            if (inputs == null) {
                break missingId;
            }

            // If the view found under this id is not an OGTextView, the assignment throws
            // ClassCastException instead of the missing-view error.
            id = R.id.title;
            OGTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // ClassCastException is thrown here if rootView is not a ConstraintLayout; this is
            // reached only after both lookups succeed.
            return new ItemExecuteAutomationActionPredefinedBinding((ConstraintLayout) rootView,
                    inputs, title);
        }
        // id holds the first id that was not found, e.g. "Missing required view with ID:
        // <package>:id/inputs".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
