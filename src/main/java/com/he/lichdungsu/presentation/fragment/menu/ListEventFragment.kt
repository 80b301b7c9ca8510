/*
 * Shows the user's events in a divided list, loading them through the presenter once the view is
 * set up and adding newly created ones locally. Tapping a row opens the event detail screen for a
 * result. The result bundle carries a type string and an event, and the adapter applies them to
 * the list. The presenter is attached before the superclass's onViewCreated and detached in
 * onDestroyView. Between those two calls it reports back through onLoadEventsSuccess and
 * createEventSuccess.
 */
package com.he.lichdungsu.presentation.fragment.menu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.DividerItemDecoration
import android.support.v7.widget.RecyclerView
import android.view.View
import butterknife.BindView
import butterknife.OnClick
import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.common.extensions.show
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.api.response.EventResponseModel
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.adapter.ListEventAdapter
import com.he.lichdungsu.presentation.dialog.CreateEventDialog
import com.he.lichdungsu.presentation.fragment.BaseMenuFragment
import com.he.lichdungsu.presentation.presenter.menu.ListEventPresenter
import com.he.lichdungsu.presentation.view.menu.ListEventView
import java.util.Calendar
import javax.inject.Inject

class ListEventFragment : BaseMenuFragment(), ListEventView {

    companion object {
        /**
         * Request code for the detail screen, checked in onActivityResult to pick out its result.
         */
        const val RQ_DETAIL = 0
    }

    @Inject
    lateinit var presenter: ListEventPresenter

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    @BindView(R.id.rv_events)
    lateinit var rvEvents: RecyclerView

    /**
     * Built on first access, so one adapter and one click lambda exist per fragment instance. The
     * lambda packs the tapped event under EventDetailFragment.DATA and opens the detail screen
     * expecting a result under RQ_DETAIL.
     */
    private val mAdapter: ListEventAdapter by lazy {
        ListEventAdapter(
            onItemClicked = { event ->
                val data = Bundle()
                data.putParcelable(EventDetailFragment.DATA, event)
                open(
                    EventDetailFragment::class.java,
                    data,
                    requestCode = RQ_DETAIL
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attached before the superclass's onViewCreated runs, so the presenter already has its
        // view when the base setup code executes.
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getLayoutRes(): Int = R.layout.fragment_list_event

    override fun getUIInfo(): UIInfo {
        return UIInfo(ToolbarEnum.MENU, getString(R.string.title_event_manager))
    }

    override fun setupHeaderBar(uiInfo: UIInfo) {
        // Left button gets a clear icon, the right button is hidden, and the title comes from
        // getUIInfo.
        btnLeft.setImageResource(R.drawable.ic_clear)
        btnRight.visibility = View.GONE
        tvTitle.text = uiInfo.title
    }

    override fun initView() {
        rvEvents.adapter = mAdapter
        rvEvents.addItemDecoration(
            DividerItemDecoration(
                rvEvents.context,
                DividerItemDecoration.VERTICAL
            )
        )
        // Requested only after the adapter is set, so the loaded list can go straight into
        // mAdapter.
        presenter.getEvents()
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK result from the detail screen that carries an intent is handled. Cancelled or
        // data-less returns leave the list unchanged.
        if (requestCode == RQ_DETAIL && resultCode == Activity.RESULT_OK && data != null) {
            val bundle = data.getBundleExtra(EventDetailFragment.BUNDLE)
            bundle?.let {
                val type = it.getString(EventDetailFragment.TYPE)
                val event = it.getParcelable<EventResponseModel>(EventDetailFragment.DATA)
                // Type and event are passed on exactly as read from the bundle, and either may be
                // null if its key is absent.
                mAdapter.update(type, event)
            }
        }
    }

    @OnClick(R.id.btn_close, R.id.btn_create)
    fun onButtonClicked(view: View) {
        when (view.id) {
            R.id.btn_close -> {
                // Closes the whole hosting activity, not just this fragment.
                activity?.finish()
            }
            R.id.btn_create -> {
                // The dialog starts from the current time. On confirm it dismisses itself and
                // hands the event to the presenter, whose success callback is createEventSuccess.
                val createEventDialog = CreateEventDialog(
                    activity, Calendar.getInstance()
                ) { dialog, event ->
                    dialog.dismiss()
                    presenter.createEvent(event)
                }
                createEventDialog.show()
            }
        }
    }

    override fun onLoadEventsSuccess(it: List<EventResponseModel>?) {
        // A null list becomes an empty mutable list, so the adapter always holds a list that add
        // and update can change.
        val events = it?.toMutableList() ?: mutableListOf()
        mAdapter.events = events
    }

    override fun createEventSuccess(event: EventResponseModel?) {
        // Appends the new event locally instead of reloading all events from the presenter.
        mAdapter.add(event)
        show("Tạo lịch hẹn thành công!")
    }

}
