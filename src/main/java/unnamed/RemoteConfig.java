/*
 * Turns a remote JSON payload into a tree of nullable settings, one nested class per JSON section.
 * The root constructor passes the root object to every top-level section. LocationConfig narrows
 * to its "location" member and passes that to its seven subsections, and StateMachineConfig
 * narrows once more for its four phase sections. A section reads its leaves only when its key
 * holds a JSON object, so absent leaves stay null, and each Gson IllegalStateException becomes a
 * logged warning instead of an error. toString prints most of the tree as an indented multi-line
 * dump.
 */
package unnamed;

import com.google.gson.JsonObject;

public final class RemoteConfig {

	/**
	 * Leaves are boxed so that null can mean the key was absent; unboxing one into a primitive
	 * without a null check throws NullPointerException.
	 */
	public Boolean useZipCodeMode;
	/**
	 * This is the only leaf in the whole tree with a fallback instead of null. It is still null if
	 * reading inside_logs or use_zip_code_mode threw first.
	 */
	public Integer maxCacheTimePerZipCode;
	/**
	 * Section objects are non-null once the try block below completes, even when their JSON
	 * section is missing; they then just hold null leaves.
	 */
	public LocationConfig location;
	public ExternalLocationConfig externalLocation;
	public SynchronizationConfig synchronization;
	public TrackingSessionConfig trackingSession;
	public ForegroundLocationConfig foregroundLocation;
	public Boolean insideLogs;

	/**
	 * Reads the three root leaves first, then builds the section objects. Because an exception
	 * ends the sequence, this order decides which fields survive a failure.
	 */
	public RemoteConfig(JsonObject config) {
		// A null payload becomes an empty object, so every has() below returns false. The result
		// then holds only null leaves, the zip code fallback and empty sections.
		if (config == null) {
			config = new JsonObject();
		}

		// Each section constructor handles its own IllegalStateException, so this catch only sees
		// failures from the three root leaf reads. Any other exception type propagates to the
		// caller.
		try {
			// has() is true even for an explicit JSON null, so the key's presence alone decides
			// whether a getter runs.
			this.insideLogs = config.has("inside_logs") ? config.get("inside_logs").getAsBoolean() : null;
			this.useZipCodeMode = config.has("use_zip_code_mode") ? config.get("use_zip_code_mode").getAsBoolean() : null;
			// Defaults to one day in milliseconds
			this.maxCacheTimePerZipCode = config.has("max_cache_time_per_zip_code") ? config.get("max_cache_time_per_zip_code").getAsInt() : 86400000;
			// Every section receives the root object and looks up its own key there, so the order
			// of these four calls does not change their values.
			this.externalLocation = new ExternalLocationConfig(config);
			this.synchronization = new SynchronizationConfig(config);
			this.trackingSession = new TrackingSessionConfig(config);
			this.foregroundLocation = new ForegroundLocationConfig(config);
			// Unlike the other sections, LocationConfig keeps using the root when "location" is
			// absent or not an object.
			this.location = new LocationConfig(config);
		} catch (IllegalStateException e) {
			// Fields after the failing read stay null, section objects included.
			Logger2.logWarning();
		}
	}

	/**
	 * Every field is final and non-null once the constructor returns, since each subsection is
	 * built unconditionally and handles its own IllegalStateException.
	 */
	public static final class LocationConfig {
		public final VelocityConfig velocity;
		public final ActivityConfig activity;
		public final StateMachineConfig stateMachine;
		public final IndoorConfig indoor;
		public final InOutLocumConfig inOutLocum;
		public final ProximityConfig proximity;
		public final AppForegroundConfig appForeground;

		public LocationConfig(JsonObject config) {
			// Sections are read from the "location" object when present, otherwise from the root
			if (config.has("location")) {
				try {
					// If "location" is not an object, such as a string or JSON null,
					// getAsJsonObject throws before the assignment. config then still points at
					// the root, and the subsections look up their keys there.
					config = config.get("location").getAsJsonObject();
				} catch (IllegalStateException e) {
					Logger2.logWarning();
				}
			}

			// All seven subsections get the same object. For example, with
			// {"location":{"proximity":{"near_radius":50}}}, ProximityConfig sets nearRadius to 50
			// while the other six find no key and keep null leaves.
			this.activity = new ActivityConfig(config);
			this.indoor = new IndoorConfig(config);
			this.proximity = new ProximityConfig(config);
			this.stateMachine = new StateMachineConfig(config);
			this.inOutLocum = new InOutLocumConfig(config);
			this.velocity = new VelocityConfig(config);
			this.appForeground = new AppForegroundConfig(config);
		}

