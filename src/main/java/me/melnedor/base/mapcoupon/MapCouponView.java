package me.melnedor.base.mapcoupon;

import android.location.Location;

import java.util.ArrayList;

import me.melnedor.base.model.BuildingMarker;

/**
 * Patrón de interfaz Vista implementada por las clases que solicitan la ubicación.
 */
public interface MapCouponView {

  void showBuildingData(ArrayList<BuildingMarker> buildingList);

  void showUserData(Location userLocation);

  void showUserName(String name);

  /**
   * Called on every data change, so implementations must tolerate calls made before the map is
   * ready.
   */
  void configureMap();
}
