// Stand-in for the PickImage library (com.github.jrvansuita:PickImage), which no registry serves:
// only the members the app calls, written from its caller (the ticket screen takes a photo).
// The dialog asks the device's camera app for a full-size photo into a file of the app's cache
// and hands back that file and its bitmap; a cancelled capture calls the cancel listener.
package com.vansuita.pickimage.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;

public class PickImageDialog extends DialogFragment {
    private static final int REQUEST_CAMERA = 0x5049;
    private static final String TAG = "PickImageDialog";

    private PickSetup setup;
    private IPickResult onPickResult;
    private IPickCancel onPickCancel;
    private File photo;

    public static PickImageDialog build(PickSetup setup) {
        PickImageDialog dialog = new PickImageDialog();
        dialog.setup = setup;
        return dialog;
    }

    public PickImageDialog setOnPickResult(IPickResult onPickResult) {
        this.onPickResult = onPickResult;
        return this;
    }

    public PickImageDialog setOnPickCancel(IPickCancel onPickCancel) {
        this.onPickCancel = onPickCancel;
        return this;
    }

    public PickImageDialog show(FragmentManager fragmentManager) {
        show(fragmentManager, TAG);
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photo = new File(requireContext().getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo));
        startActivityForResult(intent, REQUEST_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CAMERA) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && photo.exists() && onPickResult != null) {
            onPickResult.onPickResult(new PickResult(BitmapFactory.decodeFile(photo.getPath()), photo.getPath()));
        } else if (onPickCancel != null) {
            onPickCancel.onCancelClick();
        }
    }
}
