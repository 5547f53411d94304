/*
 * Strategy for cached requests: a cache miss fires the before-load callback, while a cache hit
 * suppresses the data update and after-load callbacks.
 */
package com.brinolix.opsgenie.action.handler;

import com.brinolix.opsgenie.action.prefetch.CacheListener;

@SuppressWarnings("rawtypes")
public class CacheableActionStrategy<K> extends AbstractActionStrategy<K> implements CacheListener
{
	/**
	 * Starts true, so responses count as changed until a cache hit says otherwise; each miss or
	 * hit overwrites it.
	 */
	boolean dataChanged = true;

	@Override
	public void beforeExecute()
    {
	}

	@Override
	public void afterExecute()
    {
		if(dataChanged && delegate != null){
			delegate.sendAfterRemoteDataLoad();
		}
	}

	@Override
	public void handleDataUpdate(K response)
    {
		if(dataChanged && delegate != null){
			delegate.handleDataUpdate(response);
		}
	}


	@Override
	public void cacheMiss()
    {
		dataChanged = true;
        if( delegate != null)
        {
		    delegate.sendBeforeRemoteDataLoad();
        }
	}


	@Override
	public void cacheHit()
    {
		dataChanged = false;
	}
}
