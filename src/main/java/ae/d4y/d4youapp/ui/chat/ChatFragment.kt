/*
 * Runs a one-to-one chat screen: a message list, a text field whose send button swaps with a
 * microphone, photo attachments that pass through a filter screen, voice recording, and an
 * optional market item header. User actions go to ChatViewModel as UiAction values through accept.
 * The view model answers through the news LiveData, and each event becomes navigation, a toast, a
 * dialog or a view change. The chat and state flows are collected in the view lifecycle scope, so
 * collection stops when the view is destroyed. Fields such as isMessageEmpty, isAttachment and
 * recordEnable carry UI state between callbacks.
 */
package ae.d4y.d4youapp.ui.chat

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.ChatFragmentBinding
import ae.d4y.d4youapp.model.domain.MarketChat
import ae.d4y.d4youapp.photopicker.ImageSinglePicker
import ae.d4y.d4youapp.photopicker.filter.FilterData
import ae.d4y.d4youapp.ui.BaseFragment
import ae.d4y.d4youapp.ui.MainActivity
import ae.d4y.d4youapp.ui.chat.voice.AudioSwipeLayoutListener
import ae.d4y.d4youapp.ui.chats.SwipeToDelete
import ae.d4y.d4youapp.util.extensions.CurrencyUtils
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.collapse
import ae.d4y.d4youapp.util.extensions.load
import ae.d4y.d4youapp.util.extensions.show
import ae.d4y.d4youapp.viewmodel.ChatViewModel
import ae.d4y.d4youapp.viewmodel.ChatViewModel.Event

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.luck.picture.lib.permissions.PermissionChecker

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener

