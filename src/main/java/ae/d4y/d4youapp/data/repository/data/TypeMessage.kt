/*
 * Closed set of two message kinds: text with images, or voice.
 */
package ae.d4y.d4youapp.data.repository.data

sealed interface TypeMessage {
    object TextAndImage : TypeMessage
    object Voice : TypeMessage
}
