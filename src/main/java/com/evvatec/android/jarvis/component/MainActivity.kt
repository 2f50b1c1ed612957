/*
 * Hosts the app's navigation graph and bottom navigation, and routes deep links, notification
 * extras and app-protection actions to destinations in it. Deep-link data is read from the current
 * intent in onCreate, onNewIntent and onResume, and is either opened right away by
 * navigateByAction or handed to DeepLinkViewModel as pending when home can't be reached. onResume
 * starts the FinderClient with this activity as its Emitter, so scan callbacks come back to
 * onFakeAppScanned and showLoading. Those callbacks and the syriNixEnabled flag set by
 * startSyriNix decide whether appManagerViewModel.scanning is completed with true or false, or
 * whether the activity is rebuilt.
 */
package com.evvatec.android.jarvis.component

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupWithNavController
import app.protect.AppProtectViewModel
import backpress.DoubleBackExitHelper
import checkin.CareEventViewModel
import com.evvatec.android.jarvis.R
import com.evvatec.android.jarvis.component.dialog.AppActionDialog
import app.databinding.MainNavigationBinding as ActivityMainBinding
import com.evvatec.android.jarvis.service.fcm.FcmType
import com.evvatec.android.sdk.base.model.FakeAppResultStatus
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import app.ui.BottomNavInitCoroutine
import app.ui.BottomNavSelectCoroutine
import app.ui.CompositeObserver
import app.ui.NavDestinationListener
import app.ui.NavInitLayoutListener
import app.ui.ActivityResultHandler as UninstallResultCallback
import app.ui.canNavigateTo
import app.ui.createBuilder as createBalloonBuilder
import app.ui.navigateHome
import app.ui.navigateTo
import app.ui.navigateToId
import syrinix.FinderClient
import syrinix.DisableOnErrorConsumer
import syrinix.StartSyncRunnable
import app.finder.ipc.Emitter
import io.reactivex.rxkotlin.addTo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import app.logging.report
import app.member.snslogin.MemberViewModel
import app.util.DeepLinkBuilder
import app.util.PreferenceStore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class MainActivity : AppCompatActivity(), Emitter {

    val binding by lazy {
        ActivityMainBinding.inflate(layoutInflater)
    }

    val appManagerViewModel : AppProtectViewModel by viewModels()
    /**
     * viewModels() with the same class and default key yields the same instance as
     * deepLinkViewModel, so both fields share one DeepLinkViewModel.
     */
    val navViewModel : DeepLinkViewModel by viewModels()
    private val scanViewModel : MemberViewModel by viewModels()
    val protectionViewModel : CareEventViewModel by viewModels()

    /**
     * Registered as a field initializer because registerForActivityResult must run before the
     * activity reaches STARTED.
     */
    private val uninstallLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), UninstallResultCallback(this))

    private val deepLinkViewModel : DeepLinkViewModel by viewModels()

    /**
     * Starts at the first main tab id, homeFragment.
     */
    private val selectedTabId = AtomicInteger(mainTabDestinationIds[0])

    val doubleBackExitHelper = DoubleBackExitHelper(this)

    private val appBarConfiguration by lazy {
        // Only homeFragment counts as top-level, so navigateUp from any other destination goes up
        // rather than treating it as a root.
        AppBarConfiguration(setOf(R.id.homeFragment))
    }

    val saveTooltip : Balloon by lazy {
        createBalloonBuilder(applicationContext, this).apply {
            // Balloon's duration is in milliseconds, so the tooltip hides itself after ten
            // seconds.
            autoDismissDuration = 10000L
            setArrowOrientation(ArrowOrientation.BOTTOM)
            // The "9,999+" text fills the format argument of the string resource.
            setText(getString(R.string.home_btn_save_point_tooltip, "9,999+"))
            setBalloonAnimation(BalloonAnimation.FADE)
        }.build()
    }

    lateinit var navController: NavController

    var reviewPending = false

    /**
     * On one of the five main tabs, back never pops the stack: for example, on homeFragment with
     * reviewPending true and "request_review_needed" unset (defaulting to true), the first press
     * opens the review deep link and clears reviewPending, and later presses go to
     * doubleBackExitHelper, which finishes the activity once it returns true.
     */
    override fun onBackPressed() {
        if (::navController.isInitialized) {
            val destinationId = navController.currentDestination?.id
            if (destinationId in mainTabDestinationIds) {
                if (reviewPending && PreferenceStore.getBoolean("request_review_needed", true)) {
                    navController.navigateTo("com.evvatec.catch://request/review")
                    reviewPending = false
                    return
                }
                if (doubleBackExitHelper.onBackPressed()) {
                    finish()
                }
                return
            }
        }
        // Away from the main tabs, back goes to the dispatcher's callbacks when any are enabled;
        // only when none are does it fall back to the double-press exit.
        if (onBackPressedDispatcher.hasEnabledCallbacks()) {
            super.onBackPressed()
        } else if (doubleBackExitHelper.onBackPressed()) {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        with(window) {
            // Lets the window lay out beyond the screen bounds, so content can draw under the
            // system bars.
            addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            setBackgroundDrawableResource(R.color.cblue_001)
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.root_nav_fragment) as NavHostFragment

        with(navHostFragment.childFragmentManager) {
            // The true argument also tracks fragments nested inside the nav host's children.
            registerFragmentLifecycleCallbacks(ScreenViewTracker(), true)
        }

        navController = navHostFragment.navController

        binding.bottomNav.setupWithNavController(navController)

        // Null keeps each menu icon's own colours instead of tinting them.
        binding.bottomNav.itemIconTintList = null

        binding.bottomNav.viewTreeObserver.addOnGlobalLayoutListener(
            NavInitLayoutListener(this)
        )

        deepLinkViewModel.state.onEach { BottomNavInitCoroutine(this, it) }.launchIn(lifecycleScope)

        deepLinkViewModel.bottomNavFlow.onEach { BottomNavSelectCoroutine(this, it) }.launchIn(lifecycleScope)

        val controller = navController
        if (savedInstanceState != null) {
            // Restored state: rebuild the back stack on top of the entry graph
            controller.popBackStack(R.id.root_nav_graph, false, true)
            controller.navigateToId(R.id.entry_graph)
            controller.graph.setStartDestination(R.id.entry_graph)
        }
        controller.addOnDestinationChangedListener(NavDestinationListener(this, 0))

        lifecycleScope.launch {
            appManagerViewModel.actionFlow.collect {
                when(it) {
                    is AppProtectViewModel.AppProtectAction.RemoveItemAction -> {
                        // The package id becomes a URI such as "package:a.b", and
                        // EXTRA_RETURN_RESULT asks the uninstaller to report its outcome to the
                        // launcher's callback.
                        uninstallLauncher.launch(Intent(Intent.ACTION_UNINSTALL_PACKAGE, Uri.parse("package:${it.item.packageId}"))
                            .putExtra(Intent.EXTRA_RETURN_RESULT, true))
                    }
                    is AppProtectViewModel.AppProtectAction.OpenItemAction -> {
                        navController.navigateTo(DeepLinkBuilder.buildAppActionUri(AppActionDialog.Action.ALLOW, it.item.appName, it.item.packageId))
                    }
                    is AppProtectViewModel.AppProtectAction.ShowItemAction -> {
                        navController.navigateTo(DeepLinkBuilder.buildAppActionUri(AppActionDialog.Action.EXCLUDE, it.item.appName, it.item.packageId))
                    }
                    else -> {}
                }
            }
        }

        scanViewModel.snsLoggedIn.observe(this, CompositeObserver(this))

        lifecycleScope.launch {
            // Only true emissions act; a false value leaves the member state untouched.
            protectionViewModel.hasUserId.collect {
                if (it) {
                    scanViewModel.authenticated()
                }
            }
        }

        // Both run on first creation; onNewIntent repeats them for intents delivered to an
        // existing instance.
        processDeepLink()
        processNotification(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // processDeepLink reads the activity's intent property, so the new intent must be stored
        // first or the old one would be parsed again.
        setIntent(intent)
        processDeepLink()
        processNotification(intent)
    }

    override fun onResume() {
        super.onResume()

        startSyriNix(false)

        protectionViewModel.refresh()

        processDeepLink()
    }

    companion object {
        val authDestinationIds = arrayOf(
            R.id.niceinfoAuthenticationFragment,
            R.id.niceinfoAuthenticationConfirmDialog
        )

        val mainTabDestinationIds = listOf(
            R.id.homeFragment,
            R.id.pointUpFragment,
            R.id.quizHomeFragment,
            R.id.shoppingHomeFragment,
            R.id.myPageFragment
        )

        /**
         * Listed in a different order from mainTabDestinationIds, so a position in one list does
         * not name the same tab in the other.
         */
        val bottomNavItemIds = listOf(
            R.id.nav_home,
            R.id.nav_quiz,
            R.id.nav_point_up,
            R.id.nav_shopping,
            R.id.nav_my_page
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        return navController.navigateUp(appBarConfiguration)
    }

    /**
     * navigateHome runs first, then the target opens only if homeFragment is reachable; otherwise
     * the data is kept through pendingIntent. UnspecifiedDeepLink switches the bottom nav to home
     * and is also stored as pending, and any other DeepLinkData type does nothing here.
     */
    fun navigateByAction(deepLinkDelivery : DeepLinkViewModel.DeepLinkData) {
        val controller = navController
        controller.navigateHome()
        if (controller.canNavigateTo(R.id.homeFragment)) {
            when (deepLinkDelivery) {
                DeepLinkViewModel.DeepLinkData.BriteVexEvent -> navController.navigateTo("com.evvatec.catch://event/catch/care")
                is DeepLinkViewModel.DeepLinkData.EmptyDeepLink -> navController.navigateTo("com.evvatec.catch://realtime/protection/setting")
                is DeepLinkViewModel.DeepLinkData.QuizDetail -> navController.navigateTo("com.evvatec.catch://quiz/detail?quizId=${deepLinkDelivery.quizId}")
                is DeepLinkViewModel.DeepLinkData.UnspecifiedDeepLink -> {
                    deepLinkViewModel.bottomNavRouting(R.id.nav_home)
                    deepLinkViewModel.pendingIntent(deepLinkDelivery)
                }
                else -> {}
            }
        } else {
            deepLinkViewModel.pendingIntent(deepLinkDelivery)
        }
    }

    override fun onFakeAppScanned(riskCount: Int) {
        val viewModel = appManagerViewModel

        // When scanning has already completed, every ViewModel is cleared and the activity
        // recreated, so the new instance starts with fresh ViewModels.
        if (viewModel.scanning.isCompleted) {
            viewModelStore.clear()
            recreate()
        } else {
            val enabled = syriNixEnabled
            // The report runs on an IO coroutine that is not tied to the activity's lifecycle,
            // using the flag value read just before.
            CoroutineScope(Dispatchers.IO).launch(block = SyriNixFailureReporter(riskCount, enabled))
            // Retry once before reporting the finder as not ready
            if (syriNixEnabled) {
                // syriNixEnabled is true only after startSyriNix(true), so this branch runs on the
                // callback after the retry and completes scanning with false.
                viewModel.scanning.complete(false)
            } else {
                startSyriNix(true)
            }
        }
    }

    fun processDeepLink(): Job {
        // The block waits until the lifecycle is at least STARTED, so navigation never happens
        // before the activity is visible.
        return lifecycleScope.launchWhenStarted {
            try {
                deepLinkViewModel.getDeepLinkDataFromIntent(intent)?.let { deepLinkData ->
                    navigateByAction(deepLinkData)
                }
            } catch (e: Exception) {
                e.report()
            }
        }
    }

    fun processNotification(intent: Intent?) {
        try {
            intent?.extras?.let { extra ->
                val deepLinkData = extra.getString("type")?.let {
                    // valueOf throws on a name that is not an FcmType constant; the surrounding
                    // catch reports it, and a missing "type" extra leaves the value null and falls
                    // to else.
                    FcmType.valueOf(it)
                }

                when(deepLinkData) {
                    FcmType.TURN_ON_REALTIME_PROTECT -> navigateByAction(DeepLinkViewModel.DeepLinkData.EmptyDeepLink)
                    FcmType.CATCH_CARE_EVENT -> navigateByAction(DeepLinkViewModel.DeepLinkData.BriteVexEvent)
                    FcmType.DANGER_DETECTED -> {
                        lifecycleScope.launch {
                            // Opens the report screen only if a fetched app that the user has not
                            // allowed has DANGER status; for example, one allowed DANGER app plus
                            // one unallowed app with another status opens nothing. A null result
                            // from fetchApps also ends the chain.
                            FinderClient.instance().fetchApps(false)?.await()?.filter {
                                !it.isUserAllowed
                            }?.takeIf {
                                it.isNotEmpty()
                            }?.firstOrNull { finderResult ->
                                finderResult.result == FakeAppResultStatus.DANGER
                            }?.let {
                                startActivity(Intent(applicationContext, FakeAppReportActivity::class.java))
                            }
                        }
                    }
                    FcmType.UPDATE_IN_PROGRESS -> navigateByAction(DeepLinkViewModel.DeepLinkData.UnspecifiedDeepLink)
                    else -> {}
                }

            }
        } catch (e: Exception) {
            e.report()
        }
    }

    var syriNixEnabled = false

    fun startSyriNix(enabled: Boolean) {
        // Recorded before starting so onFakeAppScanned can tell the first attempt from the retry.
        syriNixEnabled = enabled
        FinderClient.instance().apply {
            try {
                // Sets this activity as the client's Emitter, so the onFakeAppScanned and
                // showLoading overrides here receive its callbacks.
                emitter = this@MainActivity
                createFactory(this@MainActivity)
                    .subscribe(StartSyncRunnable(this@MainActivity), DisableOnErrorConsumer(this, this@MainActivity))
                    .addTo(compositeDisposable)
            } catch (e : java.lang.Exception) {
                e.message

                e.printStackTrace()
                // A synchronous failure while creating or subscribing is passed on through
                // notifyStartFailure.
                notifyStartFailure(this@MainActivity)
            }
        }
    }

    val loadingFlag = AtomicBoolean(false)

    override fun showLoading() {
        // Completes the scanning signal with true; once completed, a later onFakeAppScanned
        // recreates the activity.
        appManagerViewModel.scanning.complete(true)
    }
}
