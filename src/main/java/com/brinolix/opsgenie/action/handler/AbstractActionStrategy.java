/*
 * Hooks that a handler calls before a request, on response data and after completion; delegate is
 * the handler they call back.
 */
package com.brinolix.opsgenie.action.handler;

public abstract  class AbstractActionStrategy<K>
{
	AbstractActionHandler<?, ?, K> delegate;

	public void setDelegate(AbstractActionHandler<?, ?, K> delegate)
    {
		this.delegate = delegate;
	}

	public abstract void afterExecute();

	public abstract void beforeExecute();
	
	public abstract void handleDataUpdate(K response);
}
