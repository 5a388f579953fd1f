/*
 * IOException with a fixed message, shown to users, telling them to check their internet
 * connection.
 */
package unnamed;

import java.io.IOException;

/**
 * Exception representing server connectivity error
 */
public final class ServerConnectionIOException extends IOException {

    public ServerConnectionIOException() {
        super("Error connecting to our servers. Please, check your internet connection");
    }

}
