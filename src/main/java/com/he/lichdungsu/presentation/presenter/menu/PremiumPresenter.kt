/*
 * Drives a premium purchase: saveOrder gets a payment URL and keeps the returned cart, whose token
 * the later status updates carry. updateStatusOrder reports status 1 and shows the cart expiry.
 * getInfoCOD reads customer details from a URL and reports status 3 with them. Both updates send a
 * null token unless saveOrder succeeded first. activeKey is a separate path that activates a key,
 * reloads the user profile and announces premium success.
 */
package com.he.lichdungsu.presentation.presenter.menu

import android.content.Context
import com.google.gson.Gson
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.domain.api.PaymentApi
import com.he.lichdungsu.domain.api.UserApi
import com.he.lichdungsu.domain.api.UtilApi
import com.he.lichdungsu.domain.model.api.request.ActiveKeyRequestModel
import com.he.lichdungsu.domain.model.api.request.StatusOrderRequestModel
import com.he.lichdungsu.domain.model.api.response.CartResponseModel
import com.he.lichdungsu.presentation.presenter.BasePresenterImpl
import com.he.lichdungsu.presentation.view.menu.PremiumView
import io.reactivex.Observable
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.Request
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

class PremiumPresenter @Inject constructor(
    private val paymentApi: PaymentApi,
    private val utilApi: UtilApi,
    private val userApi: UserApi,
    private val gson: Gson,
    private val context: Context
) : BasePresenterImpl<PremiumView>() {

    /**
     * Set only when saveOrder succeeds, and read by both status updates.
     */
    private var cartResponseModel: CartResponseModel? = null

    fun saveOrder() {
        paymentApi
            .saveOrder()
            .map { it.body()!!.data }
            .compose(schedulersTransformer(view))
            .subscribe({
                cartResponseModel = it?.cart
                view?.onLoadUrlPaymentSuccess(it?.url_payment)

            }, {
                view?.showOnError(it)
            }).addToCompositeDisposable(disposables)
    }

    fun updateStatusOrder() {
        paymentApi.updateStatusOrder(
            StatusOrderRequestModel(
                1,
                cartResponseModel?.cart_token
            )
        )
            .map { it.body()!!.data }
            .compose(schedulersTransformer(view))
            .subscribe({
                view?.showViewSuccess(it?.info_cart?.cart_expire)
            }, {
                view?.showOnError(it)
            }).addToCompositeDisposable(disposables)
    }

    fun getInfoCOD(urlPayment: String) {
        // Wraps the URL in a one-item stream, so the blocking HTTP call below runs inside the
        // chain rather than when getInfoCOD is called.
        Observable.create<String> { emitter ->
            emitter.onNext(urlPayment)
            emitter.onComplete()
        }.map {
            val request: Request = Request.Builder()
                .url(urlPayment)
                .build()
            // A synchronous call made with a new client each time; the body text is parsed in the
            // next step.
            val response = OkHttpClient().newCall(request).execute()
            response.body()?.string()
        }.map {
            val jsonObject = JSONObject(it)
            // getString throws if any of these four keys is missing, which sends the chain to
            // showOnError and skips the status update.
            val customerName = jsonObject.getString("customer_name")
            val customerPhone = jsonObject.getString("customer_phone")
            val customerEmail = jsonObject.getString("customer_email")
            val customerAddress = jsonObject.getString("customer_address")
            StatusOrderRequestModel(
                3,
                cartResponseModel?.cart_token,
                email = customerEmail,
                name = customerName,
                phone = customerPhone,
                address = customerAddress
            )
        }
            .flatMap { paymentApi.updateStatusOrder(it) }
            .compose(schedulersTransformer(view))
            .subscribe({
                // No expiry is passed here, unlike updateStatusOrder, and the flag is set to true.
                view?.showViewSuccess(null, true)
            }, {
                view?.showOnError(it)
            }).addToCompositeDisposable(disposables)

    }

    fun activeKey(key: String) {
        // User info is requested only after activation succeeds.
        utilApi.activieKey(
            ActiveKeyRequestModel(key)
        ).flatMap { userApi.getUserInfo().map { data -> data.body()!!.data } }
            .compose(schedulersTransformer())
            .subscribe({
                it?.savePref(context, gson)
                // Posts only if something subscribes to String events, because the event is a
                // String constant.
                if (EventBus.getDefault().hasSubscriberForEvent(String::class.java))
                    EventBus.getDefault().post(ConstantEventBus.EVENT_BY_PREMIUM_SUCCESS)
                view?.showMessageSuccess()
            }, {
                view?.showOnError(it)
            }).addToCompositeDisposable(disposables)
    }

}
