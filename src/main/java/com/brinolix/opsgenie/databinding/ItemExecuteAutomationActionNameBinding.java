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
 * A view binding class for the {@code item_execute_automation_action_name.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemExecuteAutomationActionNameBinding implements ViewBinding {
    /**
     * The layout's root; getRoot returns it as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Public final and non-null once bind returns a binding.
     */
    @NonNull
    public final OGTextView action;

    /**
     * Private so that only bind can create an instance, and only after action is found.
     */
    private ItemExecuteAutomationActionNameBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final OGTextView action) {
        this.rootView = rootView;
        this.action = action;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionNameBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_execute_automation_action_name.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionNameBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionNameBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied; use the
        // three-argument overload when a container is known.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionNameBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_execute_automation_action_name.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionNameBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionNameBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so the inflated root, not parent, comes back for bind.
        final View view = inflater.inflate(R.layout.item_execute_automation_action_name, parent,
                false
        );
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or NullPointerException is
            // thrown; the view stays attached if bind later throws.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemExecuteAutomationActionNameBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_execute_automation_action_name.xml} layout.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionNameBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionNameBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // A single required lookup; a null result breaks out to the exception naming action.
        missingId: {
            id = R.id.action;
            OGTextView action = ViewBindings.findChildViewById(rootView, id);
            if (action == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // action was found.
            return new ItemExecuteAutomationActionNameBinding((ConstraintLayout) rootView, action);
        }
        // Builds "Missing required view with ID: <package>:id/action" from the failing id.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