		/**
		 * Four float speed limits, all null unless "velocity" is an object holding the matching
		 * keys.
		 */
		public static final class VelocityConfig {
			public Float userMaxStillVelocity;
			public Float userMaxWalkingVelocity;
			public Float userMaxRunningVelocity;
			public Float userMaxCyclingVelocity;

			public VelocityConfig(JsonObject config) {
				if (config.has("velocity")) {
					try {
						// The parameter is rebound inside the try, so a non-object "velocity"
						// throws here before any leaf is touched; every section below follows this
						// pattern.
						config = config.get("velocity").getAsJsonObject();

						// Leaves are read in order, so an IllegalStateException on one leaves it
						// and every later leaf null while earlier ones stay set. If
						// user_max_running_velocity throws, still and walking are kept, and
						// running and cycling stay null.
						this.userMaxStillVelocity = config.has("user_max_still_velocity") ? config.get("user_max_still_velocity").getAsFloat() : null;
						this.userMaxWalkingVelocity = config.has("user_max_walking_velocity") ? config.get("user_max_walking_velocity").getAsFloat() : null;
						this.userMaxRunningVelocity = config.has("user_max_running_velocity") ? config.get("user_max_running_velocity").getAsFloat() : null;
						this.userMaxCyclingVelocity = config.has("user_max_cycling_velocity") ? config.get("user_max_cycling_velocity").getAsFloat() : null;
					} catch (IllegalStateException e) {
						Logger2.logWarning();
					}
				}
			}
		}

		/**
		 * One int leaf, null unless "indoor" is an object containing last_samples_window.
		 */
		public static final class IndoorConfig {
			public Integer lastSamplesWindow;

			public IndoorConfig(JsonObject config) {
				if (config.has("indoor")) {
					try {
						config = config.get("indoor").getAsJsonObject();
						this.lastSamplesWindow = config.has("last_samples_window") ? config.get("last_samples_window").getAsInt() : null;
					} catch (IllegalStateException e) {
						Logger2.logWarning();
					}
				}
			}
		}

		/**
		 * One Boolean under "inout_locum", looked up in the location-level object like every
		 * LocationConfig subsection.
		 */
		public static final class InOutLocumConfig {
			public Boolean active;

			public InOutLocumConfig(JsonObject config) {
				if (config.has("inout_locum")) {
					try {
						// Reads through a separate local rather than rebinding config; this
						// behaves the same because nothing reads config after the try.
						JsonObject inoutConfig = config.get("inout_locum").getAsJsonObject();

						this.active = inoutConfig.has("active") ? inoutConfig.get("active").getAsBoolean() : null;
					} catch (IllegalStateException e) {
						Logger2.logWarning();
					}
				}
			}
		}

		/**
		 * Seventeen leaves, made up of thirteen ints, three floats and one long. No range or
		 * ordering check is made between them, so a payload value such as zero or a negative
		 * interval is stored as given.
		 */
		public static final class ProximityConfig {
			public Integer minProcessInterval;
			public Integer stillUpdateInterval;
			public Integer vehicleUpdateInterval;
			public Integer bicycleUpdateInterval;
			public Integer walkingUpdateInterval;
			public Integer stateAroundUpdateInterval;
			public Integer stateNearUpdateInterval;
			public Integer stateOtherUpdateInterval;
			public Integer stateTrackingUpdateInterval;
			public Integer nearRadius;
			public Float radiusMultiplyerBigBuilding;
			public Float radiusMultiplyerNormalBuilding;
			public Float radiusMultiplyerSmallBuilding;
			public Integer maxRadiusNormalBuilding;
			public Integer maxRadiusSmallBuilding;
			public Integer minIntersectionPercent;
			/**
			 * The only Long leaf in the tree, read with getAsLong so that a value above 2147483647
			 * is kept whole; toString does not print it.
			 */
			public Long maxLocationCacheTime;

