/*
 * One sympathy entry: id, name, avatar URL, and online, blurred and super-VIP flags.
 */
package ae.d4y.d4youapp.model.ui

data class Sympathy(
  val id: Long,
  val name: String,
  val isOnline: Boolean,
  val avatarUrl: String,
  val isBlurred: Boolean,
  val isSuperVip: Boolean
)
