package com.zenrezo.core.domain.notification

// A notification that the app has built for a message
class AppNotification
