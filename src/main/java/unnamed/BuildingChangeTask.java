package unnamed;

import com.pelretia.salida.BuildingModel;

/**
 * Task queued with the building that a Wi-Fi scan was classified into: an "in" event for the
 * current state. A building other than the current one is an in-a-new-building event; otherwise it
 * becomes the last building (the one loadSavedBuilding makes current) and the event is inLocal.
 */
public final class BuildingChangeTask extends LocationStateTask {
    public final BuildingModel building;

    public BuildingChangeTask(LocationStateMachine stateMachine, BuildingModel building) {
        super(stateMachine);
        this.building = building;
    }

    @Override
    public final void run() {
        BuildingModel current = stateMachine.buildingStore.getCurrentBuilding();
        if (current != null && !current.equals(building)) {
            stateMachine.currentState.onInLocalNewBuilding();
            return;
        }
        stateMachine.buildingStore.setLastBuilding(building);
        stateMachine.currentState.onInLocal();
    }
}
