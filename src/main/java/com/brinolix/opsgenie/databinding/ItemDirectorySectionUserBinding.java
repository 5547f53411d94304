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
import com.brinolix.opsgenie.ui.common.widget.OGAvatarView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

/**
 * A view binding class for the {@code item_directory_section_user.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemDirectorySectionUserBinding implements ViewBinding {
    /**
     * The layout's root, exposed through getRoot as a ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields are final and public; once bind returns, each holds a non-null view for the life of
     * the binding.
     */
    @NonNull
    public final OGTextView textViewFullName;

    @NonNull
    public final OGTextView textViewUsername;

    @NonNull
    public final OGAvatarView viewAvatar;

    /**
     * Private so that only bind creates instances, after all three lookups succeed.
     */
    private ItemDirectorySectionUserBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final OGTextView textViewFullName, @NonNull final OGTextView textViewUsername,
            @NonNull final OGAvatarView viewAvatar) {
        this.rootView = rootView;
        this.textViewFullName = textViewFullName;
        this.textViewUsername = textViewUsername;
        this.viewAvatar = viewAvatar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemDirectorySectionUserBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_directory_section_user.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemDirectorySectionUserBinding}.
     */
    @NonNull
    public static ItemDirectorySectionUserBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are not applied; pass the container
        // through the other overload to keep them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemDirectorySectionUserBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_directory_section_user.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemDirectorySectionUserBinding}.
     */
    @NonNull
    public static ItemDirectorySectionUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the returned view is the layout root that bind needs;
        // attaching, if asked for, is done separately.
        final View view = inflater.inflate(R.layout.item_directory_section_user, parent, false);
        if (attachToParent) {
            // parent must not be null when attachToParent is true, or this throws
            // NullPointerException. Because this runs before bind, a failed bind leaves the view
            // attached.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemDirectorySectionUserBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_directory_section_user.xml} layout.
     * @return a new and valid instance of {@link ItemDirectorySectionUserBinding}.
     */
    @NonNull
    public static ItemDirectorySectionUserBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // Lookups run in order: full name, username, avatar. The first missing one breaks out and
        // the rest are not checked.
        missingId: {
            id = R.id.text_view_full_name;
            OGTextView textViewFullName = ViewBindings.findChildViewById(rootView, id);
            if (textViewFullName == null) {
                break missingId;
            }

            // If the view with this id is not an OGTextView, the assignment throws
            // ClassCastException instead of reaching the missing-view error.
            id = R.id.text_view_username;
            OGTextView textViewUsername = ViewBindings.findChildViewById(rootView, id);
            if (textViewUsername == null) {
                break missingId;
            }

            id = R.id.view_avatar;
            OGAvatarView viewAvatar = ViewBindings.findChildViewById(rootView, id);
            if (viewAvatar == null) {
                break missingId;
            }

            // Reached only when all three views exist; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new ItemDirectorySectionUserBinding((ConstraintLayout) rootView, textViewFullName, textViewUsername, viewAvatar);
        }
        // id holds the id that failed, e.g. "Missing required view with ID:
        // <package>:id/view_avatar".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
