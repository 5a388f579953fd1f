package com.pelretia.common;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * The periodic license check (tag CMN-CronWorker): fetches the SCP again and hands a new one to
 * ScpChangeHandler. "force" skips the refresh interval.
 */
public final class CronGetScpWorker extends Worker {

    public CronGetScpWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    @NonNull
    @Override
    public Result doWork() {
        ZenrezoComponents components = ZenrezoComponents.instance;
        if (components == null) return Result.success();
        ScpChangeHandler handler = new ScpChangeHandler(getApplicationContext(), components.getModuleRegistry(),
                components.preferences, components.userStore, components);
        components.scpHandler.scpGetter.fetch(handler, getInputData().getBoolean("force", false));
        return Result.success();
    }
}
