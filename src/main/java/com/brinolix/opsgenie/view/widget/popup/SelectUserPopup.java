/*
 * Lists on-call participants in a popup and opens the detail screen of the one that is tapped.
 * getCustomDialogView creates the ListView with an empty adapter, and the constructor fills it
 * from the participant list. A tap launches the user detail activity for that participant's id and
 * dismisses the dialog. The positive button only dismisses.
 */
package com.brinolix.opsgenie.view.widget.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.schedule.WhoIsOnCallParticipant;
import com.brinolix.opsgenie.util.CollectionUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectUserPopup extends OpsGeniePopup {
    private List<WhoIsOnCallParticipant> participants;
    private ListView listView;

    public SelectUserPopup(final OpsGenieBaseActivity activity, List<WhoIsOnCallParticipant> participants) {
        super(activity, false, true);

        this.participants = participants;
        // listView must already exist at this point, because it is set only in
        // getCustomDialogView.
        setAdapterData();
    }

    @Override
    protected View getCustomDialogView(final OpsGenieBaseActivity activity) {
        listView = (ListView) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.select_user_list, null);
        listView.setDivider(null);
        listView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        ArrayAdapter<WhoIsOnCallParticipant> adapter = new ArrayAdapter<>(activity,
                R.layout.list_item_single_choice_for_user_select, new ArrayList<WhoIsOnCallParticipant>());
        listView.setAdapter(adapter);

        // Row positions match indexes in participants because the adapter is filled from that list
        // in the same order, so tapping position 2 opens the detail for participants.get(2).
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                IntentUtil.startWhoIsonCallUserDetailActivity(activity, participants.get(position).getId());
                alertDialog.dismiss();
            }
        });

        return listView;
    }

    private void setAdapterData() {
        ArrayAdapter<WhoIsOnCallParticipant> adapter = (ArrayAdapter) listView.getAdapter();
        // Null or empty participants leave an empty list with nothing to tap.
        if (CollectionUtil.isNotEmpty(participants)) {
            for (WhoIsOnCallParticipant part : participants) {
                adapter.add(part);
            }

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected DialogParameter getDialogParameter() {
        return new DialogParameter().setTitle("Select a User");
    }

    @Override
    protected void onPositiveButtonClick() {
        // Closing the dialog is all this button does. No participant is reported back.
        alertDialog.dismiss();
    }
}
