/*
 * Feeds a list widget with commerce rows: setStores and setHideData replace the adapter's state
 * and call notifyDataSetChanged, after which the list asks getCount, getItem and getView again for
 * each visible row. Each row's binding is inflated once and stored in the root view's tag, so a
 * recycled row reuses it instead of looking up its views again. The category text is built by
 * categoriesText, which the proposal-less adapter also calls.
 */
package me.melnedor.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenrezo.core.domain.poko.catalog.Category2;
import com.zenrezo.core.domain.poko.catalog.Commerce;

import java.util.ArrayList;
import java.util.List;

import me.melnedor.base.databinding.CommerceRowBinding;

/**
 * Rows of the shops list: the commerce name, its categories and how many proposals it has. With
 * hideData set the proposals count is not shown.
 */
public class ShopsListAdapter extends BaseAdapter {

    /**
     * Which screen the list is on.
     */
    public enum AdapterMode { ShopListScreen }

    private final Context context;
    private final AdapterMode mode;
    /**
     * Starts empty so getCount returns 0 before setStores is called; setStores keeps the list it
     * is given, so that list must not be null, since getCount reads its size.
     */
    private List<Commerce> stores = new ArrayList<>();
    private boolean hideData;

    public ShopsListAdapter(Context context, AdapterMode mode) {
        this.context = context;
        this.mode = mode;
    }

    public void setStores(List<Commerce> stores) {
        this.stores = stores;
        notifyDataSetChanged();
    }

    public void setHideData(boolean hideData) {
        this.hideData = hideData;
        notifyDataSetChanged();
    }

    public int getCount() {
        return stores.size();
    }

    public Commerce getItem(int position) {
        return stores.get(position);
    }

    public long getItemId(int position) {
        // Row ids are the commerces' own ids.
        return stores.get(position).id;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CommerceRowBinding binding;
        // A recycled convertView always comes from this method, so its tag holds the binding set
        // below.
        if (convertView == null) {
            binding = CommerceRowBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CommerceRowBinding) convertView.getTag();
        }
        Commerce commerce = getItem(position);
        binding.commerceName.setText(commerce.name);
        binding.categoriesText.setText(categoriesText(commerce));
        binding.proposalsCount.setText(String.valueOf(commerce.proposalsCount));
        // The count text is set even when hidden; the view is GONE when hideData is set or the
        // count is zero or negative, so a commerce with 0 proposals shows no count at all.
        binding.proposalsCount.setVisibility(hideData || commerce.proposalsCount <= 0 ? View.GONE : View.VISIBLE);
        return binding.getRoot();
    }

    /**
     * The commerce's category names, comma separated; empty when it has none.
     */
    static String categoriesText(Commerce commerce) {
        StringBuilder text = new StringBuilder();
        if (commerce.categories != null) {
            for (Category2 category : commerce.categories) {
                // A separator goes only before the second and later names: categories A, B, C give
                // "A, B, C", and a null or empty list gives "".
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(category.name);
            }
        }
        return text.toString();
    }
}
