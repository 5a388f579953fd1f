package me.melnedor.base.presenters;

import me.melnedor.base.R;
import me.melnedor.base.interfaces.NewsView;

/**
 * The news screen's modes: the spinner offers them (R.array.news_modes, in NewsMode order) and the
 * chosen one decides which proposals list the screen shows. It starts on the first mode.
 */
public class NewsPresenter {

    public enum NewsMode { EVENTS, FEATURED_PROPOSALS, FEATURED_AND_EVENTS }

    private final NewsView view;

    public NewsPresenter(NewsView view) {
        this.view = view;
    }

    public void onActivityCreated() {
        view.populateModeSpinner(view.getContext().getResources().getStringArray(R.array.news_modes));
    }

    public void onModeSelected(int position) {
        view.launchProposalsFragmentWithMode(NewsMode.values()[position]);
    }
}
