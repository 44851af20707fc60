/*
 * Singleton holding a mutable mute flag, which starts as true.
 */
package ae.d4y.d4youapp.util.recycler.paging

object VideoState {

    var isMute = true
}
