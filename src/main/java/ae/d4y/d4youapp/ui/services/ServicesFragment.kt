/*
 * Hosts the services screen as Compose content inside a view-bound layout. Three entries each
 * navigate through the fragment's NavController using factories from ServicesFragmentDirections.
 * The market and event entries are callbacks passed to ServiceButtons, and the groups entry is a
 * white button stacked on top of them. The content is set in onViewCreated, because the binding
 * only resolves once the view exists.
 */
package ae.d4y.d4youapp.ui.services

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ServicesFragmentBinding
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ServicesFragment : Hilt_ServicesFragment(R.layout.services_fragment) {
    /**
     * CreateMethod.BIND binds to the view the superclass already inflated from
     * R.layout.services_fragment. This means the binding is usable only between onViewCreated and
     * view destruction.
     */
    private val binding by viewBinding<ServicesFragmentBinding>(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so returning from a destination rebuilds the whole
        // Compose tree.
        binding.marketComposable.setContent {
            MaterialTheme {
                // The groups button lies over the bottom margin that ServiceButtons keeps below its shape.
                Box {
                    ServiceButtons(
                        onMarketClicked = {
                            findNavController()
                                .navigate(directions = ServicesFragmentDirections.actionBottomNavServicesToFleaMarketFragment())
                        },
                        onEventClicked = {
                            findNavController()
                                .navigate(directions = ServicesFragmentDirections.actionBottomNavServicesToMeetingMainFragment())
                        }
                    )
                    // The button is declared after ServiceButtons inside the Box, so it draws
                    // above it and takes touches there. It is pinned to the bottom centre of the
                    // Box.
                    Button(
                        modifier = Modifier.align(Alignment.BottomCenter),
                        onClick = {
                            findNavController()
                                .navigate(directions = ServicesFragmentDirections.actionBottomNavServicesToGroupsMainFragment())
                        },
                        colors = ButtonDefaults.buttonColors(backgroundColor = Color.White)
                    ) {
                        Text(text = stringResource(id = R.string.groups), style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium))
                    }
                }
            }
        }
    }
}
