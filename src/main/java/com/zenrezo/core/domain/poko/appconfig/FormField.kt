package com.zenrezo.core.domain.poko.appconfig

// A field of the registration form: whether it is shown and whether it must be filled
data class FormField(@JvmField val visible: Boolean, @JvmField val mandatory: Boolean)
