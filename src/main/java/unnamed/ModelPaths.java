package unnamed;

import android.content.Context;

import java.io.File;

/**
 * Where a building's in/out model files are kept: one folder per model id in the app's files.
 */
public final class ModelPaths {

    public static String getDirectory(Context context, long modelId) {
        File directory = new File(context.getFilesDir(), "inout_models/" + modelId);
        directory.mkdirs();
        return directory.getPath();
    }
}
