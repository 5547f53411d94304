package com.atlassian.mobilekit.module.atlaskit.components.secure

/**
 * Local state of a drag started inside the app, carrying the flags the drag was started with, so
 * [com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureViewHelper] can tell an
 * in-app drag from one that may leave the app.
 */
class DragAndDropLocalState(val dragAndDropFlags: Int)
