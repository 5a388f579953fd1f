/*
 * Streams every HistoryEntry row in pages of up to 2000. It counts the rows once, derives the page
 * count by ceiling division, then emits each page from a LIMIT/OFFSET query before completing.
 */
package unnamed;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public final class PagedTableLoader implements Observable.OnSubscribe<List<HistoryEntry>> {

    private static final int QUERY_LIMIT = 2000;

    @Override
    public void call(Subscriber<? super List<HistoryEntry>> subscriber) {
        final long rowCount = SQLite.selectCountOf(ExternalLocationEntityAdapter.ID_PROPERTY).from(HistoryEntry.class).count();
        final double ratio = (double) rowCount / QUERY_LIMIT;
        // For example, 4500 rows give a ratio of 2.25 and 3 pages at offsets 0, 2000 and 4000; 0
        // rows give no pages, so only onCompleted is sent.
        final long pageCount = (int) Math.ceil(ratio);

        List<HistoryEntry> historyEntries;

        Logger2.debug();

        for (int i = 0; i < pageCount; ++i) {
            Logger2.debug();

            historyEntries = SQLite.select()
                    .from(HistoryEntry.class)
                    .limit(QUERY_LIMIT)
                    .offset(i * QUERY_LIMIT)
                    .queryList();

            // One onNext per page, so subscribers get lists of up to 2000 entries rather than one
            // large list.
            subscriber.onNext(historyEntries);
        }

        subscriber.onCompleted();
    }
}
