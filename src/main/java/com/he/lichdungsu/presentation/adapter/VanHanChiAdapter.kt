/*
 * Adds one selected tile to VanHanAdapter. Setting positionSelected rebinds every row, and binding
 * passes the value through so that tile shows its active image.
 */
package com.he.lichdungsu.presentation.adapter

class VanHanChiAdapter(onItemClicked : ((Int) -> Unit)? = null) : VanHanAdapter(onItemClicked){

    /**
     * Starts at 0, so the first tile is highlighted.
     */
    var positionSelected : Int = 0
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: VanHanAdapter.ViewHolder, position: Int) {
        holder.bindData(positionSelected)
    }
}
