/*
 * Declares the chat server calls in plain Kotlin types. Each call suspends and takes the key
 * string first, and ChatRestApiImpl turns the arguments into multipart parts for
 * ChatRetrofitContract.
 */
package com.drabetro.chat.api

import com.drabetro.chat.api.model.EmptyResponse
import com.drabetro.chat.api.model.FleaMarketItem
import com.drabetro.chat.api.model.GetDialogsResponse
import com.drabetro.chat.api.model.GetMessagesResponse
import com.drabetro.chat.api.model.ReadDialogResponse
import com.drabetro.chat.api.model.common.LikeMessageResponse
import com.drabetro.flopicommons.IntResponse
import okhttp3.MultipartBody

interface ChatRestApi {

    /**
     * Gets the messages currently in this dialog starting from the [offset]
     * message and returns no more than [count] messages.
     */
    suspend fun getMessages(
        key: String,
        count: Int,
        offset: Int,
        buddyId: Long,
        from: Int
    ): GetMessagesResponse

    suspend fun getDialogs(
        key: String,
        count: Int,
        offset: Int
    ): GetDialogsResponse

    /**
     * attachmentUrl and voice may be null, in which case ChatRestApiImpl leaves that part out of
     * the request.
     */
    suspend fun sendMessage(
        key: String,
        toUid: Long,
        text: String,
        attachmentUrl: String?,
        messageType: Int,
        from: Int,
        voice: MultipartBody.Part?,
    ): EmptyResponse

    /**
     * Returns the response's paid value and market item. Either one is null when the server omits
     * that field or the whole response.
     */
    suspend fun getPaidMessages(
        key: String,
        count: Int,
        offset: Int,
        buddyId: Long,
        from: Int
    ): Pair<Int?, FleaMarketItem?>

    suspend fun deleteDialog(
        key: String,
        buddyId: Long,
    ): IntResponse

    suspend fun readDialog(
        key: String,
        buddyId: Long,
    ): ReadDialogResponse

    suspend fun likeMessage(
        key: String,
        messageId: Long,
        likeType: Int
    ): LikeMessageResponse

    suspend fun deleteMessage(
        key: String,
        messageId: Long
    ): IntResponse

}
