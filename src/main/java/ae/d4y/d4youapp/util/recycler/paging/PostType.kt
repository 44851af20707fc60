/*
 * Gives author kinds the numeric codes that userPostType is compared against.
 */
package ae.d4y.d4youapp.util.recycler.paging

enum class PostType(val number: Int) {

    User(1),

    Group(2)
}
