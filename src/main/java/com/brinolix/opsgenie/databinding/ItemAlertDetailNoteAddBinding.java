/*
 * Binds a layout whose root view is itself the add-note button, so bind does no child lookups. It
 * casts the root once and stores it as both the root and buttonAddNote.
 */
package com.brinolix.opsgenie.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.ui.common.widget.AtlassianButton;

public final class ItemAlertDetailNoteAddBinding implements ViewBinding {
    @NonNull
    private final AtlassianButton rootView;

    @NonNull
    public final AtlassianButton buttonAddNote;

    private ItemAlertDetailNoteAddBinding(@NonNull AtlassianButton rootView,
            @NonNull AtlassianButton buttonAddNote) {
        this.rootView = rootView;
        this.buttonAddNote = buttonAddNote;
    }

    @NonNull
    @Override
    public AtlassianButton getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemAlertDetailNoteAddBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAlertDetailNoteAddBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_alert_detail_note_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAlertDetailNoteAddBinding bind(@NonNull View rootView) {
        // Casting null would not throw, so without this check a null root would be stored in both
        // fields. The check makes it fail at once with the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // This throws ClassCastException if the layout's root is not an AtlassianButton.
        AtlassianButton buttonAddNote = (AtlassianButton) rootView;

        // Both arguments are the same object, so getRoot and buttonAddNote return the same
        // instance.
        return new ItemAlertDetailNoteAddBinding((AtlassianButton) rootView, buttonAddNote);
    }
}
