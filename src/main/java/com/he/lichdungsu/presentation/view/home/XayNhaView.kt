/*
 * Extends BaseView with callbacks delivering a result for a CompassEnum value and the current
 * slide.
 */
package com.he.lichdungsu.presentation.view.home

import com.he.lichdungsu.domain.enums.CompassEnum
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.he.lichdungsu.domain.model.api.response.XayNhaResponseModel
import com.quyenlx.core.BaseView

interface XayNhaView: BaseView {
    /**
     * compassEnum is non-null but the response may be null, so the view needs a case for a missing
     * model.
     */
    fun onGetXayNhaSuccess(compassEnum: CompassEnum, xayNhaResponseModel: XayNhaResponseModel?)
    fun loadSlideSuccess(slideCurrent: SlideResponseModel?)
}
