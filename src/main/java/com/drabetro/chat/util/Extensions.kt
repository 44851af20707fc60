/*
 * Logs uncaught coroutine failures and turns strings and numbers into plain-text OkHttp request
 * bodies; the Long and Int forms go through toString and then the String form.
 */
package com.drabetro.chat.util

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import timber.log.Timber

/**
 * Only logs the failure as a warning under the CoroutineError tag and never rethrows it.
 */
val loggerHandler = object : CoroutineExceptionHandler {
    override val key: CoroutineContext.Key<CoroutineExceptionHandler>
        get() = CoroutineExceptionHandler

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.tag("CoroutineError")
            .w(exception)
    }
}

fun String.asPlainTextBody() = this.toRequestBody("text/plain".toMediaTypeOrNull())

fun Long.asPlainTextBody() = this.toString()
    .asPlainTextBody()

fun Int.asPlainTextBody() = this.toString()
    .asPlainTextBody()
