/*
 * Binds the campaigns screen layout, exposing its list, progress bar and NoContentView as typed
 * final fields. inflate builds the tree from R.layout.fragment_campaigns and passes it to bind.
 * bind resolves the three children in order and constructs the binding only if all of them exist;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.views.NoContentView;

public final class FragmentCampaignsBinding {
  /**
   * Returned by getRoot; it is the same view that was handed to bind, cast to RelativeLayout
   * there.
   */
  private final RelativeLayout rootView;

  public final ListView campaignsList;

  public final ProgressBar loadingBar;

  public final NoContentView noContent;

  private FragmentCampaignsBinding(RelativeLayout rootView,
      ListView campaignsList, ProgressBar loadingBar,
      NoContentView noContent) {
    this.rootView = rootView;
    this.campaignsList = campaignsList;
    this.loadingBar = loadingBar;
    this.noContent = noContent;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentCampaignsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCampaignsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_campaigns, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Inflation itself never attaches,
      // so the view is added exactly once.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCampaignsBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // If campaigns_list is found but loading_bar is not, the break leaves id at R.id.loading_bar
    // and no_content is never looked up.
    missingId: {
      id = R.id.campaigns_list;
      ListView campaignsList = ViewBindings.findChildViewById(rootView, R.id.campaigns_list);
      if (campaignsList == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, R.id.loading_bar);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.no_content;
      NoContentView noContent = ViewBindings.findChildViewById(rootView, R.id.no_content);
      if (noContent == null) {
        break missingId;
      }

      // The root is cast without a check, so the layout's top view must be a RelativeLayout.
      return new FragmentCampaignsBinding((RelativeLayout) rootView, campaignsList, loadingBar,
          noContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
