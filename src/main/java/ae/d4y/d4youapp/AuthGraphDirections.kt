/*
 * Wraps one navigation action id in NavDirections for NavController.navigate; the private
 * constructor leaves the companion function as the only entry.
 */
package ae.d4y.d4youapp

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class AuthGraphDirections private constructor() {
    companion object {
        fun actionIfUserAreBlocked(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_if_user_are_blocked)
        }
    }
}
