/*
 * Pairs a toolbar type with an optional title that defaults to null.
 */
package com.he.lichdungsu.domain.model.ui

import com.he.lichdungsu.domain.enums.ToolbarEnum

class UIInfo(val type: ToolbarEnum,
             val title: String? = null)
