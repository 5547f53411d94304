/*
 * Base for actions that send one remote request and pass its outcome to listeners. A caller adds
 * listeners and then calls execute, which validates, runs the strategy's before step and calls the
 * subclass's doExecute. If that built a request through withRequest, the request is sent with this
 * handler as its result listener. The request's onSuccess or onError, or the matching prefetch
 * callback, runs the strategy steps around the user notification and the listener calls.
 * Strategies call back into the package-private send methods and handleDataUpdate, so handler and
 * strategy each hold the other.
 */
package com.brinolix.opsgenie.action.handler;

import android.util.Log;

import com.android.volley.Request;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.handler.alert.IActionValidationListener;
import com.brinolix.opsgenie.action.prefetch.PrefetchResultListener;
import com.brinolix.opsgenie.action.request.IResultListener;
import com.brinolix.opsgenie.action.request.RequestBuilder;
import com.brinolix.opsgenie.action.request.volley.IResponseParser;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.util.UserNotifier;

import java.util.ArrayList;
import java.util.List;

/**
 * T is the concrete subclass returned by the fluent adders; S is the request input and K the
 * parsed response type.
 */
public abstract class AbstractActionHandler<T extends AbstractActionHandler,S,K> implements IResultListener<S, K>,PrefetchResultListener<K>
{

    /**
     * Per-instance tag taken from the runtime class name, so logs name the concrete subclass.
     */
    protected String TAG =getClass().getSimpleName();
    protected List<IActionListener<S,K>> listeners=new ArrayList<IActionListener<S, K>>();
    protected List<IActionValidationListener> validationListeners=new ArrayList<IActionValidationListener>();
    /**
     * -1 marks an unset message id; it is still passed to UserNotifier unchanged.
     */
    protected int successMessageId=-1;
    protected int errorMessageId=-1;
    protected S requestedWith;
    protected AbstractActionStrategy<K> actionStrategy;
    protected RequestBuilder<S,K> requestBuilder;
    protected String actionSource;

    /**
     * Every handler starts with the default strategy, which forwards each step straight back to
     * this handler.
     */
    public AbstractActionHandler()
    {
    	setActionStrategy(new DefaultActionStrategy<K>());
    }
    
    public AbstractActionHandler(S requestedWith) 
    {
    	this();
        this.requestedWith=requestedWith;
	}

    /**
     * setDelegate links the strategy back to this handler; a strategy that never receives this
     * call has no handler to call.
     */
    protected void setActionStrategy(AbstractActionStrategy<K> strategy)
    {
    	this.actionStrategy = strategy;
        this.actionStrategy.setDelegate(this);
	}

	/**
	 * Null entries are skipped; the cast to T is unchecked and holds only when subclasses declare
	 * themselves as T.
	 */
	@SafeVarargs
	final public T addListeners(IActionListener<S,K>... _listeners)
    {
        for (IActionListener<S,K> listener : _listeners)
        {
            if(listener!=null)
            {
                listeners.add(listener);
            }
        }
        return (T)this;
    }

    @SafeVarargs
    final public T addValidationListeners(IActionValidationListener... _listeners)
    {
        for (IActionValidationListener listener : _listeners)
        {
            if(listener!=null)
            {
                validationListeners.add(listener);
            }
        }
        return (T)this;
    }

    /**
     * The order is validate, log, strategy.beforeExecute, doExecute, then send. If validation
     * fails, nothing is sent and only the validation listeners are told.
     */
    public final void execute()
    {
        if(validate())
        {
            CrashlyticsUtil.log(Log.INFO, TAG, "Executing " + getLogIdentifier());
        	actionStrategy.beforeExecute();
        	doExecute();
            // requestBuilder is set only by withRequest, so a doExecute that never calls it sends
            // nothing from here.
            if (requestBuilder != null)
            {
                requestBuilder.doRequest();
            }
        }
        else
        {
            Log.i(TAG,"Validation failed "+getLogIdentifier());
            for(IActionValidationListener listener: validationListeners)
            {
                listener.onValidationError();
            }
        }
    }

    protected boolean validate()
    {
        return true;
    }

    abstract protected void doExecute();

    protected void reportError(OpsGenieRequestError error)
    {
    }

    protected void handleSuccess(K response)
    {
    }