			public ProximityConfig(JsonObject config) {
				if (config.has("proximity")) {
					try {
						config = config.get("proximity").getAsJsonObject();

						this.minProcessInterval = config.has("min_process_interval") ? config.get("min_process_interval").getAsInt() : null;
						this.stillUpdateInterval = config.has("still_update_interval") ? config.get("still_update_interval").getAsInt() : null;
						this.vehicleUpdateInterval = config.has("vehicle_update_interval") ? config.get("vehicle_update_interval").getAsInt() : null;
						this.bicycleUpdateInterval = config.has("bicycle_update_interval") ? config.get("bicycle_update_interval").getAsInt() : null;
						this.walkingUpdateInterval = config.has("walking_update_interval") ? config.get("walking_update_interval").getAsInt() : null;
						this.stateAroundUpdateInterval = config.has("state_around_update_interval") ? config.get("state_around_update_interval").getAsInt() : null;
						this.stateNearUpdateInterval = config.has("state_near_update_interval") ? config.get("state_near_update_interval").getAsInt() : null;
						this.stateOtherUpdateInterval = config.has("state_other_update_interval") ? config.get("state_other_update_interval").getAsInt() : null;
						this.stateTrackingUpdateInterval = config.has("state_tracking_update_interval") ? config.get("state_tracking_update_interval").getAsInt() : null;
						this.nearRadius = config.has("near_radius") ? config.get("near_radius").getAsInt() : null;
						this.radiusMultiplyerBigBuilding = config.has("radius_multiplyer_big_building") ? config.get("radius_multiplyer_big_building").getAsFloat() : null;
						this.radiusMultiplyerNormalBuilding = config.has("radius_multiplyer_normal_building") ? config.get("radius_multiplyer_normal_building").getAsFloat() : null;
						this.radiusMultiplyerSmallBuilding = config.has("radius_multiplyer_small_building") ? config.get("radius_multiplyer_small_building").getAsFloat() : null;
						this.maxRadiusNormalBuilding = config.has("max_radius_normal_building") ? config.get("max_radius_normal_building").getAsInt() : null;
						this.maxRadiusSmallBuilding = config.has("max_radius_small_building") ? config.get("max_radius_small_building").getAsInt() : null;
						this.minIntersectionPercent = config.has("min_intersection_percent") ? config.get("min_intersection_percent").getAsInt() : null;
						this.maxLocationCacheTime = config.has("max_location_cache_time") ? config.get("max_location_cache_time").getAsLong() : null;
					} catch (IllegalStateException e) {
						Logger2.logWarning();
					}
				}
			}
		}

		/**
		 * Two int leaves under "app_foreground", read through a local as in InOutLocumConfig.
		 */
		public static final class AppForegroundConfig {
			public Integer foregroundScanInterval;
			public Integer backgroundScanInterval;

			public AppForegroundConfig(JsonObject config) {
				if (config.has("app_foreground")) {
					try {
						JsonObject appForegroundConfig = config.get("app_foreground").getAsJsonObject();

						this.foregroundScanInterval = appForegroundConfig.has("foreground_scan_interval") ? appForegroundConfig.get("foreground_scan_interval").getAsInt() : null;
						this.backgroundScanInterval = appForegroundConfig.has("background_scan_interval") ? appForegroundConfig.get("background_scan_interval").getAsInt() : null;
					} catch (IllegalStateException e) {
						Logger2.logWarning();
					}
				}
			}
		}

		/**
		 * Four int leaves under "activity"; a missing leaf stays null rather than zero.
		 */
		public static final class ActivityConfig {
			public Integer minConfidence;
			public Integer minSameActivities;
			public Integer minUpdateInterval;
			public Integer updateInterval;

			public ActivityConfig(JsonObject config) {
				if (config.has("activity")) {
					try {
						config = config.get("activity").getAsJsonObject();
						this.minConfidence = config.has("min_confidence") ? config.get("min_confidence").getAsInt() : null;
						this.minSameActivities = config.has("min_same_activities") ? config.get("min_same_activities").getAsInt() : null;
						this.minUpdateInterval = config.has("min_update_interval") ? config.get("min_update_interval").getAsInt() : null;
						this.updateInterval = config.has("update_interval") ? config.get("update_interval").getAsInt() : null;
					} catch (IllegalStateException e) {
						Logger2.logWarning();
					}
				}
			}
		}

