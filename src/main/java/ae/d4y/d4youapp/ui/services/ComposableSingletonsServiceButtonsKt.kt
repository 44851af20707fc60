/*
 * Holds fixed composable lambdas: two empty RowScope bodies, and two that draw ServiceButtons with
 * do-nothing click handlers on a gray and a black background.
 */
package ae.d4y.d4youapp.ui.services

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

val lambda1: @Composable androidx.compose.foundation.layout.RowScope.() -> kotlin.Unit = {  }
val lambda2: @Composable androidx.compose.foundation.layout.RowScope.() -> kotlin.Unit = {  }

val lambda3: @Composable () -> kotlin.Unit = {
    ServiceButtons(onMarketClicked = {}, onEventClicked = {}, modifier = Modifier.background(Color.Gray))
}

val lambda4: @Composable () -> kotlin.Unit = {
    ServiceButtons(onMarketClicked = {}, onEventClicked = {}, modifier = Modifier.background(Color.Black))
}
