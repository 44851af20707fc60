/*
 * Shows one post followed by its comments in a single RecyclerView, and lets the user like,
 * report, delete, edit and reply to them. PostViewModel owns the data: its state flow is collected
 * while the view is started and pushed into the adapter, while its news LiveData carries one-off
 * events that clear the input, show toasts or leave the screen. Taps from the two renderers are
 * turned into UiAction values sent back to the view model, often only after a confirmation dialog.
 * AutoPlayerManager is attached to the same recycler for each view and released in onDestroyView.
 * Opening the editor sets a flag that makes the next onViewCreated refresh the post.
 */
package ae.d4y.d4youapp.ui.post

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.model.Post
import ae.d4y.d4youapp.autovideo.AutoPlayerManager
import ae.d4y.d4youapp.databinding.PostFragmentBinding
import ae.d4y.d4youapp.ui.video.cache.ExoPlayerVideoCache
import ae.d4y.d4youapp.util.extensions.adjust
import ae.d4y.d4youapp.util.extensions.adjustWithWindowInsets
import ae.d4y.d4youapp.util.extensions.showAlertDialog
import ae.d4y.d4youapp.util.extensions.showKeyboard
import ae.d4y.d4youapp.util.recycler.DefaultViewFinder
import ae.d4y.d4youapp.util.recycler.paging.PostType
import ae.d4y.d4youapp.util.recycler.paging.VideoState
import ae.d4y.d4youapp.viewmodel.PostViewModel
import ae.d4y.d4youapp.viewmodel.PostViewModel.Event
import ae.d4y.d4youapp.viewmodel.PostViewModel.State.CommentUi
import ae.d4y.d4youapp.viewmodel.PostViewModel.UiAction

import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import by.kirich1409.viewbindingdelegate.viewBinding

import com.afollestad.materialdialogs.MaterialDialog
import com.github.vivchar.rendererrecyclerviewadapter.RendererRecyclerViewAdapter
import com.google.android.material.transition.MaterialContainerTransform

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

@AndroidEntryPoint
class PostFragment : Hilt_PostFragment(R.layout.post_fragment) {

    @Inject
    lateinit var exoPlayerVideoCache: ExoPlayerVideoCache
    /**
     * Created anew in every onViewCreated and released in onDestroyView, so it is tied to the view
     * rather than to the fragment instance.
     */
    private var autoPlayerManager: AutoPlayerManager? = null
    /**
     * Set by onPostEdit and read when the view is recreated after returning from the editor, so
     * updatePost runs once per edit.
     */
    private var isNeedToUpdate = false

    /**
     * Set when a comment is tapped. The name keeps its trailing comma so it matches the prefix
     * written into the input, e.g. ReplyUser("Anna,", 7) against the text "Anna, ".
     */
    private var replyUser: ReplyUser? = null
    private data class ReplyUser(
        val name: String,
        val id: Long
    )

    private val postViewModel: PostViewModel by viewModels()

    /**
     * Built with the fragment, not the view, so it survives view recreation. Row 0 is expected to
     * be the Post and later rows are comments, which onStateUpdated relies on.
     */
    private val rendererAdapter = RendererRecyclerViewAdapter().apply {
        setDiffCallback(ItemDiffCallback())
        registerViewFinder { DefaultViewFinder(it) }
        registerRenderer(
            PostViewBinder(
                ::onLikePost,
                ::onDeletePost,
                ::onComplaintPost,
                ::onProfileClick,
                ::onPostEdit,
                ::onVideoClick,
                ::likesClick,
                ::onImageClicked
            )
        )
        registerRenderer(
            CommentViewBinder(
                ::onProfileClick,
                ::onLikeComment,
                ::onReportComment,
                ::onCommentClick,
                ::deleteCommentClick
            )
        )
    }

