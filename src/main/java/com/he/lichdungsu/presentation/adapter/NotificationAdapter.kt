package com.he.lichdungsu.presentation.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.inflateView
import com.he.lichdungsu.domain.model.api.response.NotificationResponseModel

/**
 * The list is held as given, not copied, so the caller can change it and then call updateData.
 */
class NotificationAdapter(private val notifications: MutableList<NotificationResponseModel>,
                          private val onItemClicked: (Int) -> Unit) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = parent.inflateView(R.layout.item_notification)
        return ViewHolder(view, onItemClicked)
    }

    override fun getItemCount() = notifications.size


    /**
     * The holder finds its own item through adapterPosition, so position is not used.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData()
    }

    fun updateData(page: Int) {
        // Page 1 replaces the list contents and a later page appends rows: either way the count
        // changed, so every row is redrawn (a change notice past the end left the new rows unknown).
        notifyDataSetChanged()
    }

    inner class ViewHolder(view: View, private val onItemClicked: (Int) -> Unit) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.tv_title)
        lateinit var tvTitle: TextView
        @BindView(R.id.tv_content)
        lateinit var tvContent: TextView

        init {
            ButterKnife.bind(this, view)
            view.setOnClickListener({
                // Only the row position is passed on, and the receiver looks the notification up
                // itself. A row being removed or re-laid out has no position and the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClicked(adapterPosition)
            })
        }

        fun bindData() {
            val notification = notifications[adapterPosition]
            tvTitle.text = notification.title
            tvContent.text = notification.content
        }
    }
}
