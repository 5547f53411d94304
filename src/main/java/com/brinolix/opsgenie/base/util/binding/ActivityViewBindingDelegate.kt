/*
 * Lazily creates an activity's view binding by calling the binding class's static bind(View)
 * through reflection on the first child of android.R.id.content. The result is cached, and access
 * is synchronized so concurrent first reads create only one instance.
 */
package com.brinolix.opsgenie.base.util.binding

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ActivityViewBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) :
    ReadOnlyProperty<AppCompatActivity, T> {

    private var binding: T? = null
    private val bindMethod: Method = bindingClass.getMethod("bind", View::class.java)

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: AppCompatActivity, property: KProperty<*>): T {
        return synchronized(this) {
            // The content view must already be set, or getChildAt(0) has nothing to bind.
            binding ?: bindMethod(null,
                    thisRef.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
                    .let { it as T }
                    .also { binding = it }
        }
    }
}
