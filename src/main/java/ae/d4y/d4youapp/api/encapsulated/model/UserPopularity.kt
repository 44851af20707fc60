/*
 * Turns an integer rating into one of three popularity levels.
 */
package ae.d4y.d4youapp.api.encapsulated.model

enum class UserPopularity {
    LOW, MEDIUM, HIGH;

    companion object {
        fun from(rating: Int): UserPopularity {
            // 1 gives MEDIUM and 2 gives HIGH; 0, 3, negatives and every other value fall back to
            // LOW.
            return when (rating) {
                1 -> MEDIUM
                2 -> HIGH
                else -> LOW
            }
        }
    }
}
