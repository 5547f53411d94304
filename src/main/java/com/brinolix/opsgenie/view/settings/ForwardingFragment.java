/*
 * Displays the user's forwarding rules and lets them be added, edited or deleted. The
 * data-fragment base class fetches the list on resume and on refresh, and onDataReceived rebuilds
 * the rows from it. Each row's three-dot button opens a popup that edits the rule through
 * AddForwardingPopup or deletes it. The action-bar add item opens the same popup for a new rule.
 * Results of saves and deletes change the row container in place instead of triggering a reload.
 */
package com.brinolix.opsgenie.view.settings;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.PopupMenu;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.AbstractActionHandler;
import com.brinolix.opsgenie.action.handler.user.DeleteForwardingHandler;
import com.brinolix.opsgenie.action.handler.user.GetForwardingsHandler;
import com.brinolix.opsgenie.action.handler.user.SaveForwardingHandler;
import com.brinolix.opsgenie.beans.user.Forwarding;
import com.brinolix.opsgenie.beans.user.ForwardingRequest;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;
import com.brinolix.opsgenie.view.widget.ForwardingView;
import com.brinolix.opsgenie.view.widget.popup.AddForwardingPopup;

import java.util.List;

public class ForwardingFragment extends OpsGenieDataFragment<Void, Forwarding.ForwardingListWrapper> implements ForwardingView.ForwardingOptionsMenuListener, AddForwardingPopup.OnSaveForwardingListener {

    private static final String TAG = "ForwardingFragment";
    private ViewGroup rootContainer;
    private LinearLayout container;
    /**
     * Non-null only while a row's popup is showing. The dismiss listener resets it, which stops a
     * second popup from opening over the first.
     */
    private PopupMenu popupMenu;
    /**
     * The placeholder shown when there are no forwardings. It is remembered so the first
     * successful save can remove it.
     */
    private View noForwardingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu below is called and the add button appears.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i(TAG, "onCreateView");
        getActivity().setTitle(ResourceUtil.getString(R.string.preferences_forwarding_rules));

        rootContainer = (ViewGroup) inflater.inflate(R.layout.forwarding, container, false);
        this.container = (LinearLayout) rootContainer.findViewById(R.id.forwarding_container);
        return rootContainer;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Clears the rows first, then rebuilds them only if the fragment is still attached to an
     * activity.
     */
    public void createForwardingScreen(List<Forwarding> forwardingList, String timezone) {
        container.removeAllViews();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // A non-null timezone shows the banner with its text. A null timezone hides the banner
            // with INVISIBLE, so it still takes up its space.
            if (timezone != null) {
                activity.findViewById(R.id.forwarding_timezone).setVisibility(View.VISIBLE);
                ((TextView) activity.findViewById(R.id.forwarding_timezone_text)).setText("Your timezone on OpsGenie is " + timezone);
            } else {
                rootContainer.findViewById(R.id.forwarding_timezone).setVisibility(View.INVISIBLE);
            }
            // A null or empty list produces a single placeholder row instead of forwarding rows.
            if (forwardingList == null || forwardingList.isEmpty()) {
                noForwardingView = new ForwardingView(activity).withNoForwarding();
                container.addView(noForwardingView);
            } else {
                for (Forwarding forwarding : forwardingList) {
                    ForwardingView view = new ForwardingView(activity).withForwarding(forwarding);
                    view.setListener(this);
                    container.addView(view);
                }
            }

        }

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.action_bar_menu_with_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_bar_add) {
            new AddForwardingPopup((OpsGenieBaseActivity) getActivity()).withForwardingListener(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataReceived(Forwarding.ForwardingListWrapper response) {
        Log.i(TAG, "onDataReceived");
        // Skipped once the fragment is detached. A null list leaves the rows from the previous
        // load in place.
        if (isAdded()) {
            List<Forwarding> forwardingList = response.getList();
            if (forwardingList != null) {
                createForwardingScreen(forwardingList, response.getTimeZone());
            }
        }
    }

    @Override
    protected AbstractActionHandler<? extends AbstractActionHandler, Void, Forwarding.ForwardingListWrapper> buildGetDataHandler() {
        return new GetForwardingsHandler();
    }

    @Override
    public void onOpenOptionsMenu(final ForwardingView forwardingView, final Forwarding forwarding) {
        // Does nothing while a popup is already open.
        if (popupMenu == null) {
            // Anchored to the three-dot view of the row that was tapped.
            popupMenu = new PopupMenu(getActivity(), forwardingView.findViewById(R.id.forwarding_item_three_dot));
            popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu menu) {
                    popupMenu = null;
                }
            });
            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.forwarding_edit) {
                        // Passing the forwarding and its row makes a later save update that row
                        // instead of adding a new one.
                        new AddForwardingPopup((OpsGenieBaseActivity) getActivity()).withForwardingListener(ForwardingFragment.this).withForwarding(forwarding).withForwardingView(forwardingView);
                    } else if (item.getItemId() == R.id.forwarding_delete) {
                        // On success, DeleteForwardingListener removes only this row from the
                        // container.
                        new DeleteForwardingHandler(forwarding).addListeners(new DeleteForwardingListener(forwardingView)).withActionSource(ACTION_SOURCE).execute();
                    } else {
                        Log.i(TAG, "Invalid action is ignored.");
                    }
                    // Returning false reports the click as not consumed; the popup still dismisses
                    // normally and onDismiss clears the field.
                    return false;
                }
            });
            MenuInflater inflater = popupMenu.getMenuInflater();
            inflater.inflate(R.menu.forwarding_actions_menu, popupMenu.getMenu());
            popupMenu.show();
        }
    }

    /**
     * A null forwardingView means a new forwarding; SaveForwardingListener handles the two cases
     * differently.
     */
    @Override
    public void onSaveForwarding(ForwardingRequest request, ForwardingView forwardingView) {
        new SaveForwardingHandler(request).addListeners(new SaveForwardingListener(forwardingView)).withActionSource(ACTION_SOURCE).execute();
    }

    protected class DeleteForwardingListener extends OpsGenieBaseFragment.RefreshableListener<Forwarding, String> {
        ForwardingView forwardingView;

        public DeleteForwardingListener(ForwardingView forwardingView) {
            this.forwardingView = forwardingView;
        }

        @Override
        public void doOnSuccess(Forwarding requestedWith, String response) {
            container.removeView(forwardingView);
        }
    }

    /**
     * Applies a save result: an existing row is rebound to the server's copy, and a new rule gets
     * a new row.
     */
    protected class SaveForwardingListener extends OpsGenieBaseFragment.RefreshableListener<ForwardingRequest, Forwarding> {
        ForwardingView forwardingView;

        public SaveForwardingListener(ForwardingView forwardingView) {
            this.forwardingView = forwardingView;
        }

        @Override
        public void doOnSuccess(ForwardingRequest requestedWith, Forwarding response) {
            // When editing, the row is updated in place with the response so it shows the saved
            // values.
            if (forwardingView != null) {
                forwardingView.withForwarding(response);
            } else {
                // The placeholder is removed before the first real row is added. The local
                // forwardingView below shadows the field, which is null in this branch.
                container.removeView(noForwardingView);
                ForwardingView forwardingView = new ForwardingView(getActivity()).withForwarding(response);
                forwardingView.setListener(ForwardingFragment.this);
                container.addView(forwardingView);
            }
        }
    }
}
