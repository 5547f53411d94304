package com.brinolix.opsgenie.view.settings;

import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;

/**
 * Template for settings screens that load one resource. Subclasses supply the handler and consume
 * the response, while this class runs the fetch on every resume and on pull-to-refresh. The action
 * source gets an "_onResume" or "_onRefresh" suffix.
 */
public abstract class OpsGenieDataFragment<T, K> extends OpsGenieBaseFragment {

    @Override
    public void onResume() {
        super.onResume();
        getData(ACTION_SOURCE + "_onResume");
    }

    @Override
    public void onRefresh() {
        getData(ACTION_SOURCE + "_onRefresh");
    }

    private void getData(String actionSource) {
        AbstractActionHandler<? extends AbstractActionHandler, T, K> handler = buildGetDataHandler();
        // A subclass can return null to skip the fetch.
        if (handler != null) {
            handler.addListeners(new GetDataListener()).withActionSource(actionSource).execute();
        }
    }

    protected abstract AbstractActionHandler<? extends AbstractActionHandler, T, K> buildGetDataHandler();

    protected abstract void onDataReceived(K response);

    /**
     * Passes a successful response on to onDataReceived.
     */
    protected class GetDataListener extends OpsGenieBaseFragment.RefreshableListener<T, K> {
        protected GetDataListener() {
        }

        @Override
        public void doOnSuccess(T requestedWith, K response) {
            onDataReceived(response);
        }
    }
}