import timber.log.Timber

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment(R.layout.chat_fragment) {

  private val args: ChatFragmentArgs by navArgs()
  /**
   * Read from the chatId argument on each access; the profile navigation below passes this chat id
   * as the profileId.
   */
  private val buddyId: Long get() = args.chatId
  internal val viewModel: ChatViewModel by viewModels()
  internal val binding by viewBinding<ChatFragmentBinding>(CreateMethod.BIND)
  /**
   * Nullable so onSwipeToDeleteMessage does nothing if it is called before onViewCreated assigns
   * the adapter.
   */
  internal var adapter: ChatAdapter? = null
  /**
   * Set by the text watcher from the trimmed text, so text made only of spaces counts as empty.
   */
  private var isMessageEmpty = true
  private var isAttachment = false
  private var imagePicker : ImageSinglePicker? = null
  /**
   * Tracks whether RECORD_AUDIO is granted; it is rechecked on every recorder touch, microphone
   * click and permission result.
   */
  private var recordEnable = false

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // The filter screen returns the edited image under the "single" key; if no Uri comes back, a
    // failure toast is shown instead of attaching.
    setFragmentResultListener("filter_fragment_args") { _, bundle ->
      val resultUri: Uri? = bundle.getParcelable("single")
      if (resultUri != null){
        viewModel.accept(ChatViewModel.UiAction.AttachmentPicked(resultUri))
        // The send button is forced on even when the text is empty, because an attachment alone
        // can be sent.
        activateSendMessageButton(isAttachment = true)
      } else toast(R.string.attach_photo_failed)
    }

    // The picker does not attach anything itself: it navigates to the filter screen, and the
    // filtered image comes back through the result listener above. A navigation
    // IllegalArgumentException is only logged.
    imagePicker = ImageSinglePicker(this,
      openFilterFragment = { uri, _ ->
        try {
          findNavController().navigate(ChatFragmentDirections.actionChatFragmentToFilterFragment(FilterData("single", uri)))
        }catch (e: IllegalArgumentException){
          Timber.tag("ChatFragment").w("Error Pick Photo")
        }
      })

    val onClickListener = object : ChatAdapter.OnCategoryClickListener {

        override fun onUserClicked(trader: MessageUIItem) {
          // The tapped item is ignored; this always opens the chat partner's profile through
          // buddyId.
          findNavController().navigate(R.id.bottom_nav_profile, bundleOf("profileId" to buddyId), null, null)
        }

        override fun onImageClicked(imageUrl: Uri) {
          openFullScreenImageView(imageUrl)
        }
      }

    // The three lambdas forward voice playback start, stop and state queries to the view model,
    // and viewModel.voice is handed to the adapter.
    val messageAdapter = ChatAdapter(viewLifecycleOwner, onClickListener, {
      viewModel.accept(ChatViewModel.UiAction.StartPlayVoice(it))
    },{
      viewModel.accept(ChatViewModel.UiAction.StopPlayVoice)
    },{
      viewModel.accept(ChatViewModel.UiAction.GetCurrentVoiceState(it))
    },viewModel.voice)

    messageAdapter.likeClicks.observe(viewLifecycleOwner) { message ->
      viewModel.accept(ChatViewModel.UiAction.LikeMessage(message.id))
    }
    adapter = messageAdapter

    binding.messageRecycler.run {
      // With no item animator, list changes from submitList are applied without change animations.
      itemAnimator = null
    }

    binding.chatContentLayout.adjustWithWindowInsets(adjustMarginTop = true, adjustMarginBottom = true)
    binding.backImageView.setOnClickListener { viewModel.accept(ChatViewModel.UiAction.BackClicked) }
    binding.marketBackImageView.setOnClickListener { viewModel.accept(ChatViewModel.UiAction.BackClicked) }

    binding.messageEditText.addTextChangedListener(object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
          isMessageEmpty = s.toString().trim().isEmpty()
          // Attachment presence is read from the view model's current state. For example, clearing
          // the text while a photo is attached still leaves the send button showing.
          activateSendMessageButton(isMessageEmpty, viewModel.state.value.attachments.isNotEmpty())
        }
        override fun afterTextChanged(s: Editable?) {}  })

    binding.sendImageView.setOnClickListener {
      // Disabled at once to block repeated sends. The Limit and ToastMsg events re-enable it, and
      // ClearField resets it through activateSendMessageButton.
      binding.sendImageView.isEnabled = false
      viewModel.accept(ChatViewModel.UiAction.SendMessage(binding.messageEditText.text.toString().trim()))
    }

    binding.messageRecycler.run {
      adapter = messageAdapter
      layoutManager = LinearLayoutManager(requireContext())

      // A swipe reports the adapter position, which onSwipeToDeleteMessage turns into a message
      // id.
      val swipeToDelete = SwipeToDelete(handler = this@ChatFragment::onSwipeToDeleteMessage)
      val itemTouchHelper = ItemTouchHelper(swipeToDelete)
      itemTouchHelper.attachToRecyclerView(this)
    }

    binding.messageInputLayout.setEndIconOnClickListener {
      viewModel.accept(ChatViewModel.UiAction.AddPhotoClicked)
    }

    KeyboardVisibilityEvent.setEventListener(
      requireActivity(),
      viewLifecycleOwner,
      object : KeyboardVisibilityEventListener {
        override fun onVisibilityChanged(isOpen: Boolean) {
          // keep the latest message visible above the keyboard
          if (isOpen && messageAdapter.itemCount > 0) {
            // The last index is itemCount - 1; the check above avoids scrolling to -1 on an empty
            // list.
            binding.messageRecycler.scrollToPosition(messageAdapter.itemCount - 1)
          }
        }
      }
    )

    binding.buddyAvatarImageView.setOnClickListener {
      // The transition name is set before the extras are built, so it matches the
      // "profileImageView" name used for the shared element.
      ViewCompat.setTransitionName(binding.buddyAvatarImageView, "profileImageView")
      val extras = FragmentNavigatorExtras(it to "profileImageView")
      onBuddyProfileClicked(extras)
    }

    binding.marketItem.setOnClickListener {
      onMarketItemClicked()
    }
    binding.marketItem2.setOnClickListener {
      onMarketItemClicked()
    }
    binding.marketUserNameTitle.setOnClickListener {
      onBuddyProfileClicked()
    }

    val itemInsertedFlow = messageAdapter.observeItemInserted()

    viewLifecycleOwner.lifecycleScope.launch {
      // observeScrollToLatest gets the insert flow and the adapter, and runs until the view
      // lifecycle scope ends.
      observeScrollToLatest(this@ChatFragment, itemInsertedFlow, messageAdapter, this@ChatFragment)
    }

    viewLifecycleOwner.lifecycleScope.launch {
      // Each emission replaces the adapter's whole list; the adapter computes the differences.
      viewModel.chat.collect { messages ->
        messageAdapter.submitList(messages)
      }
    }

    viewLifecycleOwner.lifecycleScope.launch {
      viewModel.state.collect { state ->
        isAttachment = state.attachments.isNotEmpty()
        // The market header is re-evaluated on every state emission, but it reads viewModel.market
        // rather than the state object.
        viewModel.market?.let { showMarketItem(it) } ?: hideMarketItem()
      }
    }

    viewModel.news.observe(viewLifecycleOwner) { event ->
      when (event) {
        Event.NavBack -> onBackClickedWithKeyboard()
        is Event.Limit -> {
          try {
            // The limit dialog receives the message that could not be sent. The send button is
            // re-enabled whether or not the navigation succeeds.
            findNavController().navigate(ChatFragmentDirections.actionChatFragmentToMessagesLimitDialog(event.msgToSend))
          }catch (e: IllegalArgumentException){}
          binding.sendImageView.isEnabled = true
        }
        is Event.ToastMsg -> {
          toast(event.msg)
          binding.sendImageView.isEnabled = true
        }
        Event.ClearField -> {
          // Clearing the text also fires the text watcher. The call below then, with its default
          // isAttachment of false, shows the microphone.
          binding.messageEditText.setText("")
          activateSendMessageButton(true)
        }
        is Event.MessageWasDeleted -> toast(R.string.message_was_successfully_deleted)
        is Event.MessageDeletionFailed -> {
          toast(event.reason)
          // Rebinding the row brings back the item that was swiped away, since the deletion
          // failed.
          messageAdapter.notifyItemChanged(event.adapterPosition)
        }
        Event.ShowAddAttachmentDialog -> {
          // The keyboard is hidden before the picker opens.
          hideKeyboard()
          imagePicker?.start()
        }
        Event.ShowDeleteAttachmentConfirm -> {
          MaterialDialog(requireContext()).show {
            title(R.string.delete_message_dialog_title)
            message(R.string.delete_message_dialog_body)
            // The attachment is removed only on the positive button; the negative button just
            // closes the dialog.
            positiveButton(R.string.yes) { viewModel.accept(ChatViewModel.UiAction.DeleteAttachment) }
            negativeButton(R.string.no)
          }
        }
        Event.StartRecordingVoice -> {
          activeRecordingVoice(true)
          Log.d("AUDIO RECORD","start record")
        }
        Event.EndRecordingVoice -> {
          activeRecordingVoice(false)
        }
        is Event.UpdateTimeRecording -> {
          binding.edCounter.setText(event.timeRecording)

        }
        Event.CallapsRecordingVoice -> {
          // The recording is submitted first and then the holder is cancelled, to reset its swipe
          // state.
          binding.audioHolder.submit()
          binding.audioHolder.cancel()
        }
      }
    }

    args.messageAfterMatch?.let {
      // A message passed in with the navigation arguments is sent once, each time this view is
      // created.
      viewModel.accept(ChatViewModel.UiAction.SendMessage(it))

      // This runs in the fragment's lifecycle scope, not the view's, and clears isLoading after
      // 100 ms.
      lifecycleScope.launch{
        delay(100)
        isLoading = false
      }
    }

    binding.closeImageView.setOnClickListener {
      viewModel.accept(ChatViewModel.UiAction.DeleteAttachment)
      // Here emptiness is the raw text length with no trimming, and the attachment is treated as
      // already gone.
      activateSendMessageButton(binding.messageEditText.text?.length == 0, false)
    }

    val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Long.toInt keeps the low 32 bits of the chat id, and that value is used as the notification
    // id to cancel.
    notificationManager.cancel(args.chatId.toInt())

    val audioSwipeLayoutListener = AudioSwipeLayoutListener()
    audioSwipeLayoutListener.setOnStart {
      activeRecordingVoice(true)
      viewModel.accept(ChatViewModel.UiAction.StartRecordingVoice)
    }
    audioSwipeLayoutListener.setOnStop {
      activeRecordingVoice(false)
      // Stopping passes true unless the swipe ended with CLOSED, so a cancelled swipe reports
      // false.
      viewModel.accept(ChatViewModel.UiAction.EndRecordingVoice(it != AudioSwipeLayoutListener.Action.CLOSED))
    }
    audioSwipeLayoutListener.setOnTime {
      viewModel.accept(ChatViewModel.UiAction.UpdateTimeRecording(it))
    }
    audioSwipeLayoutListener.setOnTimeEnd {
      // When the time runs out, the holder is collapsed and the recording ends as kept (true).
      viewModel.accept(ChatViewModel.UiAction.CalllapsRecordingVoice)
      viewModel.accept(ChatViewModel.UiAction.EndRecordingVoice(true))
    }
    binding.audioHolder.addListener(audioSwipeLayoutListener)

    binding.audioHolder.setTouchListener {
      // Returning false blocks the recording gesture. The permission request is asynchronous, so
      // the first touch without the grant returns false.
      val hasPermissions = checkPermissions()
      if (!hasPermissions){
        PermissionChecker.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSIONS_RECORD_AUDIO)
      }
      recordEnable = checkPermissions()
      return@setTouchListener recordEnable
    }
    // Sets the initial value before any touch happens.
    recordEnable = checkPermissions()

    binding.sendMicrophone.setOnClickListener {
      // The click only requests the permission if needed; recording itself starts from the audio
      // holder's touch.
      val hasPermissions = checkPermissions()
      if (!hasPermissions){
        PermissionChecker.requestPermissions(requireActivity(), arrayOf(Manifest.permission.RECORD_AUDIO), PERMISSIONS_RECORD_AUDIO)
      }
      recordEnable = checkPermissions()
    }
  }

  /**
   * Shows either the recording row or the text input row, never both at once.
   */
  private fun activeRecordingVoice(active: Boolean){
    binding.apply {
      recordingItems.isVisible = active
      messageInputLayout.isVisible = !active
    }
  }

  internal fun onSwipeToDeleteMessage(adapterPosition: Int) {
    adapter?.let { adapter ->
      val messageItem = adapter.currentList?.getOrNull(adapterPosition) ?: return
      viewModel.accept(ChatViewModel.UiAction.DeleteMessage(messageItem.id, adapterPosition))
    }
  }

  /**
   * This overload passes shared-element extras for the avatar transition; the one without them is
   * used for the name title.
   */
  private fun onBuddyProfileClicked(extras: FragmentNavigator.Extras){
    try {
      findNavController().navigate(R.id.bottom_nav_profile, bundleOf("profileId" to buddyId), null, extras)
    }catch (e: IllegalArgumentException){}
  }

  private fun onBuddyProfileClicked(){
    try {
      findNavController().navigate(R.id.bottom_nav_profile, bundleOf("profileId" to buddyId), null)
    }catch (e: IllegalArgumentException){}
  }

  private fun openFullScreenImageView(imageUrl: Uri) {

    try {
      findNavController().navigate(ChatFragmentDirections.actionChatFragmentToFullScreenImageDialog(imageUrl))
    }catch (e: IllegalArgumentException){}
  }

  private fun onMarketItemClicked() {
    // Nothing happens when there is no market or its id is null; the id is converted to Long for
    // the details screen.
    viewModel.market?.id?.let {
      try {
        findNavController().navigate(ChatFragmentDirections.actionChatFragmentToDetailsMarket(it.toLong()))
      }catch (e: IllegalArgumentException){}
    }
  }

  /**
   * The microphone shows only when the text is empty and there is no attachment. For example, the
   * text "hi" with no attachment shows the enabled send icon at full alpha and disables the audio
   * holder button.
   */
  internal fun activateSendMessageButton(isTextEmpty: Boolean = true, isAttachment: Boolean = false){
    if (isTextEmpty && !isAttachment) {
      binding.sendMicrophone.isVisible = true
      binding.sendMicrophone.isEnabled = true
      binding.sendImageView.isEnabled = false
      binding.sendImageView.isVisible = false
      binding.audioHolder.setButtonEnabled(true)
      binding.sendImageView.alpha = 0.75f
    } else {
      binding.sendImageView.isVisible = true
      binding.sendImageView.isEnabled = true
      binding.sendImageView.alpha = 1f
      binding.sendMicrophone.isVisible = false
      binding.sendMicrophone.isEnabled = false
      binding.audioHolder.setButtonEnabled(false)
    }
  }

  override fun onDestroy() {
    super.onDestroy()
    (requireActivity() as MainActivity).checkUnreadMsg()
  }

  companion object {
    /**
     * Request code shared by both permission requests and checked in onRequestPermissionsResult.
     */
    const val PERMISSIONS_RECORD_AUDIO = 1
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String>,
    grantResults: IntArray
  ) {
    if (requestCode == PERMISSIONS_RECORD_AUDIO) {
      // we don't handle rejection
      recordEnable = checkPermissions()
    }
  }

  private fun checkPermissions() : Boolean {
    // The result is the current RECORD_AUDIO grant, checked with this fragment's context.
    return PermissionChecker.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
  }

  /**
   * Swaps the plain toolbar for the market toolbar. Each avatar falls back to the launcher icon
   * when its URL is null.
   */
  internal fun showMarketItem(marketChat: MarketChat) {
    binding.apply {
      fakeMarketToolbar.show()
      fakeToolbar.collapse()

      marketChat.smallPhoto?.let {
        marketAvatar.load(it)
      } ?: AppCompatResources.getDrawable(binding.root.context, R.mipmap.ic_launcher)?.let{
        marketAvatar.load(it)
      }

      marketChat.user?.smallAvatarUrl?.let {
        marketUserAvatar.load(it)
      } ?: AppCompatResources.getDrawable(binding.root.context, R.mipmap.ic_launcher)?.let{
        marketUserAvatar.load(it)
      }

      marketUserNameTitle.text = "${marketChat.user?.name ?: ""}"
      marketTitle.text = "${marketChat.title ?: ""}"
      // Null parts become empty strings, so a market with no price, currency symbol or address
      // shows just " · ".
      marketFullInfo.text =
        (marketChat.price ?: "") + (CurrencyUtils.symbol(marketChat.currency) ?: "") + " · " + (marketChat.address ?: "")
    }
  }

  /**
   * Restores the plain toolbar; this runs whenever the view model has no market.
   */
  internal fun hideMarketItem() {
    binding.apply {
      fakeMarketToolbar.collapse()
      fakeToolbar.show()
    }
  }
}
