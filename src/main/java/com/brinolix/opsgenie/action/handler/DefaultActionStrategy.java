/*
 * Forwards each step straight to the delegate handler with no condition, so the delegate must be
 * set before any step runs.
 */
package com.brinolix.opsgenie.action.handler;

@SuppressWarnings("rawtypes")
public class DefaultActionStrategy<K> extends AbstractActionStrategy<K>
{

    @Override
    public void beforeExecute()
    {
		delegate.sendBeforeRemoteDataLoad();
	}

	@Override
	public void afterExecute()
    {
		delegate.sendAfterRemoteDataLoad();
	}

	@Override
	public void handleDataUpdate(K response)
    {
		delegate.handleDataUpdate(response);
	}
}
