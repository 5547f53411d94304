/*
 * Base fragment that forwards refresh start and end to its hosting fragment activity. That
 * activity counts them only while this fragment is the one in its container. Both onAttach
 * overloads funnel into onAttachToContext, with the API level deciding which one forwards. The
 * listener classes drop results once the fragment is detached. A fragment's name is its simple
 * class name, which the activities compare to decide whether a swap is needed.
 */
package com.brinolix.opsgenie.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.Fragment;

import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.background.ApplicationStateMonitor;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class OpsGenieBaseFragment extends Fragment implements Refreshable, TraceFieldInterface {
    protected final String ACTION_SOURCE = getClass().getSimpleName();
    /**
     * Built from ACTION_SOURCE, so it must be declared after it; the hash code tells instances
     * apart in logs.
     */
    protected final String TAG = ACTION_SOURCE + "_" + hashCode();


    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // On API 23 and up this overload forwards, and the Activity overload skips, so
        // onAttachToContext is not run twice.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            onAttachToContext(context);
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Below API 23 the Activity overload forwards instead.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            onAttachToContext(activity);
        }
    }

    public void onAttachToContext(Context context){

    }


    /**
     * Called by the host activity on a pull-down; default does nothing.
     */
    public void onRefresh() {

    }

    @Override
    public synchronized void refreshingActionStarted() {
        // Null when detached or hosted by another activity type; the call is then dropped.
        OpsGenieBaseFragmentActivity host = getBoundOpsGenieBaseFragmentActivity();
        if (host != null) {
            // Passes itself so the host can ignore calls from fragments no longer in its
            // container.
            host.refreshingActionStarted(this);
        }
    }

    @Override
    public synchronized void refreshingActionEnded() {
        OpsGenieBaseFragmentActivity host = getBoundOpsGenieBaseFragmentActivity();
        if (host != null) {
            host.refreshingActionEnded(this);
        }
    }

    /**
     * Drops results unless the fragment is still added to a fragment activity host; load hooks do
     * nothing.
     */
    protected class NonRefreshableListener<T, K> implements IActionListener<T, K> {
        @Override
        public void onSuccess(T requestedWith, K response) {
            OpsGenieBaseFragmentActivity host = getBoundOpsGenieBaseFragmentActivity();
            // isAdded excludes fragments being removed whose activity reference is still set.
            if(host != null && isAdded()) {
                doOnSuccess(requestedWith, response);
            }
        }

        @Override
        public void onRequestError(OpsGenieRequestError error) {
            OpsGenieBaseFragmentActivity host = getBoundOpsGenieBaseFragmentActivity();
            if(host != null && isAdded()) {
                doOnRequestError(error);
            }
        }

        @Override
        public void beforeRemoteDataLoad() {

        }

        @Override
        public void afterRemoteDataLoad() {

        }


        public void doOnSuccess(T requestedWith, K response){

        }

        public void doOnRequestError(OpsGenieRequestError error){

        }
    }

    /**
     * Same delivery guard, and routes load start and end to the host's spinner counter.
     */
    protected class RefreshableListener<T, K> implements IActionListener<T, K>  {
        @Override
        public void onSuccess(T requestedWith, K response) {
            OpsGenieBaseFragmentActivity host = getBoundOpsGenieBaseFragmentActivity();
            if(host != null && isAdded()) {
                doOnSuccess(requestedWith, response);
            }
        }

        @Override
        public void onRequestError(OpsGenieRequestError error) {
            OpsGenieBaseFragmentActivity host = getBoundOpsGenieBaseFragmentActivity();
            if(host != null && isAdded()) {
                doOnRequestError(error);
            }
        }


        @Override
        public final void beforeRemoteDataLoad() {
            refreshingActionStarted();
        }

        @Override
        public final void afterRemoteDataLoad() {
            refreshingActionEnded();
        }

        public void doOnSuccess(T requestedWith, K response){

        }

        public void doOnRequestError(OpsGenieRequestError error){

        }
    }

    public OpsGenieBaseFragmentActivity getBoundOpsGenieBaseFragmentActivity() {
        Activity activity = getActivity();
        // Cast-or-null: the instanceof check keeps the return cast from failing.
        activity = activity instanceof OpsGenieBaseFragmentActivity ? (OpsGenieBaseFragmentActivity) activity : null;
        return (OpsGenieBaseFragmentActivity) activity;
    }

    public static String getFragmentName(Class klaz){
        // The simple name omits the package, so two classes with the same simple name compare as
        // the same fragment.
        return klaz.getSimpleName();
    }

    public String getFragmentName(){
        return getFragmentName(getClass());
    }


    @Override
    public void onStart() {
        super.onStart();
        // Reports start and stop to the monitoring library's application state monitor.
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    @Override
    public void onStop() {
        super.onStop();
        ApplicationStateMonitor.getInstance().activityStopped();
    }
}
