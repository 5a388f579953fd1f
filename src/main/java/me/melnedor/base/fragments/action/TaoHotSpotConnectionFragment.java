/*
 * doAction shows a loading dialog and asks the CoreWrapper it is given to connect through the
 * hotspot page. On either outcome it dismisses that dialog and shows an info or an error alert.
 */
package me.melnedor.base.fragments.action;

import android.app.Activity;

import com.zenrezo.core.CoreWrapper;

import me.melnedor.base.navigation.NavigableFragment;

import javax.inject.Inject;

import kotlin.Unit;
import me.melnedor.base.R;
import me.melnedor.base.dialogs.DialogWrapper;

/**
 * A drawer entry that lets the device through the centre's Wi-Fi hotspot (its login page is
 * tao_connection_url) and says whether that worked.
 */
public class TaoHotSpotConnectionFragment extends ActionFragment implements NavigableFragment {

    @Inject
    CoreWrapper coreWrapper;

    @Override
    public void doAction(Activity activity, CoreWrapper core) {
        String url = activity.getString(R.string.tao_connection_url);
        DialogWrapper.showLoadingDialog(activity);
        // The error callback is a Kotlin function seen from Java, so it must return Unit.INSTANCE.
        // The error itself is not shown, only a generic message.
        core.connectToTaoNetwork(url, new TaoHotSpotConnectionLambda(this, activity), error -> {
            DialogWrapper.dismissLoadingDialog();
            DialogWrapper.showAlertDialog(activity, R.string.error_dialog_title, R.string.unexpected_error);
            return Unit.INSTANCE;
        });
    }

    public static Unit onConnectionResult(TaoHotSpotConnectionFragment fragment, Activity activity, Unit result) {
        DialogWrapper.dismissLoadingDialog();
        DialogWrapper.showAlertDialog(activity, R.string.info_dialog_title, R.string.tao_connection_done);
        return Unit.INSTANCE;
    }
}
