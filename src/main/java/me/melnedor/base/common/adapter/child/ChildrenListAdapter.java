/*
 * One row per Child through view binding, reusing a recycled row when the list passes one.
 */
package me.melnedor.base.common.adapter.child;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.zenrezo.core.domain.poko.user.Child;

import java.util.List;

import me.melnedor.base.databinding.ChildRowBinding;

/**
 * The user's children registered for the play centre, a row each with the child's full name.
 */
public class ChildrenListAdapter extends ArrayAdapter<Child> {

    public ChildrenListAdapter(Context context, List<Child> children) {
        // Resource id 0 is passed because getView inflates its own layout instead of the adapter's
        // default one.
        super(context, 0, children);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ChildRowBinding binding = convertView == null
                ? ChildRowBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                : ChildRowBinding.bind(convertView);
        Child child = getItem(position);
        // The last name is added after a space only when non-null: name "A" and last name "B" show
        // "A B", with null just "A".
        binding.childRowFullName.setText(child.lastName != null ? child.name + " " + child.lastName : child.name);
        return binding.getRoot();
    }
}
