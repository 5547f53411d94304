/*
 * Runs a picker screen where the user builds a list of TokenName chips for one kind of alert
 * field: teams, an API integration, recipients, or free-form extra properties. The caller passes
 * the candidate list, the preselected tokens and the kind ("addType") as extras. The token view's
 * listener keeps addedTokens in step with the chips on screen. When a menu item other than home is
 * tapped, addedTokens and addType are sent back as the OK result.
 */
package com.brinolix.opsgenie.view.alert.alertCreate;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.util.BundleUtil;
import com.brinolix.opsgenie.util.CollectionUtil;
import com.brinolix.opsgenie.util.OpsGenieToast;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseActivity;
import com.tokenautocomplete.FilteredArrayAdapter;
import com.tokenautocomplete.TokenCompleteTextView;

import java.util.ArrayList;

public class SelectTokenActivity extends OpsGenieBaseActivity {

    /**
     * Array copy of tokenList, fed to the suggestion adapter; it stays null when tokenList is
     * empty.
     */
    private TokenName[] tokens;
    private TokenNameCompletionView tokenNameCompletionView;
    private ArrayAdapter<TokenName> adapter;
    private EditText extraPropNameET;
    private EditText extraPropValueET;
    private LinearLayout extraPropertiesLayout;
    private ArrayList<TokenName> selectedTokens = new ArrayList<>();
    /**
     * Mirrors the chips shown in tokenNameCompletionView; it is the list returned by done().
     */
    private ArrayList<TokenName> addedTokens = new ArrayList<>();
    private ArrayList<TokenName> tokenList = new ArrayList<>();
    /**
     * Chooses the title, the extra-properties input row and the one-item limit; it defaults to ""
     * when the extra is absent.
     */
    private String addType = "";


