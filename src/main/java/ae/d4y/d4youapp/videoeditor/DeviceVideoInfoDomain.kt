/*
 * Immutable record of a path, an optional date and a screen orientation.
 */
package ae.d4y.d4youapp.videoeditor

import java.util.Date

class DeviceVideoInfoDomain(
    val path: String,
    val date: Date?,
    val orientation: ScreenOrientation
)
