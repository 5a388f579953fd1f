/*
 * Creates the notification channel that Zenrezo registers on API 26 and later, with a fixed id,
 * minimum importance and a caller-supplied name.
 */
package com.pelretia.common;

import android.app.NotificationChannel;
import android.app.NotificationManager;

@SuppressWarnings("unused")
public final class NotificationChannelFactory {

    public static NotificationChannel create(String name) {
        return new NotificationChannel(
                "sld_fg_service_channel",
                name,
                NotificationManager.IMPORTANCE_MIN
        );
    }
}
