/*
 * Contract for rows exposing an AutoPlayer and saying whether they want playback.
 */
package ae.d4y.d4youapp.util.recycler.paging

import ae.d4y.d4youapp.autovideo.AutoPlayer

interface VideoPlayerHolder {

    val playerView: AutoPlayer

    fun wantsToPlay(): Boolean
}
