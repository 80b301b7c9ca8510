/*
 * Wraps a (Throwable) -> Unit function as an RxJava Consumer, forwarding each error unchanged.
 */
package com.he.lichdungsu.presentation.presenter.home

import io.reactivex.functions.Consumer

internal class SlideErrorConsumer(
    private val function: (Throwable) -> Unit
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        return function.invoke(t)
    }

}
