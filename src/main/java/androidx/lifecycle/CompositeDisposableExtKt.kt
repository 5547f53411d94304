/*
 * Lazily attaches one composite disposable to each ViewModel under a fixed key, so the ViewModel
 * closes it, disposing its contents, when cleared; plusAssign enables the compositeDisposable +=
 * disposable syntax.
 */
package androidx.lifecycle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

private const val COMPOSITE_DISPOSABLE_KEY = "androidx.lifecycle.COMPOSITE_DISPOSABLE_KEY"

val ViewModel.compositeDisposable: CompositeDisposableCloseable
    get() {
        return getCloseable<CompositeDisposableCloseable>(COMPOSITE_DISPOSABLE_KEY)
            ?: run {
                addCloseable(
                    COMPOSITE_DISPOSABLE_KEY,
                    CompositeDisposableCloseable(CompositeDisposable())
                )
                // Reads back what the ViewModel stored under the key instead of returning the
                // newly built instance.
                getCloseable<CompositeDisposableCloseable>(COMPOSITE_DISPOSABLE_KEY)!!
            }
    }

// To simplify the syntax for adding a Rx disposable to our composite disposable
operator fun CompositeDisposableCloseable.plusAssign(disposable: Disposable) {
    add(disposable)
}
