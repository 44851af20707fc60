/*
 * Implements ChatRestApi by wrapping each argument with asPlainTextBody and passing it to the
 * matching ChatRetrofitContract call. Most calls log under one tag first. Responses are returned
 * as decoded, except in getPaidMessages, which reduces its reply to two fields. No call catches
 * errors, so network and decoding exceptions reach the caller.
 */
package com.drabetro.chat.api

import com.drabetro.chat.api.model.EmptyResponse
import com.drabetro.chat.api.model.FleaMarketItem
import com.drabetro.chat.api.model.GetDialogsResponse
import com.drabetro.chat.api.model.GetMessagesResponse
import com.drabetro.chat.api.model.ReadDialogResponse
import com.drabetro.chat.api.model.common.LikeMessageResponse
import com.drabetro.chat.util.asPlainTextBody
import com.drabetro.flopicommons.IntResponse
import okhttp3.MultipartBody
import timber.log.Timber

class ChatRestApiImpl(
    private val retrofitContract: ChatRetrofitContract
) : ChatRestApi {
    override suspend fun getDialogs(
        key: String,
        count: Int,
        offset: Int
    ): GetDialogsResponse {
        Timber.tag("AMPQChatRestApiImpl").d("getDialogs init")
        return retrofitContract.getDialogs(
            key = key.asPlainTextBody(),
            count = count.asPlainTextBody(),
            offset = offset.asPlainTextBody()
        )
    }

    /**
     * buddyId reaches the server as the part named uid, as defined in the contract.
     */
    override suspend fun getMessages(
        key: String,
        count: Int,
        offset: Int,
        buddyId: Long,
        from: Int
    ): GetMessagesResponse {
        Timber.tag("AMPQChatRestApiImpl").d("getMessages init")
        return retrofitContract.getMessages(
            key = key.asPlainTextBody(),
            count = count.asPlainTextBody(),
            offset = offset.asPlainTextBody(),
            buddyId = buddyId.asPlainTextBody(),
            from = from.asPlainTextBody(),
        )
    }


    /**
     * A null attachmentUrl gives a null image part, which Retrofit leaves out of the request;
     * voice is passed through as a ready-made part.
     */
    override suspend fun sendMessage(
        key: String,
        toUid: Long,
        text: String,
        attachmentUrl: String?,
        messageType: Int,
        from: Int,
        voice: MultipartBody.Part?,
    ): EmptyResponse {
        Timber.tag("AMPQChatRestApiImpl").d(
            "sendMessage init $toUid, $text, $attachmentUrl, $messageType, ${voice?.body}"
        )
        return retrofitContract.sendMessage(
            key = key.asPlainTextBody(),
            toUid = toUid.asPlainTextBody(),
            text = text.asPlainTextBody(),
            imageUrl = attachmentUrl?.asPlainTextBody(),
            messageType = messageType.asPlainTextBody(),
            from = from.asPlainTextBody(),
            voice = voice
        )
    }

    /**
     * Posts through the contract's getPaidMessages, which uses the same path as getMessages but
     * decodes the reply as GetEmptyStateData.
     */
    override suspend fun getPaidMessages(
        key: String,
        count: Int,
        offset: Int,
        buddyId: Long,
        from: Int
    ): Pair<Int?, FleaMarketItem?> {
        Timber.tag("AMPQChatRestApiImpl").d("getMessages init")
        val getMessagesData = retrofitContract.getPaidMessages(
            key = key.asPlainTextBody(),
            count = count.asPlainTextBody(),
            offset = offset.asPlainTextBody(),
            buddyId = buddyId.asPlainTextBody(),
            from = from.asPlainTextBody(),
        )
        Timber.tag("AMPQChatRestApiImpl")
            .d("market = ${getMessagesData.response?.market?.title}")
        // A null response gives Pair(null, null); otherwise each side is null only when that field
        // is null or absent in the reply.
        return Pair(
            first = getMessagesData.response?.paid,
            second = getMessagesData.response?.market
        )
    }

    /**
     * Uses an expression body, so the return type is inferred from the contract call; unlike the
     * other methods here, this one logs nothing.
     */
    override suspend fun likeMessage(
        key: String,
        messageId: Long,
        likeType: Int
    ) = retrofitContract.likeMessage(
        key = key.asPlainTextBody(),
        messageId = messageId.asPlainTextBody(),
        likeType = likeType.asPlainTextBody()
    )

    override suspend fun deleteDialog(
        key: String,
        buddyId: Long
    ): IntResponse {
        Timber.tag("AMPQChatRestApiImpl").d("deleteDialog init")
        return retrofitContract.deleteDialog(
            key = key.asPlainTextBody(),
            buddyId = buddyId.asPlainTextBody()
        )
    }

    override suspend fun readDialog(key: String, buddyId: Long): ReadDialogResponse {
        Timber.tag("AMPQChatRestApiImpl").d("readDialog init")
        return retrofitContract.readDialog(
            key = key.asPlainTextBody(),
            buddyId = buddyId.asPlainTextBody()
        )
    }

    override suspend fun deleteMessage(key: String, messageId: Long): IntResponse {
        Timber.tag("AMPQChatRestApiImpl").d("deleteMessage init")
        return retrofitContract.deleteMessage(
            key = key.asPlainTextBody(),
            messageId = messageId.asPlainTextBody()
        )
    }
}
