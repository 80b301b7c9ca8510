/*
 * Shows a tappable compass image, a promotional slide and a description pane for one compass
 * direction. Draw listeners keep each compass image's size and center current, and touch handling
 * uses them in getDirectionCompass to turn a tap into one of nine CompassEnum values. The
 * presenter is asked for details for that direction and calls back onGetXayNhaSuccess, which swaps
 * the main scroll view for the description view. onBackPressed swaps them back, and the slide goes
 * through presenter.getSlide to loadSlideSuccess.
 */
package com.he.lichdungsu.presentation.fragment.home

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import butterknife.BindView
import butterknife.OnClick
import butterknife.OnTouch

import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.checkPermission_2
import com.he.lichdungsu.common.extensions.loadData
import com.he.lichdungsu.common.extensions.openBrowser
import com.he.lichdungsu.domain.enums.CompassEnum
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.he.lichdungsu.domain.model.api.response.XayNhaResponseModel
import com.he.lichdungsu.presentation.dialog.KhaiSonDescriptionDialog
import com.he.lichdungsu.presentation.dialog.XayNhaDialog
import com.he.lichdungsu.presentation.fragment.BaseFragment
import com.he.lichdungsu.presentation.presenter.home.XayNhaPresenter
import com.he.lichdungsu.presentation.view.home.XayNhaView

import javax.inject.Inject

import timber.log.Timber

class XayNhaFragment : BaseFragment(), XayNhaView {

    @BindView(R.id.tv_title_xay_nha)
    lateinit var tvTitleXayNha: TextView

    @BindView(R.id.tv_content_xay_nha)
    lateinit var tvContentXayNha: WebView

    @BindView(R.id.img_slide)
    lateinit var imgSlide: ImageView

    @BindView(R.id.img_compass_description)
    lateinit var imgCompassDescription: ImageView

    @BindView(R.id.img_compass)
    lateinit var imgCompass: ImageView

    @BindView(R.id.view_description)
    lateinit var viewDescription: ScrollView

    @BindView(R.id.view_root)
    lateinit var viewRoot: ScrollView

    @Inject
    lateinit var presenter: XayNhaPresenter

    var slideCurrent: SlideResponseModel? = null

    /**
     * Size and center of imgCompass, refreshed on every draw; they stay 0 until the first draw, so
     * earlier taps are measured against a zero radius.
     */
    private var widthImage = 0
    private var heightImage = 0
    private var xCenter = 0
    private var yCenter = 0

    /**
     * Same values for imgCompassDescription, used when the tap lands on the description pane's
     * compass.
     */
    private var widthImageD = 0
    private var heightImageD = 0
    private var xCenterD = 0
    private var yCenterD = 0

