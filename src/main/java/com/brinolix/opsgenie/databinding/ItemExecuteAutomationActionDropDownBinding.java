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

/**
 * A view binding class for the {@code item_execute_automation_action_drop_down.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemExecuteAutomationActionDropDownBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public final and non-null in any binding that bind returns.
     */
    @NonNull
    public final OGTextView option;

    @NonNull
    public final OGTextView title;

    /**
     * Private so that only bind creates instances, after option and title are both found.
     */
    private ItemExecuteAutomationActionDropDownBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final OGTextView option, @NonNull final OGTextView title) {
        this.rootView = rootView;
        this.option = option;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionDropDownBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_execute_automation_action_drop_down.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionDropDownBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionDropDownBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are dropped; use the
        // three-argument form to keep them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionDropDownBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_execute_automation_action_drop_down.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionDropDownBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionDropDownBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so the inflated root, not parent, is returned and passed to bind.
        final View view = inflater.inflate(R.layout.item_execute_automation_action_drop_down, parent,
                false
        );
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or NullPointerException is
            // thrown; the view stays attached if bind then fails.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemExecuteAutomationActionDropDownBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_execute_automation_action_drop_down.xml} layout.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionDropDownBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionDropDownBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // option is looked up first; if it is missing, title is never checked and only option is
        // reported.
        missingId: {
            id = R.id.option;
            OGTextView option = ViewBindings.findChildViewById(rootView, id);
            if (option == null) {
                break missingId;
            }

            // If the view with this id is not an OGTextView, the assignment throws
            // ClassCastException instead of the missing-view error.
            id = R.id.title;
            OGTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout; it is
            // reached only once both views exist.
            return new ItemExecuteAutomationActionDropDownBinding((ConstraintLayout) rootView,
                    option, title);
        }
        // Produces e.g. "Missing required view with ID: <package>:id/option".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
