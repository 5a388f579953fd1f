/*
 * Sorts building ids into those whose models must be downloaded and those whose models are
 * current, then builds an Rx pipeline that downloads the first group and passes both groups on. An
 * id needs a download when its last-download time is older than the configured interval, or when
 * any of its three model files is missing. On error, the ids are logged and the stream switches to
 * a loader over the full id list.
 */
package unnamed;

import android.content.Context;

import com.pelretia.salida.ApiClientFactory;
import com.pelretia.salida.ModelDownloader;
import com.pelretia.salida.ModelRequestContext;
import weka.classifiers.meta.FilteredClassifier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import rx.Observable;

public final class ModelFilterTask extends ObservableJob {
    public final ArrayList<Long> idList;
    public final ContextHolder holder;

    public ModelFilterTask(ContextHolder holder, ArrayList<Long> idList) {
        this.holder = holder;
        this.idList = idList;
    }

    @Override
    public final Observable f0() {
        ContextHolder contextHolder = holder;
        InOutSessionHolder buh = new InOutSessionHolder(contextHolder.context);
        Context context = holder.context;
        ModelRequestContext rc = new ModelRequestContext(context, ApiClientFactory.create(context));

        ArrayList<Long> toUpdate = new ArrayList<>(idList.size());
        ArrayList<Long> current = new ArrayList<>(idList.size());

        for (Long id : idList) {
            long longValue = id;
            Context appContext = buh.context;
            // Read per id, under a key ending in the id; a missing entry yields Long.MAX_VALUE, so
            // now minus it is negative, the age test fails, and the file check below decides.
            long lastDownload = appContext.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE)
                    .getLong("last_inout_model_donwload" + longValue, Long.MAX_VALUE);
            // The interval defaults to 43200000 ms, twelve hours; a download 13 hours ago gives
            // 46800000 > 43200000 and marks the id for download.
            long currentTimeMillis = System.currentTimeMillis();
            SalidaConfig config = SalidaConfig.getInstance(appContext);
            boolean needsDownload;
            // an outdated download or missing model files need a new download
            if (currentTimeMillis - lastDownload > (config.getConfigObject().synchronization.downloadInOutModelInterval != null
                    ? config.getConfigObject().synchronization.downloadInOutModelInterval.intValue() : 43200000)) {
                Logger2.debug();
                needsDownload = true;
            } else {
                new HashMap<>();
                new HashMap<>();
                new HashMap<>();
                new HashMap<>();
                new FilteredClassifier();
                String directory = ModelPaths.getDirectory(appContext, longValue);
                String modelPath = directory + "/model";
                String farInPath = directory + "/model_far_in";
                String farOutPath = directory + "/model_far_out";
                // All three files under the id's directory must exist for the id to count as
                // current.
                needsDownload = !(new File(modelPath).exists() && new File(farInPath).exists()
                        && new File(farOutPath).exists());
                Logger2.debug();
            }
            if (needsDownload) {
                toUpdate.add(id);
            } else {
                current.add(id);
            }
        }

        idList.toString(); Logger2.debug();
        toUpdate.toString(); Logger2.debug();
        current.toString(); Logger2.debug();

        // ModelDownloader receives only toUpdate; the flatMap stage gets both lists and the
        // session holder. doOnError hands the error to ErrorLogger, and onErrorResumeNext then
        // replaces the failed stream with BuildingStateLoader over every id.
        Observable buildingCenters = Observable.create(new ModelDownloader(rc, toUpdate));
        return buildingCenters
                .flatMap(new DownloadedModelsMerger(toUpdate, current, buh))
                .doOnError(new ErrorLogger(idList))
                .onErrorResumeNext(Observable.create(new BuildingStateLoader(buh, idList)));

    }
}
