/*
 * Flat-map step for a list of buildings. It subscribes BuildingCheckOnSubscribe with the
 * BuildingManager and that same list, then maps each emitted value through a ConstantListFunc
 * built from the input list.
 */
package unnamed;

import com.pelretia.salida.BuildingCheckOnSubscribe;
import com.pelretia.salida.BuildingManager;
import com.pelretia.salida.BuildingModel;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public final class BuildingsFetcher implements Func1<List<BuildingModel>, Observable<List<BuildingModel>>> {

    public final BuildingManager repository;

    public BuildingsFetcher(BuildingManager repository) {
        this.repository = repository;
    }

    @Override
    public final Observable<List<BuildingModel>> call(List<BuildingModel> buildings) {
        return Observable.create(new BuildingCheckOnSubscribe(repository, buildings)).map(new ConstantListFunc(buildings));
    }

}
