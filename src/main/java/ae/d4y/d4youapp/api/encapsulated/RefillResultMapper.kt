package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiBillingResult
import ae.d4y.d4youapp.api.response.RefillResponse

// data type conversion
val RefillResultMapper = { it: RefillResponse.Response ->
    FlopiBillingResult(it.amount.toInt(), it.balance.toInt(), !it.refill)
}
