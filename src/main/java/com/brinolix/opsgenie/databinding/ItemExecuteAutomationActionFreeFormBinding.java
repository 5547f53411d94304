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
import com.brinolix.opsgenie.ui.common.widget.OGEditText;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

/**
 * A view binding class for the {@code item_execute_automation_action_free_form.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemExecuteAutomationActionFreeFormBinding implements ViewBinding {
    /**
     * The layout's root, exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Final and public; set once by the constructor and never null in a binding from bind.
     */
    @NonNull
    public final OGEditText input;

    @NonNull
    public final OGTextView title;

    /**
     * Private so that instances exist only after bind has found both input and title.
     */
    private ItemExecuteAutomationActionFreeFormBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final OGEditText input, @NonNull final OGTextView title) {
        this.rootView = rootView;
        this.input = input;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionFreeFormBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_execute_automation_action_free_form.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionFreeFormBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionFreeFormBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not applied; pass the eventual
        // container through the other overload.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionFreeFormBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_execute_automation_action_free_form.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionFreeFormBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionFreeFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so that this returns the layout's own root, which bind needs,
        // rather than parent.
        final View view = inflater.inflate(R.layout.item_execute_automation_action_free_form, parent,
                false
        );
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, else NullPointerException.
            // Attachment precedes bind, so a bind failure leaves the view in parent.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemExecuteAutomationActionFreeFormBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_execute_automation_action_free_form.xml} layout.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionFreeFormBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionFreeFormBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // input is checked before title; the first null breaks out and only that id is reported.
        missingId: {
            id = R.id.input;
            OGEditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }

            // If the view found under this id is not an OGTextView, the assignment throws
            // ClassCastException rather than the missing-view error.
            id = R.id.title;
            OGTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, checked
            // only after both lookups succeed.
            return new ItemExecuteAutomationActionFreeFormBinding((ConstraintLayout) rootView, input
                    , title);
        }
        // id holds the failing id, e.g. "Missing required view with ID: <package>:id/input".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
