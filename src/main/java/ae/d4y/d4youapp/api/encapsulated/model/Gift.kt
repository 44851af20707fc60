/*
 * A gift with its id, image, sender name, optional text and optional sender id.
 */
package ae.d4y.d4youapp.api.encapsulated.model

data class Gift(
    val id: Long,
    val image: FlopiImage,
    val sender: String,
    val text: String?,
    val idSender: Long?,
)
