package unnamed;

import android.content.Context;

import com.google.android.gms.measurement.internal.b2;
import com.google.android.gms.measurement.internal.u4;
import com.pelretia.salida.ScannerCreator;

/**
 * Each instance serves one of two method sets, chosen by constructor. createHelper casts source to
 * Context and every other method casts it to B1, so calling a method from the other set fails the
 * cast.
 */
public class MeasurementServiceAdapter implements b2 {
    public final Object source;

    @Override // com.google.android.gms.measurement.internal.b2
    public com.google.android.gms.common.util.b a() {
        return ((com.google.android.gms.measurement.internal.B1) source).n;
    }

    public MeasurementServiceAdapter(com.google.android.gms.measurement.internal.B1 instance) {
        com.google.android.gms.common.internal.o.j(instance);
        source = instance;
    }

    @Override // com.google.android.gms.measurement.internal.b2
    public Context b() {
        return ((com.google.android.gms.measurement.internal.B1) source).a_4;
    }

    @Override // com.google.android.gms.measurement.internal.b2
    public com.google.android.gms.measurement.internal.c d() {
        return ((com.google.android.gms.measurement.internal.B1) source).f;
    }

    @Override // com.google.android.gms.measurement.internal.b2
    public com.google.android.gms.measurement.internal.Q0 l() {
        com.google.android.gms.measurement.internal.Q0 tracker = ((com.google.android.gms.measurement.internal.B1) source).i;
        // Each getter checks the field through B1 before returning it. n and flushLogs use g, the
        // two helper getters use e.
        com.google.android.gms.measurement.internal.B1.g(tracker);
        return tracker;
    }

    /**
     * Only createHelper works on an instance built this way; the other methods need a B1 source.
     */
    public MeasurementServiceAdapter(Context context) {
        source = context;
    }

    @Override // com.google.android.gms.measurement.internal.b2
    public com.google.android.gms.measurement.internal.w1 n() {
        com.google.android.gms.measurement.internal.w1 analytics = ((com.google.android.gms.measurement.internal.B1) source).j;
        com.google.android.gms.measurement.internal.B1.g(analytics);
        return analytics;
    }

    public ScannerHolder createHelper() {
        return new ScannerHolder(ScannerCreator.create((Context) source));
    }

    public com.google.android.gms.measurement.internal.b1 getAppMeasurementHelper() {
        com.google.android.gms.measurement.internal.b1 helper = ((com.google.android.gms.measurement.internal.B1) source).h;
        com.google.android.gms.measurement.internal.B1.e(helper);
        return helper;
    }

    public u4 getLoggerHelper() {
        u4 loggerHelper = ((com.google.android.gms.measurement.internal.B1) source).l;
        com.google.android.gms.measurement.internal.B1.e(loggerHelper);
        return loggerHelper;
    }

    public void flushLogs() {
        com.google.android.gms.measurement.internal.w1 analytics = ((com.google.android.gms.measurement.internal.B1) source).j;
        com.google.android.gms.measurement.internal.B1.g(analytics);
        analytics.h();
    }
}
