/*
 * Feeds a MapCouponView from its constructor: first the building list, then the launch location
 * or, when that is null, the core's last known location, and finally the user name. Results from
 * CoreWrapper arrive through callback objects and are forwarded unchanged to the view. mapReady
 * only asks the view to redraw.
 */
package me.melnedor.base.mapcoupon;

import android.location.Location;

import com.zenrezo.core.CoreWrapper;

import java.util.ArrayList;

import kotlin.Unit;

import me.melnedor.base.model.BuildingMarker;

public class MapCouponPresenter {

  private MapCouponView mapCouponView;

  /**
   * Constructor de la clase.
   *
   * @param mapCouponView MapCouponView
   * @param userLocation Location
   * @param buildingList ArrayList<BuildingMarker>
   * @param coreWrapper CoreWrapper
   */
  public MapCouponPresenter(MapCouponView mapCouponView,
      Location userLocation,
      ArrayList<BuildingMarker> buildingList,
      CoreWrapper coreWrapper) {

    this.mapCouponView = mapCouponView;
    this.mapCouponView.showBuildingData(buildingList);

    if (userLocation != null) {
      this.mapCouponView.showUserData(userLocation);
    } else {
      // Without a launch location, the view gets its fix only when this callback fires; until then
      // the map shows buildings alone.
      coreWrapper.getLastLocation(new PresenterLocationCallback(this));
    }
      coreWrapper.getUserName(new PresenterUserNameCallback(0, this));
  }

  public static Unit handleUserLocation(MapCouponPresenter this$0, Location it) {
    return this$0.onUserLocation(it);
  }

  public static Unit handleUserName(MapCouponPresenter this$0, String it) {
    return this$0.onUserName(it);
  }

  public void mapReady() {
    mapCouponView.configureMap();
  }

  private Unit onUserLocation(Location it) {
    mapCouponView.showUserData(it);
    return Unit.INSTANCE;
  }
  private Unit onUserName(String it) {
    mapCouponView.showUserName(it);
    return Unit.INSTANCE;
  }

}
