/*
 * Handles broadcasts that carry a "Warning" extra. When the warning starts with "120", it
 * schedules a periodic CronGetScpWorker run with force=true, repeating every
 * license_interval_refresh minutes. Zenrezo.getContext must already return a context, which
 * Zenrezo.init provides.
 */
package com.pelretia.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class WarningHeaderBroadcastReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        Bundle b=intent.getExtras();
        // Intents without extras are ignored.
        if(b==null) return;
        String warning=b.getString("Warning");
        //A "120" warning forces a license refresh
        if(warning!=null && warning.startsWith("120")){
            Data forceLicenseRefresh=new Data.Builder().putBoolean("force",true).build();

            PeriodicWorkRequest cronGetLicenseRequest = new PeriodicWorkRequest.Builder(
                    CronGetScpWorker.class,
                    Zenrezo.getContext().getResources().getInteger(IntegerResources.license_interval_refresh),
                    TimeUnit.MINUTES)
                    .setInputData(forceLicenseRefresh)
                    .addTag("CMN-CronWorker")
                    .build();

            // The REPLACE policy cancels any work already queued under this unique name, so
            // repeated warnings restart the schedule instead of adding parallel refresh jobs.
            WorkManager.getInstance(context).enqueueUniquePeriodicWork("CMN-WorkManager", ExistingPeriodicWorkPolicy.REPLACE,cronGetLicenseRequest);
        }
    }
}
