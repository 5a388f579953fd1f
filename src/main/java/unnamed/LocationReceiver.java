package unnamed;

import android.content.Context;

public final class LocationReceiver extends LocationProviderWatcher {

    public LocationReceiver(Context context) {
        super(context);
    }

    @Override
    public final void register() {
        // Unregisters any held receiver and clears the field, then leaves its queue.
        if(receiver != null) {
            context.getApplicationContext().unregisterReceiver(receiver);
            receiver = null;
        }
        Logger2.debug();
        if (queue != null) queue.removeTask(this);
    }
}
