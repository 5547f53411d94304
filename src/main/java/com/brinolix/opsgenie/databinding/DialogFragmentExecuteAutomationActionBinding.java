/*
 * Holds typed references to the root and seven child views of the
 * dialog_fragment_execute_automation_action layout. The inflate overloads create the view tree and
 * delegate to bind. bind walks the required ids one by one and either returns a complete holder or
 * throws a NullPointerException naming the first absent id. The private constructor keeps that
 * check as the only way to obtain an instance, so every field of a returned holder is non-null.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGNestedScrollView;
import com.brinolix.opsgenie.ui.common.widget.OGStatusBarView;
import com.brinolix.opsgenie.ui.common.widget.OGToolbar;

public final class DialogFragmentExecuteAutomationActionBinding implements ViewBinding {
    /**
     * The layout's top view, cast to ConstraintLayout in bind and returned unchanged by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton buttonExecute;

    /**
     * Declared as LinearLayout, so the view with parameter_container id must be one or bind throws
     * ClassCastException.
     */
    @NonNull
    public final LinearLayout parameterContainer;

    @NonNull
    public final OGNestedScrollView scrollView;

    @NonNull
    public final OGToolbar toolbar;

    @NonNull
    public final OGStatusBarView viewStatusBar;

    @NonNull
    public final View viewToolbarLine;

    @NonNull
    public final View viewUserInteraction;

    /**
     * Private; instances come only from bind, which has already null-checked each of the eight
     * arguments.
     */
    private DialogFragmentExecuteAutomationActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatButton buttonExecute, @NonNull LinearLayout parameterContainer,
            @NonNull OGNestedScrollView scrollView, @NonNull OGToolbar toolbar,
            @NonNull OGStatusBarView viewStatusBar, @NonNull View viewToolbarLine,
            @NonNull View viewUserInteraction) {
        this.rootView = rootView;
        this.buttonExecute = buttonExecute;
        this.parameterContainer = parameterContainer;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.viewStatusBar = viewStatusBar;
        this.viewToolbarLine = viewToolbarLine;
        this.viewUserInteraction = viewUserInteraction;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFragmentExecuteAutomationActionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with parent null and attachToParent false, so the caller must place the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFragmentExecuteAutomationActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The third argument is fixed at false; when attaching is wanted the root is added below
        // after inflation, so the inflater never attaches.
        View root = inflater.inflate(R.layout.dialog_fragment_execute_automation_action, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFragmentExecuteAutomationActionBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id kept for the error message.
        int id;
        missingId: {
            id = R.id.button_execute;
            // The generic lookup casts to the variable's type, so a view with button_execute id
            // that is not an AppCompatButton throws ClassCastException here.
            AppCompatButton buttonExecute = ViewBindings.findChildViewById(rootView, id);
            if (buttonExecute == null) {
                break missingId;
            }

            id = R.id.parameter_container;
            LinearLayout parameterContainer = ViewBindings.findChildViewById(rootView, id);
            if (parameterContainer == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            OGNestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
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

            id = R.id.view_toolbar_line;
            View viewToolbarLine = ViewBindings.findChildViewById(rootView, id);
            if (viewToolbarLine == null) {
                break missingId;
            }

            id = R.id.view_user_interaction;
            View viewUserInteraction = ViewBindings.findChildViewById(rootView, id);
            if (viewUserInteraction == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed; a root that is not a ConstraintLayout
            // still fails on this cast.
            return new DialogFragmentExecuteAutomationActionBinding((ConstraintLayout) rootView, buttonExecute,
                    parameterContainer, scrollView, toolbar, viewStatusBar, viewToolbarLine, viewUserInteraction);
        }
        // id still holds the value of the check that broke out; with scroll_view and toolbar both
        // missing, the message names scroll_view, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
