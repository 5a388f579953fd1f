package com.zenrezo.core.data.utils

import android.net.ConnectivityManager

// Tells whether the device has a network; the app's component sets its connectivity manager
class InternetConnectionChecker {
    lateinit var connectivityManager: ConnectivityManager
}
