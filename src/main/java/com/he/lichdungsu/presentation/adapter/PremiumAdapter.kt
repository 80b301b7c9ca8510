/*
 * Shows a fixed list of seven rows: six title rows with alternating background colors, then one
 * footer row. getItemViewType marks the last position as type 1. onCreateViewHolder inflates the
 * footer layout for that type, and onBindViewHolder leaves the footer unbound. A click on a
 * view_by_premium view in any row reaches the onClickedItem callback through the holder.
 */
package com.he.lichdungsu.presentation.adapter

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.Optional
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.inflateView
import com.he.lichdungsu.common.extensions.setBackgroundColorRes

class PremiumAdapter(private val context : Context, private val onClickedItem : () -> Unit) : RecyclerView.Adapter<PremiumAdapter.ViewHolder>(){

    /**
     * Lazy, so the string array is read on first bind. Title positions 0 to 5 index it, so it
     * needs at least six entries.
     */
    private val arrTitle by lazy { context.resources.getStringArray(R.array.premium_title).toList() }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = if(viewType == 1) {
            parent.inflateView(R.layout.item_premium_footer)
        } else {
            parent.inflateView(R.layout.item_premium)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The footer row at position 6 has no title to bind.
        if(position == itemCount - 1) return

        holder.bindData()

    }

    // The last row is the footer
    override fun getItemViewType(position: Int): Int {
        return if(position == itemCount -1)
            1
        else
            0
    }

    override fun getItemCount(): Int {
        // Fixed count, so the footer is always position 6, whatever the array holds.
        return 7
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view){

        @BindView(R.id.rl_view)
        lateinit var rootView: View

        @BindView(R.id.tv_title)
        lateinit var tvTitle : TextView

        init {

            ButterKnife.bind(this, itemView)

        }

        fun bindData(){

            // Odd positions get gray and even positions white. For example, position 3 gives 3 rem
            // 2 = 1, so gray.
            if(adapterPosition.rem(2) != 0){
                rootView.setBackgroundColorRes(R.color.colorBackgroundGray)
            }else {

                rootView.setBackgroundColorRes(R.color.colorWhite)
            }

            // adapterPosition stands in for the bound position, so the title follows the holder's
            // current place in the list.
            tvTitle.text = arrTitle[adapterPosition]

        }

        @OnClick(R.id.view_by_premium)
        @Optional
        fun onBtnClicked(){
            onClickedItem()
        }

    }

}
