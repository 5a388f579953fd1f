package com.pelretia.salida;

import android.content.Context;

import unnamed.ClassifierManager;
import unnamed.Logger2;
import unnamed.ModelPaths;

/**
 * A building's in/out model: its classifier and the files it is kept in between downloads.
 */
public final class Observation {

    public enum Zone { INDOOR, OUTDOOR, OUTDOOR_FAR }

    /** What the model says of one scan, and how sure it is. */
    public static final class Result {
        public final Zone zone;
        public final double confidence;

        public Result(Zone zone, double confidence) {
            this.zone = zone;
            this.confidence = confidence;
        }

        @Override
        public String toString() {
            return zone + " (" + confidence + ")";
        }
    }

    public final long modelId;
    public final ClassifierManager classifier = new ClassifierManager();
    public final String classifierPath;
    public final String indoorPath;
    public final String outdoorPath;
    public boolean loaded;

    public Observation(Context context, long modelId) {
        this.modelId = modelId;
        String directory = ModelPaths.getDirectory(context, modelId);
        classifierPath = directory + "/model";
        indoorPath = directory + "/model_far_in";
        outdoorPath = directory + "/model_far_out";
    }

    /** Reads the model from its files; loaded tells whether that worked. */
    public void load() {
        try {
            classifier.loadFromCache(classifierPath, indoorPath, outdoorPath);
            loaded = true;
        } catch (Exception e) {
            loaded = false;
            Logger2.logWarning();
        }
    }
}
