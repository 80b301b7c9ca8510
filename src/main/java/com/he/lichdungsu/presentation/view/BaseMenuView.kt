/*
 * Declares a marker view type that adds nothing beyond BaseView's contract.
 */
package com.he.lichdungsu.presentation.view

import com.quyenlx.core.BaseView

interface BaseMenuView: BaseView
