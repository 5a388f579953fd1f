/*
 * Feeds a list widget with commerce rows that show no proposals count: setStores and setHideData
 * replace state and call notifyDataSetChanged, and getView fills each row from the commerce at
 * that position. A row's binding is inflated once and kept in the root view's tag, so recycled
 * rows reuse it. The category text comes from ShopsListAdapter.categoriesText, so both lists join
 * names the same way.
 */
package me.melnedor.base.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenrezo.core.domain.poko.catalog.Commerce;

import java.util.ArrayList;
import java.util.List;

import me.melnedor.base.databinding.CommerceRowWithoutProposalBinding;

/**
 * Rows of a commerces list without proposal counts: the commerce name, its categories and, when it
 * has a phone, the phone icon (a tap on the row calls it). With hideData set the categories are not
 * shown.
 */
public class ShopsListWithoutProposalAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Starts empty so getCount is 0 before any stores arrive; a null list passed to setStores
     * would fail in getCount.
     */
    private List<Commerce> stores = new ArrayList<>();
    private boolean hideData;

    public ShopsListWithoutProposalAdapter(Context context) {
        this.context = context;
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
        return stores.get(position).id;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        CommerceRowWithoutProposalBinding binding;
        if (convertView == null) {
            binding = CommerceRowWithoutProposalBinding.inflate(LayoutInflater.from(context), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            // The tag always holds the binding, as it is set whenever a row is inflated above.
            binding = (CommerceRowWithoutProposalBinding) convertView.getTag();
        }
        Commerce commerce = getItem(position);
        binding.commerceName.setText(commerce.name);
        binding.categoriesText.setText(ShopsListAdapter.categoriesText(commerce));
        // The text is still filled in, so clearing hideData shows it without rebinding.
        binding.categoriesText.setVisibility(hideData ? View.GONE : View.VISIBLE);
        // Only null and "" count as no phone; a phone of blanks still shows the icon.
        boolean hasPhone = commerce.phone != null && !commerce.phone.isEmpty();
        binding.phoneLayout.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
