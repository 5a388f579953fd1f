/*
 * Shows one store ticket received as a Parcelable argument: its amount, date, commerce name and
 * logo, a status badge, the rejection reason and a list of activities. In onViewCreated, the
 * ticket image is downloaded through coreWrapper into a local file. The success callback passes
 * the file path to setUrl, which displays it and records it in urlToDelete so that onDestroy can
 * delete the file. The destroyed flag, set in onDestroy, lets a callback that arrives late delete
 * its file and close the loading dialog without touching the views. The zoom button hands the
 * image's drawable to FullScreenImage and hides the card until the zoomed view is closed.
 */
package me.melnedor.base.fragments.tickets;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;

import javax.inject.Inject;

import kotlin.Unit;

import me.melnedor.base.R;
import me.melnedor.base.activities.MainActivity;
import me.melnedor.base.common.FullScreenImage;
import me.melnedor.base.common.ImageUtils;
import me.melnedor.base.dialogs.DialogWrapper;
import me.melnedor.base.interfaces.ExceptionView;
import me.melnedor.base.subscribers.ApplicationDefaultObservableObserver;

@AndroidEntryPoint
public class TicketDetailFragment extends Hilt_TicketDetailFragment implements ExceptionView {

    // Argument key under which the ticket is passed to the fragment.
    private static final String TICKET = "ticket";
    private ImageView ticketCommerceImage;
    private CardView cardView;
    private ImageView ticketImage;
    private TextView ticketPrizeTextView;
    private TextView ticketCommerceNameTextView;
    private TextView ticketDateTextView;
    private TextView ticketStatusTextView;
    private TextView ticketRejectedTextView;
    private ImageView zoom;
    private ImageView zoomedImage;
    private TextView activitiesTitle;
    private LinearLayout activities;
    /**
     * Local path of the downloaded ticket image. It stays null until setUrl runs, and onDestroy
     * deletes the file only when it is non-null.
     */
    private String urlToDelete;
    // Set in onDestroy; a download that completes afterwards deletes its own file.
    private boolean destroyed;
    @Inject
    CoreWrapper coreWrapper;

    /**
     * Zero-padded day-month-year, so the 5th day of month 3 prints as "05-03-" followed by the
     * four-digit year. Each fragment has its own formatter.
     */
    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
    private UserStoreTicket ticketDomain;

    public TicketDetailFragment() {
    }

    /**
     * Puts the ticket in the arguments bundle under TICKET, and onViewCreated reads it back from
     * there. Arguments are restored by the framework when the fragment is recreated, so the ticket
     * survives.
     */
    public static TicketDetailFragment newInstance(UserStoreTicket ticketDomain) {
        TicketDetailFragment fragment = new TicketDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(TICKET, ticketDomain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.tickets_detail_fragment, container, false);
        ticketPrizeTextView = rootView.findViewById(R.id.store_ticket_prize);
        ticketDateTextView = rootView.findViewById(R.id.store_ticket_date);
        ticketStatusTextView = rootView.findViewById(R.id.store_ticket_status);
        ticketCommerceImage = rootView.findViewById(R.id.image);
        ticketImage = rootView.findViewById(R.id.box_image);
        cardView = rootView.findViewById(R.id.cardView);
        // Clips the ticket image to its view outline, so the drawable cannot paint past a shaped
        // background.
        ticketImage.setClipToOutline(true);
        ticketCommerceNameTextView = rootView.findViewById(R.id.store_ticket_commerce_name);
        ticketRejectedTextView = rootView.findViewById(R.id.store_ticket_rejected);
        zoom = rootView.findViewById(R.id.zoom);
        zoomedImage = rootView.findViewById(R.id.zoomedImage);
        activitiesTitle = rootView.findViewById(R.id.activities_title);
        activities = rootView.findViewById(R.id.activities);

        // Zooms whatever drawable ticketImage holds at click time, which may be the placeholder if
        // the download has not finished or has failed.
        zoom.setOnClickListener(view -> zoomImage(ticketImage));
        return rootView;
    }

