/*
 * Binds the fragment_buildings layout, exposing its RelativeLayout root and a single ListView.
 * inflate builds the view tree detached and optionally attaches it. bind checks for the list
 * before returning, so the list field is never null on a returned instance.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class FragmentBuildingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView buildingList;

  private FragmentBuildingsBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView buildingList) {
    this.rootView = rootView;
    this.buildingList = buildingList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuildingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuildingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here. Attaching happens in the
    // next step, so bind always receives the RelativeLayout root.
    View root = inflater.inflate(R.layout.fragment_buildings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuildingsBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with id holding the missing view.
    int id;
    missingId: {
      id = R.id.building_list;
      ListView buildingList = ViewBindings.findChildViewById(rootView, id);
      if (buildingList == null) {
        break missingId;
      }

      return new FragmentBuildingsBinding((RelativeLayout) rootView, buildingList);
    }
    // Reached only when the list lookup fails, since the list is the one required child; the
    // message then ends with the building_list id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
