/*
 * Base class for the alert details tabs. It writes each lifecycle callback to the crash log and
 * keeps the host as an AlertDetailsActivity so subclasses can call back into it.
 */
package com.brinolix.opsgenie.view.alert;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brinolix.opsgenie.util.CrashlyticsUtil;
import com.brinolix.opsgenie.view.OpsGenieBaseFragment;

public abstract class AbstractAlertDetailsFragment extends OpsGenieBaseFragment {
    protected AlertDetailsActivity activity;

		@Override
		public void onAttachToContext(Context context) {
			super.onAttachToContext(context);
			CrashlyticsUtil.log(Log.INFO, TAG, "onAttach");

            // Throws ClassCastException when the host is any other context, so these fragments
            // only work inside AlertDetailsActivity; the field is null until this runs.
            activity = (AlertDetailsActivity) context;
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			CrashlyticsUtil.log(Log.INFO, TAG, "onCreate");
			super.onCreate(savedInstanceState);
		}

		@Override
		public void onStart() {
			CrashlyticsUtil.log(Log.INFO, TAG, "onStart");
			super.onStart();
		}

		@Override
		public void onResume() {
			super.onResume();
			CrashlyticsUtil.log(Log.INFO, TAG, "onResume");
		}

		@Override
		public void onPause() {
			CrashlyticsUtil.log(Log.INFO, TAG, "onPause");
			super.onPause();
		}

		@Override
		public void onStop() {
			CrashlyticsUtil.log(Log.INFO, TAG, "onStop");
			super.onStop();
		}

		@Override
		public void onDestroy() {
			CrashlyticsUtil.log(Log.INFO, TAG, "onDestroy");
			super.onDestroy();
		}

		@Override
		public void onDetach() {
			CrashlyticsUtil.log(Log.INFO, TAG, "onDetach");
			super.onDetach();
		}
}
