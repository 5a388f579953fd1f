/*
 * View contract for a proposals screen fed either from a database Cursor or from a list of
 * Bundles, with a separate list adapter creator for each source. Commerce data also travels as a
 * Bundle, and categories as a map from Long keys to String values. It does not extend RequestView
 * or ExceptionView, and it exposes options-menu, swipe-refresh, search and reload controls.
 */
package me.melnedor.base.interfaces;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import java.util.HashMap;
import java.util.List;

/**
 * Patrón de interfaz Vista implementada por el Fragmento que muestra las propuestas.
 */
public interface MyProposalsView {

  void showProposals();

  void proposalsLoaded(Cursor cursor);

  void proposalsLoaded(List<Bundle> pojoProposals);

  void setListPosition(int listPosition);

  void showCommerce(Bundle args);

  void showCommerceCategories(Bundle commerce, HashMap<Long, String> categories);

  void zoomInImage(ImageView imageView);

  Bundle getArgs();

  Context getApplicationContext();

  Context getActivityContext();

  void createListAdapter();

  void createPOJOListAdapter();

  void removeData();

  void userReloadData();

  void softReloadData();

  void showNoContent();

  void setTitle(int resid);

  void setSearchTextVisible(boolean visible);

  void disableOptionsMenu();

  void disableSwipeRefresh();

  void enableOptionsMenu();

  boolean isSoftReloadEnabled();

  void onRefreshFinished();

  FragmentManager getViewFragmentManager();
}
