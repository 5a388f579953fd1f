package me.melnedor.base.hidden_menu;

import androidx.fragment.app.Fragment;

/**
 * A page of the hidden developer menu (the menu itself, the app's parameters, the logger). Each
 * is shown over the content view under HiddenMenu's tag and closed with the back stack.
 */
public abstract class HiddenMenuFragment extends Fragment {
}
