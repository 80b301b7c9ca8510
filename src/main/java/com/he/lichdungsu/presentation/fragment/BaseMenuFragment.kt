/*
 * Base for menu screens that injects a BaseMenuPresenter through the app component and keeps it
 * bound to the fragment while the fragment has a view. It also wires the two toolbar buttons: back
 * closes the hosting activity, and the right button opens NotificationFragment.
 */
package com.he.lichdungsu.presentation.fragment

import android.os.Bundle
import android.view.View
import butterknife.OnClick
import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.presentation.fragment.menu.NotificationFragment
import com.he.lichdungsu.presentation.presenter.BaseMenuPresenter
import com.he.lichdungsu.presentation.view.BaseMenuView
import javax.inject.Inject

abstract class BaseMenuFragment : BaseFragment(), BaseMenuView {

    @Inject
    lateinit var basePresenter: BaseMenuPresenter

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached with each new view and detached in onDestroyView, so its
        // callbacks only reach this fragment while it has a view.
        basePresenter.onAttachView(this)
        // The presenter is attached before the base call, so anything the base class runs from
        // onViewCreated already finds it attached.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        basePresenter.onDetach()
        super.onDestroyView()
    }

    @OnClick(R.id.toolbar_home_button_back)
    fun onBtnLeftClicked() {
        // This ends the whole activity rather than popping the fragment back stack.
        activity?.finish()
    }

    @OnClick(R.id.toolbar_home_button_notification)
    open fun onBtnRightClicked() {
        open(NotificationFragment::class.java)
    }

}
