package unnamed;

import com.pelretia.salida.BuildingModel;

/**
 * Task queued with the building that a Wi-Fi scan was classified into. No file shows which state
 * event that building gives (in, new building), so it only logs the building.
 */
public final class BuildingChangeTask extends LocationStateTask {
    public final BuildingModel building;

    public BuildingChangeTask(LocationStateMachine stateMachine, BuildingModel building) {
        super(stateMachine);
        this.building = building;
    }

    @Override
    public final void run() {
        building.toString();
        Logger2.debug();
    }
}
