/*
 * Lazily created singleton holding listener slots and a handler, plus a static helper that
 * announces an in/out event as a broadcast aimed at the app's own package.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import com.pelretia.salida.Building;
import com.pelretia.salida.SalidaEventListener;

import java.util.ArrayList;
import java.util.Objects;

public final class InOutBroadcaster {

    public static InOutBroadcaster instance;

    public final ArrayList listeners;
    public SalidaEventListener listener;
    public Handler handler;

    public static InOutBroadcaster getInstance() {

        if (instance == null) instance = new InOutBroadcaster();

        return instance;
    }

    public static void broadcastInOut(Context context, int action, Building building) {

        // Without a Context nothing can be sent, so the event is only logged and then dropped.
        if (context == null) {

            Objects.toString(building);
            Logger2.info();
            return;
        }

        Intent intent = new Intent("com.pelretia.salida.INOUT");
        intent.putExtra("com.pelretia.salida.in_out", action);
        // This flag lets the broadcast reach the package even while it is in the stopped state.
        intent.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
        // Setting the package limits delivery to receivers in this app.
        intent.setPackage(context.getPackageName());

        // With a null building the extra is left out instead of being stored as null.
        if (building != null) {
            intent.putExtra("com.pelretia.salida.building", building);
        }

        context.sendBroadcast(intent);

        Objects.toString(building);
        intent.toString();

        Logger2.debug();
    }

    public InOutBroadcaster() {

        listeners = new ArrayList<>();
    }

}
