package com.atlassian.mobilekit.module.atlaskit.components.secure.view

import android.view.ActionMode
import android.view.Menu
import android.view.MenuInflater
import android.view.View

/**
 * An action mode that shows nothing: handed out instead of the system one while restrictions are
 * enforced, so no copy, cut or share menu appears.
 */
class SecureActionMode : ActionMode() {
    private var title: CharSequence? = null
    private var subtitle: CharSequence? = null
    private var customView: View? = null

    override fun setTitle(title: CharSequence?) {
        this.title = title
    }

    override fun setTitle(resId: Int) {}

    override fun setSubtitle(subtitle: CharSequence?) {
        this.subtitle = subtitle
    }

    override fun setSubtitle(resId: Int) {}

    override fun setCustomView(view: View?) {
        customView = view
    }

    override fun invalidate() {}

    override fun finish() {}

    override fun getMenu(): Menu? = null

    override fun getTitle(): CharSequence? = title

    override fun getSubtitle(): CharSequence? = subtitle

    override fun getCustomView(): View? = customView

    override fun getMenuInflater(): MenuInflater? = null
}
