/*
 * Decides what the notification rules screen does when this device has no known mobile
 * destination: it either waits for registration work already in progress or shows a dialog that
 * explains which stage failed and offers retry or skip. Retry either restarts GCM registration or
 * asks AddMobileDestinationManager to get or add the destination, and DestinationListener reports
 * the outcome back to the activity. warningDialog is shared by the dialog callbacks and
 * DestinationListener. It is set when the dialog is built, cleared on any dismissal, and dismissed
 * when a destination arrives.
 */
package com.brinolix.opsgenie.view.settings.notificationRules;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.WindowManager;

import com.brinolix.opsgenie.R;
import com.brinolix.opsgenie.beans.user.MobileDestination;
import com.brinolix.opsgenie.gcm.GcmRegistrationService;
import com.brinolix.opsgenie.util.ErrorUtil;
import com.brinolix.opsgenie.util.OpsGenieAlertDialogBuilder;
import com.brinolix.opsgenie.util.ResourceUtil;
import com.brinolix.opsgenie.util.UserNotifier;
import com.brinolix.opsgenie.view.settings.AddMobileDestinationManager;

public class GcmNotificationTracker
{
	protected final String TAG = getClass().getSimpleName() + "_" + hashCode();
	protected final String ACTION_SOURCE = getClass().getSimpleName();
	private AlertDialog warningDialog;

	public void trackGcmRegistrationId(final NotificationRulesActivity notificationRulesActivity)
	{
		// When an add-destination request is pending or registration is running, only the refresh
		// indicator starts. The activity calls getMobileDestination first, which hands a
		// DestinationListener to the manager so the outcome can end that indicator.
		if (AddMobileDestinationManager.isPendingRequest() || GcmRegistrationService.registering)
		{
			// wait
			notificationRulesActivity.refreshingActionStarted();
		}
		else
		{
			showWarningDialog(notificationRulesActivity);
		}
	}

	/**
	 * Outcome of an add-destination request. A non-null destination closes any open warning dialog
	 * and reloads rules for it. A null one shows a toast and loads rules without a contact id.
	 * Both paths end the refresh indicator started by trackGcmRegistrationId or by the retry
	 * button.
	 */
	public class DestinationListener implements AddMobileDestinationManager.AddDestinationResultListener
	{
		private NotificationRulesActivity notificationRulesActivity;

		public DestinationListener(NotificationRulesActivity notificationRulesActivity)
		{
			this.notificationRulesActivity = notificationRulesActivity;
		}

		@Override
		public void onAddDestinationResult(com.brinolix.opsgenie.beans.user.MobileDestination mobileDestination)
		{
			if (mobileDestination != null)
			{
				if (warningDialog != null)
				{
					warningDialog.dismiss();
				}
				notificationRulesActivity.getDestinationsAndRules(ACTION_SOURCE + "_MobileDestinationAdded");
			}
			else
			{
				UserNotifier.showToast("Error", "Can't send notification registration data to OpsGenie. Sound settings won't be available.");
				notificationRulesActivity.getDestinationsAndRulesWithoutContact(ACTION_SOURCE + "_MobileDestinationFail");
			}
			notificationRulesActivity.refreshingActionEnded();
		}
	}

	public void showWarningDialog(final NotificationRulesActivity notificationRulesActivity)
	{
		warningDialog = OpsGenieAlertDialogBuilder.init(notificationRulesActivity)
			.setTitle("Notification Method")
			.setMessage(getDeviceNotificationProblemMessage() +" Hence you will not be able to change notification sounds. Retry notification registration process?")
			.setPositiveButton(ResourceUtil.getString(R.string.retry), new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					// Registration is restarted only when it is idle and no token exists. If it is
					// running, or a token is present, the destination step is retried instead. A
					// missing token there makes the manager throw
					// NoGcmRegistrationPresentException, which is answered with a toast.
					if (!GcmRegistrationService.registering && TextUtils.isEmpty(GcmRegistrationService.registrationId))
					{
						GcmRegistrationService.startRegistration(notificationRulesActivity, TAG + "_noTokenPresent_notRegistering");
					}
					else
					{
						//retry adding destination if it is the underlying problem
						try
						{
							AddMobileDestinationManager.getOrAddDestination(new DestinationListener(notificationRulesActivity), ACTION_SOURCE + "_DialogRetry");
							// The indicator starts only after the request is accepted, so a thrown
							// exception leaves it off.
							notificationRulesActivity.refreshingActionStarted();
						}
						catch (AddMobileDestinationManager.NoGcmRegistrationPresentException e)
						{
							UserNotifier.showToast("Registration error", "Couldn't register your device to Google Cloud Messaging. Please check your connection and device settings.");
						}
					}
				}
			})
			.setNeutralButton(R.string.skip, new DialogInterface.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					dialog.dismiss();
					notificationRulesActivity.getDestinationsAndRulesWithoutContact(ACTION_SOURCE + "_DialogSkip");
				}
			})
			.setOnDismissListener(new DialogInterface.OnDismissListener()
			{
				@Override
				public void onDismiss(DialogInterface dialog)
				{
					// Clearing the field on every dismissal, including the skip button, means
					// DestinationListener never dismisses a dialog that is already gone.
					warningDialog = null;
				}
			})
			.create();
		// show() throws BadTokenException when the activity's window is no longer valid. Any
		// failure here is only logged and no dialog appears.
		try
		{
			warningDialog.show();
		}
		catch (WindowManager.BadTokenException exception)
		{
			ErrorUtil.logException(TAG, "Error dialog can not be shown. This can happen when activity is invalid. There can be a fix " +
				"where we can implement OpsGenieActivity to manage all activities.");
		}
		catch (Exception e)
		{
			ErrorUtil.logException(TAG, "Error dialog can not be shown.", e);
		}
	}

	public MobileDestination getMobileDestination(NotificationRulesActivity notificationRulesActivity)
	{
		return AddMobileDestinationManager.getDestinationOrSetListenerToAddDestinationRequest(new DestinationListener(notificationRulesActivity));
	}

	/**
	 * The message follows the failed stage. No token gives the GCM failure text. A token without a
	 * destination gives the text about servers not being notified. Both present gives the generic
	 * error.
	 */
	private String getDeviceNotificationProblemMessage()
	{
		return TextUtils.isEmpty(GcmRegistrationService.registrationId)?"Device registration to Google Cloud Messaging has failed."
			:(AddMobileDestinationManager.getDestination() == null ?"This device is registered to Google Cloud Messaging but couldn't manage to notify OpsGenie servers about registration."
			:"An error occurred while registering device for push notifications.");
	}
}
