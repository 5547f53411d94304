/*
 * Extends DrawerLayout so a callback can run once the drawers have finished closing. Every
 * constructor registers an OGDrawerListener whose close handler runs the pending action and then
 * clears it. closeDrawers stores the callback if a start or end drawer is open, or runs it at once
 * if none is, and then starts closing.
 */
package com.brinolix.opsgenie.ui.common.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout

class OGDrawerLayout : DrawerLayout {


    constructor(context: Context) : super(context) {
        addDrawerListener {
            onDrawerClosed {
                waitingCloseAction?.invoke()
                waitingCloseAction = null
            }
        }

    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        addDrawerListener {
            onDrawerClosed {
                waitingCloseAction?.invoke()
                waitingCloseAction = null
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addDrawerListener {
            onDrawerClosed {
                waitingCloseAction?.invoke()
                waitingCloseAction = null
            }
        }
    }

    private var waitingCloseAction: (() -> Unit)? = null

    fun closeDrawers(onDrawerClosed: (() -> Unit)? = null) {
        if (isDrawerOpen(GravityCompat.START) || isDrawerOpen(GravityCompat.END)) {
            // A second call made before the drawer closes replaces this action, so the earlier one
            // never runs.
            waitingCloseAction = onDrawerClosed
        } else {
            onDrawerClosed?.invoke()
        }

        super.closeDrawers()
    }


    /**
     * Configures the listener with the lambda before registering it, and returns it so the caller
     * can remove it later.
     */
    fun addDrawerListener(func: OGDrawerListener.() -> Unit): OGDrawerListener {
        return OGDrawerListener().apply {
            func()
            addDrawerListener(this)
        }
    }
}
