package me.melnedor.base.interfaces;

/**
 * View that shows a loading dialog while a request runs and a dialog for an HTTP error status.
 */
public interface RequestView {

  void showLoadingDialog();

  void hideLoadingDialog();

  void showErrorFromHttpDialog(int statusCode);
}
