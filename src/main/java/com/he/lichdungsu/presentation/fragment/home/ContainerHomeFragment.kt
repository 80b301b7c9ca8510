/*
 * A home screen that hosts five pages in a ViewPager behind a TabLayout with custom tab views, and
 * swaps the header between a logo and a title for each tab. Selecting a tab records the current
 * page and sets up the right header button. That button forwards to the first three pages and is
 * dimmed by date events from the EventBus. The presenter and the EventBus subscription both live
 * from onViewCreated to onDestroyView. The presenter can ask for a trial dialog, and a double back
 * press is needed to exit.
 */
package com.he.lichdungsu.presentation.fragment.home

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.app.AlertDialog
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.openBrowser
import com.he.lichdungsu.common.extensions.registerEventBus
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.common.extensions.unregisterEventBus
import com.he.lichdungsu.common.extensions.isTheSameDayCurrent
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.adapter.CommonPagerAdapter
import com.he.lichdungsu.presentation.fragment.BaseFragment
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment
import com.he.lichdungsu.presentation.fragment.menu.PremiumFragment
import com.he.lichdungsu.presentation.presenter.ContainerHomePresenter
import com.he.lichdungsu.presentation.view.ContainerHomeView
import java.util.Calendar
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContainerHomeFragment : BaseFragment(), ContainerHomeView {

    /**
     * Its toolbar value goes to the base class; setupHeaderBar here only sets the background.
     */
    override fun getUIInfo(): UIInfo {
        return UIInfo(ToolbarEnum.HOME)
    }

    @BindView(R.id.tabs)
    lateinit var tabs: TabLayout

    @BindView(R.id.pager)
    lateinit var pager: ViewPager

    @Inject
    lateinit var presenter: ContainerHomePresenter

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs before any view is inflated, so the pinned scale applies to this fragment's
        // layout.
        val configuration = resources.configuration
        adjustFontScale(configuration)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached with each new view and detached in onDestroyView.
        presenter.onAttachView(this)
        // This subscription feeds onDateSelectedEvent and is removed first thing in onDestroyView.
        registerEventBus(this)
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Index order is load-bearing: it matches the tab indices, the titles, MyTab's icons, the cast
     * to the calendar type for indices below 3 and the XayNhaFragment cast at index 4. The list is
     * built once per fragment instance, so the same pages come back when the view is recreated.
     */
    private val fragments = mutableListOf<Fragment>(
            HiepKyFragment(),
            PhiTinhFragment(),
            NhiThapBatTuFragment(),
            VanHanFragment(),
            XayNhaFragment()
    )

    /**
     * Set only by the tab listener, so it stays null until a tab is selected; showTrialDialog does
     * nothing while it is null.
     */
    var mFragmentCurrent: Fragment? = null

    // Pins the font scale to 1 so the system font size does not change the layout.
    fun adjustFontScale(configuration: Configuration) {
        // With a scale of 1, scaledDensity equals density, so at density 2.0 a 14sp text is 28px
        // whatever the system font size is.
        configuration.fontScale = 1.toFloat()
        val displayMetrics = resources.displayMetrics
        // The non-null assertion throws if the fragment has no context, so this needs an attached
        // fragment, as in onCreate.
        val windowManager = (this.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?)!!
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.scaledDensity = configuration.fontScale * displayMetrics.density
        this.context?.resources?.updateConfiguration(configuration, displayMetrics)
    }

    override fun initView() {
        pager.adapter = CommonPagerAdapter(childFragmentManager, fragments)
        // A limit of 5 keeps all five pages alive, so none is destroyed when switching tabs.
        pager.offscreenPageLimit = 5
        tabs.setupWithViewPager(pager)
        // Custom views are set after setupWithViewPager, which builds the tabs from the adapter. A
        // missing index yields null and is skipped.
        tabs.getTabAt(0)?.customView = MyTab(tabs.context, 0)
        tabs.getTabAt(1)?.customView = MyTab(tabs.context, 1)
        tabs.getTabAt(2)?.customView = MyTab(tabs.context, 2)
        tabs.getTabAt(3)?.customView = MyTab(tabs.context, 3)
        tabs.getTabAt(4)?.customView = MyTab(tabs.context, 4)
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The false argument jumps to the page without a scroll animation.
                pager.setCurrentItem(tab?.position ?: 0, false)
                mFragmentCurrent = tab?.let { fragments[it.position] }
                // Tab 0 gets a null title, but it is hidden there in favour of the logo.
                tvTitle.text = when (tab?.position) {
                    1 -> "Tử Bạch Phi Tinh"
                    2 -> "Nhị Thập Bát Tú"
                    3 -> "Vận Hạn Các Tuổi"
                    4 -> "Khai Sơn Lập Hướng"
                    else -> null
                }

                if (tab != null && tab.position == 0) {
                    tvTitle.visibility = View.GONE
                    imgLogo.visibility = View.VISIBLE
                } else {
                    tvTitle.visibility = View.VISIBLE
                    imgLogo.visibility = View.GONE
                }

                // Only the calendar tabs (0..2) use the right button.
                val showBtnRight = if (tab!!.position > 2) {
                    false
                } else {
                    val isToday = (fragments[tab.position] as? CommonTabCalendarHomeFragment)?.isToday() ?: false
                    toggleBtnRight(isToday)
                    true
                }
                btnRight.visibility = if (showBtnRight) View.VISIBLE else View.INVISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })
        // On the first call the listener has not fired yet, so mFragmentCurrent is null and the
        // timer starts. After a view is recreated, the kept value can suppress it.
        if (mFragmentCurrent !is HiepKyFragment) {
            presenter.createTimerCheck()
        }
    }

    override fun setupHeaderBar(uiInfo: UIInfo) {
        rootView.setBackgroundResource(R.drawable.background_home)
    }

    override fun onDestroyView() {
        unregisterEventBus(this)
        presenter.onDetach()
        super.onDestroyView()
    }

    @OnClick(R.id.btnLeft)
    fun onBtnLeftClicked() {
        this@ContainerHomeFragment.open(MenuFragment::class.java)
    }

    @OnClick(R.id.imgLogo)
    fun onLogoClicked() {
        this@ContainerHomeFragment.openBrowser(getString(R.string.web_contact))
    }

    @OnClick(R.id.btnRight)
    fun onBtnRightClicked() {
        // Only pages 0 to 2 react. The hard cast throws if one of them is not a
        // CommonTabCalendarHomeFragment.
        if (pager.currentItem < 3) {
            (fragments[pager.currentItem] as CommonTabCalendarHomeFragment).onBtnRightClicked()
        }
    }

    override fun showTrialDialog() {
        // A logged-in premium user never sees the dialog.
        if (CApplication.instance.isLogged() && CApplication.instance.isPremiumAndNotExpired()) {
            return
        }
        var loginTrial: String
        var tryGoPremium: Class<out Any>
        var title: String
        // Logged in but not premium leads to the purchase screen; logged out leads to login, each
        // with its own message.
        if (CApplication.instance.isLogged()) {
            tryGoPremium = PremiumFragment::class.java
            loginTrial = "Mua gói"
            title = getString(R.string.message_trial_2)
        } else {
            tryGoPremium = LoginFragment::class.java
            loginTrial = "Đăng nhập"
            title = getString(R.string.message_trial)
        }
        // No dialog is shown on the first page, before any tab selection, or when the fragment has
        // no context.
        if (mFragmentCurrent !is HiepKyFragment && mFragmentCurrent != null) {
            context?.let { context ->
                AlertDialog.Builder(context)
                        .setTitle(getString(R.string.message_dialog_title))
                        .setMessage(title)
                        .setNegativeButton(getString(R.string.message_dialog_close)) { dialog, _ ->
                            dialog.dismiss()
                        }
                        .setPositiveButton(loginTrial) { dialog, _ ->
                            dialog.dismiss()
                            // The state may have changed while the dialog was open.
                            if (tryGoPremium == LoginFragment::class.java && CApplication.instance.isLogged()) {
                                // Navigation is skipped here, and also just below, if the user
                                // already reached the target state.
                                return@setPositiveButton
                            }
                            if (tryGoPremium == PremiumFragment::class.java && CApplication.instance.isPremiumAndNotExpired()) {
                                return@setPositiveButton
                            }
                            this@ContainerHomeFragment.open(tryGoPremium)
                        }
                        .show()
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateSelectedEvent(date: Calendar) {
        // This is delivered on the main thread because it changes a view. It only dims or restores
        // the button and leaves visibility as the tab set it.
        val isToday = date.isTheSameDayCurrent(Calendar.getInstance())
        toggleBtnRight(isToday)
    }

    private fun toggleBtnRight(isToday: Boolean) {
        btnRight.run {
            // Today's date gives a half-transparent, unclickable button; any other date restores
            // full opacity and clicks.
            if (isToday) {
                alpha = 0.5f
                isClickable = false
            } else {
                alpha = 1f
                isClickable = true
            }
        }
    }

    // Set after the first back press; a second press within one second exits.
    private var isBackPressedOnce = false

    override fun onBackPressed(): Boolean {
        if (isBackPressedOnce) {
            // A second press inside the window goes to the base class.
            return super.onBackPressed()
        }
        if (fragments.size > 3) {
            // The XayNhaFragment page may consume the press whichever tab is showing; if it does,
            // no exit window starts.
            if ((fragments[4] as XayNhaFragment).onBackPressed()) {
                return true
            }
        }

        show("Bấm lần nữa để thoát")
        isBackPressedOnce = true
        // This handler is bound to the calling thread's looper and clears the flag after 1000 ms.
        // Presses at 0 s and 0.6 s exit; presses at 0 s and 1.2 s show the message twice.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                isBackPressedOnce = false
            }
        }, 1000)
        return true
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_home
    }

    /**
     * The views are inflated into the tab itself and then bound. The constructor property tabIndex
     * is already set when init runs.
     */
    inner class MyTab(context: Context?, private val tabIndex: Int) : RelativeLayout(context) {
        init {
            inflate(context, R.layout.item_tab, this)
            // The lateinit fields below have no initializers, so declaring them after this init
            // block does not undo the binding.
            ButterKnife.bind(this)
            setupView()
        }

        @BindView(R.id.tab_icon)
        lateinit var tabIcon: ImageView

        @BindView(R.id.tab_text)
        lateinit var tabText: TextView

        private fun setupView() {
            // Indices outside 0 to 4 keep the layout's default icon and text.
            when (tabIndex) {
                0 -> {
                    tabIcon.setImageResource(R.drawable.tab_hiep_ky)
                    tabText.setText(R.string.text_tab_0)
                }
                1 -> {
                    tabIcon.setImageResource(R.drawable.tab_phi_tinh)
                    tabText.setText(R.string.text_tab_1)
                }
                2 -> {
                    tabIcon.setImageResource(R.drawable.tab_nhi_thap_bat_tu)
                    tabText.setText(R.string.text_tab_2)
                }
                3 -> {
                    tabIcon.setImageResource(R.drawable.tab_van_han)
                    tabText.setText(R.string.text_tab_3)
                }
                4 -> {
                    tabIcon.setImageResource(R.drawable.tab_xay_nha)
                    tabText.setText(R.string.text_tab_4)
                }
            }
        }

    }
}
