/*
 * Registers the device with Google Cloud Messaging off the UI thread on behalf of
 * DashboardAlternativeActivity and logs the outcome. The background step creates the activity's
 * GoogleCloudMessaging instance if it has none, stores the returned registration ID on the
 * activity, notifies the activity and then persists the ID. onPostExecute logs the resulting
 * message on the UI thread.
 */
package com.elvivan.icampus.android.fresnofire;

import android.os.AsyncTask;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;

import java.io.IOException;

final class GcmRegisterTask extends AsyncTask
{

    final DashboardAlternativeActivity activity;

    GcmRegisterTask(DashboardAlternativeActivity activity)
    {
        super();
        this.activity = activity;
    }

    private String registerDevice()
    {
        String msg = "";
        try
        {
            if(activity.gcm == null)
                activity.gcm = GoogleCloudMessaging.getInstance(activity.context);
            activity.registrationId = activity.gcm.register(activity.senderId);
            msg = (new StringBuilder()).append("Device registered, registration ID=").append(activity.registrationId).toString();
            activity.onDeviceRegistered();
            activity.storeRegistrationId(activity.context, activity.registrationId);
        }
        catch(IOException ex)
        {
            // An IOException ends the sequence before the activity is notified or anything is
            // stored, so only the error text is logged.
            msg = (new StringBuilder()).append("Error :").append(ex.getMessage()).toString();
        }
        return msg;
    }

    protected final Object doInBackground(Object params[])
    {
    	return registerDevice();
    }

    protected final void onPostExecute(Object result)
    {
    	Log.i("MobilePD ", (String)result);
    }
}
