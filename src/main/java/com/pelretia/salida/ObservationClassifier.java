/*
 * Classifies the current Wi-Fi scan against each building's in/out model and reports the chosen
 * building, or asks the location cache to resolve one. onNext receives a list of Observations; for
 * each it ensures the model is loaded, turns every scan result into a (BSSID, level) feature, gets
 * an Indoor, Outdoor or OutdoorFar verdict, saves that verdict in the background and tracks the
 * most confident Indoor model. The winning model id is matched to a BuildingModel and passed to
 * the callback; with no match the input's callback or location cache decides what happens next.
 */
package com.pelretia.salida;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.os.SystemClock;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

import unnamed.BaseSubscriber;
import unnamed.ClassifierManager;
import unnamed.InOutResultSaver;
import unnamed.InOutSessionHolder;
import unnamed.Logger2;
import unnamed.NamedValue;
import unnamed.PriorityComparator;
import unnamed.VoidSubscriber;

@SuppressWarnings("rawtypes")
public final class ObservationClassifier extends BaseSubscriber {

    public final AppContext contextHolder;
    public final ObservationInput input;
    public final List buildingModels;
    public final List scanResults;

    public ObservationClassifier(AppContext contextHolder, ObservationInput input, List buildingModels, List scanResults) {
        super();
        this.contextHolder = contextHolder;
        this.input = input;
        this.buildingModels = buildingModels;
        this.scanResults = scanResults;
    }

