/*
 * Lists the user's quiet-hours entries together with an on/off switch, the timezone, and apply and
 * cancel buttons. The data and the timezone come from the host activity, acting as
 * QuietHoursDataManager, when the view is created, and later through updateViews(QuietHours,
 * String) from QuietHoursPresenter. User actions (add, edit, delete, toggle, apply, cancel) are
 * not applied here but forwarded to the QuietHoursListListener. Each refresh rebuilds the adapter
 * and restyles the controls. Editing controls are wired only when the user holds the
 * editQuietHours right.
 */
package com.brinolix.opsgenie.view.quietHours;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.PopupMenu;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.user.QuietHours;
import com.brinolix.opsgenie.beans.user.QuietHoursItem;
import com.brinolix.opsgenie.beans.user.UserRightsService;
import com.brinolix.opsgenie.util.CommonUtilities;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;
import com.brinolix.opsgenie.view.widget.IconTextCardView;

public class QuietHoursListFragment extends OpsGenieBaseFragment implements QuietHoursPresenter, QuietHoursAdapter.OpenOptionsMenuListener {

    protected SwitchCompat enabledSwitch;
    protected IconTextCardView timezoneView;
    protected QuietHoursDataManager quietHoursDataManager;
    protected RecyclerView recyclerView;
    protected View cancelButton;
    protected View applyButton;

    /**
     * The snapshot currently drawn; replaced on each presenter refresh and reread from the data
     * manager on cancel.
     */
    private QuietHours quietHours;
    private String timezone;
    private QuietHoursListListener listener;
    /**
     * Non-null only while an entry's options popup is showing, so taps while one is open are
     * ignored.
     */
    private PopupMenu popupMenu;
    /**
     * True while updateViews sets the switch programmatically.
     */
    private boolean updatingSwitch;

    public static QuietHoursListFragment newInstance() {
        return new QuietHoursListFragment();
    }

