/*
 * Function object that takes an Either<String, Int> and ignores it.
 */
package ae.d4y.d4youapp.viewmodel

import ae.d4y.d4youapp.util.Either

object EitherIgnorer : (Either<String, Int>) -> Unit {
    override fun invoke(it: Either<String, Int>) {
    }

}
