package com.brinolix.stategenie

public interface ValuePersistor<T> {
    /**
     * Called with each new value; the last one saved is what restore() gives back.
     */
    public fun save(value: T)

    /**
     * Returns null when nothing has been saved yet.
     */
    public fun restore(): T?
}
