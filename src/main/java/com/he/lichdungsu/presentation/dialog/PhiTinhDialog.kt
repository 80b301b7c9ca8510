/*
 * Shows a dialog for one date, made of a grid of numbers from phitinh, a 12-cell grid of hour
 * cells with one cell highlighted, and solar, lunar and can-chi text read from dataDate and
 * dataTime. initView builds both adapters and their grid layout managers, so it must run before
 * initData. initData reads calendarDisplay, phitinh and the two lateinit data fields, and dataDate
 * and dataTime must be assigned first or it throws. The dialog never changes the date itself: taps
 * on next, previous, the date text and the hour cells are only posted as String events on the
 * default EventBus, and only when some String subscriber exists.
 */
package com.he.lichdungsu.presentation.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.BindViews
import butterknife.ButterKnife
import butterknife.OnClick

import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.addIconBottomDateTime
import com.he.lichdungsu.common.extensions.fillColorDateTime
import com.he.lichdungsu.common.extensions.inflateView
import com.he.lichdungsu.common.extensions.setTextColorRes
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.amlich.CHI
import com.he.lichdungsu.common.extensions.amlich.getCanChiHour
import com.he.lichdungsu.common.extensions.amlich.dayLunarToCanChi
import com.he.lichdungsu.common.utils.ConstantEventBus
import com.he.lichdungsu.domain.model.DataConvertTime
import com.he.lichdungsu.domain.model.DataDateTime

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

class PhiTinhDialog(context: Context?) : BaseDialog(context) {
    @BindView(R.id.rv_number)
    lateinit var  rvNumber :RecyclerView
    @BindView(R.id.tv_positive_day)
    lateinit var tvPositiveDay:TextView
    @BindView(R.id.tv_close)
    lateinit var tvClose : TextView
    @BindView(R.id.tv_negative_month)
    lateinit var tvNegativeMonth:TextView
    @BindView(R.id.tv_date)
    lateinit var tvDate:TextView
    @BindView(R.id.tv_negative_day)
    lateinit var tvNegativeDay:TextView
    @BindView(R.id.tv_month_year)
    lateinit var tvMonthYear : TextView
    @BindViews(R.id.tv_can_chi_year, R.id.tv_can_chi_month, R.id.tv_can_chi_day, R.id.tv_can_chi_hour)
    lateinit var  tvCanChi: List<TextView>
    @BindView(R.id.rv_canh)
    lateinit var rvCanh : RecyclerView
    //list sử dụng để render view với recyclerview
    var phitinh = mutableListOf<Int>()

    var isInit = false

    lateinit var dataDate: DataDateTime
    lateinit var dataTime: DataConvertTime
    /**
     * Both lists are empty when context is null. CanhHolder indexes them by cell position 0 to 11,
     * so each string array needs at least 12 entries or binding throws.
     */
    private val arrChi :List<String> by lazy {
        context?.resources?.getStringArray(R.array.data_chi)?.toList() ?: emptyList<String>()
    }
    private val arrCanh :List<String> by lazy {
        context?.resources?.getStringArray(R.array.data_canh)?.toList() ?: emptyList<String>()
    }
    /**
     * The date shown in tvDate, which also picks the highlighted hour cell in initData. It starts
     * at the current moment.
     */
    var calendarDisplay = Calendar.getInstance()

    override fun getLayoutRes(): Int = R.layout.dialog_phitinh

    lateinit var numberAdapter : NumberAdapter
    lateinit var chiAdapter : ChiAdapter
    override fun initView() {
        isInit=true
        numberAdapter = NumberAdapter()
        // Appends the tapped cell index after a colon. For example, tapping cell 3 posts
        // EVENT_CHANGE_TIME + ":3".
        chiAdapter = ChiAdapter {
            if(EventBus.getDefault().hasSubscriberForEvent(String::class.java))
            {
                EventBus.getDefault().post(ConstantEventBus.EVENT_CHANGE_TIME+":"+it)
            }
        }
        // OR-ing keeps the existing paint flags and adds the underline.
        tvClose.paintFlags = tvClose.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        rvNumber.adapter = numberAdapter
        // Six columns lay the 12 hour cells out as two rows.
        rvNumber.layoutManager = GridLayoutManager(rvNumber.context ,6)
        rvCanh.adapter = chiAdapter
        rvCanh.layoutManager = GridLayoutManager(rvCanh.context,6)
    }

