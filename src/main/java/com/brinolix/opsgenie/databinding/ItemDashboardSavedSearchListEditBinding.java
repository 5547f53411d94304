package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brinolix.opsgenie.R;

/**
 * A view binding class for the {@code item_dashboard_saved_search_list_edit.xml} layout file.
 *
 * <p>This class implements {@link ViewBinding} and provides access to views within the layout file.</p>
 *
 * <p>An instance can be created using the {@code inflate} methods, which accept a
 * {@link LayoutInflater android.view.LayoutInflater}, or by calling {@code bind} on an already inflated view.</p>
 */
public final class ItemDashboardSavedSearchListEditBinding implements ViewBinding {
    /**
     * The root is kept private and reached only through getRoot, which returns it as the
     * FrameLayout the layout starts with.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Public final fields are set once in the constructor, so a binding keeps pointing at the same
     * views for its whole life.
     */
    @NonNull
    public final LinearLayout buttonEditList;

    @NonNull
    public final AppCompatImageView imageViewEdit;

    /**
     * Private so that instances come only from bind, which has already found every view before
     * calling this.
     */
    private ItemDashboardSavedSearchListEditBinding(@NonNull final FrameLayout rootView,
            @NonNull final LinearLayout buttonEditList, @NonNull final AppCompatImageView imageViewEdit
    ) {
        this.rootView = rootView;
        this.buttonEditList = buttonEditList;
        this.imageViewEdit = imageViewEdit;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link ItemDashboardSavedSearchListEditBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     *
     * @param inflater the inflater instance that set the {@code item_dashboard_saved_search_list_edit.xml}
     *                 layout into the new instance.
     * @return a new and valid instance of {@link ItemDashboardSavedSearchListEditBinding}.
     */
    @NonNull
    public static ItemDashboardSavedSearchListEditBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_* attributes are not turned into layout params; use
        // the three-argument overload when the view will sit in a known container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemDashboardSavedSearchListEditBinding} by calling
     * {@link LayoutInflater#inflate(int resource, ViewGroup root, boolean attachToRoot)}
     * with {@code attachToRoot = false}.
     * If {@code attachToParent = true} the result binding's root will be added to {@code parent}
     * via {@link ViewGroup#addView(View)}.
     *
     * @param inflater       the inflater instance that set the {@code item_dashboard_saved_search_list_edit.xml}
     *                       layout into the new instance.
     * @param parent         in order to process the {@code layout_params} of the root view correctly
     *                       if any present.
     * @param attachToParent if {@code true} result binding's root will be added as a child of {@code parent}.
     * @return a new and valid instance of {@link ItemDashboardSavedSearchListEditBinding}.
     */
    @NonNull
    public static ItemDashboardSavedSearchListEditBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent
    ) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent; bind below needs that root, and attaching is handled separately.
        final View view = inflater.inflate(R.layout.item_dashboard_saved_search_list_edit, parent,
                false
        );
        if (attachToParent) {
            // When attachToParent is true, parent must not be null or this throws
            // NullPointerException. The view is added before bind runs, so a bind failure leaves
            // it attached.
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Binds a new instance of {@link ItemDashboardSavedSearchListEditBinding} to the view tree where {@code rootView} is a root.
     *
     * @param rootView a valid view that belongs to an inflated {@code item_dashboard_saved_search_list_edit.xml} layout.
     * @return a new and valid instance of {@link ItemDashboardSavedSearchListEditBinding}.
     */
    @NonNull
    public static ItemDashboardSavedSearchListEditBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing view can be reported by name.
        int id;
        // Lookups run in order and the first missing view leaves the block, so later views are not
        // checked and only that first id is reported.
        missingId: {
            id = R.id.button_edit_list;
            LinearLayout buttonEditList = ViewBindings.findChildViewById(rootView, id);
            if (buttonEditList == null) {
                break missingId;
            }

            id = R.id.image_view_edit;
            AppCompatImageView imageViewEdit = ViewBindings.findChildViewById(rootView, id);
            if (imageViewEdit == null) {
                break missingId;
            }

            // This cast throws ClassCastException if rootView is not a FrameLayout, and it is
            // reached only after both children were found.
            return new ItemDashboardSavedSearchListEditBinding((FrameLayout) rootView, buttonEditList
                    , imageViewEdit);
        }
        // id still holds the id whose lookup failed, giving a message such as "Missing required
        // view with ID: <package>:id/image_view_edit".
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
