/*
 * Wraps the inflated camera preview layout so callers reach its twelve child views through typed
 * final fields instead of repeated id lookups. Both inflate overloads build the view tree from
 * R.layout.fragment_camera_preview and pass it to bind. bind looks up each child in a fixed order
 * and calls the private constructor only after every lookup succeeds, so every public field of a
 * returned instance is non-null. A missing child aborts binding with a NullPointerException that
 * names its resource.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

import uk.co.senab.photoview.PhotoView;

public final class FragmentCameraPreviewBinding {
  /**
   * Top-level view of the layout, returned by getRoot. bind fills it by casting its argument, so
   * the layout root must be a RelativeLayout.
   */
  private final RelativeLayout rootView;

  public final ImageView blackBorder1;

  public final ImageView blackBorder2;

  public final View borderCamera;

  public final PreviewView cameraPreview;

  public final RelativeLayout imageViewerRl;

  public final ImageView makePhotoButton;

  public final PhotoView photoView;

  public final LinearLayout previewLayout;

  public final ImageView questionTicketButton;

  public final TextView repeatButton;

  public final TextView saveButton;

  public final TextView textGuide;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private FragmentCameraPreviewBinding(RelativeLayout rootView,
      ImageView blackBorder1, ImageView blackBorder2, View borderCamera,
      PreviewView cameraPreview, RelativeLayout imageViewerRl,
      ImageView makePhotoButton, PhotoView photoView,
      LinearLayout previewLayout, ImageView questionTicketButton,
      TextView repeatButton, TextView saveButton, TextView textGuide) {
    this.rootView = rootView;
    this.blackBorder1 = blackBorder1;
    this.blackBorder2 = blackBorder2;
    this.borderCamera = borderCamera;
    this.cameraPreview = cameraPreview;
    this.imageViewerRl = imageViewerRl;
    this.makePhotoButton = makePhotoButton;
    this.photoView = photoView;
    this.previewLayout = previewLayout;
    this.questionTicketButton = questionTicketButton;
    this.repeatButton = repeatButton;
    this.saveButton = saveButton;
    this.textGuide = textGuide;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * unattached for the caller to place.
   */
  public static FragmentCameraPreviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentCameraPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching happens
    // separately below, because passing true here would make inflate return the parent instead of
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_camera_preview, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentCameraPreviewBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and falls through to the error path, with id
    // still holding the failed lookup. For example, if both borders are found but borderCamera is
    // not, the message names borderCamera and the nine later views are never searched.
    missingId: {
      id = R.id.blackBorder1;
      ImageView blackBorder1 = ViewBindings.findChildViewById(rootView, R.id.blackBorder1);
      if (blackBorder1 == null) {
        break missingId;
      }

      id = R.id.blackBorder2;
      ImageView blackBorder2 = ViewBindings.findChildViewById(rootView, R.id.blackBorder2);
      if (blackBorder2 == null) {
        break missingId;
      }

      id = R.id.borderCamera;
      View borderCamera = ViewBindings.findChildViewById(rootView, R.id.borderCamera);
      if (borderCamera == null) {
        break missingId;
      }

      id = R.id.cameraPreview;
      PreviewView cameraPreview = ViewBindings.findChildViewById(rootView, R.id.cameraPreview);
      if (cameraPreview == null) {
        break missingId;
      }

      id = R.id.imageViewerRl;
      RelativeLayout imageViewerRl = ViewBindings.findChildViewById(rootView, R.id.imageViewerRl);
      if (imageViewerRl == null) {
        break missingId;
      }

      id = R.id.makePhotoButton;
      ImageView makePhotoButton = ViewBindings.findChildViewById(rootView, R.id.makePhotoButton);
      if (makePhotoButton == null) {
        break missingId;
      }

      id = R.id.photoView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, R.id.photoView);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.previewLayout;
      LinearLayout previewLayout = ViewBindings.findChildViewById(rootView, R.id.previewLayout);
      if (previewLayout == null) {
        break missingId;
      }

      id = R.id.questionTicketButton;
      ImageView questionTicketButton = ViewBindings.findChildViewById(rootView, R.id.questionTicketButton);
      if (questionTicketButton == null) {
        break missingId;
      }

      id = R.id.repeatButton;
      TextView repeatButton = ViewBindings.findChildViewById(rootView, R.id.repeatButton);
      if (repeatButton == null) {
        break missingId;
      }

      id = R.id.saveButton;
      TextView saveButton = ViewBindings.findChildViewById(rootView, R.id.saveButton);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.textGuide;
      TextView textGuide = ViewBindings.findChildViewById(rootView, R.id.textGuide);
      if (textGuide == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null. The unchecked cast throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FragmentCameraPreviewBinding((RelativeLayout) rootView, blackBorder1, blackBorder2,
          borderCamera, cameraPreview, imageViewerRl, makePhotoButton, photoView, previewLayout,
          questionTicketButton, repeatButton, saveButton, textGuide);
    }
    // getResourceName gives the full name of the id, in package:type/entry form, so the message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
