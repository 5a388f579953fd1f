package com.zenrezo.core.data.utils.facebook

/** The profile screen's side of a Facebook session. */
interface FacebookCallbacks : FacebookSessionListener
