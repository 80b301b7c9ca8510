/*
 * Holds the attached view and one disposable set shared by subclasses; detaching clears pending
 * subscriptions before dropping the view, so their callbacks no longer reach it.
 */
package com.he.lichdungsu.presentation.presenter

import com.quyenlx.core.BasePresenter
import com.quyenlx.core.BaseView

import io.reactivex.disposables.CompositeDisposable

open class BasePresenterImpl<T : BaseView> : BasePresenter<T> {

    var view: T? = null

    val disposables: CompositeDisposable = CompositeDisposable()

    override fun onAttachView(view: T) {
        this.view = view
    }

    override fun onDetach() {
        disposables.clear()
        view = null
    }
}
