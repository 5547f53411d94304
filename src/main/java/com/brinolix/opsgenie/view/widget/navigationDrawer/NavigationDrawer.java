/*
 * Builds a SlidingMenu with an optional left menu of alert filters and an optional right menu of
 * app screens, depending on which listeners are non-null. A tap on an entry toggles the open
 * drawer shut and installs a one-shot closed listener holding the tapped item. When the close
 * finishes, that listener matches the item against the constants by label, calls the matching
 * callback, and then removes itself. Open and close events from either side go to one optional
 * NavigationDrawerOpenCloseListener. destroy() drops the activity and menu listeners, so later
 * closes run no callbacks.
 */
package com.brinolix.opsgenie.view.widget.navigationDrawer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.brinolix.opsgenie.OpsGenieApplication;
import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.widget.navigationDrawer.toggle.ActionBarDrawerToggle;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import java.util.List;

public class NavigationDrawer extends SlidingMenu {

    private static final String TAG = "NavigationDrawer";

    /**
     * Shared items are built once, when the class initializes, and their labels are resolved
     * through ResourceUtil at that moment. The left items pass icon 0, which the adapter renders
     * with the icon hidden.
     */
    private static final NavigationDrawerItem ALL_ALERTS = new NavigationDrawerItem(R.string.navigation_drawer_left_all_alerts, 0);
    private static final NavigationDrawerItem OPEN_ALERTS = new NavigationDrawerItem(R.string.navigation_drawer_left_open_alerts, 0);
    private static final NavigationDrawerItem CLOSED_ALERTS = new NavigationDrawerItem(R.string.navigation_drawer_left_closed_alerts, 0);
    private static final NavigationDrawerItem UNACKED_ALERTS = new NavigationDrawerItem(R.string.navigation_drawer_left_unacked_alerts, 0);
    private static final NavigationDrawerItem NOT_SEEN_ALERTS = new NavigationDrawerItem(R.string.navigation_drawer_left_not_seen_alerts, 0);

    private static final NavigationDrawerItem SAVED_SEARCH_LIST = new NavigationDrawerItem(R.string.navigation_drawer_left_saved_search_list, 0);


    /**
     * Right-menu items carry a drawable, so their rows show an icon beside the label.
     */
    private static final NavigationDrawerItem DASHBOARD = new NavigationDrawerItem(R.string.navigation_drawer_dashboard, R.drawable.ic_navigation_dashboard);
    private static final NavigationDrawerItem ALERT_LIST = new NavigationDrawerItem(R.string.navigation_drawer_right_alert_list, R.drawable.ic_navigation_alert_list);
    private static final NavigationDrawerItem WHO_IS_ON_CALL = new NavigationDrawerItem(R.string.navigation_drawer_right_who_is_on_call, R.drawable.ic_navigation_who_is_on_call);
    private static final NavigationDrawerItem NOTIFICATION_RULES = new NavigationDrawerItem(R.string.navigation_drawer_right_notification_rules, R.drawable.ic_navigation_notification_rules);
    private static final NavigationDrawerItem FORWARDINGS = new NavigationDrawerItem(R.string.navigation_drawer_right_forwardings, R.drawable.ic_navigation_forwarding);
    private static final NavigationDrawerItem SCHEDULES = new NavigationDrawerItem(R.string.navigation_drawer_right_schedules, R.drawable.ic_navigation_schedules);
    private static final NavigationDrawerItem DIRECTORY = new NavigationDrawerItem(R.string.navigation_drawer_right_directory, R.drawable.ic_navigation_directory);
    private static final NavigationDrawerItem QUIET_HOURS = new NavigationDrawerItem(R.string.navigation_drawer_right_quiet_hours, R.drawable.ic_navigation_quiet_hours);
    private static final NavigationDrawerItem LOGOUT = new NavigationDrawerItem(R.string.navigation_drawer_right_logout, R.drawable.ic_navigation_logout);

