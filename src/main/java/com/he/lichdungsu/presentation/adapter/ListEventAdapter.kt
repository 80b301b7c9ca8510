package com.he.lichdungsu.presentation.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.inflateView
import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import com.he.lichdungsu.presentation.fragment.menu.EventDetailFragment

/**
 * Each row shows an event's title and description, and tapping a row passes that event to
 * onItemClicked.
 */
class ListEventAdapter(private val onItemClicked: (EventResponseModel) -> Unit) : RecyclerView.Adapter<ListEventAdapter.EventHolder>() {

    /**
     * Assigning a new list redraws every row, while add and update change this same list and
     * notify only the affected row.
     */
    var events: MutableList<EventResponseModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
        val view = parent.inflateView(R.layout.item_event)
        return EventHolder(view, onItemClicked)
    }

    override fun getItemCount() = events.size

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        holder.bindData(events[position])
    }

    // Finds the event by id, then removes or refreshes it depending on the type
    fun update(type: String?, event: EventResponseModel?){
        // Rows are matched by id, and the first row with that id is used. An event no longer in
        // the list (e.g. the list was reloaded meanwhile) leaves it unchanged.
        var index: Int = events.indexOfFirst { it.id == event?.id }
        if (index == -1) return
        // Any type other than DELETE or UPDATE, including null, leaves the list unchanged.
        when (type) {
            EventDetailFragment.DELETE -> {
                events.removeAt(index)
                notifyItemRemoved(index)
            }

            EventDetailFragment.UPDATE -> {
                val updateEvent = events.firstOrNull { it.id == event?.id }
                // Fields are copied onto the existing object, so the list keeps its own instance.
                updateEvent?.let {
                    it.title = event?.title
                    it.description = event?.description
                    it.isPositive = event?.isPositive
                    it.notifybefor = event?.notifybefor
                    it.repeat_type = event?.repeat_type
                    it.time = event?.time
                    it.lunarLeap = event?.lunarLeap ?: 0
                }
                notifyItemChanged(index)
            }
        }
    }

    /**
     * A null event is ignored; otherwise it is appended as the last row.
     */
    fun add(event: EventResponseModel?) {
        if(null != event){
            events.add(event)
            notifyItemInserted(events.size - 1)
        }
    }

    inner class EventHolder(view: View, private val onItemClicked: (EventResponseModel) -> Unit) : RecyclerView.ViewHolder(view) {
        @BindView(R.id.tv_title)
        lateinit var tvTitle: TextView
        @BindView(R.id.tv_description)
        lateinit var tvDescription: TextView

        init {
            ButterKnife.bind(this, view)
            view.setOnClickListener({
                // The position is read at tap time, so the click follows the row after earlier
                // rows are inserted or removed. A row being removed or re-laid out has no position
                // and the tap is ignored.
                if (adapterPosition != RecyclerView.NO_POSITION) onItemClicked(events[adapterPosition])
            })
        }

        fun bindData(event: EventResponseModel) {
            tvTitle.text = event.title
            tvDescription.text = event.description
        }
    }
}
