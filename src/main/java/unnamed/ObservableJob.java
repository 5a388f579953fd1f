package unnamed;

import rx.Observable;

/**
 * Base of the SDK's jobs that run as one Rx stream (the session reporting, the zones' and
 * buildings' loads, the cache cleaning): f0 builds the job's stream.
 */
public abstract class ObservableJob {
    public abstract Observable f0();
}