    @Override
    public void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // The host activity must implement QuietHoursDataManager or this cast throws
        // ClassCastException.
        quietHoursDataManager = (QuietHoursDataManager) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.quiethours_list, container, false);
        enabledSwitch = (SwitchCompat) view
                .findViewById(R.id.quiet_hours_enabled_disabled_switch);
        timezoneView = (IconTextCardView) view
                .findViewById(R.id.quiet_hours_timezone);
        applyButton = view.findViewById(R.id.quiet_hours_apply_changes_button);
        cancelButton = view.findViewById(R.id.quiet_hours_disable_button);
        recyclerView = (RecyclerView) view.findViewById(R.id.quiethours_list);

        // Puts a one-dp gap, converted to pixels, between rows.
        recyclerView.addItemDecoration(new VerticalSpaceItemDecoration(CommonUtilities.convertDpToPx(1)));

        CompoundButton.OnCheckedChangeListener enabledSwitchListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (updatingSwitch) {
                    return;
                }
                if (listener != null) {
                    listener.onEnabledStarted(isChecked);
                }
                // Redraws from the current snapshot; if the listener already pushed new data
                // through the presenter, that data is shown.
                updateViews();
            }
        };

        // Without the right, the switch and buttons get no listeners and are disabled, and
        // onCreateOptionsMenu adds no add action, leaving the screen read-only.
        if (UserRightsService.hasRight("editQuietHours")) {
            applyButton.setOnClickListener(new ApplyListener());
            cancelButton.setOnClickListener(new CancelListener());
            enabledSwitch.setOnCheckedChangeListener(enabledSwitchListener);
            applyButton.setEnabled(true);
            cancelButton.setEnabled(true);
            enabledSwitch.setEnabled(true);
        } else {
            applyButton.setOnClickListener(null);
            cancelButton.setOnClickListener(null);
            enabledSwitch.setOnCheckedChangeListener(null);
            applyButton.setEnabled(false);
            cancelButton.setEnabled(false);
            enabledSwitch.setEnabled(false);
        }

        // Reads the first snapshot directly from the data manager; the presenter method replaces
        // it later.
        quietHours = quietHoursDataManager.getData();
        timezone = quietHoursDataManager.getTimezone();
        updateViews();
        return view;
    }

    /**
     * Dims the content views together; 1 is opaque, and 0.5 marks quiet hours as disabled.
     */
    private void setAlphaOnViews(float alpha) {
        ResourceUtil.setAlpha(timezoneView, alpha);
        ResourceUtil.setAlpha(enabledSwitch, alpha);
        ResourceUtil.setAlpha(recyclerView, alpha);
    }

    /**
     * Apply and cancel are enabled and fully opaque only when the data manager reports unsaved
     * changes; otherwise they are disabled at half alpha.
     */
    private void updateButtons(boolean isChanged) {
        float alpha;
        if(isChanged){
            alpha = 1f;
        }else{
            alpha = 0.5f;
        }
        ResourceUtil.setAlpha(applyButton, alpha);
        ResourceUtil.setAlpha(cancelButton, alpha);
        applyButton.setEnabled(isChanged);
        cancelButton.setEnabled(isChanged);
    }

    private void setAlphaOnViews(boolean quietHoursEnabled) {
        if (quietHoursEnabled)
            setAlphaOnViews(1f);
        else
            setAlphaOnViews(0.5f);
    }

    /**
     * Does nothing until a snapshot exists. A new adapter is swapped in on each call, with this
     * fragment as its options-menu listener, so the rows reflect the current snapshot and
     * timezone.
     */
    @SuppressLint("SetTextI18n")
    private void updateViews() {
        if (quietHours != null) {
            boolean quietHoursEnabled = quietHours.isEnabled();
            recyclerView.swapAdapter(new QuietHoursAdapter(quietHours, timezone).setListener(this), false);
            recyclerView.getAdapter().notifyDataSetChanged();
            timezoneView.setText("Your timezone on OpsGenie is " + timezone);
            enabledSwitch.setText("Quiet Hours is " + (quietHours.isEnabled() ? "enabled." : "disabled.") + " " + quietHours.getDisplayText());
            setAlphaOnViews(quietHoursEnabled);
            updateButtons(quietHoursDataManager.isChanged());
            // setChecked here only mirrors the stored state, so the switch listener ignores it
            // and onEnabledStarted is not reported.
            updatingSwitch = true;
            enabledSwitch.setChecked(quietHoursEnabled);
            updatingSwitch = false;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (UserRightsService.hasRight("editQuietHours"))
            inflater.inflate(R.menu.action_bar_menu_with_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = false;
        if (item.getItemId() == R.id.action_bar_add) {
            if (listener != null) listener.onAddStarted();
            returnVal = true;
        } else {
            returnVal = super.onOptionsItemSelected(item);
        }
        return returnVal;
    }

    /**
     * Presenter entry point: stores the new snapshot and timezone, then redraws everything from
     * them.
     */
    @Override
    public void updateViews(QuietHours quietHours, String timezone) {
        this.quietHours = quietHours;
        this.timezone = timezone;
        updateViews();
    }

    public void setListener(QuietHoursListListener listener) {
        this.listener = listener;
    }

    /**
     * Opens the edit and delete popup anchored at the tapped row. Only one popup exists at a time:
     * a call while one is showing does nothing, and dismissing clears the field so the next call
     * builds a new one. Each popup reports the entry it was opened for.
     */
    @Override
    public void openOptionsMenu(View anchor, QuietHours quietHours, QuietHoursItem selectedQuietHoursItem, String timezone) {
        if (popupMenu == null) {
            popupMenu = new PopupMenu(getActivity(), anchor);
            popupMenu.setOnDismissListener(new PopupMenu.OnDismissListener() {
                @Override
                public void onDismiss(PopupMenu menu) {
                    popupMenu = null;
                }
            });

            popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if (item.getItemId() == R.id.edit) {
                        if (listener != null) listener.onEditStarted(selectedQuietHoursItem);
                    } else if (item.getItemId() == R.id.delete) {
                        if (listener != null) listener.onRemoved(selectedQuietHoursItem);
                    } else {
                        Log.i(TAG, "Invalid action is ignored.");
                    }
                    return false;
                }
            });
            popupMenu.getMenuInflater().inflate(R.menu.edit_delete_menu, popupMenu.getMenu());
            popupMenu.show();
        }
    }

    /**
     * Callbacks through which the list hands each user action to its owner instead of changing
     * data itself.
     */
    interface QuietHoursListListener {

        void onAddStarted();

        void onEditStarted(QuietHoursItem item);

        void onRemoved(QuietHoursItem item);

        void onEnabledStarted(Boolean isChecked);

        void onCancel();

        void onApply();
    }

    /**
     * Adds a fixed bottom gap under every row except the last; with five rows, positions 0 to 3
     * get the gap and position 4 gets none.
     */
    public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

        private final int mVerticalSpaceHeight;

        public VerticalSpaceItemDecoration(int mVerticalSpaceHeight) {
            this.mVerticalSpaceHeight = mVerticalSpaceHeight;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) != parent.getAdapter()
                    .getItemCount() - 1)
                outRect.bottom = mVerticalSpaceHeight;
        }

    }

    private class ApplyListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onApply();
        }
    }

    /**
     * The listener is told first, and then the snapshot is reread from the data manager and
     * redrawn, so any reset the cancel causes there is what appears.
     */
    private class CancelListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onCancel();
            quietHours = quietHoursDataManager.getData();
            updateViews();
        }
    }
}
