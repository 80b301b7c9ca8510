/*
 * Shows a list of strings in which the first six rows also get a fixed title and background colour
 * chosen by position. Assigning data redraws every row. Each bind picks the title by
 * adapterPosition and then shows the string at that index.
 */
package com.he.lichdungsu.presentation.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.inflateView
import com.he.lichdungsu.common.extensions.setBackgroundColorRes

class HourXuatHanhAdapter : RecyclerView.Adapter<HourXuatHanhAdapter.ViewHolder>() {
    var data: List<String> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateView(R.layout.item_hour_xuat_hanh)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        @BindView(R.id.tv_title)
        lateinit var tvTitle: TextView

        @BindView(R.id.tv_content)
        lateinit var tvContent: TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun bindData() {
            // Positions 0 to 5 each have a title and colour; other positions set neither, so
            // tvTitle keeps whatever it showed before.
            when (adapterPosition) {
                0 -> fillData(R.color.color_hour_xuat_hanh_gray, "LƯU NIÊN")
                1 -> fillData(R.color.color_hour_xuat_hanh_green, "TỐC HỶ")
                2 -> fillData(R.color.color_hour_xuat_hanh_gray, "XÍCH KHẨU")
                3 -> fillData(R.color.color_hour_xuat_hanh_red, "ĐẠI AN")
                4 -> fillData(R.color.color_hour_xuat_hanh_gray, "KHÔNG VONG")
                5 -> fillData(R.color.color_hour_xuat_hanh_orange, "TIỂU CÁT")
            }

            // The content comes from data even for rows past the six titled ones.
            tvContent.text = data[adapterPosition]
        }

        private fun fillData(colorRes: Int, title: String) {
            // Colour is set from a resource id, so colorRes must be a colour resource, not a raw
            // colour value.
            tvTitle.setBackgroundColorRes(colorRes)
            tvTitle.text = title
        }
    }
}
