/*
 * Runs a full-screen back-camera capture screen that crops each shot to an on-screen frame and
 * hands the cropped JPEG back through a listener. onCreate reads the listener and the button and
 * guide texts from the fragment arguments. onCreateView wires the buttons to onClick and calls
 * startCamera, which binds a preview and an ImageCapture once the camera provider is ready. A
 * shutter tap makes takePhoto write a full JPEG, and the rotated bitmap then goes to processImage,
 * which crops it on a worker thread, stores the crop and swaps the live preview for the photo
 * viewer. Save passes the stored crop file to the listener and leaves, while repeat returns to the
 * live preview.
 */
package me.melnedor.base.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.melnedor.base.R;
import me.melnedor.base.common.BitmapUtilsKt;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.fragments.BaseFragment;

import uk.co.senab.photoview.PhotoView;

/**
 * Photo Capture preview
 */
public class PreviewFragment extends BaseFragment {
    /**
     * True while the guide text counts as shown; each help-button tap flips it, and tapping the
     * guide or the preview area forces it false.
     */
    private boolean question = true;
    private static final String CAMPAIGN_ID = "campaign_id";
    private static final String PHOTOCALLBACK = "photocallback";
    private static final String SAVEBUTTONTEXT = "savebuttontext";
    private static final String GUIDETEXT = "guidetext";
    /**
     * Set by processImage to the saved crop, or to null when writing it failed; the save button
     * passes this value on as it stands.
     */
    private File finalfile = null;

    private PreviewView cameraPreview;
    /**
     * Created in onStart and shut down in onStop, so each started period gets a fresh executor.
     */
    private ExecutorService cameraExecutor;
    private OnFragmentInteractionListener mListener;
    private long campaignId;

    private ImageView makePhotoButton, blackBorder1, blackBorder2;
    private ImageView questionTicketButton;
    private PhotoView photoView;
    private RelativeLayout imageViewerRl;
    private TextView repeatButton, saveButton, textGuide, textGuideButton;
    private String saveText, guideText;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment PreviewFragment.
     */
    public static PreviewFragment newInstance(String saveText, String guideText, long campaignId, OnFragmentInteractionListener listener) {
        PreviewFragment fragment = new PreviewFragment();
        Bundle args = new Bundle();

        args.putLong(CAMPAIGN_ID, campaignId);
        // The listener travels inside the arguments Bundle as a Parcelable, which is why the
        // callback interface extends Parcelable; onCreate reads it back under the same key.
        args.putParcelable(PHOTOCALLBACK, listener);
        args.putString(SAVEBUTTONTEXT, saveText);
        args.putString(GUIDETEXT, guideText);

        fragment.setArguments(args);
        return fragment;
    }

