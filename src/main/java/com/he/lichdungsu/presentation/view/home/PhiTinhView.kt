/*
 * Extends BaseView with a dialog trigger and a data callback.
 */
package com.he.lichdungsu.presentation.view.home

import com.he.lichdungsu.domain.model.DataConvertTime
import com.quyenlx.core.BaseView

interface PhiTinhView: BaseView {
    fun showDialogPhitinh()
    /**
     * The four Int lists default to null, so callers may pass only dataDateTime by name, and
     * implementations must accept any missing list.
     */
    fun onLoadDataSuccess(
        arrNienPT: List<Int>? = null,
        arrNguyetPT: List<Int>? = null,
        arrNhatPT: List<Int>? = null,
        arrThoiPT: List<Int>? = null,
        dataDateTime: DataConvertTime
    )
}
