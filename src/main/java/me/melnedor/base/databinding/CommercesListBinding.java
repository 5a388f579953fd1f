/*
 * Binds the commerces_list layout, whose root is a SwipeRefreshLayout containing a ListView, a
 * NoContentView and an EditText. bind finds the three children by id and throws a
 * NullPointerException naming the first missing one. It then exposes the root a second time as the
 * swipeRefreshLayout field.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.NoContentView;

public final class CommercesListBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView commercesList;

  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final EditText searchText;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private CommercesListBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull ListView commercesList, @NonNull NoContentView noContent,
      @NonNull EditText searchText, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.commercesList = commercesList;
    this.noContent = noContent;
    this.searchText = searchText;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommercesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommercesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root returned here is the SwipeRefreshLayout itself, which bind relies on when it casts
    // it.
    View root = inflater.inflate(R.layout.commerces_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommercesListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.commerces_list;
      ListView commercesList = ViewBindings.findChildViewById(rootView, id);
      if (commercesList == null) {
        break missingId;
      }

      // NoContentView must be a View subclass for this lookup. A view under no_content of another
      // class makes the assignment throw a ClassCastException.
      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // findChildViewById never checks rootView itself, so the swipe layout cannot be looked up by
      // id and is taken from the root by a cast. swipeRefreshLayout and getRoot therefore return
      // the same object.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new CommercesListBinding((SwipeRefreshLayout) rootView, commercesList, noContent,
          searchText, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
