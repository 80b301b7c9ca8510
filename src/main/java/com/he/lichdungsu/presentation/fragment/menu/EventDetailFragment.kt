/*
 * Lets the user view and edit one calendar event passed in the fragment arguments, then delete or
 * save it through the injected presenter. onCreate reads the event model, and initView copies its
 * fields into the bound widgets. The radio buttons store the user's choices in fragment fields,
 * while the wheel pickers update the model's time at once. Saving writes those fields back into
 * the same model before calling the presenter, and the presenter's success callbacks return the
 * model to the host activity as a result and close it. The date text is redrawn every time the
 * calendar type field is assigned.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import butterknife.BindView
import butterknife.BindViews
import butterknife.OnClick
import com.aigestudio.wheelpicker.WheelPicker
import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.hideKeyBoardWhenTouchOutside
import com.he.lichdungsu.common.extensions.toStringWithPattern
import com.he.lichdungsu.common.extensions.amlich.LunarDate
import com.he.lichdungsu.common.extensions.amlich.getLunarDate
import com.he.lichdungsu.common.extensions.amlich.mapMonthStr
import com.he.lichdungsu.common.extensions.amlich.yearLunarToCanChi
import com.he.lichdungsu.domain.enums.NOTIFY
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.enums.TypeAlarmLunarSonar
import com.he.lichdungsu.domain.enums.TypeRepeatAlarm
import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment
import com.he.lichdungsu.presentation.presenter.EventDetailPresenter
import com.he.lichdungsu.presentation.view.menu.EventDetailView
import java.util.Calendar
import javax.inject.Inject

class EventDetailFragment : BaseMenuFragment(), EventDetailView, WheelPicker.OnItemSelectedListener {

    @BindView(R.id.edit_title)
    lateinit var editTitle: TextView
    @BindView(R.id.edit_content)
    lateinit var editContent: TextView
    @BindView(R.id.tv_date)
    lateinit var tvDate: TextView
    @BindViews(R.id.rad_none, R.id.rad_month, R.id.rad_year)
    lateinit var listRadRepeat: List<@JvmSuppressWildcards RadioButton>
    @BindView(R.id.rb_positive)
    lateinit var radPositive: RadioButton
    @BindView(R.id.rb_negative)
    lateinit var radNegative: RadioButton

    @BindViews(R.id.rad_i, R.id.rad_ii, R.id.rad_iii, R.id.rad_iv, R.id.rad_v)
    lateinit var listRadioNotify: List<@JvmSuppressWildcards RadioButton>
    @BindView(R.id.wheel_hour)
    lateinit var wheelHour: WheelPicker
    @BindView(R.id.wheel_minutes)
    lateinit var wheelMinutes: WheelPicker
    @BindView(R.id.view_pick_time)
    lateinit var viewPickTime: View
    @BindView(R.id.tv_time)
    lateinit var tvTime: TextView
    @Inject
    lateinit var presenter: EventDetailPresenter
    /**
     * Solar or lunar display type chosen by the user. Every assignment reruns toggleTypeCalendar,
     * but the initial 0 does not, because a property initializer bypasses the custom setter.
     */
    private var isPositiveNew = 0
        set(value) {
            field = value
            toggleTypeCalendar(field)
        }
    /**
     * The event being edited. Save mutates this same instance, which is also what the presenter
     * receives.
     */
    private var eventBundle: EventResponseModel? = null
    /**
     * The repeat choice stays here, apart from the model, until Save is pressed.
     */
    private var isRepeat = TypeRepeatAlarm.REPEAT_NONE.value
    private var notifyEdit = NOTIFY.I
    /**
     * Assigning shows or hides the time picker panel through its setter.
     */
    private var isVisibleViewPickTime = false
        set(value) {
            field = value
            toggleVisibleViewPickerTime(field)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Null when no event was passed. initView, the time callbacks and the date rendering all
        // reach it through safe calls, so the fields then stay unfilled.
        eventBundle = arguments?.getParcelable(DATA)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is attached before the base class's own view setup runs.
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_event_detail

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun getUIInfo() = UIInfo(ToolbarEnum.MENU)

    override fun setupHeaderBar(uiInfo: UIInfo) {
        // btnLeft, btnRight and tvTitle belong to the base header. Here the left button becomes a
        // clear icon and the title shows the event title.
        btnLeft.setImageResource(R.drawable.ic_clear)
        btnRight.visibility = View.GONE
        tvTitle.text = eventBundle?.title
    }

    override fun initView() {
        view?.hideKeyBoardWhenTouchOutside(activity)
        wheelHour.onItemSelectedListener = this
        wheelMinutes.onItemSelectedListener = this
        eventBundle?.let { event ->
            editTitle.text = event.title
            editContent.text = event.description
            isRepeat = event.repeat_type ?: TypeRepeatAlarm.REPEAT_NONE.value
            // repeat_type is used directly as an index into the three buttons bound in the order
            // none, month, year, so a value outside 0..2 throws IndexOutOfBoundsException.
            listRadRepeat[isRepeat].isChecked = true
            // Converts the stored notifybefor value back to a NOTIFY constant, whose ordinal then
            // picks one of the five notify buttons.
            notifyEdit = NOTIFY.reverse(event.notifybefor)
            // Throws if isPositive is null. The assignment also triggers the setter, which fills
            // tvDate and the calendar-type radios from the model's calendar.
            isPositiveNew = event.isPositive!!
            listRadioNotify[notifyEdit.ordinal].isChecked = true
            refreshTime()
            // Wheel positions are taken as the hour 0..23 and minute 0..59 themselves, the same
            // mapping onItemSelected uses in reverse.
            wheelHour.setSelectedItemPosition(event.calendar.get(Calendar.HOUR_OF_DAY))
            wheelMinutes.setSelectedItemPosition(event.calendar.get(Calendar.MINUTE))
        }
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    /**
     * Both success callbacks put TYPE and the event under DATA in a Bundle stored under BUNDLE, so
     * the caller tells delete from update by TYPE.
     */
    override fun onDeleteSuccess(event: EventResponseModel?) {
        val bundle = Bundle()
        bundle.putString(TYPE, DELETE)
        bundle.putParcelable(DATA, event)

        val intent = Intent()
        intent.putExtra(BUNDLE, bundle)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    override fun onUpdateSuccess(event: EventResponseModel?) {
        val bundle = Bundle()
        bundle.putString(TYPE, UPDATE)
        bundle.putParcelable(DATA, event)

        val intent = Intent()
        intent.putExtra(BUNDLE, bundle)
        activity?.setResult(Activity.RESULT_OK, intent)
        activity?.finish()
    }

    @OnClick(R.id.btn_cancel, R.id.btn_delete,
            R.id.btn_setup, R.id.rad_none, R.id.rad_month, R.id.rad_year, R.id.rad_i, R.id.rad_ii,
            R.id.rad_iii, R.id.rad_iv, R.id.rad_v, R.id.rb_negative, R.id.rb_positive, R.id.tv_time)
    fun onBtnClicked(view: View) {
        when (view.id) {
            R.id.btn_cancel -> {
                // Finishes without setting a result, so nothing edited is returned.
                activity?.finish()
            }
            R.id.btn_delete -> {
                presenter.deleteEvent(eventBundle)
            }
            R.id.btn_setup -> {
                // Copies the pending choices into the model. The qualified right side reads the
                // fragment's calendar type, not a member of the same name on the model.
                eventBundle?.apply {
                    title = editTitle.text.toString()
                    description = editContent.text.toString()
                    repeat_type = isRepeat
                    notifybefor = notifyEdit.value
                    isPositiveNew = this@EventDetailFragment.isPositiveNew
                }
                presenter.updateEvent(eventBundle)
            }
            // Repeat
            R.id.rad_none -> isRepeat = TypeRepeatAlarm.REPEAT_NONE.value
            R.id.rad_month -> isRepeat = TypeRepeatAlarm.REPEAT_MONTH.value
            R.id.rad_year -> isRepeat = TypeRepeatAlarm.REPEAT_YEAR.value
            R.id.tv_time -> {
            }
            // Notification
            R.id.rad_i -> notifyEdit = NOTIFY.I
            R.id.rad_ii -> notifyEdit = NOTIFY.II
            R.id.rad_iii -> notifyEdit = NOTIFY.III
            R.id.rad_iv -> notifyEdit = NOTIFY.IV
            R.id.rad_v -> notifyEdit = NOTIFY.V
            // Type Calendar
            R.id.rb_positive -> isPositiveNew = TypeAlarmLunarSonar.SONAR.value
            R.id.rb_negative -> isPositiveNew = TypeAlarmLunarSonar.LUNAR.value
        }
    }

    /**
     * Callback whenever an item was selected by the wheel-picker.
     *
     * @param picker   The wheel-picker instance.
     * @param data     The corresponding data of selected item.
     * @param position The corresponding position of selected item.
     */
    override fun onItemSelected(picker: WheelPicker?, data: Any?, position: Int) {
        // calendar is a fresh copy on each read, so the chosen time is written back into time.
        if (picker == wheelHour) {
            // Position 14 sets HOUR_OF_DAY to 14, and the resulting Date replaces the model's
            // time. refreshTime then shows, for example, 14:05.
            eventBundle?.time = eventBundle?.calendar?.apply { set(Calendar.HOUR_OF_DAY, position) }?.time
        } else if (picker == wheelMinutes) {
            eventBundle?.time = eventBundle?.calendar?.apply { set(Calendar.MINUTE, position) }?.time
        }
        refreshTime()
    }

    /**
     * Function toggle type Sonar & Lunar calendar
     *
     * [type] type calendar change
     */
    private fun toggleTypeCalendar(type: Int) {
        // Four cases are decided by the stored type (isPositive) and the requested type: stored
        // lunar shown as solar, stored non-lunar shown as lunar, any other non-lunar pairing shown
        // unchanged, and stored lunar shown as lunar.
        tvDate.text = if (eventBundle?.isPositive == TypeAlarmLunarSonar.LUNAR.value &&
                type == TypeAlarmLunarSonar.SONAR.value) {
            // For a lunar-stored event the calendar's fields hold the lunar day, month and year. A
            // null calendar falls back to 1 January 1970.
            val day = eventBundle?.calendar?.get(Calendar.DAY_OF_MONTH) ?: 1
            // Calendar.MONTH is zero-based, so MONTH 2 is passed on as lunar month 3.
            val month = eventBundle?.calendar?.get(Calendar.MONTH)?.plus(1) ?: 1
            val year = eventBundle?.calendar?.get(Calendar.YEAR) ?: 1970
            val solarDate = LunarDate.convertLunar2Solar(day, month, year,
                    eventBundle?.lunarLeap ?: 0, 7.0)
            // The converted array holds day, month and year in that order, with a one-based month.
            val solarDay = solarDate[0]
            val solarMonth = solarDate[1]
            val solarYear = solarDate[2]

            val calendar = Calendar.getInstance()
            val hour = eventBundle?.calendar?.get(Calendar.HOUR_OF_DAY) ?: 0
            val min = eventBundle?.calendar?.get(Calendar.MINUTE) ?: 0
            val sec = eventBundle?.calendar?.get(Calendar.SECOND) ?: 0

            // The month goes back to Calendar's zero-based form, so a returned 4 becomes MONTH 3.
            // The time of day is copied from the stored calendar.
            calendar.set(solarYear, solarMonth - 1, solarDay, hour, min, sec)

            "Ngày ${calendar.toStringWithPattern("dd")} Tháng ${calendar.toStringWithPattern("MM, yyyy")}"
        } else if (eventBundle?.isPositive != TypeAlarmLunarSonar.LUNAR.value &&
                type == TypeAlarmLunarSonar.LUNAR.value) {
            // For a non-lunar stored event, the lunar day, month name and Can Chi year are
            // computed from the calendar as it stands.
            val lunarDate = eventBundle?.calendar?.getLunarDate()
            "Ngày ${lunarDate?.day} tháng ${mapMonthStr[lunarDate?.month]} năm ${lunarDate?.yearLunarToCanChi()}"
        } else if (!(eventBundle?.isPositive == TypeAlarmLunarSonar.LUNAR.value &&
                        type == TypeAlarmLunarSonar.LUNAR.value)) {

            "Ngày ${eventBundle?.calendar?.toStringWithPattern("dd")} Tháng ${eventBundle?.calendar?.toStringWithPattern("MM, yyyy")}"
        } else {
            // Stored lunar shown as lunar: the stored day is printed as is, while the month name
            // and year come from a round trip through the solar date.
            val day = eventBundle?.calendar?.get(Calendar.DAY_OF_MONTH) ?: 1
            val month = eventBundle?.calendar?.get(Calendar.MONTH)?.plus(1) ?: 1
            val year = eventBundle?.calendar?.get(Calendar.YEAR) ?: 1970
            val solarDate = LunarDate.convertLunar2Solar(day, month, year,
                    eventBundle?.lunarLeap ?: 0, 7.0)
            val solarDay = solarDate[0]
            val solarMonth = solarDate[1]
            val solarYear = solarDate[2]

            val calendar = Calendar.getInstance()
            val hour = eventBundle?.calendar?.get(Calendar.HOUR_OF_DAY) ?: 0
            val min = eventBundle?.calendar?.get(Calendar.MINUTE) ?: 0
            val sec = eventBundle?.calendar?.get(Calendar.SECOND) ?: 0

            calendar.set(solarYear, solarMonth - 1, solarDay, hour, min, sec)
            val lunarDate = calendar.getLunarDate()
            "Ngày ${eventBundle?.calendar?.get(Calendar.DAY_OF_MONTH)} tháng ${mapMonthStr[lunarDate?.month]} năm ${lunarDate?.yearLunarToCanChi()}"
        }

        // Any type other than SONAR checks and activates the negative button, so exactly one of
        // the pair is selected.
        radPositive.isActivated = type == TypeAlarmLunarSonar.SONAR.value
        radPositive.isChecked = type == TypeAlarmLunarSonar.SONAR.value
        radNegative.isActivated = type != TypeAlarmLunarSonar.SONAR.value
        radNegative.isChecked = type != TypeAlarmLunarSonar.SONAR.value
    }

    private fun refreshTime() {
        // Formats the model's calendar as 24-hour HH:mm, and shows nothing when there is no event.
        tvTime.text = eventBundle?.calendar?.toStringWithPattern("HH:mm")
    }

    private fun toggleVisibleViewPickerTime(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        viewPickTime.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * DATA is the key for both the incoming argument and the event in the returned result.
         */
        const val DATA = "DATA"
        const val BUNDLE = "BUNDLE"
        const val TYPE = "TYPE"
        const val DELETE = "DELETE"
        const val UPDATE = "UPDATE"
    }

}
