/*
 * Scans a QR code with the camera, or decodes one from a gallery image, and checks the HMAC
 * carried in its JSON. It then calls the COD payment endpoint and shows a success or failure
 * panel. Both input paths end in result(), which beeps and passes the text to handleCOD, and the
 * Rx chain reports back through toggle. The integer status drives the screen: in state 0 the
 * scanner runs and the panel is hidden, while states 1 and 2 stop it and show the panel. Back and
 * the done button close the screen in states 0 and 1 but return to scanning from state 2.
 */
package com.he.lichdungsu.presentation.activities

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.os.Bundle
import android.provider.MediaStore
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.google.gson.Gson
import com.google.zxing.client.android.aaa.BarCodeScannerFragment
import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.extensions.autoFullScreen
import com.he.lichdungsu.common.extensions.fullScreen
import com.he.lichdungsu.common.extensions.addToCompositeDisposable
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.common.utils.HmacSha1Signature
import com.he.lichdungsu.domain.api.PaymentApi
import com.he.lichdungsu.domain.model.api.request.QrCodeRequestHashModel
import com.he.lichdungsu.domain.model.api.request.QrCodeRequestModel
import com.he.lichdungsu.domain.model.api.response.QrCodeModel

import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

import java.util.Calendar

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import timber.log.Timber

class QrCodeActivity : AppCompatActivity(), BarCodeScannerFragment.IResultCallback2 {
    @BindView(R.id.tv_1)
    lateinit var tvTitle: TextView

    @BindView(R.id.tv_expired)
    lateinit var tvExpired: TextView

    @BindView(R.id.img_done)
    lateinit var imgDone: ImageView

    @BindView(R.id.view_success)
    lateinit var viewSuccess: View

    @BindView(R.id.tv_done)
    lateinit var tvDone: TextView

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var paymentApi: PaymentApi

    private var fragment: BarCodeScannerFragment? = null
    /**
     * Screen state: 0 means scanning, 1 means payment succeeded and 2 means it failed.
     * onBackPressed branches on it.
     */
    private var status: Int = 0

    /**
     * fragment is null while camera permission has not been granted, so the safe calls skip scan
     * control but the panel visibility still changes.
     */
    private fun setStatus(value: Int) {
        status = value
        if (status == 0) {
            fragment?.startScan()
            viewSuccess.visibility = View.GONE
        } else {
            fragment?.stopScan()
            viewSuccess.visibility = View.VISIBLE
        }
    }

    override fun result(lastResult: String) {
        beepSound()
        Timber.e("-------> $lastResult")
        handleCOD(lastResult)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_code)
        ButterKnife.bind(this@QrCodeActivity)
        CApplication.getInstance().appComponent.inject(this)
        fullScreen(this@QrCodeActivity)
        autoFullScreen(this@QrCodeActivity)

        // Without permission the scanner fragment is created only later, in
        // onRequestPermissionsResult, and fragment stays null until then.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            showCamera()
        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 99)
        }
    }

    private fun showCamera() {
        fragment = BarCodeScannerFragment()
        if (fragment != null) {
            // commitAllowingStateLoss lets this run from the permission callback even if the
            // activity state has already been saved.
            supportFragmentManager.beginTransaction().replace(R.id.container, fragment!!)
                .commitAllowingStateLoss()
            fragment?.setmCallBack2(this)
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only request code 99 from onCreate is handled. A denial leaves the container empty, and
        // gallery results are then ignored too, because decoding goes through the fragment.
        if (requestCode == 99 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            showCamera()
    }

    private fun beepSound() {
        try {
            val notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val r = RingtoneManager.getRingtone(applicationContext, notification)
            r.play()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @OnClick(R.id.btn_left, R.id.btn_gallery, R.id.tv_done)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.btn_gallery -> pickImageFromGallery()
            R.id.btn_left, R.id.tv_done -> {
                onBackPressed()
            }
        }
    }

    private fun pickImageFromGallery() {
        // Assigning intent replaces the activity's own launch intent, so getIntent() on the next
        // line returns this pick request.
        intent = Intent(
            Intent.ACTION_PICK,
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        )
        startActivityForResult(getIntent(), 999)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // Decoding the picked image is left to the scanner fragment, and a null result is
            // ignored without any feedback.
            val result = fragment?.getDataFromUri(data?.data)
            if (result != null) {
                result(result)
            }
        }
    }


    // Verifies the scanned payload's HMAC, then requests the COD payment
    private fun handleCOD(lastResult: String) {
        // An exception thrown inside this block, such as malformed JSON or a missing "hash" key,
        // is delivered to onError by Observable.create and ends in toggle(false).
        val disposable = Observable.create<Boolean> {
            val jsonObject = JSONObject(lastResult)
            val jsonString = jsonObject.getString("hash")
            // The payload is re-serialized through QrCodeModel before hashing, so only the fields
            // that model maps, in Gson's output order, go into the HMAC that is compared with the
            // raw "hash" value.
            val objCard = gson.fromJson(lastResult, QrCodeModel::class.java)
            val stringHash = HmacSha1Signature.calculateRFC2104HMAC(
                gson.toJson(objCard),
                "<HMAC_SECRET>"
            )
            if (stringHash == jsonString) {
                it.onNext(true)
                it.onComplete()
            } else {
                it.onError(Throwable("lỗi nài"))
            }
        }.map {
            val code = QrCodeRequestModel()
            val stringHash = HmacSha1Signature.calculateRFC2104HMAC(
                gson.toJson(code),
                "<HMAC_SECRET>"
            )
            val hashCode = QrCodeRequestHashModel()
            hashCode.hash = stringHash
            hashCode
        }.flatMap {
            paymentApi.codPayment(it)
        }.compose(schedulersTransformer())
            .subscribe({
                toggle(true)
            }, {
                toggle(false)
            })
        // Adding the subscription to the composite lets onDestroy cancel a pending request before
        // it can touch destroyed views.
        disposable.addToCompositeDisposable(this.disposable)
    }

    private val disposable = CompositeDisposable()

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every pending subscription but leaves the composite usable.
        disposable.clear()
    }


    private fun toggle(success: Boolean) {
        if (success) {
            setStatus(1)
            ConstantEventBus.EVENT_BY_PREMIUM_SUCCESS.apply {
                // The event is posted only when some subscriber for String events is registered.
                if (EventBus.getDefault().hasSubscriberForEvent(String::class.java)) {
                    EventBus.getDefault()
                        .post(ConstantEventBus.EVENT_BY_PREMIUM_SUCCESS)
                }
            }

            imgDone.setImageResource(R.drawable.ic_verified)
            tvTitle.text = getString(R.string.text_by_premium_package_active_success)
            // The expiry shown is the device's current date plus one year; for example, a success
            // on a day in year N shows the same day in year N+1.
            val calendar = Calendar.getInstance().apply {
                add(Calendar.YEAR, 1)
            }
            val date = calendar.toStringWithPattern(getString(R.string.date_format))
            tvExpired.text = getString(R.string.text_expired, date)
            tvDone.text = getString(R.string.text_done)
        } else {
            setStatus(2)

            imgDone.setImageResource(R.drawable.ic_fail)
            tvTitle.text = getString(R.string.text_by_premium_package_active_fail)
            tvExpired.text = getString(R.string.text_by_premium_package_active_fail_content)
            tvDone.text = getString(R.string.text_retry)
        }
    }

    /**
     * From the failure state, back returns to scanning instead of closing, which is also what the
     * retry button (tv_done) triggers.
     */
    override fun onBackPressed() {
        when (status) {
            0, 1 -> super.onBackPressed()
            2 -> setStatus(0)
        }
    }
}