		/**
		 * Holds two scan leaves plus four phase sections. The phase sections are final and built
		 * unconditionally, even when "state_machine" is missing.
		 */
		public static final class StateMachineConfig {
			public Integer scanMaxTime;
			public Integer scanMaxAge;
			public final AroundConfig around;
			public final NearConfig near;
			public final TrackingConfig tracking;
			public final TrackingForegroundConfig trackingForeground;

			/**
			 * Rebinding the parameter changes only this constructor's local reference, so sibling
			 * subsections built from the same object are unaffected.
			 */
			public StateMachineConfig(JsonObject config) {
				if (config.has("state_machine")) {
					try {
						// This rebinding outlives the try. When "state_machine" is an object, the
						// phase sections below search inside it; otherwise they search the
						// location-level object. The rebinding also holds if scan_max_time or
						// scan_max_age then throws.
						config = config.get("state_machine").getAsJsonObject();
						this.scanMaxTime = config.has("scan_max_time") ? config.get("scan_max_time").getAsInt() : null;
						this.scanMaxAge = config.has("scan_max_age") ? config.get("scan_max_age").getAsInt() : null;
					} catch (IllegalStateException e) {
						Logger2.logWarning();
					}
				}

				// For example, {"location":{"around":{"scan_interval":30}}} with no
				// "state_machine" key gives around.scanInterval 30. Once "state_machine" exists as
				// an object, "around" must sit inside it.
				this.around = new AroundConfig(config);
				this.near = new NearConfig(config);
				this.tracking = new TrackingConfig(config);
				this.trackingForeground = new TrackingForegroundConfig(config);
			}

			/**
			 * scan_interval and min_time_to_get_out recur in every phase section, but each is
			 * looked up only inside that phase's own object, so equal names never collide.
			 */
			public static final class AroundConfig {
				public Integer scanInterval;
				public Integer minTimeToGetOut;

				public AroundConfig(JsonObject config) {
					if (config.has("around")) {
						try {
							config = config.get("around").getAsJsonObject();
							this.scanInterval = config.has("scan_interval") ? config.get("scan_interval").getAsInt() : null;
							this.minTimeToGetOut = config.has("min_time_to_get_out") ? config.get("min_time_to_get_out").getAsInt() : null;
						} catch (IllegalStateException e) {
							Logger2.logWarning();
						}
					}
				}
			}

			/**
			 * The only phase section that reads min_time_to_get_in.
			 */
			public static final class NearConfig {
				public Integer scanInterval;
				public Integer minTimeToGetIn;
				public Integer minTimeToGetOut;

				public NearConfig(JsonObject config) {
					if (config.has("near")) {
						try {
							config = config.get("near").getAsJsonObject();
							this.scanInterval = config.has("scan_interval") ? config.get("scan_interval").getAsInt() : null;
							this.minTimeToGetIn = config.has("min_time_to_get_in") ? config.get("min_time_to_get_in").getAsInt() : null;
							this.minTimeToGetOut = config.has("min_time_to_get_out") ? config.get("min_time_to_get_out").getAsInt() : null;
						} catch (IllegalStateException e) {
							Logger2.logWarning();
						}
					}
				}
			}

			/**
			 * Reads "tracking" only; TrackingForegroundConfig uses a separate key, and neither
			 * falls back to the other.
			 */
			public static final class TrackingConfig {
				public Integer scanInterval;
				public Integer minTimeToGetAround;
				public Integer minTimeToGetOut;

				public TrackingConfig(JsonObject config) {
					if (config.has("tracking")) {
						try {
							config = config.get("tracking").getAsJsonObject();
							this.scanInterval = config.has("scan_interval") ? config.get("scan_interval").getAsInt() : null;
							this.minTimeToGetAround = config.has("min_time_to_get_around") ? config.get("min_time_to_get_around").getAsInt() : null;
							this.minTimeToGetOut = config.has("min_time_to_get_out") ? config.get("min_time_to_get_out").getAsInt() : null;
						} catch (IllegalStateException e) {
							Logger2.logWarning();
						}
					}
				}
			}

