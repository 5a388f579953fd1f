/*
 * Passes each item of a zone stream to a ZoneLocationListener as a BuildingZoneModel; on error it
 * hands the throwable to the listener and then logs ZONE_LOCATION_ERROR.
 */
package unnamed;

import com.pelretia.salida.BuildingZoneModel;
import com.pelretia.salida.ZoneLocationListener;

import java.util.Objects;

public final class ZoneLocationObserver extends BaseSubscriber {

  public final ZoneLocationListener listener;

  public ZoneLocationObserver(ZoneLocationListener listener) {
    this.listener = listener;
  }

  @Override public void onError(Throwable e) {
    // The stack trace is emptied before the listener sees the error.
    e.setStackTrace(new StackTraceElement[0]);
    listener.onZoneLocationError(e);
    Logger2.log(AlarmErrorMessage.ZONE_LOCATION_ERROR);
  }

  @Override public void onNext(Object o) {
    BuildingZoneModel zone = (BuildingZoneModel) o;
    Objects.toString(zone);
    Logger2.debug();

    listener.onZoneLocationReceived(zone);
  }
}
