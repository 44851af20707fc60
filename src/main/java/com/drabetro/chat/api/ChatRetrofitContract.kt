/*
 * Describes the chat endpoints for Retrofit. Each method is a multipart POST, and its @Part names
 * are the form field names the server reads. Every value arrives as a RequestBody built by
 * ChatRestApiImpl, and a null part is omitted from the body.
 */
package com.drabetro.chat.api

import com.drabetro.chat.api.model.EmptyResponse
import com.drabetro.chat.api.model.GetDialogsResponse
import com.drabetro.chat.api.model.GetEmptyStateData
import com.drabetro.chat.api.model.GetMessagesResponse
import com.drabetro.chat.api.model.ReadDialogResponse
import com.drabetro.chat.api.model.common.LikeMessageResponse
import com.drabetro.flopicommons.IntResponse
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface ChatRetrofitContract {
    /**
     * The peer's id goes out as the field uid here, and also in getPaidMessages, deleteDialog and
     * readDialog.
     */
    @Multipart
    @POST("message/get_messages_v4")
    suspend fun getMessages(
        @Part("key") key: RequestBody,
        @Part("count") count: RequestBody,
        @Part("offset") offset: RequestBody,
        @Part("uid") buddyId: RequestBody,
        @Part("from") from: RequestBody,
    ): GetMessagesResponse

    @Multipart
    @POST("message/get_dialogs")
    suspend fun getDialogs(
        @Part("key") key: RequestBody,
        @Part("count") count: RequestBody,
        @Part("offset") offset: RequestBody,
    ): GetDialogsResponse

    @Multipart
    @POST("message/r_create_v4")
    suspend fun sendMessage(
        @Part("key") key: RequestBody,
        @Part("to_id") toUid: RequestBody,
        @Part("text") text: RequestBody,
        @Part("image_path") imageUrl: RequestBody?,
        @Part("mess_type") messageType: RequestBody,
        @Part("from") from: RequestBody,
        @Part voice: MultipartBody.Part?
    ): EmptyResponse

    /**
     * Same path and fields as getMessages, but the reply is decoded into GetEmptyStateData
     * instead.
     */
    @Multipart
    @POST("message/get_messages_v4")
    suspend fun getPaidMessages(
        @Part("key") key: RequestBody,
        @Part("count") count: RequestBody,
        @Part("offset") offset: RequestBody,
        @Part("uid") buddyId: RequestBody,
        @Part("from") from: RequestBody,
    ): GetEmptyStateData

    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * segment in the base URL.
     */
    @Multipart
    @POST("/message/like")
    suspend fun likeMessage(
        @Part("key") key: RequestBody,
        @Part("id_message") messageId: RequestBody,
        @Part("type") likeType: RequestBody,
    ): LikeMessageResponse

    @Multipart
    @POST("message/delete_dialog")
    suspend fun deleteDialog(
        @Part("key") key: RequestBody,
        @Part("uid") buddyId: RequestBody,
    ): IntResponse

    @Multipart
    @POST("message/read_dialog")
    suspend fun readDialog(
        @Part("key") key: RequestBody,
        @Part("uid") buddyId: RequestBody,
    ): ReadDialogResponse

    /**
     * The message id goes out as message_id here, but as id_message in likeMessage.
     */
    @Multipart
    @POST("message/delete_message")
    suspend fun deleteMessage(
        @Part("key") key: RequestBody,
        @Part("message_id") messageId: RequestBody
    ): IntResponse
}
