/*
 * Fetches the buildings for a key from the network API and copies each building and its zones into
 * new model objects. It then deletes old rows from the local DBFlow database, saves the copies in
 * one transaction and records when the download happened. Finally it emits the list to the RxJava
 * subscriber and completes. The replace flag decides what gets deleted: either only the buildings
 * whose cp equals the key, or every building and zone. It also decides where the download time
 * goes: a DiskModel row for the key, or a shared preference. A network failure or a null result
 * ends the stream with onError instead.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Log;

import com.pelretia.salida.BuildingModel;
import com.pelretia.salida.BuildingZoneModel;
import com.pelretia.salida.ModelRequestContext;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.language.From;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

/**
 * The whole download, mapping and database work runs inside call, on whichever thread subscribes.
 */
public final class BuildingDownloader implements Observable.OnSubscribe {
    public final boolean replace;
    public final ModelRequestContext network;
    /**
     * Sent to getBuildings and, when replace is set, also used as the cp value that selects old
     * rows and labels the timestamp row.
     */
    public final String key;

    public BuildingDownloader (ModelRequestContext network, String key, boolean replace) {
        this.network = network;
        this.key = key;
        this.replace = replace;
    }

    @Override
    public final void call(Object obj) {
        List<BuildingModel> buildingNetEntityList;
        ArrayList arrayList = null;
        Observer subscriber = (Subscriber) obj;
        Logger2.debug();
        Logger2.logError("SLD", "Getting network buildings");
        try {
            // A NetworkException is logged and passed to onError, and the method returns before
            // the database is touched, so stored buildings are kept.
            buildingNetEntityList = this.network.api.getBuildings(this.key);
        } catch (NetworkException e) {
            StringBuilder sb = new StringBuilder("[");
            // The log prefix shows whether Logger2.enabled was set.
            Object obj2 = Logger2.enabled ? "*" : "-";
            sb.append(obj2);
            sb.append("] Error getting buildings: ");
            Log.e("SLD", sb.toString(), e);
            Logger2.log(AlarmErrorMessage.E);
            Logger2.log(AlarmErrorMessage.D);
            subscriber.onError(e);
            return;
        }

        if (buildingNetEntityList != null) {
            // arrayList stays null when the API returns null, and that null sends control to the
            // error branch at the end.
            arrayList = new ArrayList(buildingNetEntityList.size());
            Iterator it = buildingNetEntityList.iterator();
            while (it.hasNext()) {
                BuildingModel buildingNetEntity = (BuildingModel) it.next();
                BuildingModel buildingModel;
                // A null entry stays a null element, so the output list keeps the input's size and
                // order.
                if (buildingNetEntity == null) {
                    buildingModel = null;
                } else {
                    buildingModel = new BuildingModel();
                    buildingModel.setId(buildingNetEntity.getId());
                    buildingModel.setName(buildingNetEntity.getName());
                    buildingModel.setAddress(buildingNetEntity.getAddress());
                    buildingModel.setCity(buildingNetEntity.getCity());
                    buildingModel.setCp(buildingNetEntity.getCp());
                    buildingModel.setCountry(buildingNetEntity.getCountry());
                    buildingModel.setLatitude(buildingNetEntity.getLatitude());
                    buildingModel.setLongitude(buildingNetEntity.getLongitude());
                    buildingModel.setFloors(buildingNetEntity.getFloors());
                    buildingModel.setDescription(buildingNetEntity.getDescription());
                    buildingModel.setCalibrated(buildingNetEntity.isCalibrated());
                    // Each zone is copied and given the parent's id as buildingId; the replace
                    // branch later uses this link to delete zones by building.
                    ArrayList<BuildingZoneModel> zones = new ArrayList(buildingNetEntity.getZones().size());
                    for (BuildingZoneModel netBucket : buildingNetEntity.getZones()) {
                        BuildingZoneModel bucket = new BuildingZoneModel();
                        bucket.setId(netBucket.getId());
                        bucket.setCode(netBucket.getCode());
                        bucket.setName(netBucket.getName());
                        bucket.setFloor(netBucket.getFloor());
                        bucket.setType(netBucket.getType());
                        bucket.setDescription(netBucket.getDescription());
                        bucket.buildingId = buildingModel.getId();
                        zones.add(bucket);
                    }
                    buildingModel.zones = zones;
                }
                arrayList.add(buildingModel);
            }
        }

        if (arrayList != null) {
            Logger2.logError("SLD", "Deleting old buildings...");
            Logger2.debug();
            boolean replace = this.replace;
            // With replace, only buildings whose cp equals key are removed, each building's zones
            // first. For example, key "28001" with stored building 1 (cp 28001) and building 2 (cp
            // 08001) deletes building 1 and its zones only.
            if (replace) {
                String key = this.key;
                From<BuildingModel> from = SQLite.select().from(BuildingModel.class);
                com.raizlabs.android.dbflow.sql.language.property.Property cp = BuildingModelAdapter.CP;
                List<BuildingModel> queryList = from.where(cp.eq(key)).queryList();
                for (BuildingModel buildingModel2 : queryList) {
                    SQLite.delete().from(BuildingZoneModel.class).where(BuildingZoneModelAdapter.BUILDING_ID.eq(Long.valueOf(buildingModel2.getId()))).execute();
                    SQLite.delete().from(BuildingModel.class).where(BuildingModelAdapter.ID.eq(Long.valueOf(buildingModel2.getId()))).execute();
                }
            }
            else {
                // Without replace, every zone row and every building row is wiped, zones before
                // buildings as in the other branch.
                SQLite.delete().from(BuildingZoneModel.class).execute();
                SQLite.delete().from(BuildingModel.class).execute();
            }
            Logger2.logError("SLD", "Saving new buildings...");
            Logger2.debug();
            final List<BuildingModel> models = arrayList;
            // The deletes above run outside this transaction; only the batch save of all copies
            // happens inside it.
            FlowManager.getDatabase(BuildingMigrations.class).executeTransaction(new ITransaction() {
                @Override
                public void execute(DatabaseWrapper databaseWrapper) {
                    FlowManager.getModelAdapter(BuildingModel.class).saveAll(models, databaseWrapper);
                }
            });
            // Uses the local copy of replace taken before the deletes.
            if (replace) {
                DiskModel cpModel = new DiskModel();
                cpModel.setCp(this.key);
                cpModel.timestamp = System.currentTimeMillis();
                // Looks for an existing timestamp row with the same cp. When one is found, delete
                // is called on the new model before save writes the current time.
                DiskModel other = SQLite.select().from(DiskModel.class).where(CpTimestampModelAdapter.cpProperty.eq(cpModel.getCp())).querySingle();
                if (other != null) {
                    cpModel.delete();
                }
                cpModel.save();
            }
            else {
                // Without replace, the time is stored under "last_buildings_download" in the
                // preferences obtained from the network's context; commit writes it synchronously.
                SharedPreferences.Editor editor = SalidaPreferences.getPreferences(this.network.context).edit();
                editor.putLong("last_buildings_download", System.currentTimeMillis());
                editor.commit();
            }
            Logger2.logError("SLD", "New buildings saved");
            Logger2.debug();
            // The emitted list is the same list that was saved, null entries included.
            subscriber.onNext(arrayList);
            subscriber.onCompleted();
        }
        else {
            Logger2.logError("SLD", "Network buildings are null");
            Logger2.debug();
            subscriber.onError(new NullPointerException("Net result is null"));
        }
    }
}
