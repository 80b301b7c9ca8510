package com.he.lichdungsu.common.extensions

import android.content.Context

import com.quyenlx.core.BaseView
import com.quyenlx.core.util.NetworkUtils

import io.reactivex.CompletableTransformer
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.EventBus

/**
 * Work on io, results on the main thread; the view's progress dialog shows from subscription to
 * the end. T? lets it follow a map that returns a nullable value.
 */
fun <T> schedulersTransformer(view: BaseView? = null): ObservableTransformer<T?, T?> =
        ObservableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.showProgressDialog(true) }
                    .doFinally { view?.showProgressDialog(false) }
        }

fun completableSchedulersTransformer(view: BaseView? = null): CompletableTransformer =
        CompletableTransformer { upstream ->
            upstream.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { view?.showProgressDialog(true) }
                    .doFinally { view?.showProgressDialog(false) }
        }

fun Disposable.addToCompositeDisposable(disposables: CompositeDisposable) {
    disposables.add(this)
}

@JvmName("addDisposable") // same JVM signature as the extension form
fun addToCompositeDisposable(disposable: Disposable, disposables: CompositeDisposable) {
    disposables.add(disposable)
}

/**
 * Registers once: a second call for the same subscriber does nothing.
 */
fun Any.registerEventBus(subscriber: Any = this) {
    if (!EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().register(subscriber)
}

fun Any.unregisterEventBus(subscriber: Any = this) {
    if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber)
}

fun Context.isConnected(): Boolean = NetworkUtils.isAvailable(this)
