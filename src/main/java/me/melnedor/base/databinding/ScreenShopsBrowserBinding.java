/*
 * Holds direct references to the views of the screen_shops_browser layout, whose root is a
 * SwipeRefreshLayout. inflate creates the layout and hands it to bind. bind looks up each required
 * child by id and throws with the name of the first id it cannot find.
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

public final class ScreenShopsBrowserBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final ListView commercesList;

  @NonNull
  public final NoContentView noContent;

  @NonNull
  public final EditText searchText;

  /**
   * Refers to the same object as rootView, since bind casts the root view for both.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private ScreenShopsBrowserBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static ScreenShopsBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenShopsBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so parent only supplies layout parameters. The explicit
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_shops_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenShopsBrowserBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, in the order commerces_list, no_content,
    // search_text. Breaking out of the labeled block leaves id set to the first missing one, which
    // becomes a resource name in the exception.
    missingId: {
      id = R.id.commerces_list;
      ListView commercesList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (commercesList == null) {
        break missingId;
      }

      id = R.id.no_content;
      NoContentView noContent = (NoContentView) ViewBindings.findChildViewById(rootView, id);
      if (noContent == null) {
        break missingId;
      }

      id = R.id.search_text;
      EditText searchText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (searchText == null) {
        break missingId;
      }

      // The root is not looked up, and this cast throws ClassCastException if the given view is
      // not a SwipeRefreshLayout.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      return new ScreenShopsBrowserBinding((SwipeRefreshLayout) rootView, commercesList, noContent,
          searchText, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