			/**
			 * Same three keys as TrackingConfig, under "tracking_foreground". If that key is
			 * missing, these leaves stay null even when "tracking" is set.
			 */
			public static final class TrackingForegroundConfig {
				public Integer scanInterval;
				public Integer minTimeToGetAround;
				public Integer minTimeToGetOut;

				public TrackingForegroundConfig(JsonObject config) {
					if (config.has("tracking_foreground")) {
						try {
							config = config.get("tracking_foreground").getAsJsonObject();
							this.scanInterval = config.has("scan_interval") ? config.get("scan_interval").getAsInt() : null;
							this.minTimeToGetAround = config.has("min_time_to_get_around") ? config.get("min_time_to_get_around").getAsInt() : null;
							this.minTimeToGetOut = config.has("min_time_to_get_out") ? config.get("min_time_to_get_out").getAsInt() : null;
						} catch (IllegalStateException e) {
							Logger2.logWarning();
						}
					}
				}
			}
		}
	}

	/**
	 * Read from the root object like the other non-location sections, with three leaves under
	 * "external_location".
	 */
	public static final class ExternalLocationConfig {
		public Boolean active;
		public Integer saveMinInterval;
		public Integer uploadMinInterval;

		public ExternalLocationConfig(JsonObject config) {
			if (config.has("external_location")) {
				try {
					config = config.get("external_location").getAsJsonObject();
					this.active = config.has("active") ? config.get("active").getAsBoolean() : null;
					this.saveMinInterval = config.has("save_min_interval") ? config.get("save_min_interval").getAsInt() : null;
					this.uploadMinInterval = config.has("upload_min_interval") ? config.get("upload_min_interval").getAsInt() : null;
				} catch (IllegalStateException e) {
					Logger2.logWarning();
				}
			}
		}
	}

	/**
	 * Three int leaves under the root key "tracking_session", each null when absent.
	 */
	public static final class TrackingSessionConfig {
		public Integer joinLimitTime;
		public Integer sendStartMinTime;
		public Integer sendEndMinTime;

		public TrackingSessionConfig(JsonObject config) {
			if (config.has("tracking_session")) {
				try {
					config = config.get("tracking_session").getAsJsonObject();
					this.joinLimitTime = config.has("join_limit_time") ? config.get("join_limit_time").getAsInt() : null;
					this.sendStartMinTime = config.has("send_start_min_time") ? config.get("send_start_min_time").getAsInt() : null;
					this.sendEndMinTime = config.has("send_end_min_time") ? config.get("send_end_min_time").getAsInt() : null;
				} catch (IllegalStateException e) {
					Logger2.logWarning();
				}
			}
		}
	}

	/**
	 * One Boolean under the root key "foreground_location"; null means unset, which is distinct
	 * from an explicit false.
	 */
	public static final class ForegroundLocationConfig {
		public Boolean active;

		public ForegroundLocationConfig(JsonObject config) {
			if (config.has("foreground_location")) {
				try {
					config = config.get("foreground_location").getAsJsonObject();
					this.active = config.has("active") ? config.get("active").getAsBoolean() : null;
				} catch (IllegalStateException e) {
					Logger2.logWarning();
				}
			}
		}
	}

	/**
	 * Six int leaves under "synchronization". The night hours are stored exactly as given, with no
	 * range enforced and no ordering between start and end.
	 */
	public static final class SynchronizationConfig {
		public Integer cronInterval;
		public Integer downloadBuildingsInterval;
		public Integer downloadInOutModelInterval;
		public Integer downloadProtocolInfoInterval;
		public Integer nightStartHour;
		public Integer nightEndHour;

