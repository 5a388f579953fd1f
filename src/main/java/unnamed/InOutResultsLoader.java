/*
 * Rx source that reads the in/out result log written by InOutResultSaver and emits it as a single
 * list of lines, oldest first, then completes.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class InOutResultsLoader implements Observable.OnSubscribe<List<String>> {

    public final InOutSessionHolder holder;

    public InOutResultsLoader(InOutSessionHolder holder) {

        this.holder = holder;
    }

    @Override
    public final void call(Subscriber<? super List<String>> observer) {

        Context context = holder.context;

        SharedPreferences prefs = context.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE);
        String queue = prefs.getString("last_inout_results", null);

        LinkedList<String> list = new LinkedList<>();
        // A missing key yields an empty list rather than null.
        if (queue != null) list.addAll(Arrays.asList(queue.split("\n")));

        observer.onNext(list);

        observer.onCompleted();
    }
}
