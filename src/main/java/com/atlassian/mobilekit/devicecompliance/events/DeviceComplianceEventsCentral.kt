/*
 * Stores events per stream id as a map of sorted sets in a MutableStateFlow and exposes each
 * stream as its own StateFlow through globalState. Writers never change the published map in
 * place; they build a new map and emit it. postAsync does this on the main dispatcher, and
 * clearAll asserts the main thread, so both writers run on one thread.
 */
package com.atlassian.mobilekit.devicecompliance.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.devicecompliance.events.framework.ComplianceState
import com.atlassian.mobilekit.devicecompliance.events.framework.Event
import com.atlassian.mobilekit.devicecompliance.events.framework.EventChannel
import com.atlassian.mobilekit.devicecompliance.events.framework.EventsCentral
import com.atlassian.mobilekit.devicecompliance.utils.DeviceComplianceAssertions
import java.util.SortedSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class DeviceComplianceEventsCentral(
    val dispatcherProvider: DispatcherProvider
) : EventsCentral, EventChannel {

    override val globalState = object : ComplianceState {
        override fun getEventsData(eventStreamId: String): StateFlow<SortedSet<Event>> {
            // Each call builds a separate StateFlow, shared while it has collectors, which holds an
            // empty set until the first mapping arrives.
            return flowEvents
                .mapLatest { eventsMap -> eventsMap[eventStreamId] ?: EventSet() }
                .stateIn(
                    scope = CoroutineScope(dispatcherProvider.io),
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = EventSet()
                )
        }
    }
    /**
     * Posting through the default channel updates this same map.
     */
    override val defaultEventChannel: EventChannel = this

    /**
     * This flow holds the map that postAsync and clearAll replace.
     */
    private val _flowEvents = MutableStateFlow(HashMap<String, SortedSet<Event>>())
    private val flowEvents = _flowEvents.asStateFlow()

    /**
     * Post event on the given event stream
     *
     * Inserts new event into set of events
     * Any other event with the same id in that stream will be removed first
     */
    @Synchronized
    override fun postAsync(event: Event, eventStreamId: String) {
        // @Synchronized only guards launching the coroutine; the rebuild runs later and reads the
        // map current at that time.
        CoroutineScope(dispatcherProvider.main).launch {
            val clearedEventsMap: HashMap<String, SortedSet<Event>> = hashMapOf()

            // Every stream is copied into a fresh EventSet, and only the target stream is
            // filtered. Example: if stream "a" holds ids 1 and 2 and id 2 is posted to "a", only 1
            // is copied, then the new 2 is added.
            _flowEvents.value.forEach { (streamId, events) ->
                val clearedEventsSet = EventSet()
                events.forEach { eventInSet ->
                    val willSkipBecauseSameId = streamId == eventStreamId && eventInSet.id == event.id
                    if (!willSkipBecauseSameId) {
                        clearedEventsSet.add(eventInSet)
                    }
                }
                clearedEventsMap[streamId] = clearedEventsSet
            }

            // A stream that has never been posted to gets a new set here.
            val eventsSetForEventStream = clearedEventsMap[eventStreamId] ?: EventSet().also {
                clearedEventsMap[eventStreamId] = it
            }
            eventsSetForEventStream.add(event)

            // On a MutableStateFlow, tryEmit always succeeds, because it only sets the value.
            _flowEvents.tryEmit(clearedEventsMap)
        }
    }

    override fun clearAll(eventStreamId: String) {
        DeviceComplianceAssertions.assertMainThread("DeviceComplianceEventsCentral.clear")
        val clearedEventsMap = hashMapOf<String, SortedSet<Event>>()
        // putAll copies set references, so the other streams keep the same set objects.
        clearedEventsMap.putAll(_flowEvents.value)
        clearedEventsMap[eventStreamId] = EventSet()
        _flowEvents.tryEmit(clearedEventsMap)
    }
}
