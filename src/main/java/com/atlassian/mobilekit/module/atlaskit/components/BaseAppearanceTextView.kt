package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

/**
 * A base text view enforcing some visual appearance, specified by the generic class AppearanceType
 */
abstract class BaseAppearanceTextView<AppearanceType : BaseAppearance>(
    defaultAppearance: AppearanceType,
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SecureTextView(context, attrs, defStyleAttr) {

    /**
     * The visual appearance of the text view
     */
    var appearance: AppearanceType = defaultAppearance
        set(value) {
            // The field is set first so callers of the callback read the new appearance. The
            // constructor value bypasses this setter, so no background exists until appearance is
            // assigned.
            field = value

            // Update this early to let the appearance updater overwrite it
            background = value.createBackground(context, shape)

            // This runs after the background is replaced so subclasses can colour the new
            // drawable.
            onAppearanceUpdated(value)
        }

    /**
     * Classifies the overall shape of the text view
     */
    var shape: BaseAppearance.Shape = BaseAppearance.Shape.roundedRect
        set(value) {
            field = value
            // Builds the background from the current appearance and the new shape.
            background = appearance.createBackground(context, shape)
            onAppearanceUpdated(appearance)
        }

    /**
     * Called whenever the appearance is updated
     */
    @CallSuper
    internal open fun onAppearanceUpdated(newAppearance: AppearanceType) {
        // No-op
    }
}
