/*
 * A campaign's shops are listed and narrowed as the user types. A ShopBrowserPresenter is built
 * with this view, the campaign id from the arguments and coreWrapper, and the shops it hands to
 * showShops are kept whole in shops. showMatching rebuilds the adapter from that list and the
 * current search text, so filtering never loses shops. Pull-to-refresh builds a fresh presenter
 * with the same id, and hideLoadingDialog ends both the dialog and the refresh spinner.
 */
package me.melnedor.base.fragments.tickets;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.campaign.CommerceCampaign;

import dagger.hilt.android.AndroidEntryPoint;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import me.melnedor.base.common.bus.CompletedCommerceEntitySelected;
import me.melnedor.base.databinding.ScreenShopsBrowserBinding;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.ShopBrowserView;
import me.melnedor.base.presenters.ShopBrowserPresenter;

/**
 * Picks the shop of a ticket among the campaign's shops, filtered by the typed text. The chosen
 * shop goes out on the event bus (the ticket screen listens) and the browser closes.
 */
@AndroidEntryPoint
public class ShopBrowserFragment extends Hilt_ShopBrowserFragment implements ShopBrowserView {

    /**
     * newInstance stores the campaign id under this key and onCreateView reads it back with
     * requireArguments, which throws when no arguments were set, so the fragment must be created
     * through newInstance.
     */
    private static final String CAMPAIGN_ID = "campaign_id";

    /**
     * Handed to each presenter that onCreateView or a refresh builds.
     */
    @Inject
    CoreWrapper coreWrapper;

    private ScreenShopsBrowserBinding binding;
    private ArrayAdapter<CommerceCampaign> adapter;
    /**
     * The full, unfiltered list. It starts empty, so filtering before the first showShops shows
     * only the no-content view.
     */
    private List<CommerceCampaign> shops = new ArrayList<>();

    public static ShopBrowserFragment newInstance(long campaignId) {
        Bundle args = new Bundle();
        args.putLong(CAMPAIGN_ID, campaignId);
        ShopBrowserFragment fragment = new ShopBrowserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenShopsBrowserBinding.inflate(inflater, container, false);
        // ArrayAdapter would otherwise show each item's toString(). The cast to TextView holds
        // because simple_list_item_1 is a single TextView.
        adapter = new ArrayAdapter<CommerceCampaign>(requireContext(), android.R.layout.simple_list_item_1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                ((android.widget.TextView) view).setText(getItem(position).name);
                return view;
            }
        };
        binding.commercesList.setAdapter(adapter);
        binding.commercesList.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the filtered adapter, not shops, so the shop posted is the one the
            // user tapped.
            EventBus.getDefault().post(new CompletedCommerceEntitySelected(adapter.getItem(position)));
            backPress();
        });
        // Only afterTextChanged does work, and each edit refilters from the full list.
        binding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showMatching(s.toString());
            }
        });
        // A refresh builds a new presenter rather than reusing one.
        binding.swipeRefreshLayout.setOnRefreshListener(() ->
                new ShopBrowserPresenter(this, requireArguments().getLong(CAMPAIGN_ID), coreWrapper));
        new ShopBrowserPresenter(this, requireArguments().getLong(CAMPAIGN_ID), coreWrapper);
        return binding.getRoot();
    }

    @Override
    public void showLoadingDialog() {
        DialogWrapper.showLoadingDialog(getActivity());
    }

    @Override
    public void hideLoadingDialog() {
        // Also stops the pull-to-refresh spinner, so the same callback ends both the first load
        // and a refresh.
        binding.swipeRefreshLayout.setRefreshing(false);
        DialogWrapper.dismissLoadingDialog();
    }

    @Override
    public void showShops(List<CommerceCampaign> shops) {
        this.shops = shops;
        // The current search text is applied again, so a refresh done while filtering keeps the
        // filter.
        showMatching(binding.searchText.getText().toString());
    }

    // The shops whose name holds the typed text, whatever its case
    private void showMatching(String text) {
        adapter.clear();
        for (CommerceCampaign shop : shops) {
            // This is a case-insensitive substring match. For example, "mar" matches "Central
            // Market", and empty text matches every shop.
            if (shop.name.toLowerCase().contains(text.toLowerCase())) {
                adapter.add(shop);
            }
        }
        // The no-content view shows when nothing matches, and also before any shops have arrived.
        binding.noContent.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
