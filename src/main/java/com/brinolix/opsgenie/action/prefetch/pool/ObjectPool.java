package com.brinolix.opsgenie.action.prefetch.pool;

/**
 * every pool should derive this class or its subclasses
 * @param <T> is an instance of an object
 */
public class ObjectPool<T> {
    protected final String TAG = getClass().getSimpleName();
    /**
     * time for last pool update in milliseconds
     */
    protected long lastPoolUpdate;

    protected T object;

    protected ObjectPool(T object) {
        this.object = object;
    }

    /**
     * @return the pooled object
     */
    public T get() {
        return object;
    }

    /**
     * set object to @param object
     * @param object is new object to add pool
     */
    public void setObject(T object) {
        this.object = object;
    }

    /**
     * sets the pooled object to null
     */
    public void clearPool() {
        // Leaves the pool null; ListPool overrides this to empty its list instead.
        object = null;
    }

    /**
     * @return elapsed time in milliseconds since last update
     */
    public long getElapsedTimeSinceLastPoolUpdate() {
        return System.currentTimeMillis() - lastPoolUpdate;
    }

    /**
     * Set last pool update value with current time value
     */
    public void setLastPoolUpdate() {
        this.lastPoolUpdate = System.currentTimeMillis();
    }
}
