package com.pelretia.salida;

import android.content.Context;


import java.util.Date;
import java.util.concurrent.Executors;

import rx.Scheduler;
import rx.schedulers.Schedulers;
import unnamed.InOutEventStream;
import unnamed.Logger2;
import unnamed.OpenSessionQuery;
import unnamed.SalidaPreferences;
import unnamed.ServiceHolder;
import unnamed.TrackingSession;
import unnamed.TrackingVisit;
import unnamed.VoidSubscriber;

/**
 * The tracking state machine's stay in a building: the building entered (lastModel, pendingStart
 * once its entry was told), and its session (a TrackingSession row). A session's start and end are
 * each kept as a TrackingVisit (START, END), which InOutEventStream reports to the location server
 * as sessions in and out.
 */
public final class BuildingTracker {

    public static BuildingTracker instance;

    public final Context appContext;
    public boolean pendingStart;
    public BuildingModel lastModel;
    public TrackingSession session;

    private BuildingTracker(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static synchronized BuildingTracker getInstance(Context context) {
        if (instance == null) {
            instance = new BuildingTracker(context);
        }
        return instance;
    }

    /**
     * The open session in the building: the one kept, else the open row in the database, else a new
     * one, started now and stored with its START visit. An open session in another building is
     * closed first.
     */
    public TrackingSession ensureSession(BuildingModel building) {
        TrackingSession open = session != null && session.endTime == null ? session : OpenSessionQuery.findOpen();
        if (open != null && open.building != null && open.building.getId() == building.getId()) {
            return open;
        }
        cancelSession(appContext, open);
        TrackingSession created = new TrackingSession();
        created.startTime = new Date();
        created.building = building;
        created.save();
        saveVisit(created, TrackingVisit.EventType.START, created.startTime);
        Logger2.debug();
        return created;
    }

    /** Closes an open session's row: its end time now, and its END visit. */
    public static void cancelSession(Context context, TrackingSession session) {
        closeSession(session, new Date());
    }

    /**
     * Ends the stay in the building left: its session is closed (at endDate, or now when null), the
     * tracker and the last-inside building forget it, and the visits are reported.
     */
    public void endSession(Context context, BuildingModel building, Date endDate) {
        Logger2.debug();
        closeSession(session, endDate != null ? endDate : new Date());
        pendingStart = false;
        lastModel = null;
        session = null;
        SalidaPreferences.saveLastInsideBuilding(appContext, null);
        syncSessions(false);
    }

    /**
     * Reports the stored visits to the location server (InOutEventStream deletes each one the server
     * has). No file shows what force changes, so both values report the same way. The reports run
     * one after another, so that two close ones (a stay's end, then the scan that ended it) do not
     * send the same visits twice.
     */
    public void syncSessions(boolean force) {
        if (ServiceHolder.instance == null) {
            ServiceHolder.instance = new ServiceHolder(appContext);
        }
        new InOutEventStream(ServiceHolder.instance).f0().subscribeOn(REPORTS).subscribe(new VoidSubscriber());
    }

    private static final Scheduler REPORTS = Schedulers.from(Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "salida-reports");
        thread.setDaemon(true);
        return thread;
    }));

    private static void closeSession(TrackingSession session, Date endDate) {
        if (session == null || session.endTime != null) {
            return;
        }
        session.endTime = endDate;
        session.save();
        saveVisit(session, TrackingVisit.EventType.END, endDate);
        Logger2.debug();
    }

    private static void saveVisit(TrackingSession session, TrackingVisit.EventType type, Date date) {
        TrackingVisit visit = new TrackingVisit();
        visit.date = date;
        visit.type = type;
        visit.sessionId = session.sessionId;
        visit.sessionServerId = session.label;
        visit.buildingId = session.building != null ? session.building.getId() : 0L;
        visit.save();
    }
}
