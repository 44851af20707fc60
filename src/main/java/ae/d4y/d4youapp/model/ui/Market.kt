/*
 * Holds one market listing's text, price, currency, photo links and WhoInfo, all nullable.
 */
package ae.d4y.d4youapp.model.ui

import com.drabetro.chat.api.model.WhoInfo

data class Market(
  val title: String?,
  val desc: String?,
  val address: String?,
  val price: String?,
  val currency: String?,
  val photo: String?,
  val smallPhoto: String?,
  val user: WhoInfo?
)
