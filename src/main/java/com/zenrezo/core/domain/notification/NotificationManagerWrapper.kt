package com.zenrezo.core.domain.notification

import com.zenrezo.core.domain.model.MessageDomain

// Shows the app's messages as system notifications
interface NotificationManagerWrapper {
    fun createNotification(msg: MessageDomain): AppNotification
    fun notify(id: Int)
}
