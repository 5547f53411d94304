/*
 * Starts the base activity with the dummy layout and the base view turned off, setting both fields
 * before handing creation to the base class's doOnCreate.
 */
package com.brinolix.opsgenie;

import android.os.Bundle;
import android.util.Log;

import com.brinolix.opsgenie.view.OpsGenieBaseActivity;

public class AlternativeStart extends OpsGenieBaseActivity
{
    private static final String TAG = "OpsGenieMainActivity";

    @Override
    public void doOnCreate(Bundle savedInstanceState)
    {
        Log.i(TAG,"onCreate");
        contentViewResId = R.layout.dummy;
        baseViewEnabled = false;
        super.doOnCreate(savedInstanceState);
    }
}
