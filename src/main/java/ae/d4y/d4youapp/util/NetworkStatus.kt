package ae.d4y.d4youapp.util

/**
 * Whether the device has a usable network connection.
 */
sealed class NetworkStatus {
    object Available : NetworkStatus()
    object Unavailable : NetworkStatus()
}
