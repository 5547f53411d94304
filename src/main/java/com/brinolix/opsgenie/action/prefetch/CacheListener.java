/*
 * Callback pair reporting whether a requested result came from cache.
 */
package com.brinolix.opsgenie.action.prefetch;

public interface CacheListener
{
    void cacheHit();
    void cacheMiss();
}
