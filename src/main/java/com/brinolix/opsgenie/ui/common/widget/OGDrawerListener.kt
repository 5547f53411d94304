/*
 * Lets DrawerLayout events be handled with lambdas. Each of the four override methods forwards its
 * arguments to the function stored in the matching private field, and the same-named overloads
 * that take a function fill those fields. Setting a handler again replaces the earlier one, and
 * this API offers no way to set a field back to null.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

/**
 * The DrawerLayout counterpart of SimpleAnimationListener: each event holds at most one handler,
 * and events with no handler are ignored.
 */
class OGDrawerListener : DrawerLayout.DrawerListener {

    /**
     * slideOffset is passed through unchanged; DrawerLayout reports it from 0 when the drawer is
     * closed to 1 when it is fully open.
     */
    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
        _onDrawerSlide?.invoke(drawerView, slideOffset)
    }

    override fun onDrawerOpened(drawerView: View) {
        _onDrawerOpened?.invoke(drawerView)
    }

    override fun onDrawerClosed(drawerView: View) {
        _onDrawerClosed?.invoke(drawerView)
    }

    override fun onDrawerStateChanged(newState: Int) {
        _onDrawerStateChanged?.invoke(newState)
    }

    fun onDrawerSlide(func: (drawerView: View, slideOffset: Float) -> Unit) {
        _onDrawerSlide = func
    }

    fun onDrawerOpened(func: (drawerView: View) -> Unit) {
        _onDrawerOpened = func
    }

    fun onDrawerClosed(func: (drawerView: View) -> Unit) {
        _onDrawerClosed = func
    }

    fun onDrawerStateChanged(func: (newState: Int) -> Unit) {
        _onDrawerStateChanged = func
    }

    private var _onDrawerSlide: ((View, Float) -> Unit)? = null

    private var _onDrawerOpened: ((View) -> Unit)? = null

    private var _onDrawerClosed: ((View) -> Unit)? = null

    private var _onDrawerStateChanged: ((Int) -> Unit)? = null
}