    /**
     * Handed to every right-menu callback; set to null by destroy().
     */
    private OpsGenieBaseActivity mActivity;
    /**
     * The close handlers null-check these two listeners, which is how destroy() turns later item
     * taps into no-ops.
     */
    private ILeftNavigationDrawerListener mILeftNavigationDrawerListener;
    private IRightNavigationDrawerListener mIRightNavigationDrawerListener;
    /**
     * Each adapter is created only when the listener for its side was non-null at construction;
     * otherwise it stays null.
     */
    private ArrayAdapter<NavigationDrawerItem> leftListAdapter;
    private ArrayAdapter<NavigationDrawerItem> rightListAdapter;
    /**
     * Read at each open or close event rather than captured, so it can be set or replaced at any
     * time after construction.
     */
    private NavigationDrawerOpenCloseListener navigationDrawerOpenCloseListener;

    /**
     * The sides that get built follow the listeners. Both non-null gives a left and a right menu,
     * left only gives a left-only drawer, and right only gives a right-only drawer. With both
     * null, only the open and close hooks are wired. slidingEnabled is passed straight to
     * setSlidingEnabled.
     */
    public NavigationDrawer(OpsGenieBaseActivity activity, final ILeftNavigationDrawerListener leftMenuListener, IRightNavigationDrawerListener rightMenuListener, boolean slidingEnabled) {
        super(activity, 1);

        this.mActivity = activity;
        this.mIRightNavigationDrawerListener = rightMenuListener;
        this.mILeftNavigationDrawerListener = leftMenuListener;


        setTouchModeAbove(1);
        setBehindOffsetRes(R.dimen.navigation_drawer_offset);
        setFadeDegree(0.45f);
        setSlidingEnabled(slidingEnabled);
        // Mode 2 is the default; it is replaced with 0 below when only a left listener is given
        // and with 1 when only a right one is.
        setMode(2);
        setShadowWidthRes(R.dimen.navigation_drawer_shadow_width);
        // In this branch the left shadow is the primary shadow. A right-only drawer instead sets
        // the right shadow as primary in the next block.
        if (leftMenuListener != null) {
            if (rightMenuListener == null) {
                setMode(0);
            }
            setShadowDrawable(R.drawable.shadow);
            // setMenu inflates the left layout into the drawer, and this must come before
            // findViewById can locate the list inside it.
            setMenu(R.layout.navigation_drawer_left);
            leftListAdapter = new NavigationDrawerItemAdapter(mActivity, R.layout.navigation_drawer_list_item);
            ListView listViewLeft = (ListView) findViewById(R.id.navigation_drawer_left_refined_list);
            listViewLeft.setAdapter(leftListAdapter);
            // The order of the adds is the display order. SAVED_SEARCH_LIST is left out here and
            // is appended only by showSavedSearchMenu.
            leftListAdapter.add(ALL_ALERTS);
            leftListAdapter.add(OPEN_ALERTS);
            leftListAdapter.add(CLOSED_ALERTS);
            leftListAdapter.add(UNACKED_ALERTS);
            leftListAdapter.add(NOT_SEEN_ALERTS);

            // The toggle exists only when there is a left menu; a right-only drawer never creates
            // or updates one.
            final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(activity, activity.getToolbar(), R.string.opsgenie, R.string.opsgenie);
            toggle.setHomeAsUpIndicator(null);

            // Each position change forwards the current openRatio to the toggle and then syncs it,
            // so the toggle follows the drag continuously and not only the fully open or closed
            // states.
            setOnPositionChangedListener(new OnPositionChangedListener() {
                @Override
                public void onPositionChanged(float openRatio) {
                    toggle.onDrawerSlide(null, openRatio);
                    toggle.syncState();
                }
            });

            // The tap only starts the close; the action runs later, in onClosed. Each tap replaces
            // any pending closed listener, so if two taps land before the close finishes, only the
            // last tapped item fires.
            listViewLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NavigationDrawer.this.toggle();
                    // The item is read from the adapter at tap time, so a saved-search row
                    // appended later still resolves to the right constant.
                    setOnClosedListener(new LeftNavigationDrawerCloseListener(leftListAdapter.getItem(position)));
                }
            });
        }

        // With no left menu, this block switches to the right-only mode and makes the right shadow
        // the primary shadow as well as the secondary one.
        if (rightMenuListener != null) {
            if (leftMenuListener == null) {
                setMode(1);
                setShadowDrawable(R.drawable.shadowright);
            }
            setSecondaryShadowDrawable(R.drawable.shadowright);
            // The secondary menu must be inflated before the email, company and list views inside
            // it can be found.
            setSecondaryMenu(R.layout.navigation_drawer_right);
            ((TextView) findViewById(R.id.navigation_drawer_right_refined_email_text)).setText(OpsGenieApplication.getUserEmail());
            ((TextView) findViewById(R.id.navigation_drawer_right_refined_company_text)).setText(OpsGenieApplication.getUserAccountName());
            rightListAdapter = new NavigationDrawerItemAdapter(mActivity, R.layout.navigation_drawer_list_item);
            ListView listViewRight = (ListView) findViewById(R.id.navigation_drawer_right_refined_list);
            listViewRight.setAdapter(rightListAdapter);
            // The display order differs from the field order: DIRECTORY is listed after
            // QUIET_HOURS, and LOGOUT comes last.
            rightListAdapter.add(DASHBOARD);
            rightListAdapter.add(ALERT_LIST);
            rightListAdapter.add(WHO_IS_ON_CALL);
            rightListAdapter.add(NOTIFICATION_RULES);
            rightListAdapter.add(FORWARDINGS);
            rightListAdapter.add(SCHEDULES);
            rightListAdapter.add(QUIET_HOURS);
            rightListAdapter.add(DIRECTORY);
            rightListAdapter.add(LOGOUT);

            // Uses the same deferred scheme as the left list: start the close, then act on the
            // tapped item once it has closed.
            listViewRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    NavigationDrawer.this.toggle();
                    setOnClosedListener(new RightNavigationDrawerCloseListener(rightListAdapter.getItem(position)));
                }
            });
        }

        // Opening either side reports to the same listener. A null listener makes the event a
        // no-op.
        setOnOpenListener(new OnOpenListener() {
            @Override
            public void onOpen() {
                if (navigationDrawerOpenCloseListener != null) {
                    navigationDrawerOpenCloseListener.onOpen();
                }
            }
        });
        // Covers opening the secondary (right) menu, so both sides report onOpen.
        setSecondaryOnOpenListner(new OnOpenListener() {
            @Override
            public void onOpen() {
                if (navigationDrawerOpenCloseListener != null) {
                    navigationDrawerOpenCloseListener.onOpen();
                }
            }
        });

        // One close hook serves both sides. It is separate from the per-tap OnClosedListener that
        // the item handlers set and clear, so neither replaces the other.
        setOnCloseListener(new OnCloseListener() {
            @Override
            public void onClose() {
                if (navigationDrawerOpenCloseListener != null) {
                    navigationDrawerOpenCloseListener.onClose();
                }
            }
        });
    }

    /**
     * Only these three references are cleared. The adapters and the open/close listener stay set,
     * and the close handlers then skip their callbacks because of their null checks.
     */
    public void destroy() {
        mILeftNavigationDrawerListener = null;
        mIRightNavigationDrawerListener = null;
        mActivity = null;
    }

    public void setNavigationDrawerOpenCloseListener(NavigationDrawerOpenCloseListener navigationDrawerOpenCloseListener) {
        this.navigationDrawerOpenCloseListener = navigationDrawerOpenCloseListener;
    }

    /**
     * Valid only when a left listener was supplied, because leftListAdapter is created only then.
     * Each call appends another row; any duplicate still dispatches to onSavedSearchButtonClick,
     * since matching is by label.
     */
    public void showSavedSearchMenu() {
        leftListAdapter.add(SAVED_SEARCH_LIST);
        leftListAdapter.notifyDataSetChanged();
    }

    /**
     * Pairs a label with an icon. The label is resolved to a String once, in the constructor, and
     * it alone identifies the item.
     */
    static class NavigationDrawerItem {
        protected String text;
        protected int iconResId;

        public NavigationDrawerItem(int textResId, int iconResId) {
            this.text = ResourceUtil.getString(textResId);
            this.iconResId = iconResId;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof NavigationDrawerItem) {
                // Equality is by label only. Two items with the same text but different icons are
                // equal, and an item whose text is null equals nothing, not even itself.
                return text != null && text.equals(((NavigationDrawerItem) o).text);
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }
    }

    /**
     * Renders each item as a label with an optional icon and reuses recycled rows through a
     * ViewHolder stored in the row's tag.
     */
    static class NavigationDrawerItemAdapter extends ArrayAdapter<NavigationDrawerItem> {

        public NavigationDrawerItemAdapter(Context context, int resource) {
            super(context, resource);
        }

        public NavigationDrawerItemAdapter(Context context, int resource, int textViewResourceId) {
            super(context, resource, textViewResourceId);
        }

        public NavigationDrawerItemAdapter(Context context, int resource, NavigationDrawerItem[] objects) {
            super(context, resource, objects);
        }

        public NavigationDrawerItemAdapter(Context context, int resource, int textViewResourceId, NavigationDrawerItem[] objects) {
            super(context, resource, textViewResourceId, objects);
        }

        public NavigationDrawerItemAdapter(Context context, int resource, List<NavigationDrawerItem> objects) {
            super(context, resource, objects);
        }

        public NavigationDrawerItemAdapter(Context context, int resource, int textViewResourceId, List<NavigationDrawerItem> objects) {
            super(context, resource, textViewResourceId, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Context context = parent.getContext();
            NavigationDrawerItem item = getItem(position);
            // A fresh holder is the default; it is discarded when a recycled row already carries
            // one.
            ViewHolder holder = new ViewHolder();
            // A recycled view is reused only if its tag is a ViewHolder; anything else gets a
            // newly inflated row.
            if (convertView != null && convertView.getTag() != null && convertView.getTag() instanceof ViewHolder) {
                holder = (ViewHolder) convertView.getTag();
            } else {
                // Rows always use navigation_drawer_list_item and its two view ids, whatever
                // resource the constructor was given.
                convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.navigation_drawer_list_item, parent, false);
                holder.text = (TextView) convertView.findViewById(R.id.navigation_drawer_refined_item_text);
                holder.icon = (ImageView) convertView.findViewById(R.id.navigation_drawer_refined_item_icon);
                convertView.setTag(holder);
            }
            holder.text.setText(item.text);
            Drawable icon = null;
            // An iconResId of 0 or less means no icon. For example, ALL_ALERTS passes 0, so its
            // icon view becomes GONE and takes no space, and the label sits flush.
            if (item.iconResId <= 0) {
                holder.icon.setVisibility(View.GONE);
            } else {
                icon = ResourceUtil.getDrawable(getContext(), item.iconResId);
                holder.icon.setVisibility(View.VISIBLE);
            }
            // The drawable is set even when it is null, so a recycled row that last showed an icon
            // item does not keep the old image.
            holder.icon.setImageDrawable(icon);
            return convertView;
        }

        static class ViewHolder {
            TextView text;
            ImageView icon;
        }
    }

    /**
     * Receives onOpen when either side opens and onClose from the shared close hook.
     */
    public interface NavigationDrawerOpenCloseListener {
        void onOpen();

        void onClose();
    }

    /**
     * One-shot handler that carries the tapped right item. When the close finishes, it finds the
     * matching constant through equals, calls that callback with mActivity, and then unregisters
     * itself so a later close from a swipe or toggle does not repeat the action.
     */
    class RightNavigationDrawerCloseListener implements OnClosedListener {

        private NavigationDrawerItem item;

        public RightNavigationDrawerCloseListener(NavigationDrawerItem item) {
            this.item = item;
        }

        @Override
        public void onClosed() {
            // The listener is null after destroy(). In that case no callback runs, but the handler
            // still removes itself below.
            if (mIRightNavigationDrawerListener != null) {
                if (DASHBOARD.equals(item)) {
                    mIRightNavigationDrawerListener.onDashboardButtonClick(mActivity);
                } else if (ALERT_LIST.equals(item)) {
                    mIRightNavigationDrawerListener.onAlertListButtonClick(mActivity);
                } else if (WHO_IS_ON_CALL.equals(item)) {
                    mIRightNavigationDrawerListener.onWhoIsOnCallButtonClick(mActivity);
                } else if (NOTIFICATION_RULES.equals(item)) {
                    mIRightNavigationDrawerListener.onNotificationRulesClick(mActivity);
                } else if (FORWARDINGS.equals(item)) {
                    mIRightNavigationDrawerListener.onForwardingsClick(mActivity);
                } else if (SCHEDULES.equals(item)) {
                    mIRightNavigationDrawerListener.onSchedulesClick(mActivity);
                } else if (QUIET_HOURS.equals(item)) {
                    mIRightNavigationDrawerListener.onQuietHoursClick(mActivity);
                } else if (DIRECTORY.equals(item)) {
                    mIRightNavigationDrawerListener.onDirectorySelection(mActivity);
                } else if (LOGOUT.equals(item)) {
                    mIRightNavigationDrawerListener.onLogoutButtonClick(mActivity);
                } else {
                    // Reached when the item matches no constant. The miss is logged rather than
                    // thrown, so it does not crash the close.
                    ErrorUtil.logException(TAG, "listViewRight.onItemClick invalid navigation drawer right item clicked position: " + item);
                }
            }
            setOnClosedListener(null);
        }
    }

    /**
     * Same one-shot scheme for the left list, which also covers SAVED_SEARCH_LIST once
     * showSavedSearchMenu has added it.
     */
    class LeftNavigationDrawerCloseListener implements OnClosedListener {

        private NavigationDrawerItem item;

        public LeftNavigationDrawerCloseListener(NavigationDrawerItem item) {
            this.item = item;
        }

        @Override
        public void onClosed() {
            if (mILeftNavigationDrawerListener != null) {
                // The checks run in order and stop at the first match. Because equality is by
                // label, two constants that share a label text would always take the earlier
                // branch.
                if (ALL_ALERTS.equals(item)) {
                    mILeftNavigationDrawerListener.onAllAlertsButtonClick();
                } else if (OPEN_ALERTS.equals(item)) {
                    mILeftNavigationDrawerListener.onOpenAlertsButtonClick();
                } else if (CLOSED_ALERTS.equals(item)) {
                    mILeftNavigationDrawerListener.onClosedAlertsButtonClick();
                } else if (UNACKED_ALERTS.equals(item)) {
                    mILeftNavigationDrawerListener.onUnackedAlertsButtonClick();
                } else if (NOT_SEEN_ALERTS.equals(item)) {
                    mILeftNavigationDrawerListener.onNotSeenAlertsButtonClick();
                } else if (SAVED_SEARCH_LIST.equals(item)) {
                    mILeftNavigationDrawerListener.onSavedSearchButtonClick();
                } else {
                    ErrorUtil.logException(TAG, "listViewLeft.onItemClick invalid navigation drawer left item clicked position: " + item);
                }
            }
            // Clearing the listener here keeps a later close from dispatching the same filter
            // again.
            setOnClosedListener(null);
        }
    }
}
