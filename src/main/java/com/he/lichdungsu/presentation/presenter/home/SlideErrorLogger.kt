/*
 * Sends each throwable to Timber as an error-level log entry.
 */
package com.he.lichdungsu.presentation.presenter.home

import timber.log.Timber

internal object SlideErrorLogger : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Timber.e(it)
    }
}
