package unnamed;

/**
 * The levels and events that the SDK logs through {@link Logger2}.
 */
public enum AlarmErrorMessage {
    V, D, I, W, E,
    UPLOAD_ERROR, LOG_REPORT_ERROR, FAILURE, LOG_WRITE_FAILED, TASK_FAILED, ZONE_LOCATION_ERROR, BUILDINGS_ERROR
}
