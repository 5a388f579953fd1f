package com.zenrezo.core.domain.exceptions

import java.io.IOException

/**
 * An error that the app answers itself (a dialog, a logout...), so it is not retried. An
 * IOException, so that the network layer may raise it from an interceptor.
 */
open class AppHandledException(message: String? = null) : IOException(message)

// The server refused the credentials or the operation (HTTP 403)
class ForbiddenException(message: String? = null) : AppHandledException(message)

// The requested user or item does not exist (HTTP 404)
class NotFoundException(message: String? = null) : AppHandledException(message)

// The request clashes with the server's state (HTTP 409)
class ConflictException(message: String? = null) : AppHandledException(message)

// The DNI given for the user belongs to another user
class DniAlreadyTakenException(message: String? = null) : AppHandledException(message)
