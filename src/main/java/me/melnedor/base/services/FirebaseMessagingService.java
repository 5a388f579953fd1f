/*
 * Handles push messages and token changes. For each message it reads proposal and push ids from
 * the data payload, defaulting to "0". It builds a MainActivity PendingIntent carrying them,
 * downloads an optional image, and posts a notification. It then reports a foreground or
 * background push-received feedback with the push id and binds location. For a new token it
 * fetches the session token. When a session exists and the token differs from the stored one, it
 * stores the token, sets it on the user and updates the user. dispatchTokenSaved marks the token
 * saved in preferences.
 */
package me.melnedor.base.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.data.db.entities.FeedbackType;
import com.zenrezo.core.domain.poko.User;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.ActivaPlayer;
import me.melnedor.base.R;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.common.LocationWrapper;
import me.melnedor.base.common.SharedPreferencesWrapper;
import me.melnedor.base.presenters.DispatchCallback;

@AndroidEntryPoint
public class FirebaseMessagingService extends Hilt_FirebaseMessagingService {

    public static final String IMAGE_URL = "img_url";
    public static final String MESSAGE = "message";
    public static final String PROPOSAL_ID = "proposal_id";
    public static final String PUSH_ID = "push_id";
    private static final String TAG = "FirebaseService";
    public static final String TITLE = "title";

    @Inject
    CoreWrapper coreWrapper;

    // Entry point for the callback handed to CoreWrapper when the user is updated
    public static Unit dispatchTokenSaved(FirebaseMessagingService service, Unit unit) {
        return service.markTokenSaved(unit);
    }

    private Unit markTokenSaved(Unit unit) {
        SharedPreferencesWrapper.setFirebaseTokenSavedInDatabase(getApplicationContext(),
                true);
        return Unit.INSTANCE;
    }

    /**
     * Blocking download on the calling thread; any exception, and any data that BitmapFactory
     * cannot decode, yields null. The stream closes through try-with-resources, and the connection
     * is disconnected in finally on every path.
     */
    public Bitmap getBitmapfromUrl(Uri uri) {
        HttpURLConnection httpURLConnection = null;
        try {
            httpURLConnection =
                    (HttpURLConnection) new URL(uri.toString()).openConnection();
            httpURLConnection.setDoInput(true);
            httpURLConnection.connect();
            try (InputStream inputStream = httpURLConnection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Bitmap bitmap = null;
        String message = remoteMessage.getData().get("message");
        String from = remoteMessage.getFrom();
        // "0" stands for an absent id; an id present but empty is left out of the intent extras
        // below.
        String proposalId = "0";
        String pushId = "0";
        if (remoteMessage.getData().size() > 0 &&
                remoteMessage.getData().containsKey("proposal_id")) {
            Objects.toString(remoteMessage.getData());
            proposalId = remoteMessage.getData().get("proposal_id");
        }
        if (remoteMessage.getData().size() > 0 &&
                remoteMessage.getData().containsKey("push_id")) {
            Objects.toString(remoteMessage.getData());
            pushId = remoteMessage.getData().get("push_id");
        }
        Intent intent = new Intent(this,
                MainActivity.class);
        intent.addFlags(67108864);
        if (!proposalId.isEmpty()) {
            intent.putExtra("proposal_id", proposalId);
        }
        if (!pushId.isEmpty()) {
            intent.putExtra("push_id", pushId);
        }
        PendingIntent activity =
                PendingIntent.getActivity(this, (int) (System.currentTimeMillis() / 1000), intent,
                67108864);
        if (remoteMessage.getData() != null) {
            String title = remoteMessage.getData().get("title");
            String text = remoteMessage.getData().get("message");
            String imageUrl = remoteMessage.getData().get("img_url");
            // The image is fetched only when img_url is present; a failed download leaves bitmap
            // null, and showNotification then uses the text style.
            Uri imageUri = imageUrl != null ? Uri.parse(imageUrl) : null;
            if (imageUri != null) {
                bitmap = getBitmapfromUrl(imageUri);
            }
            showNotification(title, text, activity, bitmap);
        }
        FeedbackType feedbackType;
        // Feedback is sent for every message, with pushId still "0" when the payload had none.
        if (ActivaPlayer.isAppForeground(getApplicationContext())) {
            feedbackType = FeedbackType.PUSH_RECEIVED_FOREGROUND;
        } else {
            feedbackType = FeedbackType.PUSH_RECEIVED_BACKGROUND;
        }
        this.coreWrapper.sendFeedback(feedbackType, pushId);
        Log.e("FEEDBACK_PUSH", feedbackType.getValue() + "  PushId: " + pushId);
        LocationWrapper.getInstance(this.coreWrapper).bindLocation(getApplicationContext());
    }

    @Override
    public void onNewToken(String token) {
        // The new token is compared and saved only inside the session-token callback.
        this.coreWrapper.getSessionToken(sessionToken -> checkTokenForUpdate(token, sessionToken));
    }

    public void showNotification(String title, String textMessage, PendingIntent resultPendingIntent, Bitmap imagen) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "Default");
        builder.setSmallIcon(R.drawable.ic_notification_small);
        builder.setContentTitle(title);
        builder.setContentText(textMessage);
        builder.setAutoCancel(true);
        builder.setContentIntent(resultPendingIntent);
        // With an image, the picture serves as both expanded picture and large icon; without one,
        // BigTextStyle lets the full message show when expanded.
        if (imagen != null) {
            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
            bigPictureStyle.bigPicture(imagen);
            builder.setStyle(bigPictureStyle);
            builder.setLargeIcon(imagen);
        } else {
            NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
            bigTextStyle.bigText(textMessage);
            builder.setStyle(bigTextStyle);
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // From API 26 a notification needs a channel, so one is created before posting; creating a
        // channel that already exists does not duplicate it.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(DefaultNotificationChannel.create());
        }
        // The id is the current second, so a second notification posted within the same second
        // replaces the first.
        notificationManager.notify((int) (System.currentTimeMillis() / 1000), builder.build());
    }

    private Unit checkTokenForUpdate(String token, String sessionToken) {
        // Without a session token, nothing is stored or sent, not even locally.
        if (sessionToken != null) {
            // An unchanged token skips the user update.
            if (!token.equals(SharedPreferencesWrapper.getFirebaseToken(getApplicationContext()))) {
                this.coreWrapper.getUser(user -> saveTokenForUser(token, user));
            }
        }
        return Unit.INSTANCE;
    }

    private Unit saveTokenForUser(String token, User user) {
        // The token is stored locally before the update request; the saved-in-database flag is set
        // only by markTokenSaved.
        SharedPreferencesWrapper.saveFirebaseToken(getApplicationContext(), token);
        user.firebaseSubscriberId = token;
        this.coreWrapper.updateUser(user, new DispatchCallback(1, this), null);
        return Unit.INSTANCE;
    }
}
