/*
 * Coroutine exception handler that logs the context and the exception as Timber warnings.
 */
package ae.d4y.d4youapp.util

import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

val timberHandler = CoroutineExceptionHandler { context, e ->
    Timber.tag("CoroutineError").w("Error at $context")
    Timber.tag("CoroutineError").w(e)
}
