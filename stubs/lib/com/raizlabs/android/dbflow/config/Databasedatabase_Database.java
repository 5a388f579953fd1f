package com.raizlabs.android.dbflow.config;

import com.pelretia.salida.BuildingModel;

import unnamed.BuildingMigrations;
import unnamed.BuildingModelAdapter;
import unnamed.BuildingZoneModelAdapter;
import unnamed.CpTimestampModelAdapter;
import unnamed.ExternalLocationEntityAdapter;
import unnamed.TrackingSampleWifiModelAdapter;
import unnamed.TrackingSessionAdapter;
import unnamed.TrackingVisitModelAdapter;

/**
 * Stand-in of the code that DBFlow's annotation processor generates for the SDK's database (no
 * processor runs in this build): the database, the adapters of its tables and its migrations.
 */
public final class Databasedatabase_Database extends DatabaseDefinition {

    public Databasedatabase_Database(DatabaseHolder holder) {
        addModelAdapter(new BuildingModelAdapter(this), holder);
        addModelAdapter(new BuildingZoneModelAdapter(this), holder);
        addModelAdapter(new CpTimestampModelAdapter(this), holder);
        addModelAdapter(new ExternalLocationEntityAdapter(holder, this), holder);
        addModelAdapter(new TrackingSessionAdapter(holder, this), holder);
        addModelAdapter(new TrackingSampleWifiModelAdapter(holder, this), holder);
        addModelAdapter(new TrackingVisitModelAdapter(holder, this), holder);
        addMigration(2, new BuildingMigrations.AddCpColumnMigration(BuildingModel.class));
    }

    @Override
    public String getDatabaseName() {
        return "Databasedatabase";
    }

    @Override
    public int getDatabaseVersion() {
        return 2;
    }
}
