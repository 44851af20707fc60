/*
 * Draws two white, shadowed buttons stacked in one box, clipped by TopTriangleShape and
 * BottomTriangleShape, each with an icon and a label for the flea market and meetings services.
 * The outer layout reads its constraints, picks the largest rectangle with a 1:2 width-to-height
 * ratio that fits, and sizes the inner box to it. Both buttons fill that box. Each label column
 * takes a quarter-sized corner: the first at top start, the second at bottom end. Clicks go
 * straight to the two callbacks passed in by the caller.
 */
package ae.d4y.d4youapp.ui.services

import ae.d4y.d4youapp.R
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.coerceAtLeast
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ServiceButtons(
    onMarketClicked: () -> Unit,
    onEventClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    BoxWithConstraints(modifier = modifier, contentAlignment = Alignment.Center) {
        // Keep a 1:2 width-to-height ratio that fits into the available space
        val (shortEdge, longEdge) = if (maxWidth * 2 < maxHeight) {
            Pair(maxWidth, maxWidth * 2)
        } else {
            Pair(maxHeight / 2, maxHeight)
        }
        // Padding is applied before size, so the margins come out of the space the size request is
        // measured against.
        Box(
            modifier = Modifier
                .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 32.dp)
                .size(width = shortEdge, height = longEdge),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn first, so every later child lies above it. Because clip is true in shadow, the
            // white background is also cut to the top triangle shape.
            Button(
                modifier = Modifier
                    .fillMaxSize()
                    .shadow(elevation = 4.dp, TopTriangleShape(), true),
                onClick = onMarketClicked,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                content = {}
            )
            // Holds the market icon and label. It has no align of its own, so it takes the box's
            // TopStart alignment.
            Column(
                modifier = Modifier
                    .size(width = shortEdge / 2, height = longEdge / 2)
                    .padding(top = shortEdge/2 - 20.dp, end = TriangleConstants.space),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_ragfail),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentSize(),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(id = R.string.flea_market),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 6.dp),
                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
                )
            }
            // Drawn after the market column, so its clipped white shape covers that column
            // wherever the two overlap.
            Button(
                modifier = Modifier
                    .fillMaxSize()
                    .shadow(elevation = 4.dp, BottomTriangleShape(), true),
                onClick = onEventClicked,
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
                content = {}
            )
            Column(
                modifier = Modifier
                    .size(width = shortEdge / 2, height = longEdge / 2)
                    .align(Alignment.BottomEnd)
                    .padding(top = (shortEdge/2 - 40.dp).coerceAtLeast(0.dp), end = TriangleConstants.space),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_meeting),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .wrapContentSize(),
                    tint = Color.Unspecified
                )
                Text(
                    text = stringResource(id = R.string.meetings),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = 6.dp),
                    style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium)
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
@Preview(device = Devices.PIXEL_C)
fun ServiceButtonsPreview() {
    MaterialTheme {
        // In a 72 by 160 box the width limits, giving a 72 by 144 rectangle.
        ServiceButtons(
            onMarketClicked = {},
            onEventClicked = {},
            modifier = Modifier
                .width(72.dp)
                .height(160.dp)
        )
    }
}

@Composable
@Preview(showBackground = true)
@Preview(device = Devices.PIXEL_C, showBackground = true)
fun ServiceButtonsPreviewLand() {
    MaterialTheme {
        // fillMaxWidth fixes the width to the full preview width, and size(120.dp) can then only
        // set the height, since size stays within incoming constraints. On a wide preview the
        // height limits, giving 60 by 120.
        ServiceButtons(
            onMarketClicked = {},
            onEventClicked = {},
            modifier = Modifier
                .fillMaxWidth()
                .size(120.dp)
        )
    }
}
