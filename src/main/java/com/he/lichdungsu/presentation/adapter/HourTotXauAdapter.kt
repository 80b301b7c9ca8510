/*
 * Shows one row per hour period of a day, each with a time range, its canChi text, a star rating
 * and three styled text blocks. Assigning listData refreshes the whole list. Every bind reads the
 * row's entry by adapter position and then fills the title, the stars and the content, in that
 * order.
 */
package com.he.lichdungsu.presentation.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.fillColor
import com.he.lichdungsu.common.extensions.fillColorAndFontBy
import com.he.lichdungsu.common.extensions.inflateView
import com.he.lichdungsu.domain.model.HiepKyHour

class HourTotXauAdapter : RecyclerView.Adapter<HourTotXauAdapter.ViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until data is assigned.
     */
    var listData: List<HiepKyHour> = listOf()
        set(value) {
            field = value
            // Every assignment redraws all rows, since no per-item change is reported.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateView(R.layout.item_gio_tot_xau)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder looks up its entry by its own adapterPosition instead of the position
        // argument.
        holder.bindData()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.tv_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.view_star)
        lateinit var viewStar: LinearLayout

        @BindView(R.id.tv_tinh)
        lateinit var tvTinh: TextView

        @BindView(R.id.tv_nghi)
        lateinit var tvNghi: TextView

        @BindView(R.id.tv_ki)
        lateinit var tvKi: TextView

        init {
            // Fills the @BindView fields from the row view; they are lateinit, so any use before
            // this call would throw.
            ButterKnife.bind(this, itemView)
        }

        fun bindData() {
            val data = listData[adapterPosition]

            bindTitle(data)
            bindStar(data)
            bindContent(data)
        }

        private fun bindTitle(data: HiepKyHour) {
            // Positions map to two-hour ranges starting at 23; for example, position 4 gives "7 -
            // 9: " followed by canChi and a space, and position 11 or any higher falls to "21 -
            // 23".
            tvTitle.text = when (adapterPosition) {
                0 -> "23 - 1: ${data.canChi} "
                1 -> "1 - 3: ${data.canChi} "
                2 -> "3 - 5: ${data.canChi} "
                3 -> "5 - 7: ${data.canChi} "
                4 -> "7 - 9: ${data.canChi} "
                5 -> "9 - 11: ${data.canChi} "
                6 -> "11 - 13: ${data.canChi} "
                7 -> "13 - 15: ${data.canChi} "
                8 -> "15 - 17: ${data.canChi} "
                9 -> "17 - 19: ${data.canChi} "
                10 -> "19 - 21: ${data.canChi} "
                else -> "21 - 23: ${data.canChi} "
            }
        }

        private fun bindStar(data: HiepKyHour) {
            (0 until viewStar.childCount).forEach {
                // The first data.star children turn gold and the rest grey. For example, a star of
                // 3 with five children gives three gold and two grey. A star of 0 or below makes
                // all of them grey. Every child of viewStar must be an ImageView, or the cast
                // throws.
                val res = if (it < data.star) {
                    R.drawable.ic_star_gold
                } else {
                    R.drawable.ic_star_grey
                }

                (viewStar.getChildAt(it) as ImageView).setImageResource(res)
            }
        }

        private fun bindContent(data: HiepKyHour) {
            tvTinh.text = data.tinh
            // Tag styling follows the text assignment; tagsTinh and tagsTinhBold are applied in
            // two separate passes.
            tvTinh.fillColorAndFontBy(tagNames = data.tagsTinh)
            tvTinh.fillColorAndFontBy(tagNames = data.tagsTinhBold)

            tvNghi.text = data.nghi

            tvKi.text = data.ki

            // Each text view then has its label (" Tinh ", " Nghi ", " Kỵ ") styled with its own
            // colour resource, the text_pro_medium font and colorWhite.
            tvTinh.fillColor(" Tinh ",
                    R.color.colorTextRed,
                    R.font.text_pro_medium,
                    true,
                    R.color.colorWhite)
            tvNghi.fillColor(" Nghi ",
                    R.color.colorTextGreen,
                    R.font.text_pro_medium,
                    true,
                    R.color.colorWhite)
            tvKi.fillColor(" Kỵ ",
                    R.color.colorTextBrown,
                    R.font.text_pro_medium,
                    true,
                    R.color.colorWhite)
            // tvKi is styled with tagsTinhBold after its label.
            tvKi.fillColorAndFontBy(tagNames = data.tagsTinhBold)
        }
    }
}
