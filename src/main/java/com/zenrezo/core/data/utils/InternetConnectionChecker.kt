package com.zenrezo.core.data.utils

import android.net.ConnectivityManager

// Tells whether the device has a network; the app's component sets its connectivity manager
class InternetConnectionChecker {
    lateinit var connectivityManager: ConnectivityManager

    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true
}
