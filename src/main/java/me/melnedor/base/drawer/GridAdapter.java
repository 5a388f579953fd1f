/*
 * Backs the drawer's list of entries. getView fills each row with a MenuButton's name and icon,
 * reusing a recycled row when one is given, and marks the row at selectedPosition as activated.
 * Callers swap the list with setHeaders and move the highlight with selectItem; only selectItem
 * asks the list to redraw.
 */
package me.melnedor.base.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.zenrezo.core.domain.poko.appconfig.MenuButton;

import java.util.List;

import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.databinding.DrawerListItemBinding;

/**
 * The drawer's entries, the menu buttons of the app configuration: each with its icon and name.
 * The selected one is shown activated.
 */
public class GridAdapter extends BaseAdapter {
    private final Context context;
    private List<MenuButton> headers;
    /**
     * -1 matches no row, so nothing is activated until selectItem is called.
     */
    private int selectedPosition = -1;

    public GridAdapter(Context context, List<MenuButton> headers) {
        this.context = context;
        this.headers = headers;
    }

    /**
     * No notifyDataSetChanged here, so rows already on screen keep the old entries until something
     * redraws, such as a later selectItem.
     */
    public void setHeaders(List<MenuButton> headers) {
        this.headers = headers;
    }

    public void selectItem(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list asks getView for no rows.
        return headers == null ? 0 : headers.size();
    }

    @Override
    public MenuButton getItem(int position) {
        return headers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row came from an earlier inflate here, so bind finds the same child views
        // without inflating again.
        DrawerListItemBinding binding = convertView == null
                ? DrawerListItemBinding.inflate(LayoutInflater.from(context), parent, false)
                : DrawerListItemBinding.bind(convertView);
        MenuButton button = getItem(position);
        binding.name.setText(button.name);
        ImageUtils.setImageFromUrl(binding.icon, button.imageUrl);
        // This is set on every bind because a recycled row may still carry the activated state of
        // the entry it showed before.
        binding.getRoot().setActivated(position == selectedPosition);
        return binding.getRoot();
    }
}
