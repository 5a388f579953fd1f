package me.melnedor.base.interfaces;

/**
 * View for the search screen.
 */
public interface SearchEngineView {

  void searchPattern(String query);
}
