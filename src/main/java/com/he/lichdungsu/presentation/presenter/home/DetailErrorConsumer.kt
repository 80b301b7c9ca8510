/*
 * Adapts a Kotlin (Throwable) -> Unit function to an RxJava error Consumer by delegating each
 * throwable.
 */
package com.he.lichdungsu.presentation.presenter.home

import io.reactivex.functions.Consumer

internal class DetailErrorConsumer(
    private val function: (Throwable) -> Unit
) : Consumer<Throwable> {

    override fun accept(t: Throwable) {
        return function.invoke(t)
    }

}
