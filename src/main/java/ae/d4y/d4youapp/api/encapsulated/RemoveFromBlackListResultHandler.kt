package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.UnblockData

// Result is ignored
val RemoveFromBlackListResultHandler: (UnblockData)->Unit = {}
