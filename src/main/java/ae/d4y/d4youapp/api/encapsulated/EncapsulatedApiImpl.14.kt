package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.api.encapsulated.model.SwipeError
import ae.d4y.d4youapp.api.response.FleaMarketItem
import ae.d4y.d4youapp.api.response.GroupDetails
import ae.d4y.d4youapp.ui.fleamarket.create.CreateFleaMarketModel
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.util.extensions.asPlainTextBody
import okhttp3.RequestBody.Companion.toRequestBody

class EncapsulatedApiImpl(private val rawApi: RestService) : Api {
	override suspend fun subGroup(
			token: FlopiToken,
			idUser: Long,
			idGroup: Int,
			isSub: Boolean
	): Either<Failure<Unit>, GroupDetails> = withRecover({ Failure.Unknown(it) }) {
		// isSub is sent as 1 to subscribe and 0 to unsubscribe. A server error becomes
		// Failure.Server(Unit), so its status is dropped, unlike in the flea market calls.
		rawApi.groupSubscribe(
				token.value,
				idUser,
				idGroup,
				if (isSub) 1 else 0
		).either({ Failure.Server(Unit) }, { it.data })
	}

	override suspend fun createFleaMarket(
			token: FlopiToken,
			data: CreateFleaMarketModel,
			photo: List<ByteArray>
	): Either<Failure<Int>, List<FleaMarketItem>> = withRecover({ Failure.Unknown(it) }) {
		// Null model fields are passed as null parts. The location text is always sent, built as
		// "country, city".
		rawApi.createFleaMarket(
				token.value,
				data.title?.toRequestBody(),
				data.description?.toRequestBody(),
				data.price?.toRequestBody(),
				data.phone?.asPlainTextBody(),
				data.type?.asPlainTextBody(),
				data.catId?.asPlainTextBody(),
				data.lat?.toString()?.toRequestBody(),
				data.lon?.toString()?.toRequestBody(),
				data.address?.cityId?.asPlainTextBody(),
				data.address?.countryId?.asPlainTextBody(),
				photo.map { it?.asOctetStreamBody("image[]", "image[]") },
				"${data.address?.countryName}, ${data.address?.cityName}".toRequestBody()
		).either({ Failure.Server(it.status) }, { it.data })
	}

	override suspend fun editFleaMarket(
			token: FlopiToken,
			data: CreateFleaMarketModel,
			id: Long
	): Either<Failure<Int>, List<FleaMarketItem>> = withRecover({ Failure.Unknown(it) }) {
		// Unlike create, this sends the listing id as a plain-text part and sends no photos.
		rawApi.editFleaMarket(
				token.value,
				id.asPlainTextBody(),
				data.title?.toRequestBody(),
				data.description?.toRequestBody(),
				data.price?.toRequestBody(),
				data.phone?.asPlainTextBody(),
				data.type?.asPlainTextBody(),
				data.catId?.asPlainTextBody(),
				data.lat?.toString()?.toRequestBody(),
				data.lon?.toString()?.toRequestBody(),
				data.address?.cityId?.asPlainTextBody(),
				data.address?.countryId?.asPlainTextBody(),
				"${data.address?.countryName}, ${data.address?.cityName}".toRequestBody()
		).either({ Failure.Server(it.status) }, { it.data })
	}

	// Maps a swipe status code from the server to a SwipeError.
	private fun Int.toSwipeStatus() = when (this) {
		// Only codes 0 and 4 get their own errors. Every other code becomes UnexpectedError.
		0 -> SwipeError.ServerError
		4 -> SwipeError.VipNeeded
		else -> SwipeError.UnexpectedError
	}
}
