/*
 * Extends BaseView with one callback receiving a non-null Wrap28TuModel.
 */
package com.he.lichdungsu.presentation.view.home

import com.he.lichdungsu.domain.model.Wrap28TuModel
import com.quyenlx.core.BaseView

interface NhiThapBatTuView: BaseView {
    fun onGet28TuSuccess(wrap28TuModel: Wrap28TuModel)
}
