/*
 * Provides Android view helpers as top-level and extension functions for span colouring and fonts,
 * keyboard hiding, immersive full-screen, endless list loading, Glide image loading and
 * drawable-to-bitmap drawing. The span helpers share one flow: calculateTag records character
 * ranges as TagIndex entries in a list the caller owns, and fillColorAndFontBy turns that list
 * into typeface and colour spans in one pass. fillColorDateTime28Tu builds such a list from a
 * three-line text and then hands it over. Each span helper rebuilds a SpannableString from the
 * view's current text and assigns it back, so the text must already be set when it runs.
 */
package com.he.lichdungsu.common.extensions

import android.annotation.TargetApi
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.SystemClock
import android.support.annotation.ColorRes
import android.support.annotation.DrawableRes
import android.support.annotation.FontRes
import android.support.annotation.LayoutRes
import android.support.design.widget.AppBarLayout
import android.support.design.widget.CoordinatorLayout
import android.support.v4.content.ContextCompat
import android.support.v4.content.res.ResourcesCompat
import android.support.v4.graphics.drawable.DrawableCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.BackgroundColorSpan
import android.text.style.ForegroundColorSpan
import android.util.Base64
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import com.he.lichdungsu.R
import com.he.lichdungsu.common.CApplication
import com.he.lichdungsu.common.extensions.amlich.BACH_HO
import com.he.lichdungsu.common.extensions.amlich.CHU_TUOC
import com.he.lichdungsu.common.extensions.amlich.HUYEN_VU
import com.he.lichdungsu.common.extensions.amlich.SAO
import com.he.lichdungsu.common.extensions.amlich.THANH_LONG
import com.he.lichdungsu.common.utils.Constant
import com.he.lichdungsu.domain.model.TagIndex
import com.he.lichdungsu.domain.model.TagName
import com.he.lichdungsu.presentation.widget.CustomTypefaceSpan
import com.he.lichdungsu.presentation.widget.EndlessScrollListener

import java.security.MessageDigest
import java.util.regex.Pattern

/**
 * Reads the width in pixels from the application's display metrics, so it follows the current
 * orientation and needs no view or activity.
 */
fun widthScreen(): Int = CApplication.instance.resources.displayMetrics.widthPixels

fun TextView.setTextColorRes(@ColorRes colorRes: Int) {
    this.setTextColor(ContextCompat.getColor(context, colorRes))
}

fun View.setBackgroundColorRes(@ColorRes colorRes: Int) {
    this.setBackgroundColor(ContextCompat.getColor(context, colorRes))
}

fun ViewGroup.inflateView(@LayoutRes layoutRes: Int): View {
    return LayoutInflater.from(context).inflate(layoutRes, this, false)
}

/**
 * Does nothing when the dialog has no window; the flags match those of the Activity version
 * further down, and -1 is the value that keeps the window's default animation.
 */
@TargetApi(Build.VERSION_CODES.KITKAT)
fun Dialog.fullScreen(animationPopup: Int = -1) {
    window?.apply {
        decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE.or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
                .or(View.SYSTEM_UI_FLAG_FULLSCREEN).or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        // A transparent background together with MATCH_PARENT lets the dialog's layout fill the
        // whole screen.
        setBackgroundDrawableResource(android.R.color.transparent)
        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }
    if (animationPopup != -1) {
        window?.attributes?.windowAnimations = animationPopup
    }
}

/**
 * lastClickTime lives in the listener object, so each call gets its own timer, and setting a new
 * listener replaces any earlier one.
 */
fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
    this.setOnClickListener(object : View.OnClickListener {
        private var lastClickTime: Long = 0

        override fun onClick(v: View) {
            // A rejected click returns before the timestamp update, so the window runs from the
            // last accepted click: with 600 ms, clicks at 1000, 1400 and 1700 run, are skipped and
            // run.
            if (SystemClock.elapsedRealtime() - lastClickTime < debounceTime) return
            else action()

            lastClickTime = SystemClock.elapsedRealtime()
        }
    })
}

