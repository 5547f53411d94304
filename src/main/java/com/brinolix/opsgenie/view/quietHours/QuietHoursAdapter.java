/*
 * Binds quiet-hours restrictions to RecyclerView rows. The adapter takes its row list from the
 * QuietHours given at construction, and each ViewHolder wraps one QuietHoursListItemView. For
 * users with the editQuietHours right, a row click sends the row's current item, the whole
 * QuietHours and the timezone to OpenOptionsMenuListener, anchored on the row's three-dots view.
 */
package com.brinolix.opsgenie.view.quietHours;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.brinolix.opsgenie.beans.user.QuietHours;
import com.brinolix.opsgenie.beans.user.QuietHoursItem;
import com.brinolix.opsgenie.beans.user.UserRightsService;

import java.util.List;

public class QuietHoursAdapter extends RecyclerView.Adapter<QuietHoursAdapter.ViewHolder> {

    private List<QuietHoursItem> mValues;
    private QuietHours quietHours;
    private OpenOptionsMenuListener listener;
    private String timezone;

    public QuietHoursAdapter(QuietHours quietHours, String timezone) {
        this.quietHours = quietHours;
        // Rows come from the list fetched here, and the class has no setter for other data, so
        // different data needs a new adapter.
        this.mValues = this.quietHours.getTimeRestrictions();
        this.timezone = timezone;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        QuietHoursListItemView parentView = new QuietHoursListItemView(parent.getContext());
        return new ViewHolder(parentView);
    }

    @Override
    public synchronized void onBindViewHolder(final ViewHolder holder, int position) {
        // Binding also updates holder.item, which the click handler reads, so a recycled row
        // reports its current item.
        final QuietHoursItem item = mValues.get(position);
        holder.updateData(item);
    }

    @Override
    public synchronized int getItemCount() {
        return mValues.size();
    }

    public QuietHoursAdapter setListener(OpenOptionsMenuListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OpenOptionsMenuListener {

        void openOptionsMenu(View view, QuietHours quietHours, QuietHoursItem quietHoursItem, String timezone);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public QuietHoursListItemView view;
        public QuietHoursItem item;

        public ViewHolder(QuietHoursListItemView view) {
            super(view);
            this.view = view;
            // The right is checked once, when the holder is created, so a change in rights affects
            // only holders created later.
            if (UserRightsService.hasRight("editQuietHours")) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clicks made before setListener is called do nothing.
                        if (listener != null) {
                            // Passes the three-dots child as the anchor, not the clicked row
                            // itself.
                            listener.openOptionsMenu(ViewHolder.this.view.getThreeDots(), quietHours, item, timezone);
                        }
                    }
                });
                view.setClickable(true);
            } else {
                view.setOnClickListener(null);
                view.setClickable(false);
            }
        }

        public void updateData(QuietHoursItem item) {
            this.item = item;
            view.setQuietHoursItem(item);
        }
    }
}
