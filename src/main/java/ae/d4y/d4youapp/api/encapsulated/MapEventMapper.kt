package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.response.MapEventData

val MapEventMapper = { mapData: List<MapEventData> -> mapData.toDomainEvent() }
