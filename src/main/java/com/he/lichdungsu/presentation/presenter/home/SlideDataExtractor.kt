/*
 * Unwraps a slide response envelope to its data list; the result stays nullable, exactly as the
 * response model declares it.
 */
package com.he.lichdungsu.presentation.presenter.home

import com.he.lichdungsu.domain.model.api.response.BaseResponseModel
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel

internal object SlideDataExtractor :
    io.reactivex.functions.Function<BaseResponseModel<List<SlideResponseModel>>, List<SlideResponseModel>?> {

    override fun apply(t: BaseResponseModel<List<SlideResponseModel>>): List<SlideResponseModel>? {
        return t.data
    }
}
