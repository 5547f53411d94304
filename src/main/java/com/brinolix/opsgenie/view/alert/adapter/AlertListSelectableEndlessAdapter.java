/*
 * An ArrayAdapter for the alert list that adds multi-select through a sparse set of selected
 * positions. That set is shifted whenever alerts are removed or inserted so it stays aligned with
 * the items. Each row is drawn from the alert the pool returns for the item and is styled by seen
 * state, selection and status. The row's ViewHolder is stored as its tag. The holder's alert lets
 * the static getAlert and the overflow click handler map a row view back to its alert. Overflow
 * clicks are ignored until setOverflowButtonListener supplies a listener.
 */
package com.brinolix.opsgenie.view.alert.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.util.Log;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.prefetch.pool.Pools;
import com.brinolix.opsgenie.beans.IAlertIdentifier;
import com.brinolix.opsgenie.beans.alert.Alert;
import com.brinolix.opsgenie.util.ResourceUtil;

import java.util.ArrayList;
import java.util.List;

public class AlertListSelectableEndlessAdapter extends ArrayAdapter<Alert> {
    private static final String TAG = "AlertListEndlessAdapter";
    /**
     * Shared by every row and attached to both the overflow icon and its touch area. Those two
     * views must share a parent, and that parent's parent must be the FrameLayout row root that
     * carries the ViewHolder tag.
     */
    private final View.OnClickListener overflowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (overflowListener != null) {
                overflowListener.onClick(((ViewGroup) v.getParent()).findViewById(R.id.alert_list_item_overflow_menu),
                        ((ViewHolder) ((FrameLayout) v.getParent().getParent()).getTag()).getAlert());
            }
        }
    };
    /**
     * Keys are list positions. Only true entries are stored, because deselecting deletes the key,
     * so size() is the selected count.
     */
    private SparseBooleanArray mSelectedItemsIds;

    private final int selectionColor = ResourceUtil.getColor(R.color.ops_droid_holo_orange_light);
    private OverflowButtonListener overflowListener;

    public AlertListSelectableEndlessAdapter(Context context, int resource) {
        super(context, resource);
        mSelectedItemsIds = new SparseBooleanArray();
        // With notify-on-change on, ArrayAdapter's add, insert and remove redraw on their own. The
        // explicit notify calls cover changes that only affect selection.
        setNotifyOnChange(true);
    }

    public void toggleSelection(int position) {
        // get returns false for a missing key, so toggling an unselected position selects it.
        selectView(position, !mSelectedItemsIds.get(position));
    }

    public boolean isSelected(int position) {
        return mSelectedItemsIds.get(position);
    }

    private void selectView(int position, boolean value) {
        if (value)
            mSelectedItemsIds.put(position, value);
        else
            mSelectedItemsIds.delete(position);
        notifyDataSetChanged();
    }

    public int getSelectedCount() {
        return mSelectedItemsIds.size();
    }

    public void removeAllSelections() {
        mSelectedItemsIds = new SparseBooleanArray();
        notifyDataSetChanged();
    }

    public List<IAlertIdentifier> getSelectedAlerts() {
        List<IAlertIdentifier> alertIdentifiers = new ArrayList<IAlertIdentifier>();
        for (int i = 0; i < mSelectedItemsIds.size(); i++) {
            if (mSelectedItemsIds.valueAt(i)) {
                alertIdentifiers.add(getItem(mSelectedItemsIds.keyAt(i)));
            }
        }
        return alertIdentifiers;
    }

    @Override
    public void remove(Alert alert) {
        // A position of -1, meaning the alert is absent, leaves both the items and the selections
        // untouched.
        int position = getPosition(alert);
        if (position >= 0) {
            super.remove(alert);
            // Keys above the removed position move down by one, keys below stay, and the removed
            // position's key is dropped. Example: selected {1,3,5} with position 3 removed becomes
            // {1,4}. Ascending order is preserved, so append stays valid.
            ArrayList<Integer> selected = new ArrayList<Integer>();
            for (int i = 0; i < mSelectedItemsIds.size(); i++) {
                if (mSelectedItemsIds.keyAt(i) > position) {
                    selected.add(mSelectedItemsIds.keyAt(i) - 1);
                } else if (mSelectedItemsIds.keyAt(i) < position) {
                    selected.add(mSelectedItemsIds.keyAt(i));
                }
            }
            mSelectedItemsIds = new SparseBooleanArray();
            for (int pos : selected) {
                mSelectedItemsIds.append(pos, true);
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public Alert getItem(int position) {
        // Positions past the end return null instead of reaching ArrayAdapter.
        return position >= this.getCount() ? null : super.getItem(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        return createAlertView(position, convertView, parent);
    }

    private View createAlertView(final int position, View convertView, ViewGroup viewGroup) {
        Alert alert = Pools.getAlertPool().getAlert(getItem(position));
        Context context = viewGroup.getContext();
        // This new holder is discarded when a recycled row is reused.
        ViewHolder holder = new ViewHolder();

        // A new row is inflated when there is no recycled view carrying a ViewHolder tag.
        if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder)) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            convertView = inflater.inflate(R.layout.alert_list_item, viewGroup, false);

            holder.message = (TextView) convertView.findViewById(R.id.alert_list_item_textview_message);
            holder.acked = (TextView) convertView.findViewById(R.id.alert_list_item_textview_acked);
            holder.date = (TextView) convertView.findViewById(R.id.alert_list_item_created_at);
            holder.owner = (TextView) convertView.findViewById(R.id.alert_list_item_textview_owner);
            holder.colorBar = (TextView) convertView.findViewById(R.id.alert_list_item_status_color_bar);
            holder.statusIcon = (ImageView) convertView.findViewById(R.id.status_icon);
            holder.overflow = (ImageView) convertView.findViewById(R.id.alert_list_item_overflow_menu);
            convertView.findViewById(R.id.alert_list_item_overflow_menu).setOnClickListener(overflowClickListener);
            convertView.findViewById(R.id.alert_list_item_overflow_menu_touch_area).setOnClickListener(overflowClickListener);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // CRLF and LF are flattened to spaces before HTML parsing. toString then drops the
        // styling, so the message shows as plain text on one line.
        holder.message.setText(Html.fromHtml(alert.getMessage().replace("\r\n", "\n").replace("\n", " ")).toString());
        // Unseen open alerts are bold on gray. The background goes on the message's grandparent
        // frame, while the selection color below goes on the row view itself.
        if (!alert.isSeen() && alert.getStatus() == Alert.Status.open) {
            holder.message.setTypeface(null, Typeface.BOLD);
            ((FrameLayout) holder.message.getParent().getParent()).setBackgroundColor(ResourceUtil.getColor(R.color.opsgenie_gray));
        } else {
            holder.message.setTypeface(null, Typeface.NORMAL);
            ((FrameLayout) holder.message.getParent().getParent()).setBackgroundColor(ResourceUtil.getColor(android.R.color.white));
        }

        // Both branches set a color so a recycled row never keeps a stale highlight.
        if (mSelectedItemsIds.get(position)) {
            convertView.setBackgroundColor(selectionColor);
        } else {
            convertView.setBackgroundColor(ResourceUtil.getColor(android.R.color.transparent));
        }

        // Precedence is closed, then acknowledged, then snoozed, then open, the same order as
        // setStatusBarColor.
        holder.statusIcon.setImageResource(alert.getStatus() == Alert.Status.closed ? R.drawable.ic_closed : (alert.isAcknowledged() ? R.drawable.ic_acked : (alert.isSnoozed() ? R.drawable.ic_snoozed : R.drawable.ic_open)));

        holder.acked.setText(alert.getListStatusDisplay());
        setStatusBarColor(context, holder, alert);
        holder.date.setText(alert.getShortCreatedAt());
        // An empty owner string is shown as "No owner".
        holder.owner.setText(alert.get_owner().equals("") ? "No owner" : alert.get_owner());
        // Stored last so that getAlert and the overflow listener read the alert this row now
        // shows.
        holder.alert = alert;
        return convertView;
    }

    private void setStatusBarColor(Context context, ViewHolder holder, Alert alert) {
        holder.colorBar.setBackgroundColor(alert.getStatus() == Alert.Status.closed ?
                ResourceUtil.getColor(R.color.opsgenie_alert_closed) :
                (alert.isAcknowledged() ? ResourceUtil.getColor(R.color.opsgenie_alert_acked) :
                        (alert.isSnoozed() ? ResourceUtil.getColor(R.color.opsgenie_alert_snoozed) :
                                ResourceUtil.getColor(R.color.opsgenie_alert_open)
                        )
                ));
    }

    /**
     * view must be a row built by getView, because its tag is cast to ViewHolder.
     */
    public void resetStatusBarColorOfView(Context context, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        setStatusBarColor(context, holder, holder.getAlert());
    }

    public void appendAlerts(List<Alert> alerts) {
        // Each alert goes to the end, so existing positions and selections stay valid.
        for (Alert a : alerts) {
            super.add(a);
        }
    }

    public static Alert getAlert(View view) {
        return ((ViewHolder) view.getTag()).alert;
    }

    /**
     * Keeps the list ordered by insertedAt, newest first: the alert goes before the first item it
     * is newer than. Example: 30,20,10 plus 25 gives 30,25,20,10. Equal values land after existing
     * ones. Selected positions at or after the insertion point shift up by one.
     */
    public void insert(Alert alert) {
        int end = getCount();
        for (int i = 0; i < end; i++) {
            if (alert.getInsertedAt() > getItem(i).getInsertedAt()) {
                shiftSelectionsFrom(i);
                // This calls ArrayAdapter's insert at an index, not this one-argument method.
                insert(alert, i);
                this.notifyDataSetChanged();
                return;
            }
        }

        // No item was older, which includes an empty list, so the alert is appended and selections
        // stay as they are.
        add(alert);
        this.notifyDataSetChanged();
    }

    private void shiftSelectionsFrom(int position) {
        SparseBooleanArray shifted = new SparseBooleanArray();
        for (int i = 0; i < mSelectedItemsIds.size(); i++) {
            int key = mSelectedItemsIds.keyAt(i);
            // Keys are visited in ascending order and shifted monotonically, so append keeps them
            // sorted. Example: {1,4} with an insert at 2 becomes {1,5}.
            shifted.append(key >= position ? key + 1 : key, true);
        }
        mSelectedItemsIds = shifted;
    }


    public void setOverflowButtonListener(OverflowButtonListener overflowListener) {
        // Logged at error level on every call.
        Log.e(TAG, "setOverflowButtonListener");
        this.overflowListener = overflowListener;
    }

    /**
     * Its fields are filled once, when a row is inflated. alert is refreshed on every bind.
     */
    public class ViewHolder {
        public TextView message;
        public TextView acked;
        public TextView date;
        public TextView owner;
        public TextView colorBar;
        public ImageView statusIcon;
        public ImageView overflow;
        public Alert alert;

        public Alert getAlert() {
            return alert;
        }
    }

    public interface OverflowButtonListener {
        void onClick(View v, Alert alert);
    }
}
