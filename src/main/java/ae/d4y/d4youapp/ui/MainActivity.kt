package ae.d4y.d4youapp.ui

import ae.d4y.d4youapp.R
import ae.d4y.d4youapp.api.encapsulated.Api
import ae.d4y.d4youapp.data.repository.PreferencesRepository
import ae.d4y.d4youapp.databinding.MainActivityBinding
import ae.d4y.d4youapp.deeplink.DeepLinkManager
import ae.d4y.d4youapp.service.FlopiFirebaseService
import ae.d4y.d4youapp.util.NetworkStatusTracker
import ae.d4y.d4youapp.viewmodel.MyState
import ae.d4y.d4youapp.viewmodel.NetworkStatusViewModel
import ae.d4y.d4youapp.viewmodel.RegistrationViewModel
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Hosts the navigation graph: the auth flow while signed out, the tabs once signed in. Fragments
 * reach it for the tab bar, the loading bar, the unread badge and purchases.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    @Inject
    lateinit var api: Api

    @Inject
    lateinit var preferencesRepository: PreferencesRepository

    @Inject
    lateinit var deepLinkManager: DeepLinkManager

    private lateinit var binding: MainActivityBinding

    private val registrationViewModel: RegistrationViewModel by viewModels()

    private val networkStatusViewModel: NetworkStatusViewModel by viewModels {
        viewModelFactory { initializer { NetworkStatusViewModel(NetworkStatusTracker(applicationContext)) } }
    }

    private val navController: NavController
        get() = binding.navHostFragment.getFragment<NavHostFragment>().navController

    // The messaging service broadcasts each new chat message; the badge is re-read from the server.
    private val chatMessageReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) = checkUnreadMsg()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.bottomNavView.setupWithNavController(navController)
        // The bar's own screens show it, also those on a plain BaseFragment (the feed, the map).
        navController.addOnDestinationChangedListener { _, destination, _ ->
            if (binding.bottomNavView.menu.findItem(destination.id) != null) showNavigationBar()
        }
        binding.mainFab.setOnClickListener { navController.navigate(R.id.bottom_nav_swipes) }
        binding.backButton.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        hideLoading()

        // True at start when a session is stored, and again when a registration completes.
        registrationViewModel.registerSuccess.observe(this) { signedIn ->
            when {
                !signedIn -> if (navController.currentDestination?.id == R.id.splashFragment) {
                    navController.navigate(R.id.action_splashFragment_to_mainFragment)
                }
                navController.currentDestination?.id == R.id.photoFragment ->
                    navController.navigate(R.id.action_photoFragment_to_authSettingFragment)
                else -> {
                    navController.navigate(R.id.action_global_bottom_nav_profile)
                    deepLinkManager.navigateToDeeplink()?.let { navController.navigate(it) }
                }
            }
            if (signedIn) {
                setUserIdForPayments()
                checkUnreadMsg()
            }
        }
        registrationViewModel.errorMsg.observe(this) { toast(it) }
        networkStatusViewModel.state.observe(this) { state ->
            val destination = navController.currentDestination ?: return@observe
            // Each graph has its own offline screen.
            val offline = if (destination.parent?.id == R.id.auth_graph) R.id.noInternetConnectionFragment2
            else R.id.noInternetConnectionFragment
            if (state == MyState.Error && destination.id != offline) navController.navigate(offline)
        }
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(chatMessageReceiver, IntentFilter(FlopiFirebaseService.BROADCAST_CHAT_MSG))
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(chatMessageReceiver)
        super.onDestroy()
    }

    fun showNavigationBar() {
        binding.bottomNavView.isVisible = true
        binding.mainFab.isVisible = true
        binding.view.isVisible = true
    }

    fun hideNavigationBar() {
        binding.bottomNavView.isVisible = false
        binding.mainFab.isVisible = false
        binding.view.isVisible = false
    }

    fun showLoading() {
        binding.registrationProgress.isVisible = true
    }

    fun hideLoading() {
        binding.registrationProgress.isVisible = false
    }

    /**
     * Asks the server for the unread message count and shows it on the chat tab.
     */
    fun checkUnreadMsg() {
        lifecycleScope.launch {
            registrationViewModel.countUnreadMessages.collect { count ->
                val badge = binding.bottomNavView.getOrCreateBadge(R.id.bottom_nav_chat)
                badge.number = count
                badge.isVisible = count > 0
            }
        }
    }

    fun setUserIdForPayments() {
        registrationViewModel.accept(RegistrationViewModel.UiAction.SetUserIdForPayments)
    }
}
