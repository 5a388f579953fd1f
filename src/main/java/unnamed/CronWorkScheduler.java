package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.pelretia.salida.CronWorker;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class CronWorkScheduler {
    public WorkManager workManager;

    /**
     * Schedules the periodic CronWorker only when no existing work is running or enqueued. REPLACE
     * swaps out any work already under the same unique name.
     */
    public final void scheduleCronWork(Context context) {
        WorkManager instance = WorkManager.getInstance(context);
        List<WorkInfo> workInfos = Collections.emptyList();
        try {
            // If the lookup fails or is interrupted, the list stays empty and the work is
            // scheduled.
            workInfos = instance.getWorkInfosForUniqueWork("SLD-WorkManager").get();
        } catch (ExecutionException | InterruptedException unused) {
        }
        // Only the state of the last work info is taken into account
        boolean running = false;
        for (WorkInfo info : workInfos) {
            WorkInfo.State state = info.getState();
            running = state == WorkInfo.State.RUNNING | state == WorkInfo.State.ENQUEUED;
        }
        if (!running) {
            // The decompiled call lost its repeat interval; WorkManager's shortest period stands in.
            PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(CronWorker.class,
                    TimeUnit.MILLISECONDS.toMinutes(PeriodicWorkRequest.MIN_PERIODIC_INTERVAL_MILLIS), TimeUnit.MINUTES);
            // This tag is separate from the unique work name passed below.
            builder.addTag("SLD-CronWorker");
            PeriodicWorkRequest request = builder.build();
            this.workManager = WorkManager.getInstance(context);
            this.workManager.enqueueUniquePeriodicWork("SLD-WorkManager", ExistingPeriodicWorkPolicy.REPLACE, request);
        }
    }

}
