/*
 * Shows a dropdown of orientations from PickOrientationViewModel's state, filtered by the user's
 * gender, and hands the chosen entry back to the calling screen. onCreate styles the status bar,
 * reuses the country-picker layout with orientation labels, then collects state and rebuilds the
 * adapter each time a list arrives. A tap maps the shown name back to its list entry, returns it
 * under PICKED_ORIENTATION_EXTRA and finishes.
 */
package ae.d4y.d4youapp.ui.pickorientation

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Gender
import ae.d4y.d4youapp.databinding.PickCountryActivityBinding
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.initWith
import ae.d4y.d4youapp.viewmodel.PickOrientationViewModel

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class PickOrientationActivity : Hilt_PickOrientationActivity() {

    companion object {
        const val PICKED_ORIENTATION_EXTRA = "picked_orientation_extra"
    }

    lateinit var binding: PickCountryActivityBinding
    private val viewModel: PickOrientationViewModel by viewModels()
    lateinit var countryAdapter: ArrayAdapter<String>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(window) {
            statusBarColor = getColor(R.color.color_background)
            with(decorView) { systemUiVisibility = systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR }
        }
        binding = PickCountryActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.editField.adjust()
        // Each state emission overwrites userGender before the filter reads it.
        var userGender: Gender? = null
        binding.editField.autoComplete.hint = getText(R.string.choice_orientation)
        binding.title.setText(R.string.choice_orientation)
        lifecycleScope.launchWhenCreated {
            viewModel.state.collectLatest {
                userGender = it.gender
                // Until state carries a list, no adapter is built.
                it.list ?: return@collectLatest
                // For a null gender, or one that is neither FEMALE nor MALE, both filter branches
                // fail, so the dropdown is empty.
                countryAdapter = binding.editField.autoComplete.initWith(
                    it.list
                        // Orientation 2 is hidden for women, orientation 3 for men
                        .filter {
                            (it.id != 2L) && userGender == Gender.FEMALE ||
                            (it.id != 3L) && userGender == Gender.MALE
                        }
                        .map { it.name },
                    R.layout.item_simple_dropdown
                )
            }
        }
        binding.editField.autoComplete.setOnItemClickListener { _, _, position, _ ->
            val item = countryAdapter.getItem(position) ?: return@setOnItemClickListener
            // The match is by display name, so if names repeat, the first matching entry is
            // returned.
            val orientation = viewModel.state.value.list
                ?.find { it.name == item }
                ?: return@setOnItemClickListener
            // RESULT_OK is set only after a match, so leaving any other way gives the caller the
            // default cancelled result.
            with(Intent()) {
                putExtra(PICKED_ORIENTATION_EXTRA, orientation)
                setResult(RESULT_OK, this)
            }
            finish()
        }
    }
}
