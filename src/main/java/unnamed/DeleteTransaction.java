package unnamed;

import com.pelretia.salida.BuildingModel;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;

import java.util.List;

/**
 * The database work of a BuildingBatchSaver: deletes each of its buildings' rows, with their zones
 * (the building adapter's delete), in the transaction it is run in.
 */
public final class DeleteTransaction implements ITransaction {

    public final BuildingBatchSaver saver;

    public DeleteTransaction(BuildingBatchSaver saver) {
        this.saver = saver;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final void execute(DatabaseWrapper databaseWrapper) {
        FlowManager.getModelAdapter(BuildingModel.class).deleteAll((List<BuildingModel>) saver.buildings, databaseWrapper);
    }
}
