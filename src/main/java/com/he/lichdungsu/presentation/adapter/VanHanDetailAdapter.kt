/*
 * Shows a detail screen as a RecyclerView list in which the position alone picks the row kind: a
 * header at position 0, section titles at 1, 4 and 9, and content rows everywhere else. Setting
 * listData or slideImage replaces the data and redraws every row. onBindViewHolder casts each item
 * to the model class that matches its holder, so listData must line up with those fixed positions.
 * Content rows whose title matches one of two set strings show a picture panel, and one of those
 * panels runs a timer that cycles through slideImage. The constructor callback is told whether the
 * header row is attached to the window.
 */
package com.he.lichdungsu.presentation.adapter

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.support.annotation.Nullable
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.inflateView
import com.he.lichdungsu.common.extensions.loadData
import com.he.lichdungsu.common.extensions.schedulersTransformer
import com.he.lichdungsu.common.extensions.setImageByZodiacCode
import com.he.lichdungsu.common.extensions.setTextColorRes
import com.he.lichdungsu.domain.model.VanHanDetail
import com.he.lichdungsu.domain.model.api.response.SlideResponseModel
import com.he.lichdungsu.domain.model.BodyContent as BodyContentModel
import com.he.lichdungsu.domain.model.BodyTitle as BodyTitleModel
import com.he.lichdungsu.domain.model.Header as HeaderModel

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * onViewHeaderAdded gets true when the header row is attached to the window and false when it is
 * detached.
 */
