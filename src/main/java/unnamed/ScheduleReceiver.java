/*
 * Broadcast receiver that ignores the intent and only calls SalidaConfig.getInstance with the
 * received context.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScheduleReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SalidaConfig.getInstance(context);
    }
}
