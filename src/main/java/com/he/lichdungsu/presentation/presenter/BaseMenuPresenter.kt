/*
 * Presenter for BaseMenuView that adds nothing to the shared attach and detach behaviour.
 */
package com.he.lichdungsu.presentation.presenter

import com.he.lichdungsu.presentation.view.BaseMenuView

import javax.inject.Inject

class BaseMenuPresenter @Inject constructor() : BasePresenterImpl<BaseMenuView>()
