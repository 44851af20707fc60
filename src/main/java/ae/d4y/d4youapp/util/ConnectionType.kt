/*
 * Two kinds of network connection, wifi or cellular.
 */
package ae.d4y.d4youapp.util

enum class ConnectionType {
    Wifi,
    Cellular
}
