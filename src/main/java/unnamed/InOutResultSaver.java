/*
 * Rx source that appends one formatted in/out result line to a newline-joined log kept in
 * salida_prefs under last_inout_results, then completes. It takes its Context from
 * InOutSessionHolder, and InOutResultsLoader reads the same key back.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;

import rx.Observable;
import rx.Subscriber;

public final class InOutResultSaver implements Observable.OnSubscribe<Object> {

    public final InOutSessionHolder holder;
    public final long eventId;
    public final String label;
    public final long timestamp;

    public InOutResultSaver(InOutSessionHolder holder,
                            long eventId,
                            String label,
                            long timestamp) {

        this.holder = holder;
        this.eventId = eventId;
        this.label = label;
        this.timestamp = timestamp;
    }

    @Override
    public final void call(Subscriber<? super Object> observer) {

        Context context = holder.context;

        long eventId = this.eventId;
        String label = this.label;
        long timestamp = this.timestamp;

        // Locking on SalidaPreferences.class serializes the read-modify-write, so two concurrent
        // saves cannot both read the old queue and lose an entry; this holds only against code
        // that locks the same class.
        synchronized (SalidaPreferences.class) {

            SharedPreferences prefs = context.getSharedPreferences("salida_prefs", Context.MODE_PRIVATE);
            String queue = prefs.getString("last_inout_results", null);

            // Keeps at most the last 30 results, dropping the oldest one
            LinkedList<String> list = new LinkedList<>();
            if (queue != null) list.addAll(Arrays.asList(queue.split("\n")));
            // For example, with 30 stored lines the first is removed and the new one appended,
            // leaving 30.
            if (list.size() >= 30) list.remove(0);

            // Each line has the form [eventId] label - Date.toString() of the timestamp; a label
            // containing a newline would be split into several entries on the next read.
            list.add("[" + eventId + "] " + label + " - " + new Date(timestamp));

            StringBuilder newQueue = new StringBuilder();
            Iterator<String> iterator = list.iterator();

            while (iterator.hasNext()) {

                String it = iterator.next();
                // Every line, including the last, ends with a newline; split() drops the trailing
                // empty string on read.
                newQueue.append(it).append("\n");
            }

            // commit() writes synchronously, and its boolean result is logged at error level.
            Log.e("SLD", "InOutSaved " + prefs.edit()
                    .putString("last_inout_results", newQueue.toString())
                    .commit());
        }

        observer.onCompleted();
    }

}
