/*
 * Shows a six-column grid from VanHanAdapter with a title and scrollable description filled in by
 * VanHanPresenter. The presenter gets this view before the base class's onViewCreated runs and is
 * detached in onDestroyView. initView builds the adapter, asks the presenter for data and sets up
 * the list, and the result arrives through onGetVanHanSuccess. Tapping an item opens
 * VanHanDetailFragment with a title and the tapped position.
 */
package com.he.lichdungsu.presentation.fragment.home

import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.toPixel
import com.he.lichdungsu.presentation.adapter.VanHanAdapter
import com.he.lichdungsu.presentation.fragment.BaseFragment
import com.he.lichdungsu.presentation.fragment.VanHanDetailFragment
import com.he.lichdungsu.presentation.presenter.VanHanDetailPresenter
import com.he.lichdungsu.presentation.presenter.home.VanHanPresenter
import com.he.lichdungsu.presentation.view.home.VanHanView
import com.he.lichdungsu.presentation.widget.GridSpacingItemDecoration

import java.util.Calendar

import javax.inject.Inject

class VanHanFragment : BaseFragment(), VanHanView {
    @BindView(R.id.rv_vanhan)
    lateinit var rvVanHan: RecyclerView
    @BindView(R.id.tv_title_van_han)
    lateinit var tvTitleVanHan: TextView
    @BindView(R.id.tv_description)
    lateinit var tvDescription: TextView
    /**
     * Read on first use, which is the first tap. Because lazy caches its first result, a missing
     * context at that moment leaves the list empty for the fragment's life.
     */
    private val arrChi: List<String> by lazy { context?.resources?.getStringArray(R.array.data_chi)?.toList() ?: emptyList() }
    lateinit var mVanHanAdapter: VanHanAdapter
    @Inject
    lateinit var presenter: VanHanPresenter

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun initView() {
        mVanHanAdapter = VanHanAdapter { i ->
            val title = "Vận Hạn Tuổi ${arrChi[i]} năm ${Calendar.getInstance().get(Calendar.YEAR)}"
            val bundle = Bundle()
            bundle.putString(VanHanDetailPresenter.KEY_BUNDLE_TITLE, title)
            bundle.putInt(VanHanDetailPresenter.KEY_BUNDLE_POSITION, i)
            open(VanHanDetailFragment::class.java, bundle)
        }
        presenter.getVanHan()
        rvVanHan.adapter = mVanHanAdapter
        rvVanHan.layoutManager = GridLayoutManager(rvVanHan.context, 6)
        // Uses the same column count, 6, as the layout manager so the spacing matches the grid
        // columns.
        rvVanHan.addItemDecoration(GridSpacingItemDecoration(6, 2.0f.toPixel()))
        // Lets a long description scroll inside its own TextView.
        tvDescription.movementMethod = ScrollingMovementMethod()
    }

    override fun onGetVanHanSuccess(title: String?, description: String?) {
        tvTitleVanHan.text = title
        tvDescription.text = description
    }

    override fun getLayoutRes(): Int {
        return R.layout.fragment_van_han
    }
}
