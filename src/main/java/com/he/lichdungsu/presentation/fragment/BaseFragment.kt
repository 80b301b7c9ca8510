/*
 * Provides the base for fragments: header setup, view binding, a progress dialog, error messages
 * and login/premium gating. onAttach injects dependencies from the application component.
 * onCreateView then inflates the subclass layout, either alone or inside a toolbar wrapper chosen
 * by getUIInfo. It binds views and calls setupHeaderBar, onViewCreated calls initView, and
 * onDestroyView unbinds. checkPermission and the two request dialogs send users who are not logged
 * in or not premium toward login or upgrade screens.
 */
package com.he.lichdungsu.presentation.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.crashlytics.android.answers.Answers
import com.crashlytics.android.answers.ContentViewEvent
import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.api.error.ApiException
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.fragment.menu.LoginFragment
import com.he.lichdungsu.presentation.fragment.menu.MenuFragment
import com.he.lichdungsu.presentation.fragment.menu.PremiumFragment
import com.he.lichdungsu.presentation.widget.loading.ProgressLoadingDialog
import com.quyenlx.core.BaseView

abstract class BaseFragment : Fragment(), BaseView {

    /**
     * These are bound against whatever root view onCreateView returns, so with ToolbarEnum.NONE
     * they must be resolved from the subclass layout alone.
     */
    @BindView(R.id.img_logo) lateinit var imgLogo: LinearLayout
    @BindView(R.id.btn_left) lateinit var btnLeft: ImageButton
    @BindView(R.id.tv_title) lateinit var tvTitle: TextView
    @BindView(R.id.btn_right) lateinit var btnRight: ImageButton
    @BindView(R.id.root_view) lateinit var rootView: LinearLayout
    @BindView(R.id.tv_number_notification) lateinit var tvDot: TextView
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    lateinit var unBinder: Unbinder
    /**
     * Created in onCreate, so showProgressDialog must not run before that.
     */
    private lateinit var progressDialog: ProgressLoadingDialog

    abstract fun getLayoutRes(): Int

    /**
     * The default NONE inflates the subclass layout without any toolbar wrapper.
     */
    open fun getUIInfo(): UIInfo = UIInfo(ToolbarEnum.NONE)

    open fun setupHeaderBar(uiInfo: UIInfo) {

    }

    open fun onBackPressed(): Boolean {
        return false
    }

    open fun initView() {

    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Injection happens here, before onCreate, so injected members are ready from onCreate on.
        inject(CApplication.instance.appComponent)
    }

    open fun inject(appComponent: AppComponent) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressLoadingDialog(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val uiInfo = getUIInfo()
        // For example, MENU uses fragment_base_toolbar_menu, any other non-NONE type uses
        // fragment_base_toolbar, and the subclass layout goes inside fl_container.
        val rootView: View = when (uiInfo.type) {
            ToolbarEnum.NONE -> inflater.inflate(getLayoutRes(), container, false)
            else -> {
                val view = if (uiInfo.type == ToolbarEnum.MENU) {
                    inflater.inflate(R.layout.fragment_base_toolbar_menu, container, false)
                } else
                    inflater.inflate(R.layout.fragment_base_toolbar, container, false)
                val layout: FrameLayout = view.findViewById(R.id.fl_container)
                // Passing the container as parent attaches the content to it; the wrapper, not the
                // content, becomes the root.
                View.inflate(context, getLayoutRes(), layout)
                view
            }
        }
        // Binding waits until both wrapper and content exist so that all views resolve.
        // setupHeaderBar runs after binding so it can use the bound toolbar views.
        unBinder = ButterKnife.bind(this, rootView)
        setupHeaderBar(uiInfo)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        unBinder.unbind()
    }

    override fun showProgressDialog(isShow: Boolean) {
        // The isShowing checks keep a second show or a dismiss of a hidden dialog from happening.
        if (isShow && !progressDialog.isShowing) {
            progressDialog.show()
        } else if (!isShow && progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    override fun showOnError(throwable: Throwable?) {
        // Only ApiException is logged, and its inner error message is shown. Other throwables show
        // their own message, which may be null.
        if (throwable is ApiException) {
            logEventsToFabric(throwable)
            this@BaseFragment.show(throwable.error.message)
        } else {
            this@BaseFragment.show(throwable?.message)
        }
    }

    override fun checkPermission(checkTrial: Boolean): Boolean {
        val isLogged = CApplication.instance.isLogged
        val isPremiumAndNotExpired = CApplication.instance.isPremiumAndNotExpired

        // Login is checked first, so a user who is neither logged in nor premium sees only the
        // login dialog. The result is true only when both checks pass.
        return if (!isLogged) {
            showDialogRequestLogin()
            false
        } else if (!isPremiumAndNotExpired) {
            showDialogRequestUpgradePremium()
            false
        } else {
            true
        }
    }

    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        // Every startActivity(Intent) made through this fragment gets the slide-from-right
        // transition.
        activity?.overridePendingTransition(R.anim.slide_from_right, R.anim.hold)
    }

    override fun showDialogRequestLogin() {
        // Does nothing when the fragment has no context.
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(getString(R.string.message_dialog_loggin))
                    .setNegativeButton(R.string.negative_button) { dialog, _ ->
                        dialog.dismiss()
                        // Only the negative button leads to the login screen; the positive button
                        // just closes the dialog.
                        this@BaseFragment.open(LoginFragment::class.java)
                    }
                    .setPositiveButton(R.string.positive_button) { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    override fun showDialogRequestUpgradePremium() {
        context?.let {
            AlertDialog.Builder(it)
                    .setMessage(getString(R.string.message_dialog_premium))
                    .setNegativeButton(R.string.negative_button) { dialog, _ ->
                        dialog.dismiss()
                        // Opens MenuFragment first, then PremiumFragment.
                        this@BaseFragment.open(MenuFragment::class.java)
                        this@BaseFragment.open(PremiumFragment::class.java)
                    }
                    .setPositiveButton(R.string.positive_button) { dialog, _ -> dialog.dismiss() }
                    .show()
        }
    }

    private fun logEventsToFabric(throwable: ApiException) {
        val event = ContentViewEvent()
        // The content id joins status and message; for example, status 404 and message "Not found"
        // give "404 - Not found".
        event.putContentId("${throwable.status} - ${throwable.error.message}")
        event.putContentName(throwable.url)
        event.putContentType(throwable.method)
        Answers.getInstance().logContentView(event)
    }
}
