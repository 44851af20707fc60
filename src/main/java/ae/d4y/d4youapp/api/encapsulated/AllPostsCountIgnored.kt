/*
 * Takes a post count and discards it without any effect.
 */
package ae.d4y.d4youapp.api.encapsulated

object AllPostsCountIgnored : (Int) -> Unit {
    override fun invoke(it: Int) {}
}
