package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.MapUserData

val MapUsersMapper = { mapData: List<MapUserData> -> mapData.toDomainUser() }
