/*
 * Extends RequestView and ExceptionView, and adds the ticket upload form's amount errors, its list
 * of stores, the camera and the photo toggle, and a context for the screen.
 */
package me.melnedor.base.interfaces;

import android.content.Context;

import com.zenrezo.core.domain.poko.catalog.Commerce;

import java.util.List;

/**
 * View for uploading a store ticket's data and photo to a campaign.
 */
public interface TicketsPacvView extends RequestView, ExceptionView {

  void showQuestionTicketUpdateDoneDialog();

  void showTicketAmountMoreFourDigitsError();

  void hideTicketAmountMoreFourDigitsError();

  void showAmountError();

  void hideAmountError();

  void showMoreThanTwoDecimalsError();

  void openCamera();

  void setCommerces(List<Commerce> stores);

  void showTicketPhoto(boolean show);

  Context getActivityContext();
}
