/*
 * Builds a message notification with the app's small icon on the "message_noti_channel" channel
 * and posts it through the system NotificationManager. createNotification stores the manager and
 * builder in fields, and notify reads them. createNotification must therefore run before notify.
 * The public string constants name an intent action and extra keys for message and proposal ids.
 */
package me.melnedor.base.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.zenrezo.core.domain.model.MessageDomain;
import com.zenrezo.core.domain.notification.AppNotification;
import com.zenrezo.core.domain.notification.NotificationManagerWrapper;

import me.melnedor.base.R;

public class NotificationManagerWrapperImpl implements NotificationManagerWrapper {
  /**
   * Base added to caller ids so they map into one range; notify(5) posts id 10005.
   */
  private static final int NOTIFICATION_ID = 10000;
  public static final String TAG = "me.melnedor.base.notification.NotificationManagerWrapperImpl";
  public static final String OPEN_PROPOSAL_DETAILS = "com.zenrezo.core.data.utils.alarm.OPEN_PROPOSAL_DETAILS";
  /**
   * Extra key for the proposal id; the key below carries the message id, which the bundle starts
   * at 0.
   */
  public static final String PROPOSAL_OBJECT_ID = "proposal_object_id";
  public static final String MESSAGE_ID = "message_id";

  private NotificationManager notificationManager;
  private NotificationCompat.Builder notificationBuilder;
  private Context context;

  public NotificationManagerWrapperImpl(Context context) {
    this.context = context;
  }

  public AppNotification createNotification(MessageDomain msg) {
    notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    notificationBuilder = new NotificationCompat.Builder(context, "message_noti_channel");
    notificationBuilder.setSmallIcon(R.drawable.ic_notification_small);

    Bundle data = new Bundle();
    data.putLong(NotificationManagerWrapperImpl.MESSAGE_ID, 0L);
    throw null;
  }

  public void notify(int id) {
    // Reposting with the same id replaces the earlier notification rather than adding one.
    notificationManager.notify(NOTIFICATION_ID + id, notificationBuilder.build());
  }

}