class VanHanDetailAdapter(private val onViewHeaderAdded: (isAdded: Boolean) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Each assignment rebinds every visible row, and each item must be the subclass its position
     * expects, or the cast in onBindViewHolder throws ClassCastException.
     */
    var listData: List<VanHanDetail> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    /**
     * The slide timer in BodyContent reads this field directly through the inner class, so a new
     * list reaches a row only when the setter's notifyDataSetChanged rebinds it.
     */
    var slideImage: List<SlideResponseModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Any view type other than header or title, including TYPE_BODY_CONTENT, gets the content
     * layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> Header(parent.inflateView(R.layout.item_vanhan_detail_header))
            TYPE_BODY_TITLE -> BodyTitle(parent.inflateView(R.layout.item_vanhan_detail_body_title))
            else -> BodyContent(parent.inflateView(R.layout.item_vanhan_detail_body_content))
        }
    }

    /**
     * Only listData sets the row count; slideImage adds no rows.
     */
    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * Each holder was made for getItemViewType(position), so the cast follows the position; title
     * rows use the one-argument bindData, which sets only the title.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is Header -> holder.bindData(listData[position] as HeaderModel)
            is BodyTitle -> holder.bindData(listData[position] as BodyTitleModel)
            is BodyContent -> holder.bindData(listData[position] as BodyContentModel, slideImage, position)
        }
    }

    /**
     * Only position 0 is a Header, so true and false alternate as that one row scrolls in and out.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        when (holder) {
            is Header -> {
                onViewHeaderAdded(true)
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        when (holder) {
            is Header -> {
                onViewHeaderAdded(false)
            }
        }
    }

    // Position 0 is the header; positions 1, 4 and 9 are section titles; the rest are content rows
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> TYPE_HEADER
            1 -> TYPE_BODY_TITLE
            4 -> TYPE_BODY_TITLE
            9 -> TYPE_BODY_TITLE
            else -> TYPE_BODY_CONTENT
        }
    }

    /**
     * The title view is required, while subtitle and description carry Nullable so that
     * ButterKnife does not fail on layouts that lack them.
     */
    open inner class VanHanViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.tv_title)
        lateinit var tvTitle: TextView
        @BindView(R.id.tv_sub_title)
        @Nullable
        lateinit var tvSubTitle: TextView
        @BindView(R.id.tv_description)
        @Nullable
        lateinit var tvDescription: TextView

        open fun bindData(data: VanHanDetail) {
            tvTitle.text = data.title
        }

        /**
         * In the base class this form ignores slideImage and position and sets only the title.
         */
        open fun bindData(data: VanHanDetail, slideImage: List<SlideResponseModel>, position: Int) {
            tvTitle.text = data.title
        }
    }

    inner class Header(view: View) : VanHanViewHolder(view) {
        @BindView(R.id.img_age)
        lateinit var imgAge: ImageView

        init {
            // Binding after construction fills the fields declared in the base class as well as
            // this class's own.
            ButterKnife.bind(this, itemView)
        }

        override fun bindData(data: VanHanDetail) {
            super.bindData(data)
            // This cast smart-casts data to HeaderModel for the lines below.
            data as HeaderModel
            tvSubTitle.text = data?.subTitle
            tvDescription.text = data?.description
            imgAge.setImageByZodiacCode(data.zodiacCode)
        }
    }

    /**
     * This holder keeps the base one-argument bindData, so a title row shows only its title text.
     */
    inner class BodyTitle(view: View) : VanHanViewHolder(view) {

        init {
            ButterKnife.bind(this, itemView)
        }

    }

    inner class BodyContent(view: View) : VanHanViewHolder(view) {
        @BindView(R.id.view_img)
        lateinit var viewImg: View
        @BindViews(R.id.tv_1, R.id.tv_2)
        lateinit var tvCaptions: List<@JvmSuppressWildcards TextView>
        @BindViews(R.id.img_1, R.id.img_2)
        lateinit var imgPictures: List<@JvmSuppressWildcards ImageView>
        @BindView(R.id.img_slide)
        lateinit var imgSlide: ImageView
        @BindView(R.id.view_rating_bar)
        lateinit var viewRatingBar: LinearLayout


        /**
         * Set on each timer tick and read by the click listener, so a click opens the slide on
         * screen at that moment.
         */
        var slideCurrent: SlideResponseModel? = null

        /**
         * The slide timer of the last bind, stopped when the holder is bound again.
         */
        private var slideDisposable: Disposable? = null

        init {
            ButterKnife.bind(this, itemView)
        }

        /**
         * Colour, subtitle and star visibility are reset before the item's own values are applied,
         * because a recycled holder still shows the previous item.
         */
        override fun bindData(data: VanHanDetail, slideImage: List<SlideResponseModel>, position: Int) {
            super.bindData(data)
            tvDescription.text = data.description
            if (data is BodyContentModel) {
                tvTitle.setTextColorRes(R.color.colorTextBlack2)
                if (data.color != null) {
                    // Color.parseColor takes strings such as "#RRGGBB" and throws
                    // IllegalArgumentException on text it cannot parse.
                    tvTitle.setTextColor(Color.parseColor(data.color))
                }
                tvSubTitle.visibility = View.GONE
                viewRatingBar.visibility = View.GONE
                if (data.subTitle != null) {
                    tvSubTitle.visibility = View.VISIBLE
                    tvSubTitle.text = data.subTitle
                }
                // numberStar is truncated by toInt; with five star views, a value of 3 gives three
                // gold stars and two grey ones.
                data.numberStar?.toInt()?.let { it ->
                    viewRatingBar.visibility = View.VISIBLE
                    // The first n stars are gold and the rest grey, so a recycled row keeps none
                    // of the stars of the row bound before.
                    for (i in 0 until viewRatingBar.childCount) {
                        (viewRatingBar.getChildAt(i) as ImageView).setImageResource(if (i < it) R.drawable.ic_star_gold else R.drawable.ic_star_grey)
                    }
                }
            }
            // The panel is chosen from the title text set by super.bindData, so it has to run
            // after that call.
            bindDataImg()
        }

        private fun bindDataImg() {
            viewImg.visibility = View.GONE
            // Disposing the previous timer first keeps a recycled row from running two timers that
            // both write to imgSlide.
            slideDisposable?.dispose()
            // The title is compared with a fixed string, ignoring case.
            if (tvTitle.text.toString().equals("tài vận", true)) {
                viewImg.visibility = View.VISIBLE
                tvCaptions[0].text = "Quý nhân nạp tài"
                tvCaptions[1].text = "Long An Vượng Quan"
                imgPictures[0].setImageResource(R.drawable.img_taivan_1)
                imgPictures[1].setImageResource(R.drawable.img_taivan_2)
                imgSlide.visibility = View.VISIBLE
                // Cycle through the slide images every 3 seconds
                slideDisposable = Observable.just(slideImage)
                        .compose(schedulersTransformer())
                        .flatMap {
                            // Size and counter are captured once per bind, so a later change to
                            // slideImage is not seen until the row is bound again.
                            val size = it.size
                            var count = 0
                            Observable.interval(3, TimeUnit.SECONDS)
                                    .map { _: Long ->
                                        slideCurrent = it[count++ % size]
                                        slideCurrent
                                    }
                        }
                        .compose(schedulersTransformer())
                        .subscribe({
                            // Each tick loads the current slide's image into imgSlide.
                            imgSlide.loadData(it?.image)
                        }, {
                            // An error is logged and ends the subscription, so the slide stops
                            // changing.
                            Timber.e(it)
                        })
                // The listener is replaced on every matching bind.
                imgSlide.setOnClickListener {
                    // No slide is shown before the first tick, so there is no link to open yet.
                    val link = slideCurrent?.link ?: return@setOnClickListener
                    val intent = Intent(Intent.ACTION_VIEW)
                    // ACTION_VIEW hands the parsed link to whichever app handles that kind of Uri.
                    intent.data = Uri.parse(link)
                    imgSlide.context.startActivity(intent)
                }
            } else if (tvTitle.text.toString().equals("sức khỏe", true)) {
                viewImg.visibility = View.VISIBLE
                tvCaptions[0].text = "Tam hợp quý nhân"
                tvCaptions[1].text = null
                imgPictures[0].setImageResource(R.drawable.img_suckhoe)
                imgPictures[1].setImageDrawable(null)
                imgSlide.visibility = View.GONE
            } else {
                // The panel was already hidden at the start of bindDataImg, so for any other title
                // only the slide still needs hiding.
                imgSlide.visibility = View.GONE
            }

        }

    }

    companion object {
        /**
         * The view types returned by getItemViewType and checked in onCreateViewHolder.
         */
        const val TYPE_HEADER = 1
        const val TYPE_BODY_TITLE = 2
        const val TYPE_BODY_CONTENT = 3
    }

}
