/*
 * Base activity that inflates the layout passed to its constructor, builds a Geniebar over the
 * content view when first used, and calls the logScreen hook on each onCreate.
 */
package com.brinolix.opsgenie.base.internal.ui.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.brinolix.opsgenie.base.internal.ui.geniebar.Geniebar
import com.brinolix.opsgenie.base.internal.ui.geniebar.GeniebarOwner

abstract class BaseActivity(@LayoutRes contentLayoutId: Int) : AppCompatActivity(contentLayoutId), GeniebarOwner {

    /**
     * Lazy because at construction the activity has no window, so the lookup would fail there.
     */
    override val geniebar by lazy { Geniebar.of(findViewById<View>(android.R.id.content)!!) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logScreen()
    }

    @CallSuper
    open fun logScreen() {

    }
}