/**
 * Expects at least three lines, with the second and third found as keys in Constant.mapNguHanh, or
 * the indexing and !! throw.
 */
fun TextView.fillColorDateTime() {
    val strList = text.split("\n")
    val strCan = strList[1]
    val strChi = strList[2]

    // indexOf finds the first match anywhere in the text, including the first line, so the colour
    // goes on whichever copy comes first.
    val startCan = text.indexOf(strCan)
    val startChi = text.indexOf(strChi)

    val resIdColorCan = Constant.mapNguHanh[strCan]!!
    val resIdColorChi = Constant.mapNguHanh[strChi]!!
    // A SpannableString built from the current text keeps spans set earlier, so these colours add
    // to any already there.
    val sb = SpannableString(text)

    sb.setSpan(
            ForegroundColorSpan(
                    ContextCompat.getColor(context, resIdColorCan)
            ),
            startCan,
            startCan + strCan.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    sb.setSpan(
            ForegroundColorSpan(
                    ContextCompat.getColor(context, resIdColorChi)
            ),
            startChi,
            startChi + strChi.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    text = sb
}

/**
 * The first line is always orange in the medium font, and the two words of the second line get
 * their own colours; a word with no colour in mapNguHanh gets only the regular font, because
 * calculateTag takes a null colour.
 */
fun TextView.fillColorDateTime28Tu() {
    val strContent = this.text.toString()
    val strList = strContent.split("\n")
    val dataFillColor = ArrayList<TagIndex>().apply {
        add(
                TagIndex(
                        0,
                        strList[0].length,
                        R.color.colorTextOrange,
                        R.font.text_pro_medium
                )
        )
    }

    // The second line must hold at least two space-separated words.
    strList[1].split(" ").run {
        val chiDuong = this[0]
        val chiAm = this[1]

        val colorChiDuong = Constant.mapNguHanh[chiDuong]
        val colorChiAm = Constant.mapNguHanh[chiAm]

        calculateTag(
                strContent, dataFillColor, chiDuong, colorChiDuong, R.font.text_pro_regular
        )

        calculateTag(
                strContent, dataFillColor, chiAm, colorChiAm, R.font.text_pro_regular
        )
    }

    // Takes the second word of the third line, or the first when the line has no space, since
    // split then returns one element and [1] throws.
    val strQuaySao = try {
        strList[2].split(" ")[1]
    } catch (e: IndexOutOfBoundsException) {
        strList[2].split(" ")[0]
    }
    // SAO holds the stars in groups of seven; pick the group, then the position inside it
    val groupIndex = (SAO.indexOf(strQuaySao) / 7)
    // A star missing from SAO gives -1 / 7 = 0, because integer division truncates toward zero, so
    // it is looked up in THANH_LONG; index 9 gives group 1, HUYEN_VU.
    val indexInGroup = when (groupIndex) {
        0 -> THANH_LONG.indexOf(strQuaySao)
        1 -> HUYEN_VU.indexOf(strQuaySao)
        2 -> BACH_HO.indexOf(strQuaySao)
        else -> CHU_TUOC.indexOf(strQuaySao)
    }
    // indexInGroup is the star's position inside its group of seven: 0, 1, 2 and 6 have their own
    // colours, while 3–5 and a miss (-1) all fall to colorTextHoa.
    val colorQuaySao = when (indexInGroup) {
        0 -> R.color.colorTextMoc
        1 -> R.color.colorTextKim
        2 -> R.color.colorTextTho
        6 -> R.color.colorTextThuy
        else -> R.color.colorTextHoa
    }

    // calculateTag uses lastIndexOf, so the star is tagged at its last occurrence in the text, not
    // its first.
    calculateTag(
            strContent, dataFillColor, strQuaySao, colorQuaySao, R.font.text_pro_bold
    )
    this.fillColorAndFontBy(dataFillColor)
}

/**
 * Both drawables are loaded on every call, whichever is used; 1 puts the orange dot below the
 * text, 2 the gray one, and any other value clears all four compound drawables.
 */
fun TextView.addIconBottomDateTime(goodOrBad: Int) {
    val orangeDrawable = ContextCompat.getDrawable(
        this.context, R.drawable.background_oval_orange
    )
    val grayDrawable = ContextCompat.getDrawable(
        this.context, R.drawable.background_oval_gray
    )
    when (goodOrBad) {
        1 -> {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, orangeDrawable)
        }
        2 -> {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, grayDrawable)
        }
        else -> {
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
    }
}

/**
 * Only the first occurrence of text is styled. With isBackground, colorRes fills the background
 * and colorRes2 colours the letters; otherwise colorRes colours the letters.
 */
fun TextView.fillColor(
        text: String?,
        @ColorRes
        colorRes: Int,
        @FontRes
        fontRes: Int? = null,
        isBackground: Boolean = false,
        @ColorRes
        colorRes2: Int = -1
) {
    // The font is resolved before the null and not-found checks, so it is loaded even when the
    // call then returns early.
    val font = fontRes?.run {
        ResourcesCompat.getFont(context, fontRes)
    }
    if (text == null) return
    val start = this.text.indexOf(text)
    if (start == -1) return
    val sb = SpannableString(this.text)
    if (isBackground) {
        sb.setSpan(
                BackgroundColorSpan(
                        ContextCompat.getColor(context, colorRes)
                ),
                start,
                start + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        sb.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(context, colorRes2)
                ),
                start,
                start + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    } else {
        sb.setSpan(
                ForegroundColorSpan(
                        ContextCompat.getColor(context, colorRes)
                ),
                start,
                start + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // CustomTypefaceSpan is given an empty family name and carries the resolved typeface.
    font?.run {
        sb.setSpan(
                CustomTypefaceSpan(
                        "", font
                ),
                start,
                start + text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    this.text = sb
}

/**
 * Compact mode is passed from API 24 on, where the one-argument form is deprecated; older devices
 * use the plain form.
 */
fun TextView.setTextHtml(data: String) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        text = Html.fromHtml(data, Html.FROM_HTML_MODE_COMPACT)
    } else {
        text = Html.fromHtml(data)
    }
}

/**
 * Adds nothing when match is null or absent. Otherwise it appends the range of the last occurrence
 * with an exclusive end: source "Ab Cd Ab" and match "Ab" give start 6 and end 8.
 */
fun calculateTag(
        source: String,
        dist: MutableList<TagIndex>,
        match: String?,
        @ColorRes colorRes: Int? = null,
        @FontRes fontRes: Int = R.font.text_pro_medium
) {
    if (match == null) {
        return
    }
    source.lastIndexOf(match).let { startIndex: Int ->
        if (startIndex == -1) {
            return@let
        }
        val endIndex: Int = startIndex + match.length
        dist.add(TagIndex(startIndex, endIndex, colorRes, fontRes))
    }
}

/**
 * Always uses the default medium font, since fontRes is not passed on.
 */
fun String.calculateTag(dist: MutableList<TagIndex>, match: String?, @ColorRes colorRes: Int? = null) {
    calculateTag(this, dist, match, colorRes)
}

/**
 * The three lists are applied in order: tagIndices at their stored ranges, arrStr at their first
 * occurrence in the medium font with no colour, and tagNames at their first occurrence with their
 * own font and optional colour. Any null list is skipped.
 */
fun TextView.fillColorAndFontBy(
        tagIndices: List<TagIndex>? = null,
        arrStr: List<String>? = null,
        tagNames: List<TagName>? = null
) {
    val fontNormal = ResourcesCompat.getFont(this.context, R.font.text_pro_medium)

    // All spans are added to one SpannableString and set once at the end, so the text is laid out
    // again only once.
    val sb = SpannableString(this.text)
    tagIndices?.forEach {
        sb.setSpan(
                CustomTypefaceSpan(
                        "", it.getFontRes(context)
                ),
                it.start,
                it.end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        it.colorRes?.let { colorRes: Int ->
            sb.setSpan(
                    ForegroundColorSpan(
                            ContextCompat.getColor(this.context, colorRes)
                    ),
                    it.start,
                    it.end,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    arrStr?.forEach {
        // The search runs on the view's text, not on sb; both hold the same characters, so the
        // indexes agree.
        val start = this.text.indexOf(it)
        if (start == -1) {
            return@forEach
        }
        sb.setSpan(
                CustomTypefaceSpan(
                        "", fontNormal
                ),
                start,
                start + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    tagNames?.forEach {
        val start = this.text.indexOf(it.name)
        if (start == -1) {
            return@forEach
        }
        sb.setSpan(
                CustomTypefaceSpan(
                        "", it.getFontRes(context)
                ),
                start,
                start + it.name.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        it.colorRes?.let { colorRes: Int ->
            sb.setSpan(
                    ForegroundColorSpan(
                            ContextCompat.getColor(this.context, colorRes)
                    ),
                    start,
                    start + it.name.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    this.text = sb
}

/**
 * The pattern must contain at least one capture group; the result is the range of group 1 in the
 * first match, or (0, 0) when there is no match.
 */
fun getIndexOf(src: CharSequence, template: String): Pair<Int, Int> {
    return Pattern.compile(template).matcher(src).run {
        if (this.find())
            return Pair(this.start(1), this.end(1))
        else
            return Pair(0, 0)
    }
}

/**
 * Falls back to a new unattached View when nothing has focus, so a token is still passed.
 */
fun Activity.hideKeyBoard() {
    val im = getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
    im.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
    )
}

/**
 * Walks the tree once, depth first; views added afterwards get no listener. Every view that is not
 * an EditText, including each ViewGroup, has its touch listener replaced.
 */
fun View.hideKeyBoardWhenTouchOutside(activity: Activity?) {
    if (this !is EditText) {
        setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                activity?.let {
                    it.hideKeyBoard()
                }
                // Returning false leaves the touch unconsumed, so the view still handles it after
                // the keyboard is asked to hide.
                return false
            }
        })
    }

    if (this is ViewGroup) {
        for (i in 0 until childCount) {
            val innerView = getChildAt(i)
            innerView.hideKeyBoardWhenTouchOutside(activity)
        }
    }
}

/**
 * A LinearLayoutManager must be set before this call, or the cast throws. The listener is returned
 * so the caller can keep or remove it.
 */
fun RecyclerView.setupLoadEndless(
        onLoadMore: (() -> Unit)? = null,
        onStateChanged: ((newState: Int) -> Unit)? = null
): EndlessScrollListener {
    val scrollListener = object : EndlessScrollListener(layoutManager as LinearLayoutManager) {
        override fun onLoadMore() {
            onLoadMore?.invoke()
        }

        override fun onStateChanged(newState: Int) {
            onStateChanged?.invoke(newState)
        }
    }
    addOnScrollListener(
        scrollListener
    )
    return scrollListener
}

fun AppBarLayout.disableScroll() {
    // A new Behavior replaces whatever the layout params held; its drag callback refuses every
    // drag, so touching the bar itself cannot scroll it.
    AppBarLayout.Behavior().apply {
        setDragCallback(object : AppBarLayout.Behavior.DragCallback() {
            override fun canDrag(p0: AppBarLayout): Boolean {
                return false
            }
        })
    }.also { behaviour ->
        (layoutParams as CoordinatorLayout.LayoutParams).behavior = behaviour
    }
}

/**
 * Returns null when the drawable id does not resolve.
 */
fun getBitmapFromXml(
        context: Context,
        @DrawableRes drawableId: Int,
        width: Int = -1,
        height: Int = -1
): Bitmap? {
    val resDrawable = ContextCompat.getDrawable(context, drawableId) ?: return null
    // Below API 21 the drawable is wrapped and mutated, so setting bounds changes this copy's own
    // state and not state shared with other users of the resource.
    val drawable: Drawable = if (Build.VERSION.SDK_INT < 21)
        DrawableCompat.wrap(resDrawable).mutate()
    else resDrawable
    // The bitmap always has the drawable's intrinsic size; width and height only set the drawing
    // bounds, so larger values are clipped and smaller ones leave the rest transparent.
    val bitmap: Bitmap =
            Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
            )
    val canvas = Canvas(bitmap)
    drawable.setBounds(
            0,
            0,
            if (width == -1) canvas.width else width,
            if (height == -1) canvas.height else height
    )
    drawable.draw(canvas)
    return bitmap
}

/**
 * Uses the system display metrics and truncates: 1.5 dp at density 2.625 gives 3.9375, so 3
 * pixels.
 */
fun Float.toPixel(): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, Resources.getSystem().displayMetrics).toInt()

/**
 * data is a URL or a drawable id.
 */
fun ImageView.loadData(data: Any?) {
    // Glide.with(this) ties the request to the view's lifecycle, and into(this) replaces any
    // earlier request on the same view.
    Glide.with(this).load(data).into(this)
}

@JvmName("loadDataInto") // same JVM signature as the extension form
fun loadData(imageView: ImageView, data: Any?) = imageView.loadData(data)

/**
 * The placeholder is also the error image, so a failed load shows the same default avatar.
 */
fun ImageView.loadAvatar(url: String?, @DrawableRes placeholder: Int = R.drawable.ic_account) {
    Glide.with(this).load(url)
            .apply(RequestOptions.circleCropTransform().placeholder(placeholder).error(placeholder))
            .into(this)
}

/**
 * Order matters: code n maps to element n-1, so the list must keep exactly this order.
 */
private val ZODIAC_ICONS = listOf(
        R.drawable.ic_ti, R.drawable.ic_suu, R.drawable.ic_dan, R.drawable.ic_mao,
        R.drawable.ic_thin, R.drawable.ic_ty, R.drawable.ic_ngo, R.drawable.ic_mui,
        R.drawable.ic_than, R.drawable.ic_dau, R.drawable.ic_tuat, R.drawable.ic_hoi
)

/**
 * zodiacCode 1..12 (Tý..Hợi); any other value leaves the image as it is.
 */
fun ImageView.setImageByZodiacCode(zodiacCode: Int?) {
    // A null code becomes 0 and then index -1, which getOrNull turns into null; code 5 picks index
    // 4, ic_thin.
    ZODIAC_ICONS.getOrNull((zodiacCode ?: 0) - 1)?.let { setImageResource(it) }
}

/**
 * Only null or "" get the fixed placeholder text; a string of spaces is returned as it is.
 */
fun String?.checkNullOrEmpty(): String = if (isNullOrEmpty()) "Chưa cập nhật" else this

/**
 * Hides the status and navigation bars (immersive sticky).
 */
fun fullScreen(activity: Activity) {
    activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            .or(View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION).or(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            .or(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION).or(View.SYSTEM_UI_FLAG_FULLSCREEN)
            .or(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
}

/**
 * Hides the bars again whenever they come back.
 */
fun autoFullScreen(activity: Activity) {
    // Only re-applies the flags when the status bar comes back; call fullScreen first for the
    // initial state. This replaces any earlier visibility listener on the decor view.
    activity.window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
        if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) fullScreen(activity)
    }
}

/**
 * Logs the signing key hash that the Facebook app settings ask for.
 */
@Suppress("DEPRECATION")
fun generateKeyHash(context: Context) {
    // Each signature is hashed separately with the platform's SHA digest, and the Base64 value is
    // logged without line breaks; nothing is logged when the package info has no signatures.
    context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
            .signatures?.forEach {
                val md = MessageDigest.getInstance("SHA")
                md.update(it.toByteArray())
                Log.d("KeyHash", Base64.encodeToString(md.digest(), Base64.NO_WRAP))
            }
}
