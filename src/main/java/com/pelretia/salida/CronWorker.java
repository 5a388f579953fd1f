package com.pelretia.salida;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The location SDK's periodic work (unique name SLD-WorkManager, tag SLD-CronWorker, scheduled by
 * CronWorkScheduler): starts the SDK's tracking again, as Salida.startBle does, when it is not
 * running in this process.
 */
public final class CronWorker extends Worker {

    public CronWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        Salida.createInstance(getApplicationContext()).startBle();
        return Result.success();
    }
}
