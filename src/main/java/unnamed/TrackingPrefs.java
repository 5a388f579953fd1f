/*
 * Holds tracking timestamps in memory next to the SharedPreferences they are saved in. Each setter
 * here, like those in BaseTrackingTask, writes only when the value changes, and apply makes that
 * write asynchronous.
 */
package unnamed;

import android.content.SharedPreferences;

public final class TrackingPrefs {
  public final SharedPreferences prefs;
  public long firstOutTime;
  public long nearFirstInTime;
  public long nearFirstOutTime;
  public long aroundFirstOutTime;
  public long firstNewBuildingTime;

  public static TrackingPrefs instance;

  public TrackingPrefs(SharedPreferences prefs) {
    this.prefs = prefs;
  }

  public final void setNearFirstOutTime(long nearFirstOutTime) {
    // An equal value skips the edit, so repeated calls with the same time produce a single write.
    if (this.nearFirstOutTime != nearFirstOutTime) {
      this.nearFirstOutTime = nearFirstOutTime;
      prefs.edit()
          .putLong("near_first_out_time", nearFirstOutTime)
          .apply();
    }
  }

  public final void setNearFirstInTime(long nearFirstInTime) {
    if (this.nearFirstInTime != nearFirstInTime) {
      this.nearFirstInTime = nearFirstInTime;
      prefs.edit()
          .putLong("near_first_in_time", nearFirstInTime)
          .apply();
    }
  }

  public final void setAroundFirstOutTime(long aroundFirstOutTime) {
    if (this.aroundFirstOutTime != aroundFirstOutTime) {
      this.aroundFirstOutTime = aroundFirstOutTime;
      prefs.edit()
          .putLong("around_first_out_time", aroundFirstOutTime)
          .apply();
    }
  }
}
