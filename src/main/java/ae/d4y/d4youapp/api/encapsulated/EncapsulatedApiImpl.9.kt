package ae.d4y.d4youapp.api.encapsulated

import ae.d4y.d4youapp.api.encapsulated.model.FlopiToken
import ae.d4y.d4youapp.model.domain.FleaMarketCatDomain
import ae.d4y.d4youapp.model.domain.FleaMarketItemDomain
import ae.d4y.d4youapp.ui.fleamarket.filters.FleaMarketFiltersModel
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.util.asOctetStreamBody
import ae.d4y.d4youapp.util.extensions.asPlainTextBody

/**
 * Each method runs its request inside withRecover with a handler of its own, so each endpoint
 * keeps its own outcome mapping.
 */
internal class EncapsulatedApiImpl(private val rawApi: RestService) : Api {

    override suspend fun complaintPostComment(
        key: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Success> = withRecover(complaintPostCommentRecover) {
        // Both the key and the comment id are sent as plain-text bodies rather than as raw values.
        rawApi.complaintPostComment(
            key = key.value.asPlainTextBody(),
            commentId = id.asPlainTextBody()
        ).successOrFailure()
    }

    override suspend fun uploadAlbum(token: FlopiToken, photos: List<ByteArray>): Either<Failure<Unit>, Success> =
        withRecover(uploadAlbumRecover) {
            rawApi.uploadAlbum(
                token = token.value.asPlainTextBody(),
                photo = photos.map { it.asOctetStreamBody(fileName = "photo[]", name = "photo[]") }
            ).either(uploadAlbumOnSuccess, uploadAlbumOnFailure)
        }

    override suspend fun uploadMessagePhoto(token: FlopiToken, photo: ByteArray): Either<Failure<Unit>, String> =
        withRecover(uploadMessagePhotoRecover) {
            rawApi.uploadMessagePhoto(
                photo = photo.asPngBody(
                    fileName = Config.Sharing.PHOTO_UPLOAD_FILE_NAME,
                    name = Config.Sharing.PHOTO_UPLOAD_NAME
                ),
                token = token.value.asPlainTextBody()
            ).mapDataSuccess { it.photoName }
        }

    override suspend fun fleaMarket(
        token: FlopiToken,
        offset: Int,
        count: Int,
        fleaMarketFiltersModel: FleaMarketFiltersModel?
    ): Either<Failure<Unit>, List<FleaMarketItemDomain>> = withRecover(fleaMarketRecover) {
        // Arguments are positional, so this order must match the parameter order of
        // rawApi.fleaMarket. With no filter model, every filter argument is null.
        rawApi.fleaMarket(
            token.value,
            offset,
            count,
            fleaMarketFiltersModel?.query,
            fleaMarketFiltersModel?.catId,
            // Comma-separated list of selected types: 0 buying, 1 seller, 2 tenant
            StringBuilder().apply {
                // isEmpty() here is the builder's own, so a comma goes in only after an earlier
                // type. Seller and tenant give "1,2"; all three give "0,1,2".
                if (fleaMarketFiltersModel?.isBuying == true) append(0)
                if (fleaMarketFiltersModel?.isSeller == true) {
                    when (isEmpty()) {
                        true -> append(1)
                        false -> append(",1")
                    }
                }
                if (fleaMarketFiltersModel?.isTenant == true) {
                    when (isEmpty()) {
                        true -> append(2)
                        false -> append(",2")
                    }
                }
            }.toString(),
            fleaMarketFiltersModel?.startPrice,
            fleaMarketFiltersModel?.endPrice,
            fleaMarketFiltersModel?.location?.countryId,
            fleaMarketFiltersModel?.location?.cityId,
            fleaMarketFiltersModel?.sort?.requestName,
            fleaMarketFiltersModel?.distance
        ).either(fleaMarketOnSuccess, fleaMarketOnFailure)
    }

    override suspend fun myFleaMarket(
        token: FlopiToken,
        offset: Int,
        count: Int
    ): Either<Failure<Unit>, List<FleaMarketItemDomain>> = withRecover(myFleaMarketRecover) {
        rawApi.myFleaMarket(
            token = token.value,
            offset = offset,
            count = count
        ).either(myFleaMarketOnSuccess, myFleaMarketOnFailure)
    }

    override suspend fun fleaMarketCat(
        token: FlopiToken,
        type: String,
        catId: Long?
    ): Either<Failure<Unit>, List<FleaMarketCatDomain>> = withRecover(fleaMarketCatRecover) {
        rawApi.fleaMarketCat(
            token = token.value,
            type = type,
            catId = catId
        ).either(fleaMarketCatOnSuccess, fleaMarketCatOnFailure)
    }

    override suspend fun delFleaMarket(
        token: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> = withRecover(delFleaMarketRecover) {
        rawApi.delFleaMarket(
            token = token.value,
            commentId = id
        ).either(delFleaMarketOnSuccess, delFleaMarketOnFailure)
    }

    override suspend fun complaintFleaMarket(
        token: FlopiToken,
        id: Long
    ): Either<Failure<Unit>, Unit> = withRecover(complaintFleaMarketRecover) {
        rawApi.complaintFleaMarket(
            token = token.value,
            id = id
        ).either(complaintFleaMarketOnSuccess, complaintFleaMarketOnFailure)
    }
}
