package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class BuildingsOnSubscribe implements Observable.OnSubscribe<Building2> {
    @Override
    public final void call(Subscriber<? super Building2> subscriber) {
        List<Building2> buildings = SQLite.select().from(Building2.class).queryList();
        buildings.size();
        Logger2.debug();
        for (Building2 b : buildings)
            subscriber.onNext(b);

        subscriber.onCompleted();
    }
}
