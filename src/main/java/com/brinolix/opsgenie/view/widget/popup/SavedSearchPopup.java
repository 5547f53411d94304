/*
 * Shows the given saved searches as a single-choice list in a popup and reports the chosen one
 * when Done is pressed. getCustomDialogView builds the ListView with an empty ArrayAdapter, and
 * the constructor then fills that adapter from the list it was given. Tapping a row only records
 * its position. onPositiveButtonClick dismisses the dialog and hands the matching SavedSearch to
 * the registered ResultListener.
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
import com.brinolix.opsgenie.beans.alert.SavedSearch;
import com.brinolix.opsgenie.util.CollectionUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class SavedSearchPopup extends OpsGeniePopup {
    /**
     * Position of the last tapped row. It starts at 0, so pressing Done without tapping anything
     * returns the first saved search.
     */
    private int selectedInt;
    private List<SavedSearch> savedSearches;

    private ListView listView;
    private ResultListener resultListener;

    public SavedSearchPopup(OpsGenieBaseActivity activity,List<SavedSearch> savedSearches) {
        super(activity, true, false);
        this.savedSearches=savedSearches;
        // listView must already have been created by getCustomDialogView, because setAdapterData
        // reads its adapter.
        setAdapterData();
    }

    @Override
    protected View getCustomDialogView(OpsGenieBaseActivity activity) {
        listView = (ListView) ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.select_user_list, null);
        listView.setDivider(null);
        listView.setLayoutParams(new android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        // The adapter starts with an empty ArrayList, so its rows come only from setAdapterData.
        ArrayAdapter<SavedSearch> adapter = new ArrayAdapter<>(activity,
                R.layout.list_item_single_choice_for_saved_search, new ArrayList<SavedSearch>());
        listView.setAdapter(adapter);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               selectedInt=position;
            }
        });

        return listView;
    }
private void setAdapterData(){
        ArrayAdapter<SavedSearch> adapter = (ArrayAdapter) listView.getAdapter();
        // A null or empty list leaves the adapter empty, and nothing can be picked.
        if (CollectionUtil.isNotEmpty(savedSearches)) {

            for (SavedSearch item : savedSearches) {
                adapter.add(item);
            }
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    protected DialogParameter getDialogParameter() {
        return new DialogParameter().setTitle("Saved  Search List ").setPositiveButtonText("Done");
    }

    @Override
    protected void onPositiveButtonClick() {
        alertDialog.dismiss();
        if(resultListener!=null){
            // With a null or empty list the listener gets null instead of an indexed item.
            // Otherwise, tapping the third row sets selectedInt to 2 and savedSearches.get(2) is
            // reported.
            resultListener.onResult(CollectionUtil.isNotEmpty(savedSearches) ? savedSearches.get(selectedInt) : null);
        }

    }

    public void setResultListener(ResultListener resultListener) {
        this.resultListener = resultListener;
    }


    public interface ResultListener{
        void onResult(SavedSearch selectedResult);
    }
}