    @Override
    public void doOnCreate(Bundle savedInstanceState) {
        Log.i(TAG, "onCreate ");
        contentViewResId = R.layout.select_token;
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                selectedTokens = extras.getParcelableArrayList("selectedTokens");
                tokenList = extras.getParcelableArrayList("tokenList");
                if (CollectionUtil.isNotEmpty(tokenList)) {
                    tokens = new TokenName[tokenList.size()];
                    for (int i = 0; i < tokenList.size(); i++) {
                        tokens[i] = tokenList.get(i);
                    }
                }
                addType = extras.getString("addType", "");
            }

        }
        // These base-class settings are assigned before super.doOnCreate so that call runs with
        // them.
        isMenuEnabled = false;
        isSwipeRefreshEnabled = false;
        super.doOnCreate(savedInstanceState);
        switch (addType) {
            case "teams":
                setTitle("Select Teams");
                break;
            case "apiIntegration":
                setTitle("Select API Integration");
                break;
            case "recipients":
                setTitle("Select Recipients");
                break;
            // Any unrecognised addType, including "", gets this title, but the extra-properties
            // input row is shown only for exactly "extraProperties".
            default:
                setTitle("Extra Properties");
                break;
        }
        setHomeAsBack(true);
        cretateView();
    }

    /**
     * Configures the token view, then attaches suggestions only when there are candidates, so
     * tokens is never null where the adapter uses it.
     */
    private void cretateView() {
        extraPropNameET = (EditText) findViewById(R.id.name_et);
        extraPropValueET = (EditText) findViewById(R.id.value_et);
        extraPropertiesLayout = (LinearLayout) findViewById(R.id.extra_properties_ly);
        tokenNameCompletionView = (TokenNameCompletionView) findViewById(R.id.tokenTextView);
        if (tokenNameCompletionView != null) {
            tokenNameCompletionView.allowDuplicates(false);
            tokenNameCompletionView.setThreshold(0);
            tokenNameCompletionView.allowCollapse(true);
            tokenNameCompletionView.setTokenClickStyle(TokenCompleteTextView.TokenClickStyle.Select);
            if (addType.equals("extraProperties")){
                extraPropertiesLayout.setVisibility(View.VISIBLE);
                // In extra-properties mode typing into the chip field is disabled; chips come only
                // from addClick.
                tokenNameCompletionView.setInputType(InputType.TYPE_NULL);
                extraPropNameET.requestFocus();
            }
            // The listener is set before the preselected tokens are added below, so those tokens
            // are also seen here.
            tokenNameCompletionView.setTokenListener(new TokenCompleteTextView.TokenListener<TokenName>() {
                @Override
                public void onTokenAdded(final TokenName tokenName) {
                    // Equality is by name only, so a chip whose name is already present is taken
                    // back out instead of being recorded twice.
                    if (addedTokens.contains(tokenName)) {
                        removeObject(tokenName);
                    } else {
                        // The count already includes the new chip: with one integration chosen,
                        // adding a second gives size 2, so the second is rejected.
                        if("apiIntegration".equals(addType) && tokenNameCompletionView.getObjects().size()>1){
                            closeKeyboard();
                            OpsGenieToast.show(SelectTokenActivity.this, "You can select only one api integration", 1);
                            removeObject(tokenName);
                        }else {
                            addedTokens.add(tokenName);
                        }
                    }
                }

                @Override
                public void onTokenRemoved(TokenName token) {
                    // ArrayList.remove drops the first entry equal by name.
                    addedTokens.remove(token);
                }
            });

            // Consumes the Done action so it is not handled further; other actions return false.
            tokenNameCompletionView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        return true;
                    }
                    return false;
                }
            });
            tokenNameCompletionView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(final View v, final boolean hasFocus) {
                    if (hasFocus) {
                        closeKeyboard();
                    }
                }
            });

            if (CollectionUtil.isNotEmpty(selectedTokens)) {
                for (final TokenName token : selectedTokens) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tokenNameCompletionView.addObject(token);
                        }
                    });
                }
            }

        }

        if (CollectionUtil.isNotEmpty(tokenList)) {
            // Suggestions match by case-insensitive substring: the mask "ops" keeps a token named
            // "DevOps Team".
            adapter = new FilteredArrayAdapter<TokenName>(this, android.R.layout.simple_list_item_1, tokens) {
                @Override
                protected boolean keepObject(final TokenName obj, final String mask) {
                    final String s = mask.toLowerCase();
                    return obj.getName().toLowerCase().contains(s);
                }

                @Override
                public View getView(final int position, final View convertView, final ViewGroup parent) {
                    final View view = super.getView(position, convertView, parent);
                    final TextView textView = (TextView) view.findViewById(android.R.id.text1);
                    textView.setTextColor(ResourceUtil.getColor(R.color.token_list_color));
                    textView.setMinHeight(0);
                    textView.setMinimumHeight(0);
                    // Rows get a fixed height of 100 pixels after the default minimum heights are
                    // cleared.
                    textView.setHeight(100);
                    return view;
                }
            };
            tokenNameCompletionView.setAdapter(adapter);
        }

    }

    /**
     * Removal goes through runOnUiThread and is also used from inside the token listener.
     */
    private void removeObject(final TokenName tokenName) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tokenNameCompletionView.removeObject(tokenName);
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.create_alert_menu, menu);
        return true;
    }

    /**
     * The home button leaves without a result; every other item confirms via done().
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == android.R.id.home) {
            closeKeyboard();
            onBackPressed();
        } else
            done();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the current chips and the addType so the caller can tell which field the selection
     * belongs to.
     */
    private void done() {
        closeKeyboard();
        Intent intent = new Intent();
        BundleUtil.setSelectedTokens(intent, addedTokens);
        BundleUtil.setAddType(intent,addType);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Both fields must be non-empty. For example, "env" and "prod" give the chip name "env |
     * prod". Because equality uses that combined name, adding the same pair twice is caught as a
     * duplicate.
     */
    public void addClick(View v) {

        String extraPropName = extraPropNameET.getText().toString();
        String extraPropValue = extraPropValueET.getText().toString();

        if (!"".equals(extraPropName) && !"".equals(extraPropValue)) {
            String name = extraPropName + " | " + extraPropValue;
            TokenName token = new TokenName(name, extraPropName, extraPropValue);
            tokenNameCompletionView.addObject(token);
            extraPropNameET.setText("");
            extraPropValueET.setText("");
            extraPropNameET.requestFocus();
        } else {
            closeKeyboard();
            OpsGenieToast.show(this, "Extra Properties fields can not be empty", 1);
        }

    }


}
