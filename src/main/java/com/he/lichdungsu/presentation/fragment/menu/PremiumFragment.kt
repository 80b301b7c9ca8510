/*
 * Displays the premium packages in a list and walks the user through buying one. Tapping a package
 * calls the presenter's saveOrder. onLoadUrlPaymentSuccess then opens a PaymentDialog and routes
 * its status back to the presenter. showViewSuccess records whether the order is cash-on-delivery,
 * and that flag decides what the done button does. The presenter is attached in onViewCreated and
 * detached in onDestroyView, so it is bound only while the view exists.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.adapter.PremiumAdapter
import com.he.lichdungsu.presentation.dialog.PaymentDialog
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment
import com.he.lichdungsu.presentation.presenter.menu.PremiumPresenter
import com.he.lichdungsu.presentation.view.menu.PremiumView

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

class PremiumFragment : BaseMenuFragment(), PremiumView {

    @Inject
    lateinit var presenter: PremiumPresenter

    @BindView(R.id.rv_premium)
    lateinit var rvPremium: RecyclerView
    @BindView(R.id.view_success)
    lateinit var viewSuccess: View
    @BindView(R.id.tv_expired)
    lateinit var tvExpired: TextView
    @BindView(R.id.tv_done)
    lateinit var tvDone: TextView
    @BindView(R.id.tv_1)
    lateinit var tv1: TextView
    @BindView(R.id.tv_close)
    lateinit var tvClose: TextView

    /**
     * Set only by showViewSuccess and false until then, so before any order succeeds the done
     * button just finishes the activity.
     */
    private var isCOD: Boolean = false

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching before super.onViewCreated puts the presenter in place before any setup the
        // base class runs there.
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getUIInfo(): UIInfo {
        return UIInfo(ToolbarEnum.MENU, getString(R.string.title_premium_package))
    }

    override fun setupHeaderBar(uiInfo: UIInfo) {
        btnRight.visibility = View.GONE
        tvTitle.text = uiInfo.title
    }

    override fun getLayoutRes(): Int = R.layout.fragment_premium

    override fun initView() {
        // The click callback ignores which package was tapped, because saveOrder takes no
        // argument.
        rvPremium.adapter = PremiumAdapter(rvPremium.context) {
            presenter.saveOrder()
        }
        rvPremium.layoutManager = LinearLayoutManager(rvPremium.context)
    }

    override fun onDestroyView() {
        // The presenter is detached before the base class tears the view down, so it stops calling
        // back into views that are about to go away.
        presenter.onDetach()
        super.onDestroyView()
    }

    @OnClick(R.id.view_done, R.id.tv_close)
    fun onBtnClicked(view: View) {
        // Cash-on-delivery orders are activated with a key entered by the user
        if (isCOD && view.id == R.id.view_done) {
            // context!! throws if the fragment is no longer attached when the click arrives.
            val taskEditText = EditText(context!!)
            taskEditText.hint = getString(R.string.hint_input_active_key)
            AlertDialog.Builder(context!!)
                    .setTitle("Kích hoạt")
                    .setView(taskEditText)
                    .setPositiveButton("Xác nhận") { _, _ ->
                        presenter.activeKey(taskEditText.text.toString())
                    }
                    .setNegativeButton("Huỷ", null)
                    .show()
        } else {
            // tv_close always ends up here, and so does view_done when the order is not
            // cash-on-delivery.
            activity?.finish()
        }
    }

    override fun onLoadUrlPaymentSuccess(urlPayment: String?) {
        // The dialog is dismissed before branching, so each outcome runs with it closed; for
        // example, a status of "12345" is passed to getInfoCOD as an order id.
        PaymentDialog(context, urlPayment) { status, dialog ->
            dialog.dismiss()
            // Any status other than "Success" or "Fail" is treated as a COD order id
            if (status == "Success") {
                presenter.updateStatusOrder()
            } else if (status == "Fail") {
                show(this, "Thanh toán thất bại!")
            } else {
                presenter.getInfoCOD(status)
            }
        }.show()
    }

    override fun showViewSuccess(cart_expire: String?, isCOD: Boolean) {
        this.isCOD = isCOD
        viewSuccess.visibility = View.VISIBLE
        val event_by_premium_success = ConstantEventBus.EVENT_BY_PREMIUM_SUCCESS

        // The event is posted only when some subscriber is registered for String events, so with
        // no listeners nothing is sent.
        if (EventBus.getDefault().hasSubscriberForEvent(String::class.java)) {
            EventBus.getDefault().post(event_by_premium_success)
        }
        // Cash-on-delivery orders show activation text and reveal the close button; other orders
        // show the expiry date.
        if (isCOD) {
            tv1.text = getString(R.string.text_by_premium_package_put)
            tvExpired.text = getString(R.string.text_thanks_for_premium)
            tvDone.text = getString(R.string.active_premium)
            tvClose.visibility = View.VISIBLE
        } else {
            tvExpired.text = getString(R.string.text_expired, cart_expire)
        }
    }

    override fun showMessageSuccess() {
        show(this, "Thanh toán thành công")
    }
}
