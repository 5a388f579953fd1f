package me.melnedor.base.interfaces;

/**
 * View that reacts to the three kinds of request failure: client, server and an already taken DNI.
 */
public interface ExceptionView {

  void onClientError();

  void onServerError();

  void onDniAlreadyTakenError();
}
