/*
 * Action that records a video with the device camera app after camera and storage permissions are
 * granted. On a grant, it starts the capture intent for a result on the given activity, but only
 * when some app can handle it. A refusal goes to VideoCaptureSupplier.
 */
package me.melnedor.base.fragments.action;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zenrezo.core.CoreWrapper;

import kotlin.Unit;

import me.melnedor.base.common.PermissionManager;
import me.melnedor.base.navigation.NavigableFragment;

public class VideoCaptureFragment extends ActionFragment implements NavigableFragment {

    /**
     * The action takes no parameters, so the bundle stays empty.
     */
    public static Bundle prepareBundle() {
        Bundle result = new Bundle();
        return result;
    }

    @Override
    public void doAction(Activity activity, CoreWrapper coreWrapper) {
        PermissionManager.INSTANCE.checkCameraAndExtStoragePermissions(activity, () -> {
            Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            if (takeVideoIntent.resolveActivity(activity.getPackageManager()) != null) {
                // Request code 1 is how the activity's result handler tells this capture apart;
                // the result is delivered to the activity, not to this fragment.
                activity.startActivityForResult(takeVideoIntent, 1);
            }
            return Unit.INSTANCE;
        }, new VideoCaptureSupplier());
    }

    // Entry point for VideoCaptureSupplier: a refused permission does nothing
    public static Unit provideResult() {
        return Unit.INSTANCE;
    }
}
