/*
 * Extends BaseView with callbacks that deliver VanHanDetail entries with slide images, set the
 * toolbar title and show a page.
 */
package com.he.lichdungsu.presentation.view

import com.he.lichdungsu.domain.model.VanHanDetail
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.quyenlx.core.BaseView

interface VanHanDetailView: BaseView {
    /**
     * Both lists are nullable, so implementations must handle either one being absent.
     */
    fun onGetVanHanDetailSuccess(vanHanDetails: List<VanHanDetail>?, slideImage: List<SlideResponseModel>?)
    fun setToolbarTitle(title: String?)
    fun showData(pageLoad: Int)
}
