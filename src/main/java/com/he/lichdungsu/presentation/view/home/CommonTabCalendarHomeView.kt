/*
 * Extends BaseView with callbacks for a clock update, a phone update success and event creation
 * success.
 */
package com.he.lichdungsu.presentation.view.home

import com.quyenlx.core.BaseView

interface CommonTabCalendarHomeView: BaseView {
    /**
     * hhmmss is nullable while hhmm is not, so only the seconds-bearing string may be missing.
     */
    fun updateTimeCurrentSystem(hhmmss: String?, hhmm: String, odd: Boolean)
    fun onUpdatePhoneSuccess()
    fun createEventSuccess()
}