    private LinearLayout previewLayout;
    /**
     * The visible capture frame; its top, width and height set the crop rectangle in processImage.
     */
    private View borderCamera;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs on the main thread after the provider future completes. unbindAll drops any use cases
     * bound earlier before the preview and capture pair is bound, and binding to this fragment's
     * lifecycle lets CameraX start and stop the camera with it.
     */
    private void bindCameraUseCases(ProcessCameraProvider cameraProvider) {
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(cameraPreview.getSurfaceProvider());

        // Image capture configuración
        ImageCapture.Builder builder = new ImageCapture.Builder();
        // Assigned only here, so takePhoto does nothing until the provider listener has run.
        imageCapture = builder.build();

        CameraSelector cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA;
        cameraProvider.unbindAll();
        // Bind use cases to camera
        cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageCapture);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.makePhotoButton:
                takePhoto();
                break;
            // The guide text and the preview area both dismiss the guide and reset the help icon,
            // keeping question in step with what is shown.
            case R.id.textGuide:
            case R.id.previewLayout:
                textGuide.setVisibility(View.GONE);
                question = false;
                ImageUtils.setImageFromResource(questionTicketButton, R.drawable.ic_nav_help);
                break;
            // Hands over finalfile and then closes the screen through back navigation; the
            // listener receives null when the crop could not be written.
            case R.id.saveButton:
                mListener.onFragmentInteraction(finalfile);
                getActivity().onBackPressed();
                break;
            case R.id.repeatButton:
                imageViewerRl.setVisibility(View.GONE);
                previewLayout.setVisibility(View.VISIBLE);
                break;
            // Example: question starts true, so the first tap hides the guide, shows the help icon
            // and sets question false; the next tap shows the guide, switches to the close icon
            // and sets it back to true.
            case R.id.questionTicketButton:
                textGuide.setVisibility(question ? View.GONE : View.VISIBLE);
                ImageUtils.setImageFromResource(questionTicketButton, !question ? R.drawable.ic_close : R.drawable.ic_nav_help);
                question = !question;
                break;
        }
    }

    /**
     * Among the camera sizes, picks the one whose aspect ratio is within 0.01 of w/h and whose
     * height is closest to h; if no ratio is within range, it picks the closest height of any
     * ratio, and a null list gives null. Example: w=1920 and h=1080 give a target near 1.778, so
     * 640x480 (1.333) is skipped, 1280x720 has a height gap of 360, and 1920x1080 wins with a gap
     * of 0.
     */
    private Camera.Size getOptimalPreviewSize(List<Camera.Size> supportedPreviewSizes,
                                       int w, int h) {
        final double ASPECT_TOLERANCE = 0.01;
        // With h of zero this ratio is infinite or NaN, so no size passes the ratio test and the
        // fallback loop decides.
        double targetRatio = (double) w / h;
        if (supportedPreviewSizes == null) return null;

        Camera.Size optimalSize = null;
        double minDiff = Double.MAX_VALUE;

        int targetHeight = h;

        // Try to find an size match aspect ratio and size
        for (Camera.Size size: supportedPreviewSizes) {
            double ratio = (double) size.width / size.height;
            if (Math.abs(ratio - targetRatio) > ASPECT_TOLERANCE) continue;
            // Strict less-than keeps the first size found when two sizes have the same height gap.
            if (Math.abs(size.height - targetHeight) < minDiff) {
                optimalSize = size;
                minDiff = Math.abs(size.height - targetHeight);
            }
        }

        // Cannot find the one match the aspect ratio, ignore the requirement
        if (optimalSize == null) {
            minDiff = Double.MAX_VALUE;
            for (Camera.Size size: supportedPreviewSizes) {
                if (Math.abs(size.height - targetHeight) < minDiff) {
                    optimalSize = size;
                    minDiff = Math.abs(size.height - targetHeight);
                }
            }
        }
        return optimalSize;
    }

    private ImageCapture imageCapture;

    /** Returns the folder for captured photos, creating it if it does not exist. */
    private File getOutputDirectory() {
        // Uses the first external media directory returned by the context.
        File mediaDir = requireContext().getExternalMediaDirs()[0];
        File appDir = new File(mediaDir, "CameraXImages");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        return appDir;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_camera_preview, container, false);

        // The fullscreen flag and the hidden action bar are undone in onDestroy.
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();

        cameraPreview = view.findViewById(R.id.cameraPreview);

        // textGuideButton and textGuide refer to the same view id, so the guide gets this click
        // listener and also the text set below.
        textGuideButton = (TextView)view.findViewById(R.id.textGuide);
        textGuideButton.setOnClickListener(this);

        saveButton = (TextView)view.findViewById(R.id.saveButton);
        saveButton.setOnClickListener(this);
        // Null when the argument was absent, in which case the layout's own label stays.
        if(saveText!=null){
            saveButton.setText(saveText);
        }

        repeatButton = (TextView)view.findViewById(R.id.repeatButton);
        repeatButton.setOnClickListener(this);

        makePhotoButton = (ImageView) view.findViewById(R.id.makePhotoButton);
        makePhotoButton.setOnClickListener(this);

        questionTicketButton = (ImageView) view.findViewById(R.id.questionTicketButton);
        questionTicketButton.setOnClickListener(this);

        photoView = (PhotoView)view.findViewById(R.id.photoView);
        imageViewerRl = (RelativeLayout)view.findViewById(R.id.imageViewerRl);

        previewLayout = (LinearLayout)view.findViewById(R.id.previewLayout);
        previewLayout.setOnClickListener(this);

        blackBorder1 = view.findViewById(R.id.blackBorder1);
        borderCamera = view.findViewById(R.id.borderCamera);

        textGuide = view.findViewById(R.id.textGuide);
        if(guideText!=null){
            textGuide.setText(guideText);
        }

        // Called after every view is looked up, since bindCameraUseCases needs the surface
        // provider of cameraPreview.
        startCamera();
        return view;
    }

    /**
     * Scales on-screen frame coordinates to bitmap pixels separately per axis. Example: a
     * 3000x4000 bitmap under a 1000x2000 previewLayout gives ratios 3 and 2; with blackBorder1 100
     * wide and borderCamera at top 300, 800 wide and 600 high, the crop starts at (300, 600) and
     * is 2400x1200.
     */
    private void processImage(Bitmap image) {
        new Thread(() -> {
            try {
                // These ratios assume the bitmap covers exactly the area of previewLayout.
                float screenToBitmapRatioWidth = (float) image.getWidth() / previewLayout.getWidth();
                float screenToBitmapRatioHerignt = (float) image.getHeight() / previewLayout.getHeight();

                // The left offset comes from the black border's width rather than from the frame's
                // own left edge.
                int x = blackBorder1.getWidth();
                int y = borderCamera.getTop();
                int width = borderCamera.getWidth();
                int height = borderCamera.getHeight();

                // Recorta la imagen usando las coordenadas convertidas
                Bitmap croppedBitmap = Bitmap.createBitmap(
                        image,
                        Math.round(x * screenToBitmapRatioWidth),
                        Math.round(y * screenToBitmapRatioHerignt),
                        Math.round(width * screenToBitmapRatioWidth),
                        Math.round(height * screenToBitmapRatioHerignt)
                );
                // File writing stays on this worker thread, and only the view updates are posted
                // back to the UI thread.
                finalfile = saveImage(croppedBitmap);
                getActivity().runOnUiThread(() -> {
                    // The viewer shows the bitmap passed through resizeIfTooLarge with bounds 512
                    // and 1024, while the stored file was written from the full crop.
                    photoView.setImageBitmap(BitmapUtilsKt.resizeIfTooLarge(croppedBitmap, 512, 1024));
                    photoView.setScaleType(ImageView.ScaleType.FIT_XY);
                    showImage(true);
                });


            } catch (Exception e) {
                // Any failure, such as a crop rectangle reaching past the bitmap edges, is only
                // printed, so the screen stays on the live preview.
                e.printStackTrace();
            }
        }).start();
    }


    /**
     * Writes the crop as a JPEG at quality 100 under the public Pictures folder. Null is
     * returned when opening or writing fails.
     */
    private File saveImage(Bitmap croppedBitmap) {
        File sd = null;
        try {
            // The millisecond timestamp keeps file names distinct between captures.
            String tiempo = "ticket_" + System.currentTimeMillis() + ".jpg";
            sd = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), tiempo);
            FileOutputStream outStream = new FileOutputStream(sd);
            croppedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.close();


        } catch (FileNotFoundException e) {
            e.printStackTrace();
            sd = null;
        } catch (IOException e) {
            e.printStackTrace();
            sd = null;
        }
        return sd;
    }

    private void showCapturedImage(Bitmap capturedImage) {
        processImage(capturedImage);
    }
    /**
     * Shows exactly one of the two views: the photo viewer or the live preview.
     */
    private void showImage(boolean show){
        imageViewerRl.setVisibility(show ? View.VISIBLE : View.GONE);
        previewLayout.setVisibility(!show ? View.VISIBLE : View.GONE);

    }
    private void startCamera() {
        Context context = requireContext();
        ListenableFuture<ProcessCameraProvider> cameraProviderFuture = ProcessCameraProvider.getInstance(context);
        // The listener runs on the main executor. A failed or interrupted provider lookup is only
        // printed and leaves the camera unbound.
        cameraProviderFuture.addListener(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            ProcessCameraProvider provider = (ProcessCameraProvider) cameraProviderFuture.get();
                            bindCameraUseCases(provider);
                        } catch (ExecutionException | InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                },
                ContextCompat.getMainExecutor(requireContext())
        );
    }

    /**
     * Writes the full uncropped shot to the CameraXImages folder under a timestamp name.
     * onImageSaved then reads the file back with rotation handled and sends it to processImage,
     * while capture errors are only printed.
     */
    private void takePhoto() {
        if (imageCapture == null) {
            return;
        }

        File photoFile = new File(
                getOutputDirectory(),
                System.currentTimeMillis() + ".jpg"
        );

        ImageCapture.OutputFileOptions outputOptions = new ImageCapture.OutputFileOptions.Builder(photoFile).build();

        imageCapture.takePicture(
                outputOptions,
                ContextCompat.getMainExecutor(requireContext()),
                new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(ImageCapture.OutputFileResults output) {

                        // Obtiene la ruta del archivo guardado
                        String savedUri = photoFile.getAbsolutePath();

                        getActivity().runOnUiThread(() -> {

                            // Decoding runs on the UI thread; only the crop and the save move to a
                            // worker thread.
                            Bitmap imageBitmap = ImageUtils.handleImageRotation(photoFile);

                            showCapturedImage(imageBitmap);

                        });
                    }

                    @Override
                    public void onError(ImageCaptureException exception) {
                        exception.printStackTrace();
                    }
                });

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the window and the action bar that onCreateView changed.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((AppCompatActivity)getActivity()).getSupportActionBar().show();
    }

    @Override
    public void onStart() {
        super.onStart();
        cameraExecutor = Executors.newSingleThreadExecutor();
    }

    @Override
    public void onStop() {

        // cameraExecutor is set at this point because onStart runs before onStop.
        cameraExecutor.shutdown();
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Extends Parcelable so that an implementation can be stored in the arguments Bundle, and
     * extends Serializable as well.
     */
    public interface OnFragmentInteractionListener extends Serializable, Parcelable{
        void onFragmentInteraction(File photoFile);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set, as newInstance does; a null from getArguments would make
        // these reads fail.
        mListener = getArguments().getParcelable(PHOTOCALLBACK);
        saveText = getArguments().getString(SAVEBUTTONTEXT);
        guideText = getArguments().getString(GUIDETEXT);
        campaignId = getArguments().getLong(CAMPAIGN_ID);
    }
}
