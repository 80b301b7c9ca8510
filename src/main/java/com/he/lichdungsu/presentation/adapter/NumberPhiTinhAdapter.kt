/*
 * Shows a list of integers, one number per row, in red for some values and black for the others.
 * Assigning data swaps in the whole list and redraws every row. onCreateViewHolder inflates a row
 * whose holder binds tvNumber, and onBindViewHolder lets the holder fetch its own number.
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
import com.he.lichdungsu.common.extensions.setTextColorRes

class NumberPhiTinhAdapter : RecyclerView.Adapter<NumberPhiTinhAdapter.ViewHolder>() {
    /**
     * The setter's notifyDataSetChanged is the only change notice this adapter sends, so rows
     * change only when a new list is assigned.
     */
    var data: List<Int> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateView(R.layout.item_phi_tinh)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData()
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.tv_number)
        lateinit var tvNumber: TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun bindData() {
            // The item is looked up through adapterPosition, so the position passed to onBindViewHolder
            // is not used.
            val item = data[adapterPosition]
            // toString gives the digits, so 8 shows as "8". Passing the Int itself would make
            // TextView read it as a string resource id.
            tvNumber.text = item.toString()
            // 1, 6, 8 and 9 are shown in red, all other numbers in black
            when(item) {
                1,6,8,9 ->  tvNumber.setTextColorRes(R.color.color_item_number_phitinh_red)
                else -> tvNumber.setTextColorRes(R.color.color_item_number_phitinh_black)
            }

        }
    }
}
