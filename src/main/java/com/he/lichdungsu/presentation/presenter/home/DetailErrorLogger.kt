/*
 * Logs each throwable at error level through Timber and nothing else.
 */
package com.he.lichdungsu.presentation.presenter.home

import timber.log.Timber

internal object DetailErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
