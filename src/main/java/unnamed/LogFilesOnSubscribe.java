/*
 * On subscription, emits the array of files in the app's files directory under inside_logs/ that
 * pass InsideLogFilter, as one item, then completes.
 */
package unnamed;

import android.content.Context;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public final class LogFilesOnSubscribe implements Observable.OnSubscribe<Object> {

    public final ContextHolder2 holder;

    public LogFilesOnSubscribe(ContextHolder2 holder) {
        this.holder = holder;
    }

    @Override
    public final void call(final Subscriber<? super Object> subscriber) {
        Context context = this.holder.context;
        File fileDir = new File((context.getFilesDir().getAbsolutePath() + "/inside_logs/"));
        // File.listFiles returns null when the directory is missing or unreadable, so the single
        // item can be null.
        subscriber.onNext(fileDir.listFiles(new InsideLogFilter()));
        subscriber.onCompleted();
    }

}
