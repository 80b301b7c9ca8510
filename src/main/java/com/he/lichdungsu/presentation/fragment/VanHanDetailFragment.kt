/*
 * Hosts a detail list and a six-column selector grid, and hands all data loading to the injected
 * presenter. The presenter is attached in onViewCreated and detached in onDestroyView, and
 * initView passes the fragment arguments to it. showData builds both adapters with the selected
 * position. A tap on the selector asks the presenter for that entry's details, and
 * onGetVanHanDetailSuccess fills the detail adapter. Touches on the detail list are blocked unless
 * the login and premium checks pass.
 */
package com.he.lichdungsu.presentation.fragment

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import butterknife.BindView
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.checkPermission_2
import com.he.lichdungsu.common.extensions.toPixel
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.VanHanDetail
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.adapter.VanHanChiAdapter
import com.he.lichdungsu.presentation.adapter.VanHanDetailAdapter
import com.he.lichdungsu.presentation.presenter.VanHanDetailPresenter
import com.he.lichdungsu.presentation.view.VanHanDetailView
import com.he.lichdungsu.presentation.widget.GridSpacingItemDecoration

import javax.inject.Inject

class VanHanDetailFragment : BaseFragment(), VanHanDetailView {

    override fun getLayoutRes() = R.layout.fragment_van_han_detail

    @BindView(R.id.img_up)
    lateinit var imgUp: ImageView
    @BindView(R.id.rv_vanhan_chi)
    lateinit var rvVanHanChi: RecyclerView
    @BindView(R.id.rv_vanhan_detail)
    lateinit var rvVanHanDetail: RecyclerView
    /**
     * Both adapters are created only in showData, so onItemClicked and onGetVanHanDetailSuccess
     * throw UninitializedPropertyAccessException if they run before it.
     */
    private lateinit var mAdapterVanHan: VanHanDetailAdapter
    private lateinit var mAdapterChi: VanHanChiAdapter
    @Inject
    lateinit var presenter: VanHanDetailPresenter

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaching before super.onViewCreated means the presenter already holds this view for any
        // callback that super triggers.
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getUIInfo() = UIInfo(ToolbarEnum.BACK)

    override fun initView() {
        presenter.handleBundle(arguments)
    }

    override fun onDestroyView() {
        // Detaching before super keeps the presenter from calling back into views that are being
        // torn down.
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun setupHeaderBar(uiInfo: UIInfo) {
        rootView.setBackgroundResource(R.drawable.background_home)
        btnRight.visibility = View.INVISIBLE
        imgLogo.visibility = View.INVISIBLE
        tvTitle.visibility = View.VISIBLE
        btnLeft.setImageResource(R.drawable.ic_arrow_back)
        // Back finishes the whole host activity rather than popping this fragment.
        btnLeft.setOnClickListener {
            activity?.finish()
        }
    }

    override fun setToolbarTitle(title: String?) {
        // A null title leaves the previous text in place.
        title?.let {
            tvTitle.text = it
        }
    }

    override fun showData(position: Int) {
        // The adapter reports a flag, where true hides the scroll-up image and false shows it.
        mAdapterVanHan = VanHanDetailAdapter() {
            imgUp.visibility = if (it) View.GONE else View.VISIBLE
        }
        mAdapterChi = VanHanChiAdapter(::onItemClicked)
        // The incoming position is stored on the adapter as its selected cell.
        mAdapterChi.positionSelected = position
        rvVanHanChi.adapter = mAdapterChi
        rvVanHanChi.layoutManager = GridLayoutManager(rvVanHanChi.context, 6)
        rvVanHanChi.addItemDecoration(GridSpacingItemDecoration(6, 2f.toPixel(), false))

        rvVanHanDetail.adapter = mAdapterVanHan
        rvVanHanDetail.layoutManager = LinearLayoutManager(rvVanHanDetail.context)
        val divider = DividerItemDecoration(rvVanHanDetail.context, DividerItemDecoration.VERTICAL)
        // The !! throws if the divider drawable cannot be resolved.
        val drawable = ContextCompat.getDrawable(
            rvVanHanDetail.context,
            R.drawable.divider_vertical_10
        )!!
        divider.setDrawable(drawable)
        rvVanHanDetail.addItemDecoration(divider)
        // Consumes touches unless the user is logged in with an active premium plan; on release the permission check runs
        rvVanHanDetail.setOnTouchListener { _, event ->
            var lock = !CApplication.instance.isLogged() || !CApplication.instance.isPremiumAndNotExpired()
            // On release, the premium flag is replaced by the permission check, so the final
            // result depends only on that check. For example, a logged-out user's DOWN and MOVE
            // events return true and are consumed, so the list does not scroll.
            if (event.action == MotionEvent.ACTION_UP) {
                lock = !checkPermission_2(false)
            }
            return@setOnTouchListener lock
        }
    }

    private fun onItemClicked(position: Int) {
        mAdapterChi.positionSelected = position
        // Selector positions are zero-based but the presenter is given one-based values, so
        // tapping the first cell requests 1.
        presenter.getVanHanDetail(position+1)
    }

    override fun onGetVanHanDetailSuccess(it: List<VanHanDetail>?, slideImage: List<SlideResponseModel>?) {
        // Null results become empty lists, so the adapter never holds null.
        mAdapterVanHan.listData = it ?: listOf()
        mAdapterVanHan.slideImage = slideImage ?: listOf()
    }

    @OnClick(R.id.btn_up)
    fun onBtnClicked() {
        // Jumps straight to the first item, without a smooth scroll.
        rvVanHanDetail.scrollToPosition(0)
    }
}
