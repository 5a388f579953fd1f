/*
 * Uploads one store ticket, an image file together with its data, for a campaign. Callers must
 * give the image through checkTicketImage, and may give data through setUserTicketData, before
 * calling uploadTicketData, because both the upload and onTicketUploaded read the stored file.
 * onTicketUploaded shows a done dialog and deletes the image. onTicketUploadFailed only hides the
 * loading dialog.
 */
package me.melnedor.base.presenters;

import com.zenrezo.core.CoreWrapper;
import com.zenrezo.core.domain.parameters.file.FileType;
import com.zenrezo.core.domain.poko.ticket.UserStoreTicket;

import java.io.File;

import kotlin.Unit;

import me.melnedor.base.fragments.loyalty.PresenterRouter;
import me.melnedor.base.interfaces.TicketsPacvView;
import com.zenrezo.core.domain.poko.campaign.Campaign;

public class TicketsPacvPresenter {

    private TicketsPacvView view;
    private long campaignId;
    CoreWrapper coreWrapper;
    private Campaign campaign;
    private UserStoreTicket storeTicketDomain;
    private File ticketImage;

    public TicketsPacvPresenter(TicketsPacvView view, long campaignId, CoreWrapper coreWrapper) {
        this.campaignId = campaignId;
        this.view = view;
        this.coreWrapper = coreWrapper;
        // Starts with an empty ticket, so uploadTicketData can run even when setUserTicketData was
        // never called.
        storeTicketDomain = new UserStoreTicket();
    }

    public static Unit onTicketUploaded(TicketsPacvPresenter presenter, Unit result) {
        return presenter.handleUploadSuccess(result);
    }

    public static Unit onTicketUploadFailed(TicketsPacvPresenter presenter, Throwable error) {
        return presenter.handleUploadFailure(error);
    }

    private Unit handleUploadSuccess(Unit result) {
        view.hideLoadingDialog();
        view.showQuestionTicketUpdateDoneDialog();
        // A null ticketImage, left so when checkTicketImage was never called, throws
        // NullPointerException here.
        ticketImage.delete();
        return Unit.INSTANCE;
    }

    private Unit handleUploadFailure(Throwable error) {
        view.hideLoadingDialog();
        return Unit.INSTANCE;
    }

    public void checkTicketImage(File ticketImage) {
        this.ticketImage = ticketImage;
    }

    public void setUserTicketData(UserStoreTicket storeTicketDomain) {
        this.storeTicketDomain = storeTicketDomain;
    }

    public void uploadTicketData(boolean resetTicketData) {
        // A reset clears date, number, link and amount and ties the ticket to this presenter's
        // campaignId, so the amount check below passes with 0.0.
        if (resetTicketData) {
            storeTicketDomain.date = null;
            storeTicketDomain.number = null;
            storeTicketDomain.link = "";
            storeTicketDomain.totalAmount = 0.0;
            storeTicketDomain.campaignId = campaignId;
        }

        // Amounts with five or more integer digits stop the upload: 9999.99 goes through, while
        // 10000.0 shows the error and nothing is sent.
        if (storeTicketDomain.totalAmount >= 10000.0) {
            view.showTicketAmountMoreFourDigitsError();
            return;
        }

        // Value 1 sends the upload's Unit result to onTicketUploaded on this presenter.
        coreWrapper.uploadStoreTicket(ticketImage, FileType.IMAGE, storeTicketDomain, new LocationTicketsPacvCallback(1, this), new PresenterRouter(2, this));
    }
}
