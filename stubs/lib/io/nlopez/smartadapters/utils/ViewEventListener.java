// Stand-in for io.nlopez.smartadapters.utils.ViewEventListener. The served smartadapters library is
// built on android.support, which this androidx app lacks, so only the member the app calls is
// written here: a cell view reports an action on its item through it.
package io.nlopez.smartadapters.utils;

import android.view.View;

public interface ViewEventListener<T> {
    void onViewEvent(int actionId, T item, int position, View view);
}
