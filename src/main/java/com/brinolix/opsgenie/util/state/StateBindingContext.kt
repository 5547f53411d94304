/*
 * Receiver for a small DSL that binds LiveData view state to UI callbacks. select maps the state
 * to one value, drops repeated values and pairs the result with the lifecycle owner; the observe
 * extensions then attach a callback to that stream under the same owner.
 */
package com.brinolix.opsgenie.util.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import com.brinolix.opsgenie.util.extentions.nonNullObserve

@StateBindingDsl
class StateBindingContext<VS> (private val owner: LifecycleOwner, private val viewState: LiveData<VS>) {

    @StateBindingTag
    fun <ARG> select(selector: (VS)-> ARG) = UpdateLineContext(viewState.map { selector(it) }.distinctUntilChanged(), owner)

    @StateBindingTag
    fun <T : Any> UpdateLineContext<T>.observeWithNonNullGeneric(observer: (T) -> Unit) {
        liveData.nonNullObserve(owner,observer)
    }

    @StateBindingTag
    fun <T> UpdateLineContext<T>.observeWithNullableGeneric(observer: (T?) -> Unit) {
        // Values, null included, are passed on unchanged.
        liveData.observe(owner, Observer { observer(it) })
    }

    class UpdateLineContext<ARG>  (val liveData: LiveData<ARG>,
                                val owner: LifecycleOwner
    )

}