    @SuppressWarnings({"unchecked", "ConstantConditions", "StatementWithEmptyBody", "Convert2streamapi"})
    @Override
    public void onNext(final Object observations) {
        List<Observation> observationArray = (List<Observation>) observations;
        Objects.toString(observationArray);
        Logger2.debug();

        if (observationArray.size() != 0) {
            AppContext appHolder = this.contextHolder;
            Context context = appHolder.context;
            // buildingId -1 means no Indoor result yet, so the first Indoor verdict is taken even
            // at confidence 0; later ones replace it only when strictly higher, so ties keep the
            // earlier model.
            double highestIndoorProbability = 0.0d;
            long buildingId = -1L;
            for (Observation observation : observationArray) {
                // A model that failed to load from the network is reloaded from disk, but only
                // when all three saved files exist.
                if (!observation.loaded && new File(observation.classifierPath).exists() && new File(observation.indoorPath).exists() && new File(observation.outdoorPath).exists()) {
                    observation.load();
                }
                final ArrayList<PriorityComparator> classifierFeatures = new ArrayList<>();
                long modelId = observation.modelId;
                String summary = "" + modelId + "] AP's used to get INOUT (" + scanResults.size() + "";
                for (Object networkObject : scanResults) {
                    ScanResult network = (ScanResult) networkObject;
                    classifierFeatures.add(new PriorityComparator(network.BSSID, network.level));
                    // ScanResult.timestamp is microseconds since boot; adding the wall-clock time
                    // at boot (now minus elapsedRealtime) gives the scan's wall-clock millis.
                    // Example: now 1,000,000 ms and uptime 60,000 ms give 940,000; a timestamp of
                    // 30,000,000 µs becomes 30,000 + 940,000 = 970,000.
                    long delta = System.currentTimeMillis() - SystemClock.elapsedRealtime();
                    summary = summary + (network.timestamp / 1000 + delta) + "," + network.BSSID + ","
                            + network.level;
                }
                Logger2.verbose();

                // Classify the observation; any failure falls back to far outdoor
                Observation.Result inOutResult = null;
                if (observation.loaded) {
                    String label = null;
                    double probability = 0.0d;
                    try {
                        ClassifierManager classifier = observation.classifier;
                        NamedValue prediction;
                        try {
                            // When hasTooFewKnownAps reports true, the classifier is not run and
                            // OutdoorFar with value 1.0 is used.
                            if (!classifier.hasTooFewKnownAps(classifierFeatures)) {
                                prediction = classifier.classify(classifier.buildFeatures(classifierFeatures));
                            } else {
                                prediction = new NamedValue("OutdoorFar", 1.0d);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Wrapped so the outer catch handles both feature-building and
                            // classify failures the same way, with the OutdoorFar fallback.
                            throw new Exception("Error al clasificar observacion.");
                        }
                        label = prediction.name;
                        probability = prediction.value;
                        Logger2.debug();
                    } catch (Exception e) {
                        e.getMessage();
                        Logger2.logWarning();
                        e.printStackTrace();
                        inOutResult = new Observation.Result(Observation.Zone.OUTDOOR_FAR, 100.0d);
                    }
                    // Only null when classification succeeded; the label is then mapped to a Zone
                    // by exact, case-sensitive comparison.
                    if (inOutResult == null) {
                        Observation.Zone zone;
                        if (label != null) {
                            if (label.equals("Indoor")) {
                                zone = Observation.Zone.INDOOR;
                            } else if (label.equals("Outdoor")) {
                                zone = Observation.Zone.OUTDOOR;
                            } else if (label.equals("OutdoorFar")) {
                                zone = Observation.Zone.OUTDOOR_FAR;
                            } else {
                                zone = null;
                            }
                        } else {
                            zone = null;
                        }
                        zone.toString();
                        Logger2.debug();
                        inOutResult = new Observation.Result(zone, probability);
                    }
                } else {
                    Logger2.logWarning();
                    // A model with no usable classifier gets the same OutdoorFar fallback as a
                    // classification error.
                    inOutResult = new Observation.Result(Observation.Zone.OUTDOOR_FAR, 100.0d);
                }

                // Persist the result in the background
                String resultText = inOutResult.toString();
                long savedAt = System.currentTimeMillis();
                Subscriptions.empty();
                VoidSubscriber resultSubscriber = new VoidSubscriber();
                InOutSessionHolder holder = new InOutSessionHolder(context);
                // Saving runs on the io scheduler and is not awaited, so the loop continues before
                // the result is stored.
                Observable.create(new InOutResultSaver(holder, observation.modelId, resultText, savedAt)).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).subscribe(resultSubscriber);

                // Example: model 7 Indoor at 0.6 then model 9 Indoor at 0.8 leaves buildingId 9; a
                // later Outdoor verdict changes nothing.
                if (inOutResult.zone == Observation.Zone.INDOOR) {
                    double probability = inOutResult.confidence;
                    if (buildingId == -1L || probability > highestIndoorProbability) {
                        highestIndoorProbability = probability;
                        buildingId = modelId;
                    }
                }
            }

            BuildingModel bestModel = null;
            // If no model has the winning id, including when buildingId is still -1, bestModel
            // stays null.
            if (buildingModels != null) {
                for (BuildingModel model : (List<BuildingModel>) buildingModels) {
                    if (model.getId() == buildingId) {
                        bestModel = model;
                        break;
                    }
                }
            }

            if (bestModel != null) {
                bestModel.toString();
                Logger2.debug();
                // getClass() dereferences locationCache, so a null cache throws before the
                // callback runs.
                input.locationCache.getClass();
                input.callback.onModel(bestModel);
            } else {
                Logger2.debug();
                // When the observation count equals the building model count and none won, onEmpty
                // is called; otherwise the models that are not enabled go to resolveBuilding with
                // the input location.
                if (observationArray.size() == buildingModels.size()) {
                    input.locationCache.getClass();
                    input.callback.onEmpty();
                } else {
                    List<BuildingModel> disabledModels = new ArrayList<>(buildingModels.size());
                    for (Object modelObject : buildingModels) {
                        BuildingModel model = (BuildingModel) modelObject;
                        if (!model.isEnabled()) {
                            disabledModels.add(model);
                        }
                    }
                    input.locationCache.resolveBuilding(input.location, disabledModels, input.callback);
                }
            }
        } else {
            Logger2.debug();
            // With no observations, every building model goes to resolveBuilding.
            input.locationCache.resolveBuilding(input.location, buildingModels, input.callback);
        }
    }
}
