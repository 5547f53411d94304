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
 * A view binding class for the {@code item_directory_section_header.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemDirectorySectionHeaderBinding implements ViewBinding {
    /**
     * getRoot returns this ConstraintLayout, the layout's root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once by the constructor; never null in a binding that bind returned.
     */
    @NonNull
    public final OGTextView textViewHeader;

    /**
     * Private so that only bind can create an instance, and only once the header text view has
     * been found.
     */
    private ItemDirectorySectionHeaderBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final OGTextView textViewHeader) {
        this.rootView = rootView;
        this.textViewHeader = textViewHeader;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemDirectorySectionHeaderBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_directory_section_header.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemDirectorySectionHeaderBinding}.
     */
    @NonNull
    public static ItemDirectorySectionHeaderBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout_* attributes are not applied; use the
        // three-argument form when the view will be placed in a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemDirectorySectionHeaderBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_directory_section_header.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemDirectorySectionHeaderBinding}.
     */
    @NonNull
    public static ItemDirectorySectionHeaderBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is false so the inflated ConstraintLayout is returned rather than parent,
        // which is what bind must receive.
        final View view = inflater.inflate(R.layout.item_directory_section_header, parent,
                false
        );
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or NullPointerException is
            // thrown. The view is attached before bind, so it stays in parent if bind fails.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemDirectorySectionHeaderBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_directory_section_header.xml} layout.
     * @return a new and valid instance of {@link ItemDirectorySectionHeaderBinding}.
     */
    @NonNull
    public static ItemDirectorySectionHeaderBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // A single lookup; if it returns null the block is left and the exception below names
        // text_view_header.
        missingId: {
            id = R.id.text_view_header;
            OGTextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
            if (textViewHeader == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when
            // the header view was found.
            return new ItemDirectorySectionHeaderBinding((ConstraintLayout) rootView, textViewHeader);
        }
        // Builds a message of the form "Missing required view with ID:
        // <package>:id/text_view_header".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
