// Stand-in for SmartAdapters (io.nlopez.smartadapters:library:1.3.1). The served artifact is built on
// android.support's RecyclerView, which the app's androidx RecyclerView is not, so this small
// replacement is used instead: only the members the app calls, written from its callers. A list of
// models is shown in a RecyclerView, each model by the view class mapped to its class; a view
// reports taps on its parts to the listener through notifyItemAction.
package io.nlopez.smartadapters.adapters;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.nlopez.smartadapters.utils.ViewEventListener;
import io.nlopez.smartadapters.views.BindableLinearLayout;

/**
 * Shows the items of a list (the caller's own list: changes to it show after a notify), each by a
 * new instance of the view class mapped to the item's class.
 */
public class RecyclerMultiAdapter extends RecyclerView.Adapter<RecyclerMultiAdapter.Holder> {
    private final List<?> items;
    private final Map<Class<?>, Class<? extends BindableLinearLayout>> mapping;
    private final List<Class<? extends BindableLinearLayout>> viewTypes = new ArrayList<>();
    private final ViewEventListener listener;

    public RecyclerMultiAdapter(List<?> items, Map<Class<?>, Class<? extends BindableLinearLayout>> mapping,
                                ViewEventListener listener) {
        this.items = items;
        this.mapping = mapping;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        Class<? extends BindableLinearLayout> viewClass = viewClassOf(items.get(position).getClass());
        if (!viewTypes.contains(viewClass)) {
            viewTypes.add(viewClass);
        }
        return viewTypes.indexOf(viewClass);
    }

    private Class<? extends BindableLinearLayout> viewClassOf(Class<?> itemClass) {
        for (Class<?> c = itemClass; c != null; c = c.getSuperclass()) {
            if (mapping.containsKey(c)) {
                return mapping.get(c);
            }
        }
        throw new IllegalArgumentException("No view mapped for " + itemClass.getName());
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            BindableLinearLayout view = viewTypes.get(viewType)
                    .getConstructor(android.content.Context.class).newInstance(parent.getContext());
            view.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new Holder(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + viewTypes.get(viewType).getName(), e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(Holder holder, int position) {
        BindableLinearLayout view = (BindableLinearLayout) holder.itemView;
        view.setViewEventListener(listener);
        view.bind(items.get(position), position);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View view) {
            super(view);
        }
    }
}
