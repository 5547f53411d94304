/*
 * Caches a fragment's view binding, created through the binding class's static bind(View) via
 * reflection. Construction registers a BindingClearingObserver on the fragment's lifecycle, which
 * nulls the cache on destroy. getValue reuses the cache only while it still wraps the fragment's
 * current view.
 */
package com.brinolix.opsgenie.base.util.binding

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FragmentViewBindingDelegate<T : ViewBinding>(
    bindingClass: Class<T>,
    private val fragment: Fragment
) : ReadOnlyProperty<Fragment, T> {

    internal var binding: T? = null
    private val bindMethod: Method = bindingClass.getMethod("bind", View::class.java)

    init {
        val currentThreadId = Thread.currentThread().id

        // Lifecycle observers must be added on the main thread, so construction on another thread
        // defers registration through a main-looper post.
        if (isMainThread(currentThreadId)) {
            initializeObservers()
        } else {
            Handler(Looper.getMainLooper()).post {
                initializeObservers()
            }
        }
    }

    private fun initializeObservers() {
        fragment.lifecycle.addObserver(BindingClearingObserver(this))
    }

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // After the fragment recreates its view, the roots differ and a fresh binding is built for
        // the new view.
        if (binding != null && thisRef.view == binding?.root) return binding!!

        val lifecycle = fragment.viewLifecycleOwner.lifecycle
        // INITIALIZED is the lowest state above DESTROYED, so only a destroyed view lifecycle
        // fails here.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED))
            throw IllegalStateException("Cannot access view bindings. View lifecycle is ${lifecycle.currentState}!")

        binding = bindMethod(null, thisRef.requireView()).let { it as T }
        return binding!!
    }

    private fun isMainThread(threadId: Long): Boolean = Looper.getMainLooper().thread.id == threadId


}
