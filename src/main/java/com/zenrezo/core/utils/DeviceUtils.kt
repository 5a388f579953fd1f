package com.zenrezo.core.utils

/**
 * The device's own details. The app's component reads the device id (the secure Android id, else
 * one generated and kept in the PREF_UNIQUE_ID preferences) while holding this object's lock, so
 * two first readers never store two ids.
 */
object DeviceUtils
