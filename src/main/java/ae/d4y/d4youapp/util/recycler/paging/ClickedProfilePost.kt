/*
 * Author id and nullable post-type code sent by profile click events.
 */
package ae.d4y.d4youapp.util.recycler.paging

data class ClickedProfilePost(val id: Long, val postType: Int?)
