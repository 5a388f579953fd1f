/*
 * Gives typed access to the buttons and containers of the hidden_menu layout. The inflate methods
 * build the view tree and pass it to bind, or a caller passes an existing tree to bind directly.
 * bind finds fifteen child views by id, in field order, and creates the holder only when none is
 * missing; otherwise it throws with the name of the first missing id. The resulting object is
 * immutable, and none of its fields is null.
 */
package me.melnedor.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import me.melnedor.base.R;

public final class HiddenMenuBinding {
  private final LinearLayout rootView;

  public final Button btUpdateConfig;

  /**
   * downloadsTasks, tools and uploadTasks are LinearLayout containers and the rest are Buttons.
   * Both kinds are looked up the same way, and both are required.
   */
  public final LinearLayout downloadsTasks;

  public final Button exportBbdd;

  public final Button openAppParams;

  public final Button openLogger;

  public final Button refreshAps;

  public final Button refreshCatalog;

  public final Button refreshMessages;

  public final Button refreshProtocolInfo;

  public final Button refreshUserData;

  public final Button sendBbdd;

  public final LinearLayout tools;

  public final Button uploadFeedback;

  public final LinearLayout uploadTasks;

  public final Button uploadTracking;

  /**
   * Private, so instances come only from bind, after all fifteen lookups have succeeded. The
   * constructor just stores its arguments.
   */
  private HiddenMenuBinding(LinearLayout rootView, Button btUpdateConfig,
      LinearLayout downloadsTasks, Button exportBbdd,
      Button openAppParams, Button openLogger, Button refreshAps,
      Button refreshCatalog, Button refreshMessages,
      Button refreshProtocolInfo, Button refreshUserData,
      Button sendBbdd, LinearLayout tools, Button uploadFeedback,
      LinearLayout uploadTasks, Button uploadTracking) {
    this.rootView = rootView;
    this.btUpdateConfig = btUpdateConfig;
    this.downloadsTasks = downloadsTasks;
    this.exportBbdd = exportBbdd;
    this.openAppParams = openAppParams;
    this.openLogger = openLogger;
    this.refreshAps = refreshAps;
    this.refreshCatalog = refreshCatalog;
    this.refreshMessages = refreshMessages;
    this.refreshProtocolInfo = refreshProtocolInfo;
    this.refreshUserData = refreshUserData;
    this.sendBbdd = sendBbdd;
    this.tools = tools;
    this.uploadFeedback = uploadFeedback;
    this.uploadTasks = uploadTasks;
    this.uploadTracking = uploadTracking;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must add getRoot() to a container itself.
   */
  public static HiddenMenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HiddenMenuBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind always receives the layout's own
    // root and not the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.hidden_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout inflated from hidden_menu. Otherwise the cast in the return
   * statement throws ClassCastException after every lookup has passed.
   */
  public static HiddenMenuBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in declaration order and stop at the first miss. If bt_update_config is
    // absent, id is left as R.id.bt_update_config and none of the other fourteen views is
    // searched, even if some of them are missing too.
    missingId: {
      id = R.id.bt_update_config;
      Button btUpdateConfig = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btUpdateConfig == null) {
        break missingId;
      }

      id = R.id.downloads_tasks;
      LinearLayout downloadsTasks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (downloadsTasks == null) {
        break missingId;
      }

      id = R.id.export_bbdd;
      Button exportBbdd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (exportBbdd == null) {
        break missingId;
      }

      id = R.id.open_app_params;
      Button openAppParams = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openAppParams == null) {
        break missingId;
      }

      id = R.id.open_logger;
      Button openLogger = (Button) ViewBindings.findChildViewById(rootView, id);
      if (openLogger == null) {
        break missingId;
      }

      id = R.id.refresh_aps;
      Button refreshAps = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshAps == null) {
        break missingId;
      }

      id = R.id.refresh_catalog;
      Button refreshCatalog = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshCatalog == null) {
        break missingId;
      }

      id = R.id.refresh_messages;
      Button refreshMessages = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshMessages == null) {
        break missingId;
      }

      id = R.id.refresh_protocol_info;
      Button refreshProtocolInfo = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshProtocolInfo == null) {
        break missingId;
      }

      id = R.id.refresh_user_data;
      Button refreshUserData = (Button) ViewBindings.findChildViewById(rootView, id);
      if (refreshUserData == null) {
        break missingId;
      }

      id = R.id.send_bbdd;
      Button sendBbdd = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendBbdd == null) {
        break missingId;
      }

      id = R.id.tools;
      LinearLayout tools = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.upload_feedback;
      Button uploadFeedback = (Button) ViewBindings.findChildViewById(rootView, id);
      if (uploadFeedback == null) {
        break missingId;
      }

      id = R.id.upload_tasks;
      LinearLayout uploadTasks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (uploadTasks == null) {
        break missingId;
      }

      id = R.id.upload_tracking;
      Button uploadTracking = (Button) ViewBindings.findChildViewById(rootView, id);
      if (uploadTracking == null) {
        break missingId;
      }

      // The argument order must match the constructor exactly. Most parameters are Buttons, so a
      // swap would compile but attach a field to the wrong view.
      return new HiddenMenuBinding((LinearLayout) rootView, btUpdateConfig, downloadsTasks,
          exportBbdd, openAppParams, openLogger, refreshAps, refreshCatalog, refreshMessages,
          refreshProtocolInfo, refreshUserData, sendBbdd, tools, uploadFeedback, uploadTasks,
          uploadTracking);
    }
    // Resolves the id to its resource name so the error names the missing view. The exception then
    // leaves bind with no partial binding returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
