package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiBillingResult
import ae.d4y.d4youapp.api.response.SendGiftResponse

// data type conversion
val SendGiftResultMapper = { it: SendGiftResponse.Response ->FlopiBillingResult(it.amount.toInt(), it.balance.toInt(), it.debit)}
