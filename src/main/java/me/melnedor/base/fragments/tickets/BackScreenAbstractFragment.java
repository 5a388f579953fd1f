package me.melnedor.base.fragments.tickets;

import me.melnedor.base.fragments.BaseFragment;

/**
 * A screen opened over another one: going back closes it and shows the screen beneath.
 */
public abstract class BackScreenAbstractFragment extends BaseFragment {

    @Override
    public boolean backPress() {
        if (isAdded() && getActivity() != null) {
            getActivity().getSupportFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
