/*
 * Shows the view model's events in a RecyclerView and turns a tapped event into a deep-link
 * navigation. The events flow is collected only while the view is at least STARTED, and each
 * emitted value goes to the adapter through submitData. Clicks come back from the adapter as a
 * LiveData of events. A click's destination is chosen in a fixed order: post first, then meeting,
 * then kind, and the sender's profile as the fallback.
 */
package ae.d4y.d4youapp.ui.chats

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.EventsFragmentBinding
import ae.d4y.d4youapp.deeplink.DeepLinkTarget
import ae.d4y.d4youapp.model.domain.Event.Kind
import ae.d4y.d4youapp.util.recycler.adapter.EventsAdapter
import ae.d4y.d4youapp.util.recycler.decorations.OffsetItemDecoration
import ae.d4y.d4youapp.viewmodel.EventsViewModel

import android.os.Bundle
import android.view.View

import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.launch

@AndroidEntryPoint
class EventsFragment() :
    Hilt_EventsFragment(R.layout.events_fragment) {

    private val viewModel: EventsViewModel by viewModels()
    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.events_fragment instead
     * of inflating a new one.
     */
    private val binding by viewBinding<EventsFragmentBinding>(CreateMethod.BIND)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = EventsAdapter()
        binding.eventsRecycler.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            addItemDecoration(
                OffsetItemDecoration(
                    10,
                    10,
                    10,
                    20,
                    requireContext(),
                    true
                )
            )
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the view drops below STARTED and restarts when it
            // returns, so a stopped view gets no updates.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect {
                    // submitData is launched in its own coroutine, so a suspending submission does
                    // not hold up collection of the next emitted value.
                    viewLifecycleOwner.lifecycleScope.launch {
                        adapter.submitData(it)
                    }
                }
            }
        }

        adapter.itemClicked.observe(viewLifecycleOwner) {
            // Events without a post or meeting are routed by their kind
            when {
                // Checking postId first means an event that has both a postId and an eventId opens
                // the post. A missing commentId is passed as -1.
                it.postId != null -> {
                    findNavController().navigate(
                        DeepLinkTarget.Post(
                            it.postId!!.toLong(),
                            it.commentId ?: -1L).uri
                        )
                }

                it.eventId != null -> {
                    findNavController().navigate(
                        DeepLinkTarget.Meeting(
                            it.eventId!!.toInt()).uri
                        )
                }

                // MEW_MSG and LIKE_MESSAGE both open the chat with the sender `who`. GIFT opens
                // the present screen with no argument.
                it.kind == Kind.MEW_MSG -> {
                    findNavController().navigate(
                            DeepLinkTarget.ChatMsg(
                                it.who.toInt()).uri
                        )
                }

                it.kind == Kind.GIFT -> {
                    findNavController().navigate(DeepLinkTarget.Present().uri)
                }

                it.kind == Kind.LIKE_MESSAGE -> {
                    findNavController().navigate(
                            DeepLinkTarget.ChatMsg(
                                it.who.toInt()).uri
                        )
                }

                else -> {
                    // Every other kind with no post or meeting opens the profile of `who`.
                    findNavController().navigate(
                            DeepLinkTarget.ToProfile(
                                it.who.toInt()).uri
                        )
                }
            }
        }
    }
}
