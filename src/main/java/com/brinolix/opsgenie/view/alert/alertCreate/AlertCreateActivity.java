/*
 * Runs the create-alert screen: it reads text and token cells, lets the user fill the token cells
 * through a separate selection activity, and submits the result as one AlertCreateRequest. The API
 * integration list is fetched once at creation and cached in alertApiIntegrationResponse; the
 * default integration is pre-filled. An add button calls addButtonClick, which loads candidates
 * into tokenList, remotely for teams and recipients or from the cache for integrations.
 * startSelectToken then opens the selection activity, and onActivityResult writes the chosen
 * tokens back into the cell that matches addType. The isButtonClicked flag is shared by all of
 * these steps and stops a second add or submit from starting while one is still in progress.
 */
package com.brinolix.opsgenie.view.alert.alertCreate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.action.handler.alert.AlertApiIntegrationHandler;
import com.brinolix.opsgenie.action.handler.alert.AlertCreateHandler;
import com.brinolix.opsgenie.action.handler.alert.IActionListener;
import com.brinolix.opsgenie.action.handler.user.GetRecipientCandidatesHandler;
import com.brinolix.opsgenie.action.handler.user.GetTeamCandidatesHandler;
import com.brinolix.opsgenie.beans.alert.AlertApiIntegrationResponse;
import com.brinolix.opsgenie.beans.alert.AlertCreateRequest;
import com.brinolix.opsgenie.beans.alert.AlertCreateResponse;
import com.brinolix.opsgenie.beans.user.Team;
import com.brinolix.opsgenie.beans.user.User;
import com.brinolix.opsgenie.error.OpsGenieRequestError;
import com.brinolix.opsgenie.util.CollectionUtil;
import com.brinolix.opsgenie.util.IntentUtil;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AlertCreateActivity extends OpsGenieBaseActivity implements View.OnFocusChangeListener {

    /**
     * Request code that lets onActivityResult recognise the token selection result.
     */
    private static final int SELECTED_TOKEN_ACTIVITY = 1;
    /**
     * SELECTED_TOKENS and ADD_TYPE are the extras read back from the selection result; TEAMS
     * through EXTRA_PROPERTIES are the addType values that route both the launch and the returned
     * tokens to one cell.
     */
    public static final String SELECTED_TOKENS = "selectedTokens";
    public static final String ADD_TYPE = "addType";
    public static final String TOKEN_LIST = "tokenList";
    public static final String TEAMS = "teams";
    public static final String RECIPIENTS = "recipients";
    public static final String API_INTEGRATION = "apiIntegration";
    public static final String EXTRA_PROPERTIES = "extraProperties";

    private AlertCreateTextViewCell messageCell;
    private AlertCreateTextViewCell aliasCell;
    private AlertCreateTextViewCell descriptionCell;
    private AlertCreateTextViewCell entityCell;
    private AlertCreateTokenViewCell tagsCell;
    private AlertCreateTokenViewCell teamsCell;
    private AlertCreateTokenViewCell recipientsCell;
    private AlertCreateTokenViewCell apiIntegrationCell;
    private AlertCreateTokenViewCell actionsCell;
    private AlertCreateTokenViewCell extraPropertiesCell;

    /**
     * selectedTokens holds the target cell's current tokens, passed as the preselection; tokenList
     * holds the candidates offered for that cell.
     */
    private ArrayList<TokenName> selectedTokens = new ArrayList<>();
    private ArrayList<TokenName> tokenList = new ArrayList<>();
    /**
     * Stays null until the integration fetch succeeds with a non-null response; done and
     * addButtonClick both check for null before using it.
     */
    private AlertApiIntegrationResponse alertApiIntegrationResponse;

    /**
     * Re-entry guard: true while a submit or an add flow is running, and reset on error, on empty
     * candidates, when selection starts and when it returns.
     */
    private boolean isButtonClicked = false;

    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        Log.i(TAG,"onCreate");

        // These are assigned before the super call so they are already in place when the base
        // setup runs.
        contentViewResId = R.layout.create_alert;
        isMenuEnabled = false;
        isSwipeRefreshEnabled = false;

        super.doOnCreate(savedInstanceState);
        setTitle(ResourceUtil.getString(R.string.create_alert));
        setHomeAsBack(true);
        cretateView();
    }

    private void cretateView(){
        messageCell = (AlertCreateTextViewCell) findViewById(R.id.message_cell);
        aliasCell = (AlertCreateTextViewCell) findViewById(R.id.alias_cell);
        descriptionCell = (AlertCreateTextViewCell) findViewById(R.id.description_cell);
        entityCell = (AlertCreateTextViewCell) findViewById(R.id.entity_cell);

        tagsCell = (AlertCreateTokenViewCell) findViewById(R.id.tags_cell);
        teamsCell = (AlertCreateTokenViewCell) findViewById(R.id.teams_cell);
        apiIntegrationCell = (AlertCreateTokenViewCell) findViewById(R.id.api_integration_cell);
        recipientsCell = (AlertCreateTokenViewCell) findViewById(R.id.recipients_cell);
        actionsCell = (AlertCreateTokenViewCell) findViewById(R.id.actions_cell);
        extraPropertiesCell = (AlertCreateTokenViewCell) findViewById(R.id.extra_properties_cell);

        teamsCell.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addButtonClick(TEAMS);
            }
        });

        extraPropertiesCell.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addButtonClick(EXTRA_PROPERTIES);
            }
        });

        recipientsCell.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addButtonClick(RECIPIENTS);
            }
        });

        apiIntegrationCell.getButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addButtonClick(API_INTEGRATION);
            }
        });

        teamsCell.getTokenTextView().setOnFocusChangeListener(this);
        recipientsCell.getTokenTextView().setOnFocusChangeListener(this);
        apiIntegrationCell.getTokenTextView().setOnFocusChangeListener(this);
        extraPropertiesCell.getTokenTextView().setOnFocusChangeListener(this);

        // Fetched once per creation; AlertApiIntegrationListener pre-fills the default integration
        // and caches the list.
        new AlertApiIntegrationHandler().addListeners(new AlertApiIntegrationListener()).execute();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.create_alert_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow goes back; any other item from create_alert_menu submits the alert.
        if(item.getItemId() == android.R.id.home)
            onBackPressed();
        else
            done();

        return super.onOptionsItemSelected(item);
    }

    private void done(){

        // Ignored while a submit or add flow is already running.
        if(!isButtonClicked){
            closeKeyboard();

            String message = messageCell.getDescTextView().getText().toString();

            // Message is the only required field; if it is empty, a toast is shown and nothing is
            // sent.
            if(!"".equals(message)) {
                // Set before the asynchronous request, so repeated taps do nothing until
                // AlertCreateListener either finishes or resets the flag on error.
                isButtonClicked = true;
                swipeRefreshLayout.setRefreshing(true);
                String apiId = "";

                // Resolve the id of the selected API integration by its name
                if(alertApiIntegrationResponse != null)
                for(AlertApiIntegrationResponse.ApiIntegration apiIntegration : alertApiIntegrationResponse.getApiIntegrations()){
                    // Only the first token in the integration cell is matched. Example: token
                    // "Ops" against integrations [{id "a1", name "Ops"}] gives apiId "a1". If
                    // nothing matches or no list has loaded, apiId stays empty.
                    if(CollectionUtil.isNotEmpty(apiIntegrationCell.getTokenTextView().getObjects()))
                        if(apiIntegrationCell.getTokenTextView().getObjects().get(0).getName().equals(apiIntegration.getName())){
                            apiId = apiIntegration.getId();
                            break;
                        }
                }

                // Every cell goes into the request; the text fields are sent as strings even when
                // they are empty.
                AlertCreateRequest alertCreateRequest = new AlertCreateRequest()
                        .setMessage(message)
                        .setTeams(teamsCell.getTokenTextView().getObjects())
                        .setTags(tagsCell.getTokenTextView().getObjects())
                        .setApiIntegration(apiId)
                        .setAlias(aliasCell.getDescTextView().getText().toString())
                        .setDescription(descriptionCell.getDescTextView().getText().toString())
                        .setRecipients(recipientsCell.getTokenTextView().getObjects())
                        .setEntity(entityCell.getDescTextView().getText().toString())
                        .setActions(actionsCell.getTokenTextView().getObjects())
                        .setExtraProperties(extraPropertiesCell.getTokenTextView().getObjects());


                new AlertCreateHandler(alertCreateRequest).addListeners(new AlertCreateListener()).execute();


            }else
                OpsGenieToast.show(this, "Message field can not be empty", Toast.LENGTH_LONG);
        }
    }

    /**
     * Starts the add flow for one token cell; addType picks the cell, where its preselection comes
     * from and how its candidates are gathered.
     */
    public void addButtonClick(String addType){

        if(!isButtonClicked){

            isButtonClicked = true;
            closeKeyboard();

            // Cleared so candidates from an earlier add flow don't mix into this one.
            tokenList.clear();

            switch (addType){
                case TEAMS:
                    selectedTokens = (ArrayList<TokenName>) teamsCell.getTokenTextView().getObjects();
                    // Teams and recipients are fetched remotely; the flag stays set until their
                    // listener either opens the selection or clears it.
                    new GetTeamCandidatesHandler().addListeners(new TeamListener(addType)).withActionSource(ACTION_SOURCE).execute();
                    break;
                case RECIPIENTS:
                    selectedTokens = (ArrayList<TokenName>) recipientsCell.getTokenTextView().getObjects();
                    new GetRecipientCandidatesHandler().addListeners(new RecipientsListener(addType)).withActionSource(ACTION_SOURCE).execute();
                    break;
                case API_INTEGRATION:
                    selectedTokens = (ArrayList<TokenName>) apiIntegrationCell.getTokenTextView().getObjects();
                    // Integration candidates come from the cached response; if it has not loaded,
                    // the selection opens with no candidates.
                    if (alertApiIntegrationResponse != null)
                        for (AlertApiIntegrationResponse.ApiIntegration apiIntegration : alertApiIntegrationResponse.getApiIntegrations())
                            tokenList.add(new TokenName(apiIntegration.getName()));
                    startSelectToken(addType);
                    break;

                // Extra properties, and any other type, open the selection with an empty candidate
                // list.
                default:
                    selectedTokens = (ArrayList<TokenName>) extraPropertiesCell.getTokenTextView().getObjects();
                    startSelectToken(addType);
                    break;
            }

        }
    }

    private void startSelectToken(String addType){
        // The flag is cleared before the selection activity launches, so the add buttons respond
        // again once it returns.
        isButtonClicked = false;
        IntentUtil.startSelectTokenActivity(AlertCreateActivity.this, SELECTED_TOKEN_ACTIVITY, selectedTokens, tokenList, addType);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the token selection result is handled here; other request codes are ignored.
        if (requestCode == SELECTED_TOKEN_ACTIVITY) {

            // State is reset whatever the result code, so a cancelled selection also frees the
            // buttons.
            tokenList.clear();
            isButtonClicked = false;
            selectedTokens.clear();

            if (resultCode == Activity.RESULT_OK) {

                final ArrayList<TokenName> tokens = data.getParcelableArrayListExtra(SELECTED_TOKENS);
                String addType = data.getStringExtra(ADD_TYPE);

                // An empty result leaves the target cell unchanged.
                if (CollectionUtil.isNotEmpty(tokens)) {

                    TokenNameCompletionView tokenTextView = null;
                    // Same mapping from addType to cell as in addButtonClick, so tokens return to
                    // the cell that started the flow.
                    switch (addType) {
                        case TEAMS:
                            tokenTextView = teamsCell.getTokenTextView();
                            break;
                        case RECIPIENTS:
                            tokenTextView = recipientsCell.getTokenTextView();
                            break;
                        case API_INTEGRATION:
                            tokenTextView = apiIntegrationCell.getTokenTextView();
                            break;
                        default:
                            tokenTextView = extraPropertiesCell.getTokenTextView();
                            break;
                    }

                    // The chosen tokens replace the cell's contents instead of being added to
                    // them.
                    tokenTextView.clear();

                    for (final TokenName token : tokens) {
                        // A final copy is needed because tokenTextView is reassigned in the switch
                        // and cannot be captured by the Runnable itself.
                        final TokenNameCompletionView finalTokenTextView = tokenTextView;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                finalTokenTextView.addObject(token);
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if(b)
            closeKeyboard();

    }

    /**
     * A null response is ignored and any list already cached is kept.
     */
    private void setApiIntegrationList(AlertApiIntegrationResponse alertApiIntegrationResponse){
        if(alertApiIntegrationResponse != null)
            this.alertApiIntegrationResponse = alertApiIntegrationResponse;
    }

    private class AlertApiIntegrationListener implements IActionListener<Void, AlertApiIntegrationResponse> {

        @Override
        public void onSuccess(Void aVoid, final AlertApiIntegrationResponse response) {
            if(response.getDefaultApiIntegration() != null){

                // Adding the default integration token is posted to the UI thread, since it
                // changes a view.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        String defaultApiName = response.getDefaultApiIntegration().getName();
                        apiIntegrationCell.getTokenTextView().addObject(new TokenName(defaultApiName));
                    }
                });
            }

            // Cached for the integration lookup in done and the integration candidates in
            // addButtonClick.
            setApiIntegrationList(response);
        }

        @Override
        public void onRequestError(OpsGenieRequestError requestError) {

        }

        @Override
        public void beforeRemoteDataLoad() {

        }

        @Override
        public void afterRemoteDataLoad() {

        }
    }

    private class RecipientsListener implements IActionListener<Void, List<User>> {
        /**
         * addType is carried through the asynchronous call so startSelectToken can route the
         * result back to the recipients cell.
         */
        String addType;

        RecipientsListener(String addType){
            this.addType = addType;
        }

        @Override
        public void onSuccess(Void o, List<User> users) {
            // With no candidates, nothing is launched, so the flag has to be cleared here or the
            // add buttons would stay blocked.
            if(CollectionUtil.isEmpty(users)) {
                OpsGenieToast.show(AlertCreateActivity.this, "There is no recipients", Toast.LENGTH_LONG);
                isButtonClicked = false;
            }
            else{
                // Usernames become the candidate tokens.
                for (User user : users)
                    tokenList.add(new TokenName(user.getUsername()));
                startSelectToken(addType);
            }
        }

        @Override
        public void onRequestError(OpsGenieRequestError requestError) {
            // Cleared on failure so the user can try again.
            isButtonClicked = false;
        }

        @Override
        public void beforeRemoteDataLoad() {

        }

        @Override
        public void afterRemoteDataLoad() {

        }
    }

    private class TeamListener implements IActionListener<Void, List<Team>> {
        String addType;

        TeamListener(String addType){
            this.addType = addType;
        }

        @Override
        public void onSuccess(Void o, List<Team> teams) {
            // Same flow as RecipientsListener, with team names as the candidate tokens.
            if(CollectionUtil.isEmpty(teams)) {
                OpsGenieToast.show(AlertCreateActivity.this, "There is no teams", Toast.LENGTH_LONG);
                isButtonClicked = false;
            }
            else{
                for (Team team : teams)
                    tokenList.add(new TokenName(team.getName()));
                startSelectToken(addType);
            }
        }

        @Override
        public void onRequestError(OpsGenieRequestError requestError) {
            // Cleared on failure so the user can try again.
            isButtonClicked = false;
        }

        @Override
        public void beforeRemoteDataLoad() {

        }

        @Override
        public void afterRemoteDataLoad() {

        }
    }

    private class AlertCreateListener implements IActionListener<AlertCreateRequest, AlertCreateResponse> {

        @Override
        public void onSuccess(AlertCreateRequest alertCreateRequest, AlertCreateResponse alertCreateResponse) {
            swipeRefreshLayout.setRefreshing(false);
            Intent intent = new Intent();
            if(alertCreateResponse != null) {
                // If the server reports discard reasons, the first one is shown and the result is
                // RESULT_CANCELED; otherwise the success toast is shown and the result is
                // RESULT_OK.
                if(alertCreateResponse.getDiscardReasons() != null && alertCreateResponse.getDiscardReasons().size() > 0) {
                    OpsGenieToast.show(AlertCreateActivity.this, alertCreateResponse.getDiscardReasons().get(0), Toast.LENGTH_LONG);
                    setResult(RESULT_CANCELED);
                } else {
                    OpsGenieToast.show(AlertCreateActivity.this, R.string.alert_create_toast, Toast.LENGTH_LONG);
                    setResult(RESULT_OK,intent);
                }
            }
            // The screen finishes after any successful call, including a null response, in which
            // case no result is set here.
            finish();
        }

        @Override
        public void onRequestError(OpsGenieRequestError requestError) {
            // On failure the spinner stops and the flag is cleared, so done can be run again.
            swipeRefreshLayout.setRefreshing(false);
            isButtonClicked = false;
        }

        @Override
        public void beforeRemoteDataLoad() {

        }

        @Override
        public void afterRemoteDataLoad() {

        }
    }

}