    /**
     * On success the order is: strategy data update, subclass handleSuccess, success notification,
     * action listeners, then the strategy's after step. The argument form of the notification is
     * used only when getSuccessMessageArgument returns non-null.
     */
    @Override
    public final void onSuccess(S requestedWith, K response)
    {
        CrashlyticsUtil.log(Log.INFO, TAG, " success " + getLogIdentifier());
    	actionStrategy.handleDataUpdate(response);
        handleSuccess(response);
        String messageArgument = getSuccessMessageArgument(response);
        if (messageArgument != null)
        {
            UserNotifier.notifySuccess(successMessageId, messageArgument);
        }
        else
        {
            UserNotifier.notifySuccess(successMessageId);
        }

        for(IActionListener<S,K> listener: listeners)
       {
            listener.onSuccess(requestedWith, response);
        }
        actionStrategy.afterExecute();
    }

    /**
     * The error path mirrors success with no data update: subclass reportError first, then the
     * log, error toast, listener callbacks and the strategy's after step.
     */
    @Override
    public final void onError(S requestedWith, OpsGenieRequestError error)
    {
        String errorMessage = "Server returned error for http request " + this.getClass().getSimpleName() + " " + getLogIdentifier() + " error:" + error;
        reportError(error);
        CrashlyticsUtil.log(Log.INFO, TAG, errorMessage);
        displayErrorMessage(error);
        for(IActionListener<S,K> listener: listeners)
        {
            listener.onRequestError(error);
        }
        actionStrategy.afterExecute();
    }

    /**
     * Prefetched results reuse the normal success and error paths, passing the input given at
     * construction.
     */
    @Override
    public void onPrefetchSuccess(K result)
    {
        onSuccess(requestedWith, result);
    }

    @Override
    public void onPrefetchError(OpsGenieRequestError error)
    {
        onError(requestedWith, error);
    }

    protected void displayErrorMessage(OpsGenieRequestError error)
    {
        // Shows errorMessageId, formatted with the argument when getErrorMessageArgument returns
        // non-null; the first argument passed to UserNotifier is null here.
        String messageArgument=getErrorMessageArgument();
        if (messageArgument != null)
        {
            UserNotifier.notifyError(null, error, errorMessageId,messageArgument);
        }
        else
        {
            UserNotifier.notifyError(null, error, errorMessageId);
        }
    }

    /**
     * Package-private so strategies in this package can fire the listeners' before-load and
     * after-load callbacks.
     */
    void sendBeforeRemoteDataLoad()
    {
        for(IActionListener<S,K> listener: listeners)
        {
            listener.beforeRemoteDataLoad();
        }
    }

    void sendAfterRemoteDataLoad()
    {
        for(IActionListener<S,K> listener: listeners)
        {
            listener.afterRemoteDataLoad();
        }
    }

    /**
     * Reached only through the strategy; the default does nothing.
     */
    protected void handleDataUpdate(K response)
    {
    }

    protected void setSuccessMessageId(int successMessageId)
    {
        this.successMessageId = successMessageId;
    }

    protected void setErrorMessageId(int errorMessageId)
    {
        this.errorMessageId = errorMessageId;
    }

    public int getErrorMessageId()
    {
        return errorMessageId;
    }

    public int getSuccessMessageId()
    {
        return successMessageId;
    }

    protected String getSuccessMessageArgument(K response)
    {
        return null;
    }

    protected String getErrorMessageArgument()
    {
        return null;
    }

    protected String getLogIdentifier()
    {
        return "";
    }

    /**
     * HTTP method read by buildRequest; GET unless a subclass overrides it.
     */
    protected int getMethod()
    {
        return Request.Method.GET;
    }

    /**
     * buildRequest copies actionSource when the request is built, so this must run before execute
     * for the value to reach the request. It returns the raw base type, so calls chained after it
     * lose T.
     */
    public AbstractActionHandler withActionSource(String actionSource)
    {
        this.actionSource=actionSource;
        return this;
    }

    protected RequestBuilder<S, K> withRequest(Class<K> responseClazz)
    {
        // Stores the built request so that execute sends it after doExecute returns.
        requestBuilder= buildRequest(new RequestBuilder<S,K>(responseClazz));
        return requestBuilder;
    }

    protected RequestBuilder<S,K> withRequest(IResponseParser<K> responseParser)
    {
        requestBuilder=buildRequest(responseParser);
        return requestBuilder;
    }

    protected RequestBuilder<S,K> buildRequest(IResponseParser<K> responseParser)
    {
        return buildRequest(new RequestBuilder<S, K>().withResponseParser(responseParser));
    }

    /**
     * Fills in the input, this handler as the result listener, the action source and the method,
     * all read at the moment of the call.
     */
    protected RequestBuilder<S, K> buildRequest(RequestBuilder<S, K> requestBuilder)
    {
        return requestBuilder.requestedWith(this.requestedWith).withListener(this).withActionSource(actionSource)
                .withMethod(getMethod());
    }
}
