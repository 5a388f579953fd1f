/*
 * Gives typed access to the thirteen child views of the hm_logger layout: its buttons, spinner,
 * text fields, progress bar and scroll container. A caller inflates the layout through an inflate
 * method or passes an existing tree to bind. bind looks the views up by id, in field order, and
 * builds the holder only if all of them exist. Otherwise it throws a NullPointerException naming
 * the first missing id. Every field is final and non-null once an instance exists.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class HmLoggerBinding {
  private final LinearLayout rootView;

  /**
   * Each public field is assigned once by the private constructor and is never null, because bind
   * rejects any tree in which a lookup fails.
   */
  public final LinearLayout accionLayout;

  public final ImageView addTagsButton;

  public final ImageButton clearButton;

  public final ImageView infoButton;

  public final ProgressBar loadingLog;

  public final ImageButton lockDown;

  public final Spinner logLevel;

  public final TextView loggerText;

  public final ImageButton saveToFile;

  public final ScrollView scroller;

  public final ImageButton searchButton;

  /**
   * Declared as EditText, so the view with id tag_text must be an EditText or a subclass of it. A
   * plain TextView there would make bind throw ClassCastException.
   */
  public final EditText tagText;

  public final RelativeLayout tagsLayout;

  /**
   * Private, so the only route to an instance is through bind and its lookups. The constructor
   * just stores its arguments.
   */
  private HmLoggerBinding(LinearLayout rootView, LinearLayout accionLayout,
      ImageView addTagsButton, ImageButton clearButton,
      ImageView infoButton, ProgressBar loadingLog,
      ImageButton lockDown, Spinner logLevel, TextView loggerText,
      ImageButton saveToFile, ScrollView scroller,
      ImageButton searchButton, EditText tagText,
      RelativeLayout tagsLayout) {
    this.rootView = rootView;
    this.accionLayout = accionLayout;
    this.addTagsButton = addTagsButton;
    this.clearButton = clearButton;
    this.infoButton = infoButton;
    this.loadingLog = loadingLog;
    this.lockDown = lockDown;
    this.logLevel = logLevel;
    this.loggerText = loggerText;
    this.saveToFile = saveToFile;
    this.scroller = scroller;
    this.searchButton = searchButton;
    this.tagText = tagText;
    this.tagsLayout = tagsLayout;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static HmLoggerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches afterwards, so bind receives the layout's root rather than the
   * parent. When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  public static HmLoggerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hm_logger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from hm_logger. The cast at the end fails with
   * ClassCastException otherwise, even when every child was found.
   */
  public static HmLoggerBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // A miss breaks out immediately with id still holding the id just searched. If accion_layout
    // and tag_text were both missing, only accion_layout would be reported, because it is searched
    // first.
    missingId: {
      id = R.id.accion_layout;
      LinearLayout accionLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (accionLayout == null) {
        break missingId;
      }

      id = R.id.add_tags_button;
      ImageView addTagsButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addTagsButton == null) {
        break missingId;
      }

      id = R.id.clear_button;
      ImageButton clearButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.info_button;
      ImageView infoButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoButton == null) {
        break missingId;
      }

      id = R.id.loading_log;
      ProgressBar loadingLog = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingLog == null) {
        break missingId;
      }

      id = R.id.lock_down;
      ImageButton lockDown = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (lockDown == null) {
        break missingId;
      }

      id = R.id.log_level;
      Spinner logLevel = (Spinner) ViewBindings.findChildViewById(rootView, id);
      if (logLevel == null) {
        break missingId;
      }

      id = R.id.logger_text;
      TextView loggerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (loggerText == null) {
        break missingId;
      }

      id = R.id.save_to_file;
      ImageButton saveToFile = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (saveToFile == null) {
        break missingId;
      }

      id = R.id.scroller;
      ScrollView scroller = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scroller == null) {
        break missingId;
      }

      id = R.id.search_button;
      ImageButton searchButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.tag_text;
      EditText tagText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.tags_layout;
      RelativeLayout tagsLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Several parameters are
      // ImageButtons, so a swap would compile but bind the wrong buttons.
      return new HmLoggerBinding((LinearLayout) rootView, accionLayout, addTagsButton, clearButton,
          infoButton, loadingLog, lockDown, logLevel, loggerText, saveToFile, scroller, searchButton,
          tagText, tagsLayout);
    }
    // Resolves the id to its resource name so the message identifies the view. No partial binding
    // is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
