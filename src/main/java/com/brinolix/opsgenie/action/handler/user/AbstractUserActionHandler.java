/*
 * Base for user-setting handlers that forces POST as the HTTP method; the no-argument constructor
 * serves subclasses that keep their inputs in their own fields.
 */
package com.brinolix.opsgenie.action.handler.user;

import com.android.volley.Request;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;

public abstract class AbstractUserActionHandler<T extends AbstractActionHandler, S, K>
		extends AbstractActionHandler<T, S, K> {

	public AbstractUserActionHandler() {
		super();
	}

	public AbstractUserActionHandler(S requestedWith) {
		super(requestedWith);
	}

	@Override
	protected int getMethod() {
		return Request.Method.POST;
	}

}
