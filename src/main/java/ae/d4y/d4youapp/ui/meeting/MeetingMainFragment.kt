/*
 * Shows a paged list of meetings and lets the user pick a city filter, open a meeting or start
 * creating one. The view model's meetings flow is collected while the view is started and fed to a
 * paging adapter. That adapter is wrapped with load-state header and footer rows whose retry
 * reruns the failed load. A city picked in another activity goes back to the view model as an
 * action. The list reloads on every resume and whenever a fragment result arrives under the
 * refresh key.
 */
package ae.d4y.d4youapp.ui.meeting

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MeetingMainFragmentBinding
import ae.d4y.d4youapp.ui.countypick.PickCountryActivity
import ae.d4y.d4youapp.ui.countypick.PickedCity
import ae.d4y.d4youapp.ui.friendlist.ListLoadStateAdapter
import ae.d4y.d4youapp.util.extensions.hide
import ae.d4y.d4youapp.viewmodel.MeetingMainViewModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class MeetingMainFragment : Hilt_MeetingMainFragment(R.layout.meeting_main_fragment)  {

    private val viewModel by viewModels<MeetingMainViewModel>()

    private val binding by viewBinding(MeetingMainFragmentBinding::bind)

    /**
     * The picker returns its choice in the "picked_city_extra" extra; a cancelled pick or missing
     * extra gives null, which shows a toast and leaves the filter unchanged.
     */
    private val countryLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val city = result.data?.getParcelableExtra<PickedCity>("picked_city_extra")
        if (city == null) {
            toast(R.string.city_was_not_picked)
        } else {
            viewModel.accept(MeetingMainViewModel.UiAction.SetCityPicked(city))
        }
    }

    internal val adapter by lazy {
        // Each tapped item's id becomes the navigation argument of the meeting detail screen.
        MeetingMainAdapter {
            findNavController().navigate(
                MeetingMainFragmentDirections.actionMeetingMainFragmentToMeetingFragment(
                    it.id
                )
            )
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recyclerView.adapter = adapter

        val meetings = viewModel.meetings
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            // Collection stops when the view falls below STARTED and restarts on return, so pages
            // are not submitted while the screen is stopped.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                meetings.collect {
                    adapter.submitData(lifecycle, it)
                    binding.progressBar.hide()
                }

            }
        }

        binding.filterrImageView.setOnClickListener {
            countryLaunch.launch(Intent(requireContext(), PickCountryActivity::class.java))
        }

        // This wrapped adapter replaces the plain one set above, so load progress and errors
        // appear as list rows.
        binding.recyclerView.adapter = adapter.withLoadStateHeaderAndFooter(
            header = ListLoadStateAdapter { adapter.retry() },
            footer = ListLoadStateAdapter { adapter.retry() }
        )

        // Another screen can post a result under this key to make the list reload.
        setFragmentResultListener(
            MEETING_REFRESH_MAIN
        ) { _, _ ->
            adapter.refresh()
        }

        binding.filterImageView.setOnClickListener { back() }
        binding.newPostImageView.setOnClickListener {
            findNavController().navigate(
                MeetingMainFragmentDirections.actionMeetingMainFragmentToCreateMeetingFragment()
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing reloads from the first page, so changes made elsewhere show after returning.
        adapter.refresh()
    }

    companion object {
        private const val MEETING_REFRESH_MAIN = "MEETING-refresh-MAIN"
    }
}
