package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;

/**
 * A view binding class for the {@code item_execute_automation_action_checkbox_row.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemExecuteAutomationActionCheckboxRowBinding implements ViewBinding {
    /**
     * The root view and checkBox are the same AppCompatCheckBox object; the layout's root is the
     * check box.
     */
    @NonNull
    private final AppCompatCheckBox rootView;

    @NonNull
    public final AppCompatCheckBox checkBox;

    /**
     * Both arguments come from the same object in bind, so the two fields always refer to one
     * view.
     */
    private ItemExecuteAutomationActionCheckboxRowBinding(@NonNull final AppCompatCheckBox rootView,
            @NonNull final AppCompatCheckBox checkBox) {
        this.rootView = rootView;
        this.checkBox = checkBox;
    }

    @Override
    @NonNull
    public AppCompatCheckBox getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionCheckboxRowBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_execute_automation_action_checkbox_row.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionCheckboxRowBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionCheckboxRowBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the check box's layout_* attributes are not applied; pass the
        // container through the other overload to keep them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemExecuteAutomationActionCheckboxRowBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_execute_automation_action_checkbox_row.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionCheckboxRowBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionCheckboxRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so the returned view is the check box itself, which bind casts
        // directly.
        final View view = inflater.inflate(R.layout.item_execute_automation_action_checkbox_row,
                parent, false
        );
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemExecuteAutomationActionCheckboxRowBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_execute_automation_action_checkbox_row.xml} layout.
     * @return a new and valid instance of {@link ItemExecuteAutomationActionCheckboxRowBinding}.
     */
    @NonNull
    public static ItemExecuteAutomationActionCheckboxRowBinding bind(@NonNull View rootView) {
        // @NonNull is not checked at run time, and casting null succeeds, so without this check a
        // binding with null fields would be built.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the check box.
        AppCompatCheckBox checkBox = (AppCompatCheckBox) rootView;

        // No child lookup is done, so no missing-view error can occur; the only other failure is
        // ClassCastException when rootView is not an AppCompatCheckBox.
        return new ItemExecuteAutomationActionCheckboxRowBinding((AppCompatCheckBox) rootView, checkBox);
    }
}
