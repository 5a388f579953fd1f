// Stand-in for SmartAdapters (io.nlopez.smartadapters:library:1.3.1). The served artifact is built on
// android.support's RecyclerView, which the app's androidx RecyclerView is not, so this small
// replacement is used instead: only the members the app calls, written from its callers. A list of
// models is shown in a RecyclerView, each model by the view class mapped to its class; a view
// reports taps on its parts to the listener through notifyItemAction.
package io.nlopez.smartadapters.utils;

import android.view.View;

/** Hears the actions a row's view reports for its item. */
public interface ViewEventListener<T> {
    void onViewEvent(int actionId, T item, int position, View view);
}
