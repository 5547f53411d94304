/*
 * Keeps one stream connection that covers every joined channel id, and passes incoming events to
 * listeners by event id. join and leave run on the operation queue. When the set of ids changes,
 * they fetch a stream protocol for the full id set through the repository and connect or reconnect
 * the shared stream handler. connectedChannels maps each id to its joined Channel entries, so an
 * id stays connected until all of its entries leave.
 */
package com.atlassian.mobilekit.pubsub

import java.util.concurrent.ConcurrentHashMap

class DefaultPubSubClient(
    pubSubService: PubSubService,
    private val streamHandlerFactory: StreamHandlerFactory = PubNubStreamHandlerFactory(),
    private val errorListener: ((Throwable) -> Unit)? = null,
    private val operationQueue: OperationQueue = AsyncOperationQueue()
) : PubSubClient {

    private val repository = PubSubRepository(pubSubService)
    private val subscribers = ConcurrentHashMap<String, List<Subscription>>()
    private val connectedChannels = ConcurrentHashMap<String, List<Channel>>()
    private val streamHandlerWrapper = AtomicUpdate<StreamHandler>()

    override fun join(channels: List<Channel>) {
        operationQueue.enqueue(errorListener) {
            if (connectedChannels.keys.containsAll(channels.map { it.id })) {
                addToConnectedChannels(channels)
            } else {
                // The ids form a set, so an id already connected appears only once; e.g. connected
                // {a} plus a, b requests [a, b].
                val allChannels = connectedChannels.keys + channels.map { it.id }
                connectToChannels(allChannels.toList())
                addToConnectedChannels(channels)
            }
        }
    }

    private fun connectToChannels(channels: List<String>) {
        repository.fetchStreamProtocol(channels).let(this::connectToStreamHandler)
    }

    private fun connectToStreamHandler(streamProtocol: StreamProtocol) {
        var joined = true
        // An existing handler leaves everything and reconnects with the new protocol. Only a newly
        // created handler gets connect and the event and error listeners, so listeners are added
        // once per handler.
        streamHandlerWrapper.update { existingHandler ->
            val streamHandler = existingHandler?.also {
                it.leaveAll()
                it.reconnect(streamProtocol)
            } ?: streamHandlerFactory.create(streamProtocol).also {
                it.connect()
                it.subscribeToAllEvents()
            }
            joined = streamHandler.join(streamProtocol.channels)
            streamHandler
        }
        // Thrown only after the update, so the handler is handed back to it even when joining
        // fails.
        if (!joined) {
            throw UnknownStreamException("Unable to join stream")
        }
    }

    private fun addToConnectedChannels(channels: List<Channel>) {
        // Entries are appended without deduplication; joining c1 twice under id a gives [c1, c1].
        channels.groupBy { it.id }.forEach {
            connectedChannels[it.key] = connectedChannels[it.key]?.plus(it.value) ?: it.value
        }
    }

    private fun StreamHandler.subscribeToAllEvents() {
        addEventListener {
            subscribers[it.id]?.forEach { subscription -> subscription.eventListener(it) }
        }
        addErrorListener {
            errorListener?.invoke(it)
        }
    }

    override fun leave(channels: List<Channel>) {
        operationQueue.enqueue(errorListener) {
            val subscribedChannels = connectedChannels.values.flatten()
            // Channels that were never joined drop out, and so do duplicates, because intersect
            // builds a set.
            val actualChannels = channels.intersect(subscribedChannels).toList()

            when {
                // Also taken when nothing is joined, since any list contains every element of an
                // empty one.
                actualChannels.containsAll(subscribedChannels) -> {
                    connectedChannels.clear()
                    streamHandlerWrapper.value?.leaveAll()
                }
                actualChannels.shouldMakeRequestForLeave() -> leaveChannels(channelsToLeave = actualChannels)
                else -> removeFromConnectedChannels(actualChannels)
            }
        }
    }

    private fun leaveChannels(channelsToLeave: List<Channel>) {
        channelsToLeave.map { it.id }.let { channelIds ->
            connectedChannels
                .filterKeys { channelIds.contains(it) }
                .filter { channelsToLeave.containsAll(it.value) }.let {
                    // Reconnects first with the ids that keep at least one entry, then drops the
                    // entries, so a failed fetch leaves connectedChannels unchanged.
                    connectToChannels(connectedChannels.keys.subtract(it.keys).toList())
                    removeFromConnectedChannels(channelsToLeave)
                }
        }
    }

    private fun List<Channel>.shouldMakeRequestForLeave(): Boolean {
        val containsChannel = connectedChannels.filterKeys { this.map { it.id }.contains(it) }
        // An id disconnects when this leave removes all of its entries.
        return containsChannel.filter { this.containsAll(it.value) }.isNotEmpty()
    }

    private fun removeFromConnectedChannels(channels: List<Channel>) {
        channels.forEach { channel ->
            val currentChannels = connectedChannels[channel.id] ?: emptyList()
            // minus removes every occurrence of each leaving channel; e.g. [c1, c1, c2] minus [c1]
            // gives [c2].
            val newList = currentChannels.minus(channels)
            if (newList.isEmpty()) {
                connectedChannels.remove(channel.id)
            } else {
                connectedChannels[channel.id] = newList
            }
        }
    }

    override fun subscribe(eventId: String, eventListener: (Event) -> Unit): Subscription {
        val subscription = Subscription(eventId, eventListener)
        // Runs directly, not on the operation queue; the returned Subscription is what unsubscribe
        // later removes.
        subscribers[eventId] = subscribers[eventId]?.plus(subscription) ?: listOf(subscription)
        return subscription
    }

    override fun unsubscribe(subscriptions: List<Subscription>) {
        subscriptions.groupBy { it.eventId }.keys.forEach {
            // A list emptied here stays in the map; event ids with no entry are skipped.
            subscribers[it]?.let { list ->
                subscribers[it] = list.minus(subscriptions)
            }
        }
    }
}
