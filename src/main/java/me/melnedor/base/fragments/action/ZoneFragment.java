/*
 * Action fragment that asks the core for the device location and reports it in an alert dialog.
 * doAction hands requestLocation a ZoneDispatcher built from the code 1 and the activity.
 * showLocation turns a ZoneExit into one of three Spanish messages: the zone name with its floor,
 * the raw zone code with its floor when no name is found, or a failure message when there is no
 * zone code.
 */
package me.melnedor.base.fragments.action;

import android.app.Activity;

import com.zenrezo.core.CoreWrapper;

import kotlin.Unit;

import me.melnedor.base.activities.ZoneDispatcher;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.navigation.NavigableFragment;
import me.melnedor.base.zone_tap_image.TouchMapsConfig;
import me.melnedor.base.zone_tap_image.TouchMapsConfigBase;
import com.zenrezo.core.domain.poko.location.ZoneExit;

public class ZoneFragment extends ActionFragment implements NavigableFragment {

    @Override
    public void doAction(Activity activity, CoreWrapper core) {
        core.requestLocation(new ZoneDispatcher(1, activity));
    }

    public static Unit showLocation(
            Activity activity, ZoneExit location) {
        if (location.zoneCode != null) {
            TouchMapsConfigBase config = TouchMapsConfig.getInstance();
            // The touch-map configuration maps the code to a display name; a null result falls
            // back to the code itself, so code "B2" on floor 0 gives "Estás en la zona B2 de la
            // planta 0".
            String zoneName = config.getZoneNameFromZoneCode(activity, location.zoneCode);
            int floor = location.floor;
            if (zoneName != null) {
                DialogWrapper.showAlertDialog(activity, "Ubicación",
                        "Estás en la zona " + zoneName + " de la planta " + floor,
                        null);
            } else {
                DialogWrapper.showAlertDialog(activity, "Ubicación",
                        "Estás en la zona " + location.zoneCode + " de la planta " + floor,
                        null);
            }
        } else {
            DialogWrapper.showAlertDialog(activity, "Ubicación",
                    "No ha sido posible ubicarte", null);
        }
        // Returns Unit.INSTANCE on every path, matching a Kotlin function that returns Unit.
        return Unit.INSTANCE;
    }
}
