/*
 * Background task that registers a ProviderReceiverBroadcastReceiver for location-provider changes
 * and then removes itself from its queue. The execute override registers on the caller's thread
 * instead of starting a new one, and it records the queue so the task can remove itself
 * afterwards.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.pelretia.salida.ProviderReceiverBroadcastReceiver;

public class LocationProviderWatcher extends BackgroundTask implements OnSuccessListener<Void>, OnFailureListener {

    public final Context context;
    public ProviderReceiverBroadcastReceiver receiver;
    public TaskQueue queue;

    public LocationProviderWatcher(Context context) {

        this.context = context;
    }

    @Override
    public final void run() {

        register();
    }

    @Override
    public final void execute(TaskQueue parent) {

        this.queue = parent;
        register();
    }

    public void register() {

        Logger2.debug();

        receiver = new ProviderReceiverBroadcastReceiver();

        IntentFilter filter = new IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION);
        // Registering on the application context ties the receiver to the app's lifetime rather
        // than to the passed-in Context.
        context.getApplicationContext().registerReceiver(receiver, filter);

        // When the task is started through run() without execute, queue is null and nothing is
        // removed.
        if (queue != null) queue.removeTask(this);
    }

    @Override
    public final void onSuccess(Void aVoid) {

        Logger2.debug();

        // A removeTask call for a task already gone does not start another one, so whichever
        // removal comes second has no effect on the queue.
        if (queue != null) queue.removeTask(this);
    }

    @Override
    public final void onFailure(Exception e) {

        e.getLocalizedMessage();

        Logger2.logAlert();

        if (queue != null) queue.removeTask(this);
    }

}
