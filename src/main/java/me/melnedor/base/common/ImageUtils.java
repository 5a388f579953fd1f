package me.melnedor.base.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.google.zxing.BarcodeFormat;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashSet;
import java.util.Set;

/** Image helpers: tinting, loading images from resources, files and URLs (Picasso), QR codes. */
public final class ImageUtils {

    /** Receives a loaded bitmap (null when loading failed). */
    public interface BitmapReceivedCallback {
        void onBitmapReceived(Bitmap bitmap);
    }

    /** Receives a downloaded image file (null when it could not be fetched or written). */
    public interface FileReceivedCallback {
        void onFileReceived(File file);
    }

    private static final String TAG = "ImageUtils";
    /** Placeholder for the "default placeholder" loaders (the app's own drawables are not in res). */
    @DrawableRes
    private static final int DEFAULT_PLACEHOLDER = android.R.drawable.ic_menu_gallery;
    private static final String DEFAULT_FILE_NAME = "shared_image.jpg";
    /** Picasso holds targets weakly, so pending ones are kept here until they finish. */
    private static final Set<Target> PENDING_TARGETS = new HashSet<>();

    private ImageUtils() {
    }

    /** Tints the drawable with the colour resource (transparent leaves it untinted) and returns it. */
    public static Drawable setDefaultColorFilter(Context context, Drawable drawable, @ColorRes int colorRes) {
        if (drawable != null) {
            drawable.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_ATOP);
        }
        return drawable;
    }

    /** Tints the view's image with the colour resource (transparent leaves it untinted). */
    public static void setDefaultColorFilter(ImageView imageView, @ColorRes int colorRes) {
        if (imageView != null) {
            imageView.setColorFilter(ContextCompat.getColor(imageView.getContext(), colorRes), PorterDuff.Mode.SRC_ATOP);
        }
    }

    public static void setImageFromResource(ImageView imageView, @DrawableRes int drawableRes) {
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
        }
    }

    public static void setImageWithColor(ImageView imageView, @DrawableRes int drawableRes, @ColorRes int colorRes) {
        setImageFromResource(imageView, drawableRes);
        setDefaultColorFilter(imageView, colorRes);
    }

    public static void setImageFromBitmap(ImageView imageView, Bitmap bitmap) {
        if (imageView != null) {
            imageView.setImageBitmap(bitmap);
        }
    }

    public static void setImageFromUrl(ImageView imageView, String url) {
        setImageFromUrl(imageView, url, true, null);
    }

    public static void setImageFromUrl(ImageView imageView, String url, boolean fade) {
        setImageFromUrl(imageView, url, fade, null);
    }

    /** Loads the URL into the view; fade false shows it without Picasso's fade-in. */
    public static void setImageFromUrl(ImageView imageView, String url, boolean fade, Callback callback) {
        if (imageView == null) {
            return;
        }
        RequestCreator request = Picasso.get().load(emptyToNull(url));
        if (!fade) {
            request.noFade();
        }
        request.into(imageView, callback);
    }

    public static void setImageFromUrlWithPlaceholder(ImageView imageView, String url, @DrawableRes int placeholder) {
        if (imageView != null) {
            Picasso.get().load(emptyToNull(url)).placeholder(placeholder).error(placeholder).into(imageView);
        }
    }

    public static void setImageFromUrlWithDefaultPlaceholder(ImageView imageView, String url) {
        setImageFromUrlWithPlaceholder(imageView, url, DEFAULT_PLACEHOLDER);
    }

    /** Loads a local file path into the view, with the default placeholder. */
    public static void setImageFromLocalWithPlaceHolde(ImageView imageView, String path) {
        if (imageView == null) {
            return;
        }
        if (path == null || path.isEmpty()) {
            imageView.setImageResource(DEFAULT_PLACEHOLDER);
            return;
        }
        Picasso.get().load(new File(path)).placeholder(DEFAULT_PLACEHOLDER).error(DEFAULT_PLACEHOLDER).into(imageView);
    }

    /** Loads the URL and hands back a grey-scale copy of it (null on failure). */
    public static void getBitmapGreyScaleFromUrl(Context context, String url, BitmapReceivedCallback callback) {
        loadBitmap(url, bitmap -> callback.onBitmapReceived(bitmap == null ? null : toGreyScale(bitmap)));
    }

    /** Downloads the image into the cache dir as JPEG, under fileName (a default name when null). */
    public static void getFileFromUrl(Context context, String url, String fileName, FileReceivedCallback callback) {
        File file = new File(context.getCacheDir(), fileName != null ? fileName : DEFAULT_FILE_NAME);
        loadBitmap(url, bitmap -> {
            if (bitmap == null) {
                callback.onFileReceived(null);
                return;
            }
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                callback.onFileReceived(file);
            } catch (IOException e) {
                Log.e(TAG, "Could not write " + file, e);
                callback.onFileReceived(null);
            }
        });
    }

    /** Decodes the photo and rotates it upright according to its EXIF orientation. */
    public static Bitmap handleImageRotation(File photoFile) {
        Bitmap bitmap = BitmapFactory.decodeFile(photoFile.getAbsolutePath());
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(photoFile.getAbsolutePath())
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
        } catch (IOException e) {
            degrees = 0;
        }
        if (degrees == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A square QR code of the text, as wide as the screen's shorter side; null when encoding fails. */
    public static Bitmap generateQRFromString(String text, Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        int size = Math.min(metrics.widthPixels, metrics.heightPixels);
        try {
            return new BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, size, size);
        } catch (Exception e) {
            Log.e(TAG, "Could not encode the QR code", e);
            return null;
        }
    }

    private static void loadBitmap(String url, BitmapReceivedCallback callback) {
        if (emptyToNull(url) == null) {
            callback.onBitmapReceived(null);
            return;
        }
        Target target = new Target() {
            @Override
            public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
                PENDING_TARGETS.remove(this);
                callback.onBitmapReceived(bitmap);
            }

            @Override
            public void onBitmapFailed(Exception e, Drawable errorDrawable) {
                PENDING_TARGETS.remove(this);
                callback.onBitmapReceived(null);
            }

            @Override
            public void onPrepareLoad(Drawable placeHolderDrawable) {
            }
        };
        PENDING_TARGETS.add(target);
        Picasso.get().load(url).into(target);
    }

    private static Bitmap toGreyScale(Bitmap source) {
        Bitmap grey = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(grey).drawBitmap(source, 0, 0, paint);
        return grey;
    }

    private static String emptyToNull(String url) {
        return url == null || url.trim().isEmpty() ? null : url;
    }
}
