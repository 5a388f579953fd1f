package me.melnedor.base.interfaces;

/**
 * Informes la acción adoptada por el sistema luego de consultar si el GPS está activo.
 */
public interface GpsResultListener {

  /**
   * Called with the result code of the GPS state check.
   */
  void onGpsResult(int result);
}
