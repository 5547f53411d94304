package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.content.ClipData
import android.view.View
import androidx.compose.ui.draganddrop.DragAndDropTransferData

/**
 * Creates [DragAndDropTransferData] for a Compose drag. If clipboard restrictions are enforced
 * and the flags contain [View.DRAG_FLAG_GLOBAL], all flags are cleared so the drag cannot
 * leave the app; otherwise the flags are passed through unchanged.
 */
fun secureDragAndDropTransferData(
    clipData: ClipData,
    localState: Any? = null,
    flags: Int = 0
): DragAndDropTransferData {
    // Flags are only cleared when DRAG_FLAG_GLOBAL is set. For example, GLOBAL or OPAQUE becomes
    // 0, while OPAQUE alone passes through unchanged.
    return if (isClipboardRestrictionEnforced() &&
        (flags and View.DRAG_FLAG_GLOBAL) != 0
    ) {
        DragAndDropTransferData(clipData, localState, 0)
    } else {
        DragAndDropTransferData(clipData, localState, flags)
    }
}