		public SynchronizationConfig(JsonObject config) {
			if (config.has("synchronization")) {
				try {
					config = config.get("synchronization").getAsJsonObject();
					this.cronInterval = config.has("cron_interval") ? config.get("cron_interval").getAsInt() : null;
					this.downloadBuildingsInterval = config.has("download_buildings_interval") ? config.get("download_buildings_interval").getAsInt() : null;
					this.downloadInOutModelInterval = config.has("download_inout_model_interval") ? config.get("download_inout_model_interval").getAsInt() : null;
					this.downloadProtocolInfoInterval = config.has("download_protocol_info_interval") ? config.get("download_protocol_info_interval").getAsInt() : null;
					this.nightStartHour = config.has("night_start_hour") ? config.get("night_start_hour").getAsInt() : null;
					this.nightEndHour = config.has("night_end_hour") ? config.get("night_end_hour").getAsInt() : null;
				} catch (IllegalStateException e) {
					Logger2.logWarning();
				}
			}
		}
	}

	/**
	 * Reads through location and its subsections, externalLocation, synchronization,
	 * trackingSession and foregroundLocation, so it needs a constructor that completed its try
	 * block. Unset leaves print as "null" via String.valueOf. userMaxStillVelocity,
	 * maxLocationCacheTime, useZipCodeMode and maxCacheTimePerZipCode are not printed.
	 */
	@Override
	public final String toString() {
		// Labels are display names, not the JSON keys, and each nesting level adds one tab after
		// the newline.
		return "RemoteConfig: ["
				+ "\n\tInsideLogsEnabled: " + String.valueOf(this.insideLogs)
				+ "\n\tLocation: "
				+ "\n\t\tVelocity: "
				+ "\n\t\t\tUserMaxWalking: " + String.valueOf(this.location.velocity.userMaxWalkingVelocity)
				+ "\n\t\t\tUserMaxRunning: " + String.valueOf(this.location.velocity.userMaxRunningVelocity)
				+ "\n\t\t\tUserMaxCycling: " + String.valueOf(this.location.velocity.userMaxCyclingVelocity)
				+ "\n\t\tActivity: "
				+ "\n\t\t\tMinConfidence: " + String.valueOf(this.location.activity.minConfidence)
				+ "\n\t\t\tMinSameActivities: " + String.valueOf(this.location.activity.minSameActivities)
				+ "\n\t\t\tMinUpdateInterval: " + String.valueOf(this.location.activity.minUpdateInterval)
				+ "\n\t\t\tUpdateInterval: " + String.valueOf(this.location.activity.updateInterval)
				+ "\n\t\tIndoor: "
				+ "\n\t\t\tLastSamplesWindow: " + String.valueOf(this.location.indoor.lastSamplesWindow)
				+ "\n\t\tInOutLocum: "
				+ "\n\t\t\tActive: " + String.valueOf(this.location.inOutLocum.active)
				+ "\n\t\tProximity: "
				+ "\n\t\t\tMinProcessInterval: " + String.valueOf(this.location.proximity.minProcessInterval)
				+ "\n\t\t\tStillUpdateInterval: " + String.valueOf(this.location.proximity.stillUpdateInterval)
				+ "\n\t\t\tVehicleUpdateInterval: " + String.valueOf(this.location.proximity.vehicleUpdateInterval)
				+ "\n\t\t\tBicycleUpdateInterval: " + String.valueOf(this.location.proximity.bicycleUpdateInterval)
				+ "\n\t\t\tWalkingUpdateInterval: " + String.valueOf(this.location.proximity.walkingUpdateInterval)
				+ "\n\t\t\tStateAroundUpdateInterval: " + String.valueOf(this.location.proximity.stateAroundUpdateInterval)
				+ "\n\t\t\tStateNearUpdateInterval: " + String.valueOf(this.location.proximity.stateNearUpdateInterval)
				+ "\n\t\t\tStateOtherUpdateInterval: " + String.valueOf(this.location.proximity.stateOtherUpdateInterval)
				+ "\n\t\t\tStateTrackingInterval: " + String.valueOf(this.location.proximity.stateTrackingUpdateInterval)
				+ "\n\t\t\tNearRadius: " + String.valueOf(this.location.proximity.nearRadius)
				+ "\n\t\t\tRadiusMultiplyerBigBuilding: " + String.valueOf(this.location.proximity.radiusMultiplyerBigBuilding)
				+ "\n\t\t\tRadiusMultiplyerNormalBuilding: " + String.valueOf(this.location.proximity.radiusMultiplyerNormalBuilding)
				+ "\n\t\t\tRadiusMultiplyerSmallBuilding: " + String.valueOf(this.location.proximity.radiusMultiplyerSmallBuilding)
				+ "\n\t\t\tMaxRadiusNormalBuilding: " + String.valueOf(this.location.proximity.maxRadiusNormalBuilding)
				+ "\n\t\t\tMaxRadiusSmallBuilding: " + String.valueOf(this.location.proximity.maxRadiusSmallBuilding)
				+ "\n\t\t\tMinIntersectionPercent: " + String.valueOf(this.location.proximity.minIntersectionPercent)
				+ "\n\t\tStateMachine: "
				+ "\n\t\t\tScanMaxTime: " + String.valueOf(this.location.stateMachine.scanMaxTime)
				+ "\n\t\t\tScanMaxAge: " + String.valueOf(this.location.stateMachine.scanMaxAge)
				+ "\n\t\t\tAround: "
				+ "\n\t\t\t\tScanInterval: " + String.valueOf(this.location.stateMachine.around.scanInterval)
				+ "\n\t\t\t\tMinTimeToGetOut: " + String.valueOf(this.location.stateMachine.around.minTimeToGetOut)

				+ "\n\t\t\tNear: "
				+ "\n\t\t\t\tScanInterval: " + String.valueOf(this.location.stateMachine.near.scanInterval)
				+ "\n\t\t\t\tMinTimeToGetIn: " + String.valueOf(this.location.stateMachine.near.minTimeToGetIn)
				+ "\n\t\t\t\tMinTimeToGetOut: " + String.valueOf(this.location.stateMachine.near.minTimeToGetOut)

				+ "\n\t\t\tTracking: "
				+ "\n\t\t\t\tScanInterval: " + String.valueOf(this.location.stateMachine.tracking.scanInterval)
				+ "\n\t\t\t\tminTimeToGetAround: " + String.valueOf(this.location.stateMachine.tracking.minTimeToGetAround)
				+ "\n\t\t\t\tMinTimeToGetOut: " + String.valueOf(this.location.stateMachine.tracking.minTimeToGetOut)

				+ "\n\t\t\tTrackingFg: "
				+ "\n\t\t\t\tScanInterval: " + String.valueOf(this.location.stateMachine.trackingForeground.scanInterval)
				+ "\n\t\t\t\tminTimeToGetAround: " + String.valueOf(this.location.stateMachine.trackingForeground.minTimeToGetAround)
				+ "\n\t\t\t\tMinTimeToGetOut: " + String.valueOf(this.location.stateMachine.trackingForeground.minTimeToGetOut)

				+ "\n\tExternalLocation: "
				+ "\n\t\tActive: " + String.valueOf(this.externalLocation.active)
				+ "\n\t\tSaveMinInterval: " + String.valueOf(this.externalLocation.saveMinInterval)
				+ "\n\t\tUploadMinInterval: " + String.valueOf(this.externalLocation.uploadMinInterval)
				+ "\n\tSynchronization: "
				+ "\n\t\tCronInterval: " + String.valueOf(this.synchronization.cronInterval)
				+ "\n\t\tDownloadBuildingsInterval: " + String.valueOf(this.synchronization.downloadBuildingsInterval)
				+ "\n\t\tDownloadInOutModelInterval: " + String.valueOf(this.synchronization.downloadInOutModelInterval)
				+ "\n\t\tDownloadProtocolinfoInterval: " + String.valueOf(this.synchronization.downloadProtocolInfoInterval)
				+ "\n\t\tNightStartHour: " + String.valueOf(this.synchronization.nightStartHour)
				+ "\n\t\tNightEndHour: " + String.valueOf(this.synchronization.nightEndHour)
				+ "\n\tTrackingSession: "
				+ "\n\t\tJoinLimitTime: " + String.valueOf(this.trackingSession.joinLimitTime)
				+ "\n\t\tSendStartMinTime: " + String.valueOf(this.trackingSession.sendStartMinTime)
				+ "\n\t\tSendEndMinTime: " + String.valueOf(this.trackingSession.sendEndMinTime)
				+ "\n\tForegroundLocation: "
				+ "\n\t\tActive: " + String.valueOf(this.foregroundLocation.active)
				+ "\n]";
	}
}
