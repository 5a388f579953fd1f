/*
 * Binds a RelativeLayout cell made of a rounded background image in its own container, a service
 * icon, a label, and a separate block with its own text. bind resolves six child views by ID and
 * exposes the root twice: as the private rootView and as the public backgroundServices field.
 * inflate builds the view tree and leaves all lookups to bind, which throws on the first view it
 * cannot find.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;
import me.melnedor.base.common.RoundImageView;

public final class CellSevicesViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView backgroundImageView;

  @NonNull
  public final RelativeLayout backgroundImageViewContainer;

  /**
   * Refers to the same object as rootView; it is not looked up separately.
   */
  @NonNull
  public final RelativeLayout backgroundServices;

  @NonNull
  public final ImageView iconService;

  @NonNull
  public final TextView serviceText;

  @NonNull
  public final RelativeLayout vipImageService;

  @NonNull
  public final TextView vipText;

  private CellSevicesViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundImageView backgroundImageView,
      @NonNull RelativeLayout backgroundImageViewContainer,
      @NonNull RelativeLayout backgroundServices, @NonNull ImageView iconService,
      @NonNull TextView serviceText, @NonNull RelativeLayout vipImageService,
      @NonNull TextView vipText) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.backgroundImageViewContainer = backgroundImageViewContainer;
    this.backgroundServices = backgroundServices;
    this.iconService = iconService;
    this.serviceText = serviceText;
    this.vipImageService = vipImageService;
    this.vipText = vipText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellSevicesViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellSevicesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches on its own. Attaching is left to the addView call below, which
    // assumes a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.cell_sevices_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellSevicesViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.backgroundImageView;
      RoundImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      // Each lookup overwrites id before searching, so after a failed search id names exactly that
      // view. For example, it names backgroundImageViewContainer when only the container is
      // absent.
      id = R.id.backgroundImageViewContainer;
      RelativeLayout backgroundImageViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageViewContainer == null) {
        break missingId;
      }

      // The root itself is used as this view, so no lookup or null check applies, since
      // findChildViewById searches only beneath the root. The cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout backgroundServices = (RelativeLayout) rootView;

      id = R.id.iconService;
      ImageView iconService = ViewBindings.findChildViewById(rootView, id);
      if (iconService == null) {
        break missingId;
      }

      id = R.id.serviceText;
      TextView serviceText = ViewBindings.findChildViewById(rootView, id);
      if (serviceText == null) {
        break missingId;
      }

      id = R.id.vipImageService;
      RelativeLayout vipImageService = ViewBindings.findChildViewById(rootView, id);
      if (vipImageService == null) {
        break missingId;
      }

      // vipText is the last check; reaching the return means all six lookups succeeded.
      id = R.id.vipText;
      TextView vipText = ViewBindings.findChildViewById(rootView, id);
      if (vipText == null) {
        break missingId;
      }

      return new CellSevicesViewBinding((RelativeLayout) rootView, backgroundImageView,
          backgroundImageViewContainer, backgroundServices, iconService, serviceText,
          vipImageService, vipText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