    inner class NumberAdapter :RecyclerView.Adapter<NumberHolder>(){
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NumberHolder {
            return NumberHolder(parent.inflateView(R.layout.item_dialog_phitinh_number))
        }

        override fun getItemCount(): Int {
            return phitinh.size
        }

        override fun onBindViewHolder(holder: NumberHolder, position: Int) {
            holder.bindData()
        }

    }
    /**
     * Tracks a single selected cell. Every assignment to positionSelected redraws the whole list
     * through notifyDataSetChanged, even when the value has not changed.
     */
    inner class ChiAdapter(private val onCanSelected :(Int)->Unit) : RecyclerView.Adapter<CanhHolder>(){
        var positionSelected = 0
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CanhHolder {
            // On a tap the dialog callback runs first, and only then does the highlight move to
            // the tapped cell.
            return CanhHolder(parent.inflateView(R.layout.item_dialog_phitinh_canh)){
                onCanSelected.invoke(it)
                positionSelected = it
            }
        }

        /**
         * A non-empty payload only repaints the selection state, and its first item must be a
         * Boolean. An empty payload falls through to the full bind below.
         */
        override fun onBindViewHolder(holder: CanhHolder, position: Int, payloads: MutableList<Any>) {
            if(payloads.isEmpty())
            {
                super.onBindViewHolder(holder, position, payloads)
            }
            else
            {
                holder.bindBackground(payloads[0] as Boolean)
            }
        }
        override fun onBindViewHolder(holder: CanhHolder, position: Int) {
            holder.bindData(positionSelected)
        }

        override fun getItemCount(): Int {
            // The count stays at 12 no matter how long arrChi and arrCanh are.
            return 12
        }

    }
    inner class CanhHolder(view :View, private val onItemClicked :(Int)->Unit) : RecyclerView.ViewHolder(view){
        @BindView(R.id.root_view)lateinit var rootView : LinearLayout
        @BindView(R.id.tv_canh) lateinit var tvCanh :TextView
        @BindView(R.id.tv_time) lateinit var tvTime:TextView

        init {
            ButterKnife.bind(this , itemView)
        }
        /**
         * Reads adapterPosition instead of a passed-in position. The cell is highlighted only when
         * that position equals positionSelected.
         */
        fun bindData(positionSelected : Int)
        {
            tvCanh.text = arrChi[adapterPosition]
            tvTime.text = arrCanh[adapterPosition]
            bindBackground(positionSelected  == adapterPosition)
        }

        fun bindBackground(isSelected:Boolean)
        {
            if(isSelected)
            {
                rootView.setBackgroundResource(R.drawable.background_item_canh_focus)
                tvCanh.setTextColorRes(R.color.colorWhite)
                tvTime.setTextColorRes(R.color.colorWhite)
            }
            else
            {
                tvCanh.setTextColorRes(R.color.color_item_dialog_phitinh_canh)
                tvTime.setTextColorRes(R.color.color_item_dialog_phitinh_time)
                // Resource id 0 removes the background drawable.
                rootView.setBackgroundResource(0)
            }
        }
        @OnClick(R.id.root_view)
        fun onBtnClicked(){
            // Reports the holder's current adapter position, which is the cell index 0 to 11 while
            // the row is bound.
            onItemClicked.invoke(adapterPosition)
        }
    }
    inner class NumberHolder (view :View) : RecyclerView.ViewHolder(view){
        @BindView(R.id.tv_number)lateinit var tvNumber : TextView

        init {
            ButterKnife.bind(this , itemView)
        }
        fun bindData()
        {
            // The value picks the color. For example, 8 is drawn in red and 7 in black.
            val number = phitinh[adapterPosition]
            tvNumber.text = number.toString()
            when(number)
            {
                1,6,8,9 ->{
                    tvNumber.setTextColorRes(R.color.color_item_number_phitinh_red)
                }
                else ->{
                    tvNumber.setTextColorRes(R.color.color_item_number_phitinh_black)
                }
            }
        }
    }

