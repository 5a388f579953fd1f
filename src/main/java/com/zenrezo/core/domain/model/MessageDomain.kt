package com.zenrezo.core.domain.model

// A message sent to the user, to be shown as a notification
class MessageDomain
