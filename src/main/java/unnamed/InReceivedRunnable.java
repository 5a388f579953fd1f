/*
 * Defers a call to InOutListener.inReceived with a fixed Building, so the call can be handed to
 * anything that runs a Runnable.
 */
package unnamed;

import com.pelretia.salida.Building;
import com.pelretia.salida.InOutListener;

public final class InReceivedRunnable implements Runnable {

    public final InOutListener inOutListener;
    public final Building building;

    public InReceivedRunnable(final InOutListener in, Building building) {
        this.inOutListener = in;
        this.building = building;
    }

    @Override
    public void run() {
        inOutListener.inReceived(building);
    }
}