    private val binding by viewBinding(PostFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the container transform is ready before the view enters: 500 ms,
        // transparent scrim, surface colour on all containers.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            duration = 500
            scrimColor = android.graphics.Color.TRANSPARENT
            setAllContainerColors(requireContext().getColor(R.color.color_surface))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.adjust(R.string.post, R.drawable.ic_arrow_left)

        binding.toolbar.root.adjustWithWindowInsets(
            adjustPaddingTop = true
        )

        binding.toolbar.leftImageView.setOnClickListener {
            onBackClickedWithKeyboard()
        }

        binding.addCommentButton.setOnClickListener {
            // Disabled at once so repeated taps cannot send the same text twice. Only the text
            // watcher enables it again, once the field holds non-blank text.
            binding.addCommentButton.isEnabled = false
            val commentText = binding.commentEditText.text?.toString()
            // The reply id is sent only while the text still starts with the stored name. With
            // ReplyUser("Anna,", 7), "Anna, hi" sends 7, but if the user deleted the prefix and
            // typed "hi", it sends null as a plain comment.
            val actualReply = replyUser?.takeIf { commentText?.startsWith(it.name) == true }?.id

            postViewModel.accept(
                UiAction.Comment(
                    commentText,
                    actualReply
                )
            )
        }

        binding.commentsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.commentsRecycler.adapter = rendererAdapter

        autoPlayerManager = AutoPlayerManager(this@PostFragment).apply {
            setAutoPlayerId(R.id.exoPlayer)
            setUseController(false)
            setEnablePostFragment(true)
            setMute(VideoState.isMute)
            attachRecyclerView(binding.commentsRecycler)
            setup(exoPlayerVideoCache)
        }

        // Collection is bound to the view lifecycle. It pauses below STARTED and restarts from the
        // latest state when the view is started again.
        viewLifecycleOwner.lifecycle.coroutineScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                postViewModel.state.collect { onStateUpdated(it) }
            }
        }

        postViewModel.news.observe(viewLifecycleOwner) { event ->
            when (event) {
                // Clearing the text also fires the watcher, and both paths leave the button
                // disabled until new text is typed.
                Event.ClearInput -> {
                    binding.commentEditText.setText("")
                    activateSendMessageButton(true)
                    hideKeyboard()
                }
                is Event.ToastMsg -> toast(event.msg)
                is Event.CommentWasReported -> toast(R.string.comment_was_reported)
                Event.PostDeleted -> {
                    toast(R.string.post_deleted)
                    hideKeyboard()
                    back()
                }
            }
        }

        // The view is recreated on return from the editor, so this is where the edited post is
        // reloaded. The flag is cleared so later recreations do not fetch again.
        if (isNeedToUpdate) {
            postViewModel.updatePost()
            isNeedToUpdate = false
        }

        // Matches the empty field. From here on the watcher below decides.
        activateSendMessageButton(true)

        binding.commentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // The argument means the text is blank, so true disables the button. For example,
                // "   " keeps it disabled and " a" enables it.
                activateSendMessageButton(s.toString().trim().isEmpty())
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun onImageClicked(photoUrl: String) {
        findNavController().navigate(PostFragmentDirections.actionPostFragmentToFullScreenImageDialog(Uri.parse(photoUrl)))
    }

    private fun onStateUpdated(state: PostViewModel.State) {
        val activeCom = state.activeCommentPosition
        // The scroll runs in the callback, after the new list has been applied. The offset is +1
        // because row 0 is the post, so comment 3 is adapter row 4. Both null and -1 mean there is
        // nothing to scroll to.
        rendererAdapter.setItems(state.content) {
            if (activeCom != null && activeCom != -1) {
                binding.commentsRecycler.scrollToPosition(activeCom + 1)
            }
        }

        isLoading = state.isLoading

        // remove comment field if post.isAllowComment is false
        binding.userCommentLayout.isVisible =
            (state.content.getOrNull(0) as? Post)?.isAllowComment == true
    }

    private fun onProfileClick(userId: Long) {
        // For group posts the same id opens the group screen instead of a user profile.
        if (postViewModel.postType != PostType.Group.number)
            findNavController().navigate(
                PostFragmentDirections.actionPostFragmentToBottomNavProfile(userId)
            )
        else findNavController().navigate(
            PostFragmentDirections.actionPostFragmentToGroupFragment(userId)
        )
    }

    private fun onLikePost(post: Post) {
        postViewModel.accept(UiAction.LikePost(post))
    }

    private fun onLikeComment(comment: CommentUi) {
        postViewModel.accept(UiAction.LikeComment(comment))
    }

    /**
     * Nothing is sent unless the user confirms the dialog.
     */
    private fun onReportComment(comment: CommentUi) {
        requireContext().showAlertDialog(
            title = getText(R.string.complaint),
            message = getText(R.string.shure_complaint),
            okCallback = {
                postViewModel.accept(UiAction.ReportComment(comment))
            }
        )
    }

    private fun onDeletePost(post: Post) {
        // The negative button only closes the dialog; only the positive one sends the delete.
        MaterialDialog(requireContext()).show {
            title(R.string.delete)
            positiveButton(R.string.yes) {
                postViewModel.accept(UiAction.DeletePost(post))
            }
            negativeButton(R.string.no)
        }
    }

    private fun onComplaintPost(post: Post) {
        requireContext().showAlertDialog(
            title = getText(R.string.complaint),
            message = getText(R.string.shure_complaint),
            okCallback = {
                postViewModel.accept(UiAction.ComplaintPost(post))
            }
        )
    }

    private fun onPostEdit(post: Post) {
        findNavController().navigate(PostFragmentDirections.actionPostFragmentToPostCorrectFragment(post))
        // Read in onViewCreated when this view is rebuilt after the editor closes.
        isNeedToUpdate = true
    }

    /**
     * A true flag disables the button and dims it to 0.75 alpha; false enables it at full opacity.
     */
    private fun activateSendMessageButton(flag: Boolean) {
        if (flag) {
            binding.addCommentButton.isEnabled = false
            binding.addCommentButton.alpha = 0.75f
        } else {
            binding.addCommentButton.isEnabled = true
            binding.addCommentButton.alpha = 1f
        }
    }

    private fun onCommentClick(comment: CommentUi) {
        // Tapping your own comment does not start a reply.
        if (comment.isUserAuthor) return
        replyUser = ReplyUser("${comment.userName},", comment.userId)
        binding.commentEditText.setText("${comment.userName}, ")
        showKeyboard(binding.commentEditText)
        // Puts the cursor after the inserted prefix so typing continues the reply.
        binding.commentEditText.setSelection(binding.commentEditText.length())
    }

    private fun deleteCommentClick(comment: CommentUi) {
        // Only the comment id is sent, and only after the user confirms.
        requireContext().showAlertDialog(
            title = "",
            message = getText(R.string.delete),
            okButtonTextId = R.string.yes,
            okCallback = {
                postViewModel.accept(UiAction.DeleteComment(comment.id))
            }
        )
    }

    private fun likesClick(post: Post) {
        findNavController().navigate(
            PostFragmentDirections.actionPostFragmentToLikesUsersFragment(post.id)
        )
    }

    private fun onVideoClick(url: String) {
        findNavController().navigate(
            PostFragmentDirections.actionPostFragmentToVideoFragment(url)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops and frees the player bound to this view's recycler. The next onViewCreated creates
        // a new manager.
        autoPlayerManager?.release()
    }

}
