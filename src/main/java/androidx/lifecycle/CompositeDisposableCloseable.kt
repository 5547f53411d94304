/*
 * Adapts a CompositeDisposable to Closeable, forwarding Disposable and DisposableContainer calls
 * to it.
 */
package androidx.lifecycle

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.internal.disposables.DisposableContainer
import java.io.Closeable

class CompositeDisposableCloseable(private val compositeDisposable: CompositeDisposable) :
    Closeable,
    Disposable by compositeDisposable,
    DisposableContainer by compositeDisposable {
    /**
     * Uses clear rather than dispose, so held disposables are disposed but later additions still
     * work.
     */
    override fun close() {
        compositeDisposable.clear()
    }

    fun clear() {
        compositeDisposable.clear()
    }
}
