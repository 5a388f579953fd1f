/*
 * IOException carrying a fixed user-facing message that asks the user to check the internet
 * connection.
 */
package unnamed;

import java.io.IOException;

/**
 * Exception representing server connectivity error
 */
public final class ServerConnectionException extends IOException {

    public ServerConnectionException() {
        super("Error connecting to our servers. Please, check your internet connection");
    }

}
