package me.melnedor.base.interfaces;

/**
 * View for uploading a store ticket's data and photo to a campaign.
 */
public interface TicketsPacvView extends RequestView, ExceptionView {

  void showQuestionTicketUpdateDoneDialog();

  void showTicketAmountMoreFourDigitsError();
}
