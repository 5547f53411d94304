package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.OGCardView;
import com.brinolix.opsgenie.ui.common.widget.OGTextView;

/**
 * A view binding class for the {@code item_dashboard_transition_banner.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemDashboardTransitionBannerBinding implements ViewBinding {
    /**
     * Typed as OGCardView, the layout's root, so getRoot hands callers that type without a cast.
     */
    @NonNull
    private final OGCardView rootView;

    /**
     * Every view field is public, final and non-null; bind refuses to build a binding when any of
     * them is missing.
     */
    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final OGTextView description;

    @NonNull
    public final OGTextView headerTitle;

    @NonNull
    public final AppCompatImageView imageViewIcon;

    @NonNull
    public final ConstraintLayout titleContainer;

    /**
     * Private so that only bind, after all five lookups succeed, can create an instance.
     */
    private ItemDashboardTransitionBannerBinding(@NonNull final OGCardView rootView,
            @NonNull final AppCompatButton button, @NonNull final OGTextView description,
            @NonNull final OGTextView headerTitle, @NonNull final AppCompatImageView imageViewIcon,
            @NonNull final ConstraintLayout titleContainer) {
        this.rootView = rootView;
        this.button = button;
        this.description = description;
        this.headerTitle = headerTitle;
        this.imageViewIcon = imageViewIcon;
        this.titleContainer = titleContainer;
    }

    @Override
    @NonNull
    public OGCardView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemDashboardTransitionBannerBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_dashboard_transition_banner.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemDashboardTransitionBannerBinding}.
     */
    @NonNull
    public static ItemDashboardTransitionBannerBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_* attributes are dropped; pass the eventual
        // container through the other overload to keep them.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemDashboardTransitionBannerBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_dashboard_transition_banner.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemDashboardTransitionBannerBinding}.
     */
    @NonNull
    public static ItemDashboardTransitionBannerBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot stays false so the returned view is the card itself, which is what bind
        // expects as its root; attaching happens below instead.
        final View view = inflater.inflate(R.layout.item_dashboard_transition_banner, parent,
                false
        );
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws
            // NullPointerException. Attachment precedes bind, so the card stays in parent even if
            // bind then throws.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemDashboardTransitionBannerBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_dashboard_transition_banner.xml} layout.
     * @return a new and valid instance of {@link ItemDashboardTransitionBannerBinding}.
     */
    @NonNull
    public static ItemDashboardTransitionBannerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // Five lookups run in a fixed order; the first one that returns null breaks out, and
        // nothing after it is checked.
        missingId: {
            id = R.id.button;
            AppCompatButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.description;
            OGTextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.header_title;
            OGTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
            if (headerTitle == null) {
                break missingId;
            }

            id = R.id.image_view_icon;
            AppCompatImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            // Each lookup is independent of the others, so reordering them changes only which
            // missing view gets reported first.
            id = R.id.title_container;
            ConstraintLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
            if (titleContainer == null) {
                break missingId;
            }

            // ClassCastException is thrown here if rootView is not an OGCardView; this is checked
            // only after all five children are found.
            return new ItemDashboardTransitionBannerBinding((OGCardView) rootView, button,
                    description, headerTitle, imageViewIcon, titleContainer);
        }
        // id is the last id assigned, i.e. the one that failed, e.g. "Missing required view with
        // ID: <package>:id/header_title".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
