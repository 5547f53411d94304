/*
 * Checks StateStore with a Counter state. Reducers passed to setState run only when the main
 * looper is idled, in the order they were sent, and the store saves the resulting state to its
 * persistor and restores it in a new store. Reducers and withState reads sent from another thread
 * must all run, none dropped.
 */
package com.brinolix.stategenie

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StateStoreTest {

    private data class Counter(val count: Int) : State

    /**
     * Keeps only the last saved value, and restore returns it.
     */
    private class MemoryPersistor(var saved: Counter?) : StatePersistor<Counter> {
        override fun save(value: Counter) { saved = value }
        override fun restore(): Counter? = saved
    }

    @Test
    fun reducersRunInOrderOnTheMainLooperAndTheLastStateIsPersistedAndRestored() {
        val persistor = MemoryPersistor(saved = null)
        val store = StateStore<Counter, Event>(Counter(0), persistor)

        store.setState { it.copy(count = it.count + 1) }
        store.setState { it.copy(count = it.count * 10) }
        // Both reducers run here in order: (0 + 1) × 10 = 10, whereas the reverse order would give
        // 1.
        ShadowLooper.idleMainLooper()

        assertEquals(Counter(10), store.state().value)
        assertEquals(Counter(10), persistor.saved)
        // A new store on the same persistor starts from the restored 10, not from its initial 0.
        assertEquals(Counter(10), StateStore<Counter, Event>(Counter(0), persistor).state().value)
    }

    @Test
    fun aBurstOfReducersAndReadsFromAnotherThreadIsNotDropped() {
        val store = StateStore<Counter, Event>(Counter(0))
        ShadowLooper.idleMainLooper()
        var reads = 0

        // join waits until the thread has sent all 20 reducers and 20 reads.
        thread { repeat(20) { store.setState { it.copy(count = it.count + 1) }; store.withState { reads++ } } }.join()
        ShadowLooper.idleMainLooper()

        assertEquals(Counter(20), store.state().value)
        assertEquals(20, reads)
    }
}
