package me.melnedor.base.presenters;

import me.melnedor.base.interfaces.SearchEngineView;

/**
 * Hands the search screen's query to its result pages; null clears the search.
 */
public class SearchEnginePresenter {
    private final SearchEngineView view;

    public SearchEnginePresenter(SearchEngineView view) {
        this.view = view;
    }

    public void onSearchButtonPressed(String query) {
        view.searchPattern(query);
    }
}
