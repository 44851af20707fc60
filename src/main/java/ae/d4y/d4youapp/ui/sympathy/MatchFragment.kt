/*
 * Shows the match screen for two users from the navigation argument. A raw video plays in the
 * background. Both avatars and both names start invisible and fade in one after the other. Each
 * exit leads to chat with the matched user, with no initial text or with the tapped emoji, except
 * the next button, which calls back().
 */
package ae.d4y.d4youapp.ui.sympathy

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.databinding.MatchFragmentBinding
import ae.d4y.d4youapp.model.domain.Sympathy
import ae.d4y.d4youapp.ui.BaseFragmentWithTabBar
import android.os.Bundle
import android.view.View
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import coil.load
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textview.MaterialTextView

class MatchFragment : BaseFragmentWithTabBar(R.layout.match_fragment) {

    private val args by navArgs<MatchFragmentArgs>()
    private val binding by viewBinding(MatchFragmentBinding::bind)

    /**
     * The status bar is made transparent so the background video shows under it.
     */
    override val statusBarColor = R.color.transparency

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.bgPlayer.apply {
            playRawResource(R.raw.match_bg)
        }

        binding.apply {
            // Both start at alpha 0 so that sequentAlphaAnimation can fade them in.
            imageMe.alpha = 0f
            imageUser.alpha = 0f

            val avatar = args.sympathy.me.avatarUrl
            // When my avatar URL is null, nothing is loaded and imageMe keeps its layout content.
            if (avatar != null) imageMe.load(avatar)
            imageUser.load(args.sympathy.user.avatarUrl)

            nameMe.alpha = 0f
            nameUser.alpha = 0f

            nameMe.text = args.sympathy.me.name
            nameUser.text = args.sympathy.user.name

            sequentAlphaAnimation(imageMe, imageUser)
            sequentAlphaAnimation(nameMe, nameUser)

            nextButton.setOnClickListener {
                back()
            }

            // This button opens the chat with a null initial text.
            flopiButton.setOnClickListener {
                navToChat(args.sympathy.user, null)
            }

            // each emoji card opens the chat with its emoji as the initial text
            emojis
                .children
                .mapNotNull { it as? MaterialCardView }
                .map { card ->
                    card to card.children.mapNotNull { it as? MaterialTextView }.first().text.toString()
                }
                .forEach { (card, emoji) ->
                    val user = args.sympathy.user
                    // Each card must contain a MaterialTextView, because first() throws if it
                    // finds none. The emoji text is read once, when the listeners are set up.
                    card.setOnClickListener {
                        navToChat(user, emoji)
                    }
                }
        }
    }

    /**
     * Builds the chat route from the user's id, avatar URL and name plus optional prefilled text.
     */
    private fun navToChat(user: Sympathy.User, initialText: String?) {
        findNavController()
            .navigate(
                MatchFragmentDirections.matchToChat(
                    user.id,
                    user.avatarUrl,
                    user.name,
                    initialText
                )
            )
    }

    /**
     * Timing: the first view waits 1000ms and fades in over 500ms. The second starts at 1500ms and
     * is fully shown at 2000ms. The image pair and the name pair run at the same time.
     */
    private fun sequentAlphaAnimation(one: View, two: View) {
        one.animate().setStartDelay(1000L).alpha(1f).setDuration(500L).withEndAction {
            two.animate().alpha(1f).setDuration(500L).start()
        }.start()
    }
}