    /**
     * Runs after the view is gone. It removes the cached image file written by a finished
     * download; a download still running is handled by the callbacks through the destroyed flag.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        if (urlToDelete != null) {
            File file = new File(urlToDelete);
            file.delete();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        activitiesTitle.setText(getResources().getString(R.string.store_ticket_activities));
        // Without arguments, getArguments() returns null and this line throws.
        ticketDomain = getArguments().getParcelable(TICKET);
        ticketPrizeTextView
                .setText(ticketDomain.amount + " " + "\u20ac");
        ticketDateTextView
                .setText(dateFormat.format(ticketDomain.date.getTime()));
        ticketCommerceNameTextView.setText(ticketDomain.commerceName);
        Context context = getContext();
        // getExternalCacheDir returns null when shared storage is unavailable, so the app-private
        // cache directory is used instead.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        String cacheDirLocation = cacheDir.getAbsolutePath();
        if (ticketDomain.image != null) {
            // The loading dialog stays up until the download answers: setUrl hides it, and so
            // does a failed download, which shows the placeholder.
            showLoading();
            // Both callbacks return Unit.INSTANCE because they are Kotlin function types, which
            // Java lambdas must satisfy with an explicit return value.
            coreWrapper.downloadTicketImage(ticketDomain.image,
                    url -> {
                        // After onDestroy, nothing is shown. The file is deleted here because
                        // onDestroy already ran while urlToDelete was still null.
                        if (destroyed) {
                            if (url != null) {
                                new File(url).delete();
                            }
                            hideLoading();
                        } else {
                            setUrl(url);
                        }
                        return Unit.INSTANCE;
                    }, error -> {
                        // The dialog is closed before the destroyed check so it never stays on
                        // screen after a failure, whether or not the fragment still exists.
                        hideLoading();
                        if (!destroyed) {
                            setNoImage();
                        }
                        return Unit.INSTANCE;
                    });
        } else {
            setNoImage();
        }
        // Without a logo URL, the image view keeps whatever the layout gives it.
        if (ticketDomain.commerceImageUrl != null) {
            ImageUtils.setImageFromUrlWithDefaultPlaceholder(ticketCommerceImage, ticketDomain.commerceImageUrl);
        }
        // state must be non-null, since switching on a null enum throws NullPointerException. Each
        // case sets the label and its badge drawable; only REJECTED makes the rejection text
        // visible.
        switch (ticketDomain.state) {
            case PENDING:
                ticketStatusTextView.setText(getResources().getString(R.string.store_ticket_pending));
                ticketStatusTextView.setBackgroundResource(R.drawable.store_ticket_pending);
                break;
            case REDEEMED:
                ticketStatusTextView.setText(getResources().getString(R.string.store_ticket_redeemed));
                ticketStatusTextView.setBackgroundResource(R.drawable.store_ticket_redeemed);
                break;
            case REDEEMABLE:
                ticketStatusTextView.setText(getResources().getString(R.string.store_ticket_redeemable));
                ticketStatusTextView.setBackgroundResource(R.drawable.store_ticket_redeemable);
                break;
            case REJECTED:
                ticketStatusTextView.setText(getResources().getString(R.string.store_ticket_rejected));
                ticketStatusTextView.setBackgroundResource(R.drawable.store_ticket_rejected);
                ticketRejectedTextView.setVisibility(View.VISIBLE);
                break;
        }
        // Sets only the text of the rejection view. Whether it is visible depends solely on the
        // REJECTED state above.
        if (ticketDomain.rejectStatus != null) {
            switch (ticketDomain.rejectStatus) {
                case ILLEGIBLE:
                    ticketRejectedTextView
                            .setText(getResources().getString(R.string.store_ticket_rejected_illegible));
                    break;
                case MODIFIED:
                    ticketRejectedTextView
                            .setText(getResources().getString(R.string.store_ticket_rejected_modified));
                    break;
                case OUT_OF_PERIOD:
                    ticketRejectedTextView
                            .setText(getResources().getString(R.string.store_ticket_rejected_outofdate));
                    break;
                case DUPLICATED:
                    ticketRejectedTextView
                            .setText(getResources().getString(R.string.store_ticket_rejected_duplicated));
                    break;
                case OTHER_CENTER:
                    ticketRejectedTextView
                            .setText(getResources().getString(R.string.store_ticket_rejected_othercenter));
                    break;
                case OTHER_REASON:
                    // A null free-text reason leaves the text that the layout defines.
                    if (ticketDomain.rejectReason != null) {
                        ticketRejectedTextView
                                .setText(ticketDomain.rejectReason);
                    }
                    break;
                default: {
                    // Do nothing
                }
            }
        }
        // Adds one bold text view per activity. The unit is TypedValue.COMPLEX_UNIT_SP, so the
        // size is 16sp and follows the user's font scale.
        for (String activity : ticketDomain.activities
        ) {
            // Each activity string becomes a new child appended to the activities container. The
            // view is rebuilt whenever it is created, so the children are not carried over.
            TextView activityTextView = new TextView(getContext());
            activityTextView.setText(activity);
            activityTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            activityTextView.setTypeface(null, Typeface.BOLD);
            activities.addView(activityTextView);
        }
    }

    /**
     * Fallback image used when the ticket has no image or the download fails.
     */
    public void setNoImage() {
        ImageUtils.setImageFromResource(ticketImage, R.drawable.btn_placeholder_normal);
    }

