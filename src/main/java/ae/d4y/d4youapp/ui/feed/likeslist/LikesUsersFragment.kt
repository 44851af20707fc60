/*
 * Shows a paged list of users from LikesUsersViewModel, reusing the blacklist layout. The toolbar
 * gets the likes title, tapping a row opens that user's profile, and each PagingData from the view
 * model's like flow goes to the LikeAdapter while the view is started.
 */
package ae.d4y.d4youapp.ui.feed.likeslist

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.BlacklistFragmentBinding
import ae.d4y.d4youapp.viewmodel.LikesUsersViewModel
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LikesUsersFragment : Hilt_LikesUsersFragment(R.layout.blacklist_fragment) {

    /**
     * BIND attaches to the view the fragment already inflated from its layout, so the binding is
     * only usable while that view exists.
     */
    private val binding: BlacklistFragmentBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: LikesUsersViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbarTitleTextView.text = getText(R.string.likes)
        binding.backImageView.setOnClickListener {
            back()
        }

        // Tapping a row passes just the user's id to the profile destination.
        binding.list.adapter = LikeAdapter { user ->
            this.findNavController().navigate(
                LikesUsersFragmentDirections.actionLikesUsersFragmentToBottomNavProfile(
                    user.id
                )
            )
        }

        // Collect the paged likes only while the view is at least started
        val like = viewModel.like
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // submitData suspends while its data stays current, so each emission gets its own
                // coroutine and collect can move on to the next one.
                like.collect { data ->
                    lifecycleScope.launch {
                        (binding.list.adapter as LikeAdapter).submitData(data)
                    }
                }
            }
        }
    }
}
