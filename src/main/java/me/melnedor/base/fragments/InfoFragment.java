/*
 * Shows the centre information text as HTML. The view is bound in onCreateView; onActivityCreated
 * then sets the title from the arguments and asks CoreWrapper for the text, which arrives through
 * a callback. onDestroyView nulls binding, and the callback checks it before writing.
 */
package me.melnedor.base.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenrezo.core.CoreWrapper;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.databinding.InfoBinding;

/**
 * The centre's information page: the HTML text that comes with the catalog.
 */
@AndroidEntryPoint
public class InfoFragment extends Hilt_InfoFragment {
    private static final String TITLE = "title";

    @Inject
    CoreWrapper coreWrapper;

    private InfoBinding binding;

    /**
     * Builds the arguments this fragment reads; the title becomes the screen title.
     */
    public static Bundle prepareBundle(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title);
        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = InfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // With no arguments the title is null.
        setTitle(getArguments() != null ? getArguments().getString(TITLE) : null);
        coreWrapper.getCenterInfo(info -> {
            // The text can arrive after the view is gone.
            if (binding != null && info != null) {
                binding.infoText.setHtmlFromString(info, false);
            }
            // The callback is a Kotlin function, so it has to return Unit.
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDestroyView() {
        binding = null;
        super.onDestroyView();
    }
}
