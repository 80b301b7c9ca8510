/*
 * Shows twelve image tiles, one for each position 0 to 11, each mapped to a fixed drawable. When a
 * position equals the selected position passed to bindData, an "_act" variant replaces that tile's
 * drawable. This class binds with the default of -1, so it highlights nothing, and a subclass can
 * override onBindViewHolder to pass a selection. Tapping a tile sends its adapter position to the
 * optional onItemClicked callback.
 */
package com.he.lichdungsu.presentation.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.inflateView

/**
 * Open so a subclass can change how rows bind. With the default null callback, taps do nothing.
 */
open class VanHanAdapter(private val onItemClicked : ((Int) -> Unit)? = null) : RecyclerView.Adapter<VanHanAdapter.ViewHolder>(){

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateView(R.layout.item_vanhan)
        return ViewHolder(view, onItemClicked)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The position argument goes unused, because the holder reads its own adapterPosition.
        holder.bindData()

    }

    override fun getItemCount(): Int {
        // Twelve matches the twelve when branches below. Any position from 12 upward matches no
        // branch and gets no image set.
        return 12
    }

    inner class ViewHolder(view: View, private val onItemClicked: ((Int) -> Unit)?) : RecyclerView.ViewHolder(view){

        @BindView(R.id.img_vanhan)
        lateinit var imgVanHan : ImageView

        init {

            ButterKnife.bind(this, itemView)

        }

        /**
         * -1 never equals a valid adapter position, so a call without an argument draws only the
         * normal images.
         */
        fun bindData(positionSelected : Int = -1){

            when(adapterPosition){
                0 -> {imgVanHan.setImageResource(R.drawable.ic_ti)}
                1 -> {imgVanHan.setImageResource(R.drawable.ic_suu)}
                2 -> {imgVanHan.setImageResource(R.drawable.ic_dan)}
                3 -> {imgVanHan.setImageResource(R.drawable.ic_mao)}
                4 -> {imgVanHan.setImageResource(R.drawable.ic_thin)}
                5 -> {imgVanHan.setImageResource(R.drawable.ic_ty)}
                6 -> {imgVanHan.setImageResource(R.drawable.ic_ngo)}
                7 -> {imgVanHan.setImageResource(R.drawable.ic_mui)}
                8 -> {imgVanHan.setImageResource(R.drawable.ic_than)}
                9 -> {imgVanHan.setImageResource(R.drawable.ic_dau)}
                10 -> {imgVanHan.setImageResource(R.drawable.ic_tuat)}
                11 -> {imgVanHan.setImageResource(R.drawable.ic_hoi)}
            }

            // The normal image is set first and then overwritten. For example, with
            // positionSelected 3, the tile at position 3 ends with ic_mao_act.
            if(adapterPosition == positionSelected){
                when(adapterPosition){
                    0 -> {imgVanHan.setImageResource(R.drawable.ic_ti_act)}
                    1 -> {imgVanHan.setImageResource(R.drawable.ic_suu_act)}
                    2 -> {imgVanHan.setImageResource(R.drawable.ic_dan_act)}
                    3 -> {imgVanHan.setImageResource(R.drawable.ic_mao_act)}
                    4 -> {imgVanHan.setImageResource(R.drawable.ic_thin_act)}
                    5 -> {imgVanHan.setImageResource(R.drawable.ic_ty_act)}
                    6 -> {imgVanHan.setImageResource(R.drawable.ic_ngo_act)}
                    7 -> {imgVanHan.setImageResource(R.drawable.ic_mui_act)}
                    8 -> {imgVanHan.setImageResource(R.drawable.ic_than_act)}
                    9 -> {imgVanHan.setImageResource(R.drawable.ic_dau_act)}
                    10 -> {imgVanHan.setImageResource(R.drawable.ic_tuat_act)}
                    11 -> {imgVanHan.setImageResource(R.drawable.ic_hoi_act)}
                }
            }

        }

        @OnClick(R.id.img_vanhan)
        fun onBtnClicked(){
            // adapterPosition can be RecyclerView.NO_POSITION while the holder is being removed,
            // and the callback receives that value unchanged.
            onItemClicked?.invoke(adapterPosition)
        }

    }

}
