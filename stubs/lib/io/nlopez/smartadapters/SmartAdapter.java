// Stand-in for SmartAdapters (io.nlopez.smartadapters:library:1.3.1). The served artifact is built on
// android.support's RecyclerView, which the app's androidx RecyclerView is not, so this small
// replacement is used instead: only the members the app calls, written from its callers. A list of
// models is shown in a RecyclerView, each model by the view class mapped to its class; a view
// reports taps on its parts to the listener through notifyItemAction.
package io.nlopez.smartadapters;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;
import io.nlopez.smartadapters.views.BindableLinearLayout;

/** Builds an adapter: the items, which view shows each model class, and who hears the rows. */
public class SmartAdapter {

    public static MultiAdaptersCreator items(List<?> items) {
        return new MultiAdaptersCreator(items);
    }

    public static class MultiAdaptersCreator {
        private final List<?> items;
        private final Map<Class<?>, Class<? extends BindableLinearLayout>> mapping = new HashMap<>();
        private ViewEventListener listener;

        MultiAdaptersCreator(List<?> items) {
            this.items = items;
        }

        public MultiAdaptersCreator map(Class<?> modelClass, Class<? extends BindableLinearLayout> viewClass) {
            mapping.put(modelClass, viewClass);
            return this;
        }

        public MultiAdaptersCreator listener(ViewEventListener listener) {
            this.listener = listener;
            return this;
        }

        public RecyclerMultiAdapter recyclerAdapter() {
            return new RecyclerMultiAdapter(items, mapping, listener);
        }
    }
}