    private var dialogXayNha: XayNhaDialog? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_xay_nha
    }

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Paired with presenter.onDetach in onDestroyView, so presenter callbacks are tied to this
        // view's lifetime.
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun initView() {
        super.initView()
        presenter.getSlide()
        dialogXayNha = XayNhaDialog(context)
        // The dialog reports a compass item, which CompassEnum.from converts before the detail
        // request.
        dialogXayNha?.onItemCompassClicked = {
            presenter.getXayNhaDetail(CompassEnum.from(it))
        }
        // Centers use integer division, so a 301 px wide image gives xCenter 150.
        imgCompass.viewTreeObserver.addOnDrawListener {
            if (!this::imgCompass.isInitialized) return@addOnDrawListener

            widthImage = imgCompass.width
            heightImage = imgCompass.height

            xCenter = widthImage / 2
            yCenter = heightImage / 2
        }

        imgCompassDescription.viewTreeObserver.addOnDrawListener {
            if (!this::imgCompassDescription.isInitialized) return@addOnDrawListener
            widthImageD = imgCompassDescription.width
            heightImageD = imgCompassDescription.height

            xCenterD = widthImageD / 2
            yCenterD = heightImageD / 2
        }
    }

    @OnTouch(R.id.img_compass, R.id.img_compass_description)
    fun onCompassTouchEvent(view: View, event: MotionEvent): Boolean {
        // Other actions still return true, because consuming ACTION_DOWN is what keeps the later
        // ACTION_UP coming to this handler.
        if (event.action != MotionEvent.ACTION_UP) return true
        if (view.id == R.id.img_compass) {
            val result = getDirectionCompass(event, xCenter, yCenter, widthImage)
            // A null result means the tap fell outside the compass radius and is ignored;
            // otherwise the request runs only if checkPermission_2(true) passes.
            result?.let {
                if (checkPermission_2(true))
                    presenter.getXayNhaDetail(it)
            }
        } else {
            val result = getDirectionCompass(event, xCenterD, yCenterD, widthImageD)
            result?.let {
                if (checkPermission_2(true))
                    presenter.getXayNhaDetail(it)
            }
        }
        return true

    }

    @OnClick(R.id.img_slide)
    fun onSlideClicked() {
        openBrowser(this, presenter.slideCurrent?.link)
    }

    @OnClick(R.id.btn_info)
    fun onBtnInfoClicked() {
        KhaiSonDescriptionDialog(context).show()
    }

    override fun onGetXayNhaSuccess(compass: CompassEnum, it: XayNhaResponseModel?) {
        // Visibility is swapped before the null check, so a null response still opens the
        // description pane with whatever content it last held.
        viewDescription.visibility = View.VISIBLE
        viewRoot.visibility = View.GONE
        if (it == null) return
        tvTitleXayNha.text = it.title.toUpperCase()
        // The asset base URL lets relative image or style paths in the HTML resolve to files in
        // the app's assets folder.
        tvContentXayNha.loadDataWithBaseURL("file:///android_asset/", it.content, "text/html", "UTF-8", null)

        // The else branch covers TRUNG_CUNG and any other value without its own drawable.
        loadData(imgCompassDescription, when (compass) {
            CompassEnum.BAC -> R.drawable.ic_compass_bac

            CompassEnum.NAM -> R.drawable.ic_compass_nam

            CompassEnum.DONG -> R.drawable.ic_compass_dong

            CompassEnum.TAY -> R.drawable.ic_compass_tay

            CompassEnum.DONG_NAM -> R.drawable.ic_compass_dong_nam

            CompassEnum.DONG_BAC -> R.drawable.ic_compass_dong_bac

            CompassEnum.TAY_NAM -> R.drawable.ic_compass_tay_nam

            CompassEnum.TAY_BAC -> R.drawable.ic_compass_tay_bac

            else -> R.drawable.ic_compass_trung_cung
        })
    }

    override fun onBackPressed(): Boolean {
        // Back is consumed while the description is shown and returns to the compass view;
        // otherwise the base class decides.
        return if (viewDescription.visibility == View.VISIBLE) {
            viewDescription.visibility = View.GONE
            viewRoot.visibility = View.VISIBLE
            true
        } else
            super.onBackPressed()
    }

    /**
     * Screen y grows downward, so quadrant "I" is right-and-above the center. Taps exactly on an
     * axis fall through to "IV". The slope |dy|/|dx| is compared with tan 22.5° and tan 67.5° to
     * pick a horizontal, diagonal or vertical sector. For example, with center (150,150) and width
     * 300, a tap at (250,140) gives dx=100, dy=10, tan=0.1, so the sector is TAY, and distance
     * ≈100.5 lies between 75 and 150, so TAY is returned.
     */
    private fun getDirectionCompass(event: MotionEvent, xCenter: Int, yCenter: Int, widthImage: Int): CompassEnum? {
        val x = event.x
        val y = event.y
        Timber.i("x: $x - y: $y")
        // Quadrant of the touch point relative to the image center
        val quadrant = when {
            x > xCenter && y < yCenter -> "I"
            x > xCenter && y > yCenter -> "II"
            x < xCenter && y > yCenter -> "III"
            else -> "IV"
        }
        Timber.i(quadrant)
        val tanX = Math.abs(x - xCenter)
        val tanY = Math.abs(y - yCenter)
        // When dx is 0 this float division gives Infinity, or NaN if dy is also 0. Both fail the
        // first two tests and land in the vertical branch.
        val tan = tanY / tanX
        // Sector boundaries: tan(22.5°) and tan(67.5°)
        var direction: CompassEnum? = when {
            tan <= 0.41421356237309503 -> {
                when (quadrant) {
                    "I", "II" -> CompassEnum.TAY
                    else -> CompassEnum.DONG
                }
            }

            tan <= 2.414213562373095 -> {
                when (quadrant) {
                    "I" -> CompassEnum.TAY_NAM
                    "II" -> CompassEnum.TAY_BAC
                    "III" -> CompassEnum.DONG_BAC
                    else -> CompassEnum.DONG_NAM
                }
            }

            else -> {
                when (quadrant) {
                    "I", "IV" -> CompassEnum.NAM
                    else -> CompassEnum.BAC
                }
            }
        }

        val distance = Math.sqrt((tanX * tanX).toDouble() + (tanY * tanY).toDouble() * 1.0)

        // Rings use integer thresholds: within width/4 (75 for width 300) gives TRUNG_CUNG, up to
        // width/2 keeps the sector, and beyond that returns null. A tap at (160,160), about 14 px
        // out, is therefore TRUNG_CUNG.
        direction = if (distance <= (widthImage / 4))
            CompassEnum.TRUNG_CUNG
        else
            if (distance <= (widthImage / 2))
                direction
            else null

        Timber.i(direction?.value)

        return direction
    }

    /**
     * The image view is made visible even when slide is null, and loadData then receives a null
     * image.
     */
    override fun loadSlideSuccess(slide: SlideResponseModel?) {
        imgSlide.visibility = View.VISIBLE
        loadData(imgSlide, slide?.image)
    }
}
