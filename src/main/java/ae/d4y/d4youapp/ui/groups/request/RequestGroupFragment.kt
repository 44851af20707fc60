/*
 * Shows a searchable list of requests and sends each user action to RequestGroupViewModel through
 * its accept method. onViewCreated builds RequestGroupAdapter, fills it with each state's friend
 * list from the view model's state flow, and handles news events that navigate back or show a
 * toast. The search field sends QueryChange on every edit and StartSearch on the keyboard's search
 * action. onResume asks for an empty-query search when both the field and the list are empty.
 * onDestroy drops the adapter.
 */
package ae.d4y.d4youapp.ui.groups.request

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.RequestListGroupFragmentBinding
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.viewmodel.RequestGroupViewModel
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RequestGroupFragment : Hilt_RequestGroupFragment(R.layout.request_list_group_fragment) {
  private val binding: RequestListGroupFragmentBinding by viewBinding(CreateMethod.BIND)
  private var adapter: RequestGroupAdapter? = null
  private val viewModel: RequestGroupViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The row callbacks wrap the row value in Accept or Cancel actions, so the adapter never talks
    // to the view model directly.
    adapter = RequestGroupAdapter(
      accept = { viewModel.accept(RequestGroupViewModel.UiAction.Accept(it)) },
      cancel = { viewModel.accept(RequestGroupViewModel.UiAction.Cancel(it)) }
    )

    // Collects only while the view is at least STARTED and stops below it. The adapter may
    // already be null, hence the safe call.
    viewLifecycleOwner.lifecycle.coroutineScope.launch {
      viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        viewModel.state.collect { state ->
          adapter?.submitList(state.friend)
        }
      }
    }

    // The news events are tied to the view lifecycle, so they arrive only while this view exists.
    viewModel.news.observe(viewLifecycleOwner, Observer { event ->
      when (event) {
        RequestGroupViewModel.Event.NavBack -> back()
        is RequestGroupViewModel.Event.ToastMsg -> toast(event.msg.toString())
      }
    })

    binding.friendList.adapter = adapter

    binding.backImageView.setOnClickListener { findNavController().popBackStack() }

    binding.searchEditText.apply {
      hint = getString(R.string.search)
      // Returning true consumes only the search action, and every other action falls through to
      // default handling.
      setOnEditorActionListener { _, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
          viewModel.accept(RequestGroupViewModel.UiAction.StartSearch(this.text.toString()))
          hideKeyboard()
          true
        } else false
      }
      addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        override fun afterTextChanged(p0: Editable?) {
          viewModel.accept(RequestGroupViewModel.UiAction.QueryChange(p0.toString()))
        }
      })
    }

    // A view holds one click listener, so this replaces the popBackStack listener set above.
    binding.backImageView.setOnClickListener { back() }
  }

  override fun onResume() {
    super.onResume()
    // For example, on a first resume with an empty field and zero items, this loads the list with
    // an empty query.
    if (binding.searchEditText.text.isNullOrBlank() && adapter?.itemCount!! < 1) {
      viewModel.accept(RequestGroupViewModel.UiAction.StartSearch(""))
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    adapter = null
  }
}
