package unnamed;

/**
 * The location server answered something other than what the call expects.
 */
public final class NetworkException extends Exception {

    public NetworkException(String message) {
        super(message);
    }
}
