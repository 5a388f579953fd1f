package me.melnedor.base.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * The channel of the push messages' notifications, "Default", which the notifications name.
 */
@RequiresApi(Build.VERSION_CODES.O)
final class DefaultNotificationChannel {
    static final String ID = "Default";

    private DefaultNotificationChannel() {
    }

    static NotificationChannel create() {
        return new NotificationChannel(ID, ID, NotificationManager.IMPORTANCE_DEFAULT);
    }
}