    /**
     * Shows the downloaded local file, records its path for deletion in onDestroy, and closes the
     * loading dialog opened in onViewCreated.
     */
    public void setUrl(String url) {
        ImageUtils.setImageFromLocalWithPlaceHolde(ticketImage, url);
        this.urlToDelete = url;
        hideLoading();
    }

    /**
     * Paired with hideLoading; each download path ends with exactly one hideLoading call.
     */
    public void showLoading() {
        DialogWrapper.showLoadingDialog(getActivity());
    }

    public void hideLoading() {
        DialogWrapper.dismissLoadingDialog();
    }


    /**
     * The host activity must be a MainActivity, or the cast throws ClassCastException. The zoomed
     * flag is set before the animation and cleared on close.
     */
    public void zoomImage(ImageView imageView) {
        zoomedImage.setImageDrawable(imageView.getDrawable());
        ((MainActivity) getActivity()).setImageZoomed(true);
        cardView.setVisibility(View.GONE);
        FullScreenImage.zoomImageFromThumb(imageView, zoomedImage,
                new FullScreenImage.OnImageClosedListener() {
                    @Override
                    public void onImageClosed() {
                        // On close the activity may already be detached, so the flag is reset only
                        // when getActivity() is non-null; the card is shown again in either case.
                        if (getActivity() != null)
                            ((MainActivity) getActivity()).setImageZoomed(false);
                        cardView.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Observer for a single-value image stream. onNext keeps the latest path, and onComplete
     * passes it to setUrl. If the stream completes without a value, url stays null. On error it
     * closes the dialog and shows the placeholder.
     */
    public class StoreTicketsImageSuscriber extends ApplicationDefaultObservableObserver<String> {

        String url;

        public StoreTicketsImageSuscriber(ExceptionView v) {
            super(v);
        }

        @Override
        public void onComplete() {
            super.onComplete();
            // Runs only at completion, so setUrl receives the last value delivered through onNext.
            TicketDetailFragment.this.setUrl(url);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            TicketDetailFragment.this.hideLoading();
            TicketDetailFragment.this.setNoImage();
        }

        @Override
        public void onNext(String url) {
            super.onNext(url);
            this.url = url;

        }
    }
}
