package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiBillingResult
import ae.d4y.d4youapp.api.response.RefillLimitResponse

// data type conversion
val RefillLimitResultMapper = { it: RefillLimitResponse.Response ->
    FlopiBillingResult(it.amount, it.balance.toInt(), it.debit)}
