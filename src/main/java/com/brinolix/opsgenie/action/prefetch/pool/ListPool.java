package com.brinolix.opsgenie.action.prefetch.pool;

import java.util.ArrayList;
import java.util.List;

/**
 * pools storing list of object should derive this class
 * @param <T> is an instance of object
 */
public class ListPool<T> extends ObjectPool<List<T>> {
    /**
     * Hides ObjectPool's TAG and resolves to the runtime subclass name, such as "AlertListPool".
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Starts with an empty list, so subclasses can use object without a null check.
     */
    public ListPool() {
        super(new ArrayList<T>());
    }

    /**
     * add objects list to pool
     * @param objectList is list of elements that should be added
     */
    protected void addObjectsToBack(List<T> objectList) {
        for (T obj : objectList) {
            object.add(obj);
        }
    }

    /**
     * remove objects in list
     */
    @Override
    public void clearPool() {
        // Empties the list instead of nulling it, so the pool stays usable after clearing.
        object.clear();
    }
}
