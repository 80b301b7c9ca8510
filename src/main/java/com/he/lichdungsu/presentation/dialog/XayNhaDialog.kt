/*
 * Shows a compass direction's title, text and icon, and reports taps on the dialog's compass
 * regions. A caller passes a direction and response to reloadData, which fills the title, content
 * and icon views. Each of nine clickable views maps to a CompassEnum, and that entry's value goes
 * to onItemCompassClicked. That callback must be set before any tap, because reading an unassigned
 * lateinit property throws.
 */
package com.he.lichdungsu.presentation.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import butterknife.OnClick
import com.he.lichdungsu.R
import com.he.lichdungsu.common.extensions.fillColorAndFontBy
import com.he.lichdungsu.common.extensions.loadData
import com.he.lichdungsu.domain.enums.CompassEnum
import com.he.lichdungsu.domain.model.api.response.XayNhaResponseModel

class XayNhaDialog(context: Context?) : BaseDialog(context) {

    companion object {
        // Headings shown in bold inside the content text
        val textBold = arrayOf("Khai sơn lập hướng:", "Tu Phương:", "Tháng vượng:")
    }

    @BindView(R.id.img_compass) lateinit var imgCompass: ImageView
    @BindView(R.id.tv_title) lateinit var tvTitle: TextView
    @BindView(R.id.tv_content) lateinit var tvContent: TextView
    private lateinit var compassType: CompassEnum
    lateinit var title: String
    lateinit var content: String
    lateinit var onItemCompassClicked: ((String) -> Unit)

    override fun getLayoutRes(): Int = R.layout.dialog_xaynha

    @OnClick(R.id.xaynha_button_download)
    fun onBtnCloseClicked() {
        dismiss()
    }

    /**
     * A null response gives empty title and content. The title comes from name_direction only for
     * TRUNG_CUNG; every other direction uses title.
     */
    fun reloadData(compass: CompassEnum, it: XayNhaResponseModel?) {
        compassType = compass
        title = if (compassType == CompassEnum.TRUNG_CUNG)
            it?.name_direction ?: ""
        else
            it?.title ?: ""
        content = it?.content ?: ""
        // Any entry not listed, including TRUNG_CUNG, falls through to the centre icon.
        val compass = when (compassType) {
            CompassEnum.DONG -> R.drawable.ic_compass_dong
            CompassEnum.TAY -> R.drawable.ic_compass_tay
            CompassEnum.NAM -> R.drawable.ic_compass_nam
            CompassEnum.BAC -> R.drawable.ic_compass_bac
            CompassEnum.DONG_NAM -> R.drawable.ic_compass_dong_nam
            CompassEnum.DONG_BAC -> R.drawable.ic_compass_dong_bac
            CompassEnum.TAY_NAM -> R.drawable.ic_compass_tay_nam
            CompassEnum.TAY_BAC -> R.drawable.ic_compass_tay_bac
            else -> R.drawable.ic_compass_trung_cung
        }
        tvTitle.text = title.toUpperCase()
        tvContent.text = content
        // Runs only after the content is assigned, with the textBold headings as the strings to
        // style.
        tvContent.fillColorAndFontBy(arrStr = textBold.toList())
        imgCompass.loadData(compass)
    }

    @OnClick(R.id.view_1, R.id.view_2, R.id.view_3,
            R.id.view_4, R.id.view_5, R.id.view_6,
            R.id.view_7, R.id.view_8, R.id.view_9)
    fun onCompassClicked(view: View) {
        // view_9, and any other id, falls through to TRUNG_CUNG.
        val compass = when (view.id) {
            R.id.view_1 -> CompassEnum.NAM
            R.id.view_2 -> CompassEnum.BAC
            R.id.view_3 -> CompassEnum.DONG
            R.id.view_4 -> CompassEnum.TAY
            R.id.view_5 -> CompassEnum.DONG_NAM
            R.id.view_6 -> CompassEnum.TAY_NAM
            R.id.view_7 -> CompassEnum.TAY_BAC
            R.id.view_8 -> CompassEnum.DONG_BAC
            else -> CompassEnum.TRUNG_CUNG
        }
        // Passes the entry's string value to the listener, not the enum itself.
        onItemCompassClicked(compass.value)
    }
}
