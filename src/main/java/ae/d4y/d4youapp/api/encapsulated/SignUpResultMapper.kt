package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.response.SignUpData

// data type conversion
val SignUpResultMapper = { signUpData: SignUpData ->
    FlopiToken(signUpData.key)
}
