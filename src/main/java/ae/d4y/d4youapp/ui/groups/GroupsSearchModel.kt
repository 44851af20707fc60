/*
 * Holds a group search query with two flags, both off by default.
 */
package ae.d4y.d4youapp.ui.groups

class GroupsSearchModel(
  val query: String,
  val isMy: Boolean = false,
  val isInvite: Boolean = false
)
