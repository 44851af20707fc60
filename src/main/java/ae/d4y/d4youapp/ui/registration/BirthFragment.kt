/*
 * Collects a birth date from separate day, month and year fields, checks it and moves registration
 * on to city selection. The day and month watchers hide their hints once text appears and move
 * focus forward after two characters, so typing flows from day to month to year. On Next, the
 * fields are checked in order, and the first failure shows a toast and stops. The parsed date must
 * give an age from 18 to 100. A valid date goes to the activity-scoped RegistrationViewModel
 * before navigating, and the isGoogleAuth argument received here is passed on unchanged.
 */
package ae.d4y.d4youapp.ui.registration

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.util.Either
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import ae.d4y.d4youapp.databinding.BirthFragmentBinding
import dagger.hilt.android.AndroidEntryPoint
import org.threeten.bp.LocalDate
import org.threeten.bp.Period

@AndroidEntryPoint
class BirthFragment : Hilt_BirthFragment(R.layout.birth_fragment) {

    private val binding: BirthFragmentBinding by viewBinding(CreateMethod.BIND)
    /**
     * Scoped to the activity, so the birthday sent here outlives this fragment and is shared with
     * any fragment of the same activity that requests this view model type.
     */
    private val viewModel: RegistrationViewModel by activityViewModels()
    private val args: BirthFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.nextButton.setOnClickListener { onNextButtonClicked() }

        binding.dayTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.dayHint.visibility = if (s.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                // Two characters complete a day, so focus jumps to the month field; the hint check
                // above runs first, so it still reflects this field's text.
                if (s != null && s.length >= 2) {
                    binding.monthTextInput.requestFocus()
                }
            }
        })

        binding.monthTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.monthHint.visibility = if (s.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                if (s != null && s.length >= 2) {
                    binding.yearTextInput.requestFocus()
                }
            }
        })

        binding.yearTextInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The year field only toggles its hint, because it is the last field and focus has
                // nowhere further to move.
                binding.yearHint.visibility = if (s.isNullOrBlank()) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
            }
        })
    }

    private fun onNextButtonClicked() {
        val day = binding.dayTextInput.text.toString()
        val month = binding.monthTextInput.text.toString()
        val year = binding.yearTextInput.text.toString()

        if (day.isBlank()) {
            toast(Either.Right(R.string.error_empty_day))
            return
        }

        if (month.isBlank()) {
            toast(Either.Right(R.string.error_empty_month))
            return
        }

        // && binds tighter than ||, so this rejects a lone "0" or any month containing a
        // non-digit; values such as "00" or "13" pass here and are caught later by LocalDate.of.
        if (month.first() == '0' && month.length < 2 || !TextUtils.isDigitsOnly(month)) {
            toast(Either.Right(R.string.error_incorrect_data))
            return
        }

        if (year.isBlank()) {
            toast(Either.Right(R.string.error_empty_year))
            return
        }

        // Drop a leading zero from the month, e.g. "05" -> 5
        val realMonth = if (month.first() == '0') {
            month[1].toString()
        } else {
            month
        }.toInt()

        // LocalDate.of throws for impossible values such as month 13 or day 31 in April, and toInt
        // throws for non-numeric day or year text, which is never digit-checked; both cases land
        // in this catch and show the same error.
        val localDate: LocalDate = try {
            LocalDate.of(year.toInt(), realMonth, day.toInt())
        } catch (e: Exception) {
            toast(Either.Right(R.string.error_incorrect_data))
            return
        }

        val now = LocalDate.now()
        // This counts whole years completed since the birthday, so the age only goes up on
        // the birthday itself.
        val age = Period.between(localDate, now).years

        // Only users aged 18 to 100 may continue
        if (age !in 18..100) {
            // A birth date in the future gives a negative age and is stopped here too, as is
            // someone whose 18th birthday is tomorrow, since Period reports 17 full years.
            toast(R.string.warning_of_minors, true)
            return
        }

        // The date is stored before navigating, so it is already in the view model when the next
        // destination is shown.
        viewModel.accept(
            RegistrationViewModel.UiAction.UpdateBirthday(
                localDate
            )
        )

        findNavController().navigate(
            BirthFragmentDirections.actionBirthFragmentToSelectCityFragment(args.isGoogleAuth)
        )
    }
}
