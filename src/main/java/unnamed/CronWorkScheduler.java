package unnamed;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.WorkInfo;
import androidx.work.impl.utils.futures.AbstractFuture;

import com.pelretia.salida.CronWorker;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class CronWorkScheduler {
    public androidx.work.impl.D workManager;

    /**
     * Schedules the periodic CronWorker only when no existing work is running or enqueued. REPLACE
     * swaps out any work already under the same unique name.
     */
    public final void scheduleCronWork(Context context) {
        androidx.work.impl.D instance = androidx.work.impl.D.b(context);
        androidx.work.impl.utils.s statusRunnable = new androidx.work.impl.utils.r(instance);
        instance.d.a.execute(statusRunnable);
        AbstractFuture future = (androidx.work.impl.utils.futures.a) statusRunnable.a;
        List workInfos = Collections.emptyList();
        try {
            // If the lookup fails or is interrupted, the list stays empty and the work is
            // scheduled.
            workInfos = (List) future.get();
        } catch (ExecutionException | InterruptedException unused) {
        }
        // Only the state of the last work info is taken into account
        boolean running = false;
        for (WorkInfo info : (List<WorkInfo>) workInfos) {
            WorkInfo.State state = info.b;
            running = state == WorkInfo.State.RUNNING | state == WorkInfo.State.ENQUEUED;
        }
        if (!running) {
            androidx.work.n.a builder = new androidx.work.k.a(CronWorker.class, TimeUnit.MINUTES);
            // This tag is separate from the unique work name passed below.
            builder.c_3.add("SLD-CronWorker");
            androidx.work.k request = (androidx.work.k) builder.a();
            this.workManager = androidx.work.impl.D.b(context);
            this.workManager.a("SLD-WorkManager", ExistingPeriodicWorkPolicy.REPLACE, request);
        }
    }

}
