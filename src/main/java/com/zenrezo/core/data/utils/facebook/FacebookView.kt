package com.zenrezo.core.data.utils.facebook

import androidx.fragment.app.FragmentActivity

/** The login screen's side of a Facebook session: it also lends its activity to the SDK. */
interface FacebookView : FacebookSessionListener {
    fun getActivity(): FragmentActivity?
}
