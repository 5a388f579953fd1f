/*
 * Builds an Observable that does nothing until it is subscribed to. On subscription it gathers a
 * snapshot of device and tracking state, requests the building list for the current postal code,
 * and hands both to a LocationSubscriber. The flatMap takes each StringBuilder item that reaches
 * it and turns it into a LogFileWriter Observable built from the service holder's ServiceFactory
 * context. doOnError actions log errors at both stages. buildLogHeader and describeBuildings
 * format a tab-separated header and one text line per building.
 */
package unnamed;

import android.content.Context;
import android.location.LocationManager;
import android.os.Build;
import android.provider.Settings;

import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.LocationCache;
import com.pelretia.salida.ProvidersAccuracy;

import java.io.File;
import java.io.FilenameFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subscriptions.Subscriptions;

public final class BuildingListLoader extends androidx.arch.core.executor.d {

  public final Context context;
  public final boolean forceRefresh;
  public final com.google.android.material.internal.x serviceHolder;

  public BuildingListLoader(Context context, boolean forceRefresh,
      com.google.android.material.internal.x serviceHolder) {
    this.context = context;
    this.forceRefresh = forceRefresh;
    this.serviceHolder = serviceHolder;
  }

  /**
   * Produces the package name, [manufacturer model] and [time], each followed by a tab, so the
   * header ends in a tab; Locale.US keeps month abbreviations independent of the device language.
   */
  public static String buildLogHeader(BuildingListLoader thisRef) {
    String format = new SimpleDateFormat("dd/MMM/yyyy:HH:mm:ss.SSS Z", Locale.US).format(new Date());
    String builderStr =
        new StringBuilder(thisRef.context.getPackageName()).append("\t")
            .append("[" + Build.MANUFACTURER + " " + Build.MODEL + "]")
            .append("\t")
            .append("[" + format + "]")
            .append("\t")
            .toString();
    return builderStr;
  }

  /**
   * Returns one line per building in input order, shaped like "[id] name (address) [lat, lon,
   * radiusm] (CALIBRATED)" or "(NOT CALIBRATED)"; every element must be a BuildingModel or the
   * cast fails.
   */
  public static ArrayList describeBuildings(BuildingListLoader thisRef, List list) {
    ArrayList arrayList = new ArrayList(list.size());
    for (Object value : list) {
      BuildingModel buildingModel = (BuildingModel) value;
      StringBuilder sb = new StringBuilder();
      String s = "[" + buildingModel.getId() + "] "
          + buildingModel.getName() + " ("
          + buildingModel.getAddress() + ") ["
          + buildingModel.getLatitude()
          + ", "
          + buildingModel.getLongitude()
          + ", "
          + buildingModel.getRadius()
          + "m] ("
          + (buildingModel.isCalibrated() ? "CALIBRATED" : "NOT CALIBRATED")
          + ')';
      String s1 = sb.append(s).toString();
      arrayList.add(s1);
    }
    return arrayList;
  }

  @Override public final Observable f0() {

    // Each subscription repeats the whole gathering below.
    Observable observable = Observable.create(new Observable.OnSubscribe() {
      @Override public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        String userAgent = SalidaConfig.getInstance(context).userAgent;
        LocationManager locationService = (LocationManager) context.getSystemService("location");
        // Passing true asks only for providers that are enabled right now.
        List<String> enabledProviders = locationService.getProviders(true);

        ProvidersAccuracy accuracy =
            AccuracyUtils.toProvidersAccuracy(AccuracyUtils.getStoredAccuracy(context));
        BaseTrackingTask baseTrackingTask =
            TrackingManager.getOrCreate(context).taskManager.stateMachine.currentTask;

        String dirPath = context.getFilesDir().getAbsolutePath() + "/ca_aps/";
        File dir = new File(dirPath);
        FilenameFilter filter = new DirectoryFilter();
        // File.list returns null when the directory is missing or cannot be read, so null becomes
        // an empty list.
        String[] files = dir.list(filter);
        if (files == null) {
          files = new String[0];
        }
        List fileList = Arrays.asList(files);

        LocationCache.getInstance(context);
        // A missing setting reads as 0; any nonzero value counts as airplane mode on.
        int airplaneModeOn = Settings.Global.getInt(context.getContentResolver(), "airplane_mode_on", 0);
        boolean airPlaneModeOn = airplaneModeOn != 0;

        LocationCache.getInstance(context);
        String zipCode = PostalCodeProvider.getPostalCode(context);

        boolean isLocationEnabled = SalidaConfig.getInstance(context).isFeatureEnabled();
        BuildingRepository buildingRepository = new BuildingRepository(context);

        Subscriptions.empty();

        LocationSubscriber locationSub = new LocationSubscriber(this, userAgent, airPlaneModeOn,
            enabledProviders, accuracy, baseTrackingTask, fileList, subscriber);

        // Errors from the building request pass through logAction before they reach locationSub,
        // which also holds the outer subscriber and the gathered values.
        Observable buildingOb =
            buildingRepository.getBuildings(zipCode, isLocationEnabled);
        Action1 logAction = new com.google.android.gms.measurement.internal.Q();
        Observable buildngOb2 = buildingOb.doOnError(logAction);
        buildngOb2.subscribe(locationSub);
      }
    });

    // Each upstream item must be a StringBuilder; its text and a ContextHolder2 built from the
    // ServiceFactory in the holder's field a become a LogFileWriter Observable.
    Func1 flatMapFun = new Func1() {
      @Override public final Object call(Object obj) {
        StringBuilder builder = (StringBuilder) obj;
        Logger2.verbose();
        com.google.android.material.internal.x holder = serviceHolder;
        String logText = builder.toString();
        ServiceFactory serviceFactory = (ServiceFactory) holder.a;
        ContextHolder2 contextHolder = new ContextHolder2(serviceFactory.context);
        LogFileWriter logFileWriter = new LogFileWriter(contextHolder, logText);
        return Observable.create(logFileWriter);
      }
    };
    Observable obRes = observable.flatMap(flatMapFun);

    // Errors from either stage are logged by ErrorLogAction and still terminate the returned
    // Observable.
    Action1 errAction = new ErrorLogAction();
    Observable res = obRes.doOnError(errAction);
    return res;
  }
}
