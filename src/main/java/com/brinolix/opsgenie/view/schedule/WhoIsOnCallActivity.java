/*
 * Shows which users, schedules and teams are on call for each schedule, with a tab that switches
 * between the user's own schedules and all schedules. A refresh sends a WhoIsOnCallHandler request
 * built from the static showAll flag, and WhoIsOnCallListener passes the result to
 * setWhoIsOnCallViews. That method caches the list in a static field, hands it to the adapter and
 * toggles the empty view. The adapter renders each schedule as HTML text and wires click handlers
 * for adding schedule overrides or opening participant details. The search box narrows the
 * adapter's list without a new request.
 */
package com.brinolix.opsgenie.view.schedule;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.schedule.AddScheduleOverrideHandler;
import com.brinolix.opsgenie.action.handler.schedule.WhoIsOnCallHandler;
import com.brinolix.opsgenie.beans.schedule.ScheduleOverride;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallParams;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallParticipant;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallResponse;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallScheduleRule;
import com.brinolix.opsgenie.util.CollectionUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.brinolix.opsgenie.view.directory.DirectoryListFragment;
import com.brinolix.opsgenie.view.widget.popup.AddScheduleOverrideRangePopup;
import com.brinolix.opsgenie.view.widget.popup.AddScheduleOverrideRulesPopup;
import com.brinolix.opsgenie.view.widget.popup.ItemSelectorPopup;
import com.brinolix.opsgenie.view.widget.popup.SelectUserPopup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WhoIsOnCallActivity extends OpsGenieBaseActivity {

    /**
     * Log tag used for the lifecycle and refresh messages below.
     */
    private static final String TAG = "WhoIsOnCallActivity";
    private RecyclerView whoIsOnCallRecycler;
    private WhoIsOnCallAdapter whoIsOnCallAdapter;
    /**
     * Static, so the last response outlives this activity instance and onResume can redraw from it
     * without a new request; null means nothing has loaded yet in this process.
     */
    private static List<WhoIsOnCallResponse> whoIsOnCallList = null;
    /**
     * Static tab state: true when the second tab ("All Schedules", position 1) is selected. It is
     * read whenever request parameters are built.
     */
    private static boolean showAll = false;
    /**
     * Kept in a field so onResume can detach it and then attach it again.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;
    private TabLayout tabLayout;
    /**
     * Compared with a participant's type to choose which notify-type labels apply.
     */
    public static final String TYPE_SCHEDULE = "schedule";
    public static final String TYPE_TEAM = "team";
    private TextView emptyView;
    /**
     * Used as switch labels in getParticipantsText; a notify type matching none of these adds no
     * label.
     */
    public static final String NOTIFY_TYPE_DEFAULT = "DEFAULT";
    public static final String NOTIFY_TYPE_ADMINS = "ADMINS";
    public static final String NOTIFY_TYPE_USERS = "USERS";
    public static final String NOTIFY_TYPE_NEXT = "NEXT";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_bar_directory_search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The search view is restyled and given a listener each time the menu is prepared.
        MenuItem item = menu.findItem(R.id.action_bar_directory_search);
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(item);

        //change search edit text color white
        EditText searchText = (EditText) searchView.findViewById(R.id.search_src_text);
        // The lookup can return null, so the recoloring is skipped then and the query listener is
        // still attached.
        if(searchText != null) {
            searchText.setHintTextColor(ResourceUtil.getColor(R.color.white60));
            searchText.setTextColor(Color.WHITE);
            DirectoryListFragment.changeCursorDrawableColor(searchText, Color.WHITE);
            searchText.setCursorVisible(true);
        }
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filters the current list locally on every change; no request is sent.
                whoIsOnCallAdapter.filterByString(newText);
                return true;
            }
        });
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void doOnCreate(Bundle savedInstanceState) {
        Log.i(TAG,"onCreate");

        // The base class reads this layout id during super.doOnCreate, so it has to be set before
        // that call.
        contentViewResId = R.layout.who_is_on_call;
        super.doOnCreate(savedInstanceState);
        setTitle(ResourceUtil.getString(R.string.navigation_drawer_right_who_is_on_call));



        tabLayout = (TabLayout) findViewById(R.id.tabs);

        // Tab order matters: position 1 is what sets showAll to true in the listener below.
        tabLayout.addTab(tabLayout.newTab().setText("My Schedules"));
        tabLayout.addTab(tabLayout.newTab().setText("All Schedules"));

        onTabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching tabs changes the request scope and then reloads from the server.
                showAll = tab.getPosition() == 1;
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }

        };

        tabLayout.setOnTabSelectedListener(onTabSelectedListener);

        whoIsOnCallRecycler = (RecyclerView) findViewById(R.id.who_is_on_call_container);
        whoIsOnCallRecycler.setHasFixedSize(true);
        LinearLayoutManager whoIsOnCallManager = new LinearLayoutManager(this);
        whoIsOnCallRecycler.setLayoutManager(whoIsOnCallManager);

        // Starts with empty lists, so getItemCount is 0 until data arrives.
        whoIsOnCallAdapter = new WhoIsOnCallAdapter();
        whoIsOnCallRecycler.setAdapter(whoIsOnCallAdapter);

        // checkEmptyView uses this view, and setWhoIsOnCallViews can run before any data arrives,
        // so it must be found here.
        emptyView = (TextView) findViewById(R.id.empty_view);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        if (tabLayout != null) {
            // The listener is detached while the saved tab is selected, so restoring the tab does
            // not set off a second refresh.
            tabLayout.setOnTabSelectedListener(null);
            tabLayout.getTabAt(showAll?1:0).select();
            tabLayout.setOnTabSelectedListener(onTabSelectedListener);
        }
        // Uses the cached static list when there is one; a request is sent only when nothing has
        // loaded yet.
        if (whoIsOnCallList == null) {
            onRefresh();
        } else {
            setWhoIsOnCallViews(whoIsOnCallList);
        }
    }

    @Override
    public void onRefresh() {
        Log.i(TAG,"refresh");
        new WhoIsOnCallHandler(getWhoIsOnCallParams())
                .addListeners(new WhoIsOnCallListener())
                .withActionSource(ACTION_SOURCE +"_onRefresh")
                .execute();
    }

    @NonNull
    private WhoIsOnCallParams getWhoIsOnCallParams() {
        // Built from the current static flag, so each request follows the tab selected at that
        // moment.
        return new WhoIsOnCallParams(showAll, "");
    }

    private void setWhoIsOnCallViews(List<WhoIsOnCallResponse> whoIsOnCall) {
        // Updating the static cache here means a later onResume shows this result without another
        // request.
        whoIsOnCallList = whoIsOnCall;
        whoIsOnCallAdapter.setData(whoIsOnCall);
        // checkEmptyView reads the adapter's filtered list, so it must run after setData has
        // replaced it.
        checkEmptyView();
        whoIsOnCallAdapter.notifyDataSetChanged();
    }

    /**
     * Success callback for every who-is-on-call request; it replaces the list shown.
     */
    private class WhoIsOnCallListener extends RefreshableListener<WhoIsOnCallParams, WhoIsOnCallResponse.WhoIsOnCallResponseWrapper> {
        @Override
        public void doOnSuccess(WhoIsOnCallParams requestedWith, WhoIsOnCallResponse.WhoIsOnCallResponseWrapper response) {
            setWhoIsOnCallViews(response.getList());
        }
    }

    /**
     * After a successful take-on-call action, sends the who-is-on-call request again with the
     * current tab's parameters, so the list shows the change.
     */
    private class TakeOnCallListener extends RefreshableListener<String, String> {
        private static final String ACTION_SOURCE = "TakeOnCallResult";

        @Override
        public void doOnSuccess(String requestedWith, String response) {
            new WhoIsOnCallHandler(getWhoIsOnCallParams())
                    .addListeners(new WhoIsOnCallListener())
                    .withActionSource(ACTION_SOURCE +"_takeOnCallResult")
                    .execute();
        }
    }

    /**
     * Fills a recycled item view and returns that same view. Schedule id and rules are stored as
     * the title's tag so the click handlers set in onBindViewHolder can read them later.
     */
    private View getWhoIsOnCallItemView(View v, WhoIsOnCallResponse item) {
        ((TextView) v.findViewById(R.id.who_is_on_call_item_title)).setText(item.getSchedule().getName());

        WhoIsOnCallHolder holder = new WhoIsOnCallHolder();
        holder.setScheduleId(item.getSchedule().getId());
        holder.setRules(item.getSchedule().getRules());

        ((TextView) v.findViewById(R.id.who_is_on_call_item_title)).setTag(holder);

        // Each participant line begins with a break tag, so the first one is removed. For two
        // users A and B, "<br/>User A<br/>User B" becomes "User A<br/>User B".
        String participantString = getParticipantsText(item.getParticipants(),"").replaceFirst("<br/>", "");

        // An empty result means no participants or a null list; grey italic placeholder text is
        // shown then.
        if (participantString.isEmpty()) {
            participantString = "<font color=\"#AAAAAA\"><i>No one is on call now</i>";
        }

        ((TextView) v.findViewById(R.id.who_is_on_call_item_text))
                .setText(Html.fromHtml(participantString));
        // The icon reflects the schedule's enabled flag.
        int drawable = item.getSchedule().isEnabled() ? R.drawable.ic_enabled : R.drawable.ic_disabled;
        ((ImageView) v.findViewById(R.id.who_is_on_call_item_enabled))
                .setImageResource(drawable);
        // On API level 17 and below, the three-dot icon's top margin is set to 0.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            ImageView threeDot = (ImageView) v.findViewById(R.id.who_is_on_call_item_three_dot_image_view);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) threeDot.getLayoutParams();
            params.topMargin = 0;
            threeDot.setLayoutParams(params);
        }

        return v;
    }

    /**
     * Builds HTML for a participant list by recursion. Each participant gets a break tag, the
     * prefix, its capitalised type and its name in bold blue. Then come optional labels for notify
     * type and escalation time, a forwarded-from line, and its own nested participants at a deeper
     * prefix.
     */
    private String getParticipantsText(List<WhoIsOnCallParticipant> participants, String prefix){
        StringBuilder participantsString = new StringBuilder();
        String br = "<br/>";
        if (participants != null && !participants.isEmpty()) {
            for (WhoIsOnCallParticipant participant : participants) {
                participantsString.append(br);
                participantsString.append(prefix).append(typeStringToDisplayString(participant.getType())).append(" ")
                        .append("<font color=\"#00c0ff\"><b>").append(participant.getName())
                        .append("</b></font>");

                // The label depends on both the type and the notify type; any other pairing adds
                // nothing.
                if (participant.getNotifyType()!= null && !participant.getNotifyType().isEmpty()){
                    if (participant.getType().equals(TYPE_SCHEDULE)){
                        switch (participant.getNotifyType()){
                            case NOTIFY_TYPE_DEFAULT:
                                participantsString.append(" ( On-call users )");
                                break;
                            case NOTIFY_TYPE_ADMINS:
                                participantsString.append(" ( Next user )");
                                break;
                            case NOTIFY_TYPE_NEXT:
                                participantsString.append(" ( Previous user )");
                                break;
                        }
                    }else if (participant.getType().equals(TYPE_TEAM)){
                        switch (participant.getNotifyType()){
                            case NOTIFY_TYPE_DEFAULT:
                                participantsString.append(" ( All members )");
                                break;
                            case NOTIFY_TYPE_ADMINS:
                                participantsString.append(" ( Admin )");
                                break;
                            case NOTIFY_TYPE_USERS:
                                participantsString.append(" ( User )");
                                break;
                        }
                    }
                }

                // An escalation time of "0" reads "( Immediately )". Any other value is shown as
                // given, e.g. "5" gives "( 5 minutes after )".
                if (participant.getEscalationTime()!= null && !participant.getEscalationTime().isEmpty() ){
                    if (participant.getEscalationTime().equals("0")){
                        participantsString.append(" ( Immediately )");
                    }else {
                        participantsString.append(" ( "+participant.getEscalationTime()+" minutes after )");
                    }
                }

                // Forwarding adds a separate line naming the user the participant was forwarded
                // from.
                if (participant.getForwardedUser() != null){
                    participantsString.append(br).append("( forwarded from: ").append(typeStringToDisplayString(participant.getForwardedUser().getType())).append(" ")
                            .append("<font color=\"#00c0ff\"><b>").append(participant.getForwardedUser().getName())
                            .append("</b></font>").append(" )");
                }


                // Nested participants are rendered by the same method with a longer prefix, so
                // each level is indented further than its parent.
                if (participant.getParticipants() != null && !participant.getParticipants().isEmpty()){
                    participantsString.append(getParticipantsText(participant.getParticipants(),prefix.isEmpty() ? "&emsp;-- " : "&emsp"+prefix));
                }
            }
        }
        return participantsString.toString();
    }

    /**
     * Capitalises only the first character, e.g. "user" becomes "User". An empty string throws
     * StringIndexOutOfBoundsException, and a null throws NullPointerException.
     */
    private String typeStringToDisplayString(String type) {
        return Character.toUpperCase(type.charAt(0)) + type.substring(1);
    }

    /**
     * Holds the full list and a filtered view of it. Rows are always read from the filtered list,
     * so searches change what is shown without touching the data.
     */
    public class WhoIsOnCallAdapter extends RecyclerView.Adapter<WhoIsOnCallAdapter.ViewHolder>{

        private List<WhoIsOnCallResponse> data = Collections.emptyList();
        private List<WhoIsOnCallResponse> filteredItems = Collections.emptyList();

        /**
         * Stores the latest search text. Only filterByString writes it.
         */
        String lastFilter = "";

        /**
         * Sets both lists to the same instance, so the full list shows after new data arrives
         * until the next filterByString call.
         */
        public WhoIsOnCallAdapter setData(List<WhoIsOnCallResponse> data) {
            this.data = data;
            this.filteredItems = data;
            return this;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.who_is_on_call_item, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // The position is captured here and used again in the click handler, which reads
            // filteredItems at click time.
            final View viewForItem = getWhoIsOnCallItemView(holder.itemView, filteredItems.get(position));

            // Click listeners are attached in a task posted to the item view, so they are set
            // after the current binding completes.
            viewForItem.post(new Runnable() {
                @Override
                public void run() {
                    viewForItem.findViewById(R.id.who_is_on_call_item_three_dot_image_view).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            TextView titleView = (TextView) viewForItem.findViewById(R.id.who_is_on_call_item_title);

                            final String scheduleName = titleView.getText().toString();
                            // The id comes from the holder tag that getWhoIsOnCallItemView stored
                            // on the title view.
                            final String scheduleId = ((WhoIsOnCallHolder) titleView.getTag()).scheduleId;
                            WhoIsOnCallHolder holder = (WhoIsOnCallHolder) titleView.getTag();

                            // With no rules the override covers the whole schedule, so the range
                            // popup opens at once with an empty rule list. Otherwise the user
                            // picks rules first.
                            if(holder.getRules().isEmpty()){
                                showAddScheduleOverrideRangePopup(scheduleId, scheduleName, new ArrayList<WhoIsOnCallScheduleRule>());
                            } else {
                                // select rules
                                new AddScheduleOverrideRulesPopup(WhoIsOnCallActivity.this, holder.getRules()).setResultListener(new ItemSelectorPopup.ResultListener<WhoIsOnCallScheduleRule>() {
                                    @Override
                                    public void onResult(List<WhoIsOnCallScheduleRule> items) {
                                        showAddScheduleOverrideRangePopup(scheduleId, scheduleName, items);
                                    }
                                });
                            }
                        }
                    });
                    viewForItem.findViewById(R.id.who_is_on_call_item_text).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View view) {
                            // Only participants whose type is "user", in any case, are collected;
                            // schedules and teams are skipped.
                            List<WhoIsOnCallParticipant> participants = filteredItems.get(position).getParticipants();
                            List<WhoIsOnCallParticipant> participantUsers = new ArrayList<>();
                            if (CollectionUtil.isNotEmpty(participants)) {
                                for (WhoIsOnCallParticipant participant : participants) {
                                    if ("user".equals(participant.getType().toLowerCase())) {
                                        participantUsers.add(participant);
                                    }
                                }
                                // One user opens that user's detail screen directly. Several users
                                // open a picker. None does nothing.
                                if (participantUsers.size() == 1) {
                                    IntentUtil.startWhoIsonCallUserDetailActivity(WhoIsOnCallActivity.this, participantUsers.get(0).getId());
                                } else if (participantUsers.size() > 1) {
                                    showSelectUserPopup(participantUsers);
                                }
                            }
                        }
                    });
                }
            });
        }

        @Override
        public int getItemCount() {
            return filteredItems.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public View itemView;
            public ViewHolder(View itemView) {
                super(itemView);

                this.itemView = itemView;
            }
        }

        /**
         * Builds a new list of entries whose matches(filter) is true. The old filtered list is
         * never changed in place.
         */
        public void filterByString(String filter) {
            lastFilter = filter;
            List<WhoIsOnCallResponse> filteredItems = new ArrayList<>();

            for (WhoIsOnCallResponse oncall : data) {
                if (oncall.matches(filter)) {
                    filteredItems.add(oncall);
                }
            }
            this.filteredItems = filteredItems;
            // The empty view follows the filtered result, so a search with no hits shows it even
            // when data exists.
            checkEmptyView();
            notifyDataSetChanged();
        }
    }

    /**
     * Opens the date-range popup. When the user confirms, the override gets the schedule id and
     * the ids of the chosen rules (none if the list is empty) and is sent to the server.
     */
    private void showAddScheduleOverrideRangePopup(final String scheduleId, final String scheduleName, final List<WhoIsOnCallScheduleRule> items) {
        new AddScheduleOverrideRangePopup(WhoIsOnCallActivity.this)
                .withAddScheduleOverrideListener(new AddScheduleOverrideRangePopup.OnAddScheduleOverrideListener() {
                    @Override
                    public void onAddScheduleOverride(ScheduleOverride scheduleOverride) {
                        scheduleOverride.setScheduleId(scheduleId);
                        List<String> ruleIds= new ArrayList<>();
                        for(WhoIsOnCallScheduleRule item: items){
                            ruleIds.add(item.getId());
                        }
                        scheduleOverride.setRuleIds(ruleIds);
                        new AddScheduleOverrideHandler(scheduleOverride, scheduleName)
                                .addListeners(new AddScheduleOverrideListener())
                                .withActionSource(WhoIsOnCallActivity.this.ACTION_SOURCE + "_popup")
                                .execute();
                    }
                });
    }

    private class AddScheduleOverrideListener extends RefreshableListener<ScheduleOverride, WhoIsOnCallResponse.WhoIsOnCallResponseWrapper> {

        private static final String ACTION_SOURCE = "AddScheduleOverrideResult";

        /**
         * Selects the first tab and shows the list returned with the new override. If the first
         * tab was not already selected, the tab listener also clears showAll and sends a refresh.
         */
        @Override
        public void onSuccess(ScheduleOverride requestedWith, WhoIsOnCallResponse.WhoIsOnCallResponseWrapper response) {
            tabLayout.getTabAt(0).select();
            setWhoIsOnCallViews(response.getList());
        }
    }

    /**
     * Attached as a view tag so a row's click handlers can find the schedule id and rules behind
     * the title they read.
     */
    private class WhoIsOnCallHolder {
        public String scheduleId;
        public List<WhoIsOnCallScheduleRule> rules;

        public String getScheduleId() {
            return scheduleId;
        }

        public void setScheduleId(String scheduleId) {
            this.scheduleId = scheduleId;
        }

        public List<WhoIsOnCallScheduleRule> getRules() {
            return rules;
        }

        public void setRules(List<WhoIsOnCallScheduleRule> rules) {
            this.rules = rules;
        }
    }

    /**
     * The popup's constructor handles everything; the instance is not kept.
     */
    private void showSelectUserPopup(List<WhoIsOnCallParticipant> participantUsers) {
        new SelectUserPopup(WhoIsOnCallActivity.this, participantUsers);
    }

    /**
     * Shows either the list or the empty text, never both, based only on the adapter's filtered
     * list. It needs emptyView and the recycler from doOnCreate.
     */
    public void checkEmptyView(){
        if(whoIsOnCallAdapter.filteredItems.isEmpty()){
            whoIsOnCallRecycler.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            whoIsOnCallRecycler.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        }
    }
}
