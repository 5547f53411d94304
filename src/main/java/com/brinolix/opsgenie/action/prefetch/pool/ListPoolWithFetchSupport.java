package com.brinolix.opsgenie.action.prefetch.pool;

import java.util.List;

/**
 * support fetching
 * @param <T> type of the pooled elements
 */
public class ListPoolWithFetchSupport<T> extends ListPool<T> {
    /**
     * Becomes true after any addObjects call, even with an empty list, so an empty server result
     * still counts as fetched.
     */
    protected boolean isFetched = false;

    /**
     * add objects list into pool
     * @param objectList list of elements that should be added
     */
    public void addObjects(List<T> objectList){
        super.addObjectsToBack(objectList);
        isFetched = true;
    }

    /**
     * pool cleanup - set isFetched flag to false
     */
    @Override
    public void clearPool() {
        super.clearPool();
        // Reset so the next access refetches.
        isFetched = false;
    }

    /**
     * @return true if list is already fetched from server
     */
    public boolean isFetched() {
        return isFetched;
    }
}
