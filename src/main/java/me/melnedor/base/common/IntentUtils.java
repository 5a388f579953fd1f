package me.melnedor.base.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Builds and starts the Intents for dialling, e-mail, WhatsApp and opening URLs. */
public final class IntentUtils {

    private IntentUtils() {
    }

    /** Opens the dialer with the number; false when no app can take it. */
    public static boolean call(Context context, String phone) {
        return start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(phone.trim()))));
    }

    /** Opens a WhatsApp chat through https://wa.me/<phone>?text=<message>. */
    public static void sendWhatsApp(Context context, String phone, String message) {
        String number = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        String url = "https://wa.me/" + number;
        if (message != null && !message.isEmpty()) {
            url += "?text=" + Uri.encode(message);
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openUrl(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void sendEmail(Context context, String email) {
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.trim())));
    }

    /** Starts the intent (as a new task outside an Activity); false when nothing handles it. */
    static boolean start(Context context, Intent intent) {
        if (context == null) {
            return false;
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