    @OnClick(R.id.tv_close)
    fun onBtnCloseClicked()
    {
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    fun initData() {

        // Finds the hour cell to highlight from calendarDisplay. Its lunar date gives the day's
        // can-chi, whose can gives the hour can-chi pair. The index of the second part in CHI
        // becomes positionSelected. If that part is not in CHI, indexOf returns -1 and no cell is
        // highlighted.
        val displayValue = calendarDisplay.toStringWithPattern(context.getString(R.string.date_format))
        val canChiDate = calendarDisplay.getLunarDate().dayLunarToCanChi()
        val (_ , canChiHour) = calendarDisplay.getCanChiHour(canChiDate.can)
        tvDate.text = displayValue
        // Redraws the number grid from the current contents of phitinh.
        numberAdapter.notifyDataSetChanged()
        chiAdapter.positionSelected = CHI.indexOf(canChiHour)
        if(dataDate != null)
        {
            tvMonthYear.text = dataDate.solarMonthYear
            tvPositiveDay.text=dataDate.solarDay
            tvNegativeDay.text=dataDate.lunar.day.toString()
            tvNegativeMonth.text = dataDate.lunarMonthTiet
            // tvCanChi follows the BindViews order of year, month, day and hour, so the index
            // picks the field to show. Day and hour both get the day's good-or-bad marker before
            // fillColorDateTime runs.
            tvCanChi.forEachIndexed { index, textView ->
                when(index)
                {
                    0->{
                        textView.text = dataDate.canChiYear
                    }
                    1->{
                        textView.text = dataDate.canChiMonth
                    }
                    2->{
                        textView.text = dataDate.canChiDay.toTextDay()
                        textView.addIconBottomDateTime(dataDate.goodOrBadDay)
                    }
                    3->{
                        textView.text = dataDate.canChiHour
                        textView.addIconBottomDateTime(dataDate.goodOrBadDay)
                    }
                }
                textView.fillColorDateTime()
            }
        }
        if(dataTime != null)
        {
            // Replaces the hour text written above with the value from dataTime. The marker is 1
            // for a good time and 2 otherwise.
            tvCanChi[3].apply {
                text = dataTime.canChiHour
                addIconBottomDateTime(if(dataTime.isGoodTime) 1 else 2)
                fillColorDateTime()
            }
        }
    }

    @OnClick(R.id.btn_next, R.id.btn_previous, R.id.tv_date)
    fun onBtnClicked(view: View)
    {
        // Each view only posts its own event constant. Moving calendarDisplay or refilling the
        // data is left to whoever receives the event.
        when(view.id)
        {
            R.id.btn_next ->
            {
                if(EventBus.getDefault().hasSubscriberForEvent(String::class.java))
                {
                    EventBus.getDefault().post(ConstantEventBus.EVENT_CHANGE_DATE_NEXT)
                }
            }
            R.id.btn_previous ->
            {
                if(EventBus.getDefault().hasSubscriberForEvent(String::class.java))
                {
                    EventBus.getDefault().post(ConstantEventBus.EVENT_CHANGE_DATE_PREVIOUS)
                }
            }
            R.id.tv_date ->
            {
                if(EventBus.getDefault().hasSubscriberForEvent(String::class.java))
                {
                    EventBus.getDefault().post(ConstantEventBus.EVENT_SELECT_DATE)
                }
            }
        }
    }
}
