/*
 * Runnable that reports a denied location permission to LocationActions when run.
 */
package me.melnedor.base.location;

public final class LocationActionRunner implements Runnable {

  @Override
  public final void run() {
    LocationActions.onLocationPermissionDenied();
  }
}
