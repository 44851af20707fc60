package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.domain.Friend
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

// Each endpoint wraps its raw REST call in withRecover and maps the
// response through either.
internal class EncapsulatedApiImpl(
    private val rawApi: RestService
) : Api {

	override suspend fun addPhotoFleaMarket(
		token: FlopiToken,
		id: Long,
		photo: List<ByteArray?>
    ): Either<Failure<Unit>, Unit> = withRecover({ Failure.with(Unit) }) {
		val addPhotoFleaMarketResponse = rawApi.addPhotoFleaMarket(
			token = token.value,
			advert_id = id.asPlainTextBody(),
			photo = photo.map { it?.asOctetStreamBody("image[]", "image[]") }
		)
		return@withRecover addPhotoFleaMarketResponse.either(
			::addPhotoFleaMarketFailure,
			::addPhotoFleaMarketSuccess
		)
	}

	override suspend fun delGroup(
		token: FlopiToken,
		id: Int
    ): Either<Failure<Unit>, Unit> = withRecover({ Failure.with(Unit) }) {
		val delGroupResponse = rawApi.groupDelete(
			token = token.value,
			group_id = id,
		)
		return@withRecover delGroupResponse.either(
			::delGroupFailure,
			::delGroupSuccess
		)
	}

	override suspend fun delGroupPost(
		token: FlopiToken,
		id: Int,
		idGroup: Int
    ): Either<Failure<Unit>, Unit> = withRecover({ Failure.with(Unit) }) {
		val delGroupPostResponse = rawApi.groupDeletePost(
			token = token.value,
			post_id = id,
			group_id = idGroup,
		)
		return@withRecover delGroupPostResponse.either(
			::delGroupPostFailure,
			::delGroupPostSuccess
		)
	}

	override suspend fun confirmRequestGroup(
		token: FlopiToken,
		id: Long,
		type: Int,
		idUser: Long?
    ): Either<Failure<Unit>, Unit> = withRecover({ Failure.with(Unit) }) {
		val confirmRequestGroupResponse = rawApi.groupRequestConfirm(
			token = token.value,
			group_id = id,
			task = type,
			user_id = idUser,
		)
		return@withRecover confirmRequestGroupResponse.either(
			::confirmRequestGroupFailure,
			::confirmRequestGroupSuccess
		)
	}

	override suspend fun createGroupPost(
		token: FlopiToken,
		text: String,
		images: ByteArray?,
		groupId: Long
    ): Either<Failure<Unit>, Unit> = withRecover({ Failure.with(Unit) }) {
		// Task is always 1 here; only text, photo and group id vary between calls.
		val createGroupPostResponse = rawApi.createGroupPost(
			token = token.value,
			task = 1,
			text = text.asPlainTextBody(),
			photo = images?.asOctetStreamBody("image", "image"),
			group_id = groupId.toString().asPlainTextBody(),
		)
		return@withRecover createGroupPostResponse.either(
			::createGroupPostFailure,
			::createGroupPostSuccess
		)
	}

	override suspend fun complaintGroup(
		token: FlopiToken,
		id: Int
    ): Either<Failure<Unit>, Unit> = withRecover({ Failure.with(Unit) }) {
		val complaintGroupResponse = rawApi.groupComplaint(
			token = token.value,
			group_id = id,
		)
		return@withRecover complaintGroupResponse.either(
			::complaintGroupFailure,
			::complaintGroupSuccess
		)
	}

	override suspend fun groupFriends(
		token: FlopiToken,
		id: Long,
		query: String,
		count: Int,
		offset: Int
    ): Either<Failure<Unit>, List<Friend>> = withRecover({ Failure.with(Unit) }) {
		val groupFriendsResponse = rawApi.groupFriends(
			token = token.value,
			query = query.ifBlank { null },
			group_id = id,
			limit = count,
			offset = offset,
		)
		return@withRecover groupFriendsResponse.either(
			::groupFriendsFailure,
			::groupFriendsSuccess
		)
	}

	override suspend fun groupRequest(
		token: FlopiToken,
		id: Long,
		query: String
    ): Either<Failure<Unit>, List<Friend>> = withRecover({ Failure.with(Unit) }) {
		val groupRequestResponse = rawApi.groupRequestList(
			token = token.value,
			group_id = id,
			query = query
		)
		return@withRecover groupRequestResponse.either(
			::groupRequestFailure,
			::groupRequestSuccess
		)
	}
}
