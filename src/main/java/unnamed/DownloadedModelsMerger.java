package unnamed;

import com.pelretia.salida.Observation;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * ModelFilterTask's step after the download: the models just downloaded (of the ids in toUpdate)
 * followed by those of the ids whose model files are current, loaded by a BuildingStateLoader, in
 * one list.
 */
public final class DownloadedModelsMerger implements Func1<List<Observation>, Observable<List<Observation>>> {

    public final ArrayList<Long> toUpdate;
    public final ArrayList<Long> current;
    public final InOutSessionHolder holder;

    public DownloadedModelsMerger(ArrayList<Long> toUpdate, ArrayList<Long> current, InOutSessionHolder holder) {
        this.toUpdate = toUpdate;
        this.current = current;
        this.holder = holder;
    }

    @Override
    public final Observable<List<Observation>> call(final List<Observation> downloaded) {
        toUpdate.toString(); Logger2.debug();
        return Observable.create(new BuildingStateLoader(holder, current)).map(new Func1<List<Observation>, List<Observation>>() {
            @Override
            public final List<Observation> call(List<Observation> loaded) {
                List<Observation> all = new ArrayList<>(downloaded.size() + loaded.size());
                all.addAll(downloaded);
                all.addAll(loaded);
                return all;
            }
        });
    }
}
