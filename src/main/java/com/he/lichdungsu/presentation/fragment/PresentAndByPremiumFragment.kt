/*
 * Shows one of two fixed HTML pages in a WebView under a collapsing app bar, chosen by a screen
 * name passed in the fragment's arguments. initView attaches a listener that shows the toolbar
 * title only while the bar is collapsed. It then puts the KEY_NAME argument into that title and
 * compares it with a string resource. On a match it loads the page built by initIntroduce;
 * otherwise it loads the one built by initHuongDanMuaGoi. Both builders return HTML strings, and
 * initSetting configures the WebView and returns it so the load call can be chained onto it.
 */
package com.he.lichdungsu.presentation.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.support.design.widget.AppBarLayout
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView

import butterknife.BindView

import com.he.lichdungsu.R
import com.he.lichdungsu.domain.enums.ToolbarEnum
import com.he.lichdungsu.domain.model.ui.UIInfo
import com.he.lichdungsu.presentation.widget.AppBarStateChangeListener

/**
 * Menu screen built on BaseMenuFragment; tvTitle and btnRight are used here without being
 * declared, so they come from that base class.
 */
class PresentAndByPremiumFragment : BaseMenuFragment() {
    @BindView(R.id.img_mail)
    lateinit var imgMail: ImageView

    /**
     * The only WebView in the layout; both pages load into it, and as a lateinit property it
     * throws if read before ButterKnife has bound it.
     */
    @BindView(R.id.web_view_1)
    lateinit var webView1: WebView

    /**
     * This layout must contain R.id.appbar as an AppBarLayout, because initView looks it up and
     * casts it without a check.
     */
    override fun getLayoutRes(): Int = R.layout.fragment_present_and_by_premium

    override fun getUIInfo(): UIInfo = UIInfo(ToolbarEnum.MENU)

    /**
     * Replaces the base implementation without calling it, so the only header change on this
     * screen is hiding the right-hand button.
     */
    override fun setupHeaderBar(uiInfo: UIInfo) {
        btnRight.visibility = View.GONE
    }

    override fun initView() {

        // The !! throws a NullPointerException if the fragment has no root view when initView
        // runs, and the cast fails if the appbar id is not an AppBarLayout.
        val view = view!!.findViewById<View>(R.id.appbar) as AppBarLayout
        view.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {

                // Only the COLLAPSED state shows the title; every other state hides it with
                // INVISIBLE, which keeps its space in the toolbar, unlike GONE.
                if (state == State.COLLAPSED) {
                    tvTitle.visibility = View.VISIBLE
                } else {
                    tvTitle.visibility = View.INVISIBLE
                }
            }
        })
        // If arguments is null or has no KEY_NAME entry, nameScreen is null and the title text is
        // set to null, which a TextView shows as empty.
        val bundle = arguments
        val nameScreen = bundle?.getString(KEY_NAME)
        tvTitle.text = nameScreen

        // Kotlin's equals on a nullable String returns false for a null receiver when compared
        // with the non-null resource string. A call with no KEY_NAME argument therefore falls
        // through to the else branch and gets the purchase guide.
        if (nameScreen.equals(getString(R.string.name_app_present))) {
            // The asset base URL makes the bare image names in the HTML, such as t1.png, resolve
            // to files in the app's assets folder; with plain loadData they would have no base to
            // resolve against.
            initSetting(webView1).loadDataWithBaseURL("file:///android_asset/", initIntroduce(), "text/html", "utf-8", null)
        } else {
            // pay premium
            initSetting(webView1).loadDataWithBaseURL("file:///android_asset/", initHuongDanMuaGoi(), "text/html", "utf-8", null)
        }

    }


    /**
     * Builds the intro page in a fixed order: a centred image, a justified intro paragraph, an
     * embedded YouTube iframe, feature and audience sections, a two-cell table of linked store
     * images, and a closing image.
     */
    private fun initIntroduce(): String {
        val sb = StringBuilder()
        // Left and right auto margins on a block image centre it at a fixed 124 by 207 size. The
        // text mixes raw UTF-8 characters with HTML entities, and both render the same because the
        // page is loaded as utf-8.
        sb.append("<img src=\"t1.png\"  style=\"display: block; margin-left: auto;\n  margin-right: auto;\"  width=\"124\" height=\"207\"  /><p style=\"text-align: justify;\"><strong>Lịch dụng sự</strong> l&agrave; ứng dụng t&iacute;ch hợp nhiều t&iacute;nh năng xem ng&agrave;y giờ tốt &aacute;p dụng trong việc Khởi c&ocirc;ng động thổ, Tu tạo khu&ocirc;n vi&ecirc;n, Sửa chữa nh&agrave; cửa, Khai trương, Mở h&agrave;ng, K&yacute; kết hợp đồng, Mở kho xuất khố, Khai k&ecirc;nh đ&agrave;o giếng,.... C&aacute;c việc thường ng&agrave;y trong đời sống như Kết h&ocirc;n, Nhập nh&acirc;n khẩu, di dời, k&ecirc; gường, giải trừ, chữa bệnh...... Ứng dụng h&agrave;ng đầu kế hợp 3 loại lịch ph&aacute;p kinh điển l&agrave;: Lịch Hiệp Kỷ, Lịch Nhị Thập B&aacute;t T&uacute;, Lịch Huyền Kh&ocirc;ng Phi tinh. Ngo&agrave;i ra, Ứng dụng Lịch Dụng Sự c&ograve;n được t&iacute;ch hợp c&ocirc;ng cụ giải đo&aacute;n C&aacute;t Hung vận hạn của 12 tuổi, C&ocirc;ng cụ hướng Khai sơn lập hướng (Phục vụ cho việc x&acirc;y mới, tu tạo nh&agrave; cửa v&agrave; được cập nhật h&agrave;ng năm. Với ứng dụng n&agrave;y bạn sẽ nhanh ch&oacute;ng tra cứu được năm th&aacute;ng ng&agrave;y giờ tốt l&agrave;nh ph&ugrave; hợp cho từng c&ocirc;ng việc cụ thể: động thổ, cưới hỏi, k&yacute; kết hợp đồng, mua b&aacute;n&hellip; gi&uacute;p chọn ng&agrave;y giờ c&aacute;t l&agrave;nh nhằm tăng t&agrave;i lộc v&agrave; thuận may trong c&ocirc;ng việc.</p>")

        //additional youtube player
        sb.append("<div style=\"text-align: center;\"><iframe width=\"300\" height=\"200\" align=\"middle\" src=\"https://www.youtube.com/embed/_d5Oa6I0qng\" frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe></div>")


        // Section heading followed by the feature list; each item is a bold label plus text, with
        // paired br tags used as the gap between items instead of separate paragraphs.
        sb.append("<p style=\"text-align: left;\"><br /><strong>NHỮNG T&Iacute;NH NĂNG NỔI BẬT CỦA ỨNG DỤNG LỊCH DỤNG SỰ:</strong></p>")
        sb.append("<p style=\"text-align: justify;\"><strong>- Lịch Hiệp Kỷ</strong>: Đ&aacute;nh gi&aacute; c&aacute;t hung đến từng giờ, nghi kị cho từng ng&agrave;y, từng giờ v&agrave; từng tuổi. Chọn ng&agrave;y giờ th&aacute;ng tốt cho từng c&ocirc;ng việc ri&ecirc;ng như: x&acirc;y dựng nh&agrave; cửa, kết h&ocirc;n, động thổ, cất n&oacute;c, k&yacute; kết hợp đồng, năm th&aacute;ng c&aacute;t lợi để sinh nở, x&acirc;y dựng đối t&aacute;c l&agrave;m ăn&hellip;<br /><br /><strong>- Lịch Huyền Kh&ocirc;ng Phi Tinh</strong>: T&iacute;nh to&aacute;n sự ph&acirc;n bổ thi&ecirc;n kh&iacute; của năm, th&aacute;ng, ng&agrave;y, giờ theo phương hướng để nạp vận k&iacute;ch t&agrave;i<br /><br /><strong>- Lịch Nhị Thập B&aacute;t T&uacute;</strong>: Chọn ng&agrave;y giờ dụng sự c&aacute;t hung theo thi&ecirc;n tinh Nhị Thập B&aacute;t T&uacute; (28 sao). Tương phối với Ng&agrave;y v&agrave; Mệnh<br /><br /><strong>- C&aacute;t hung nạp vận</strong> (Vận hạn): Đ&aacute;nh gi&aacute; c&aacute;t hung Vận hạn 12 Tuổi( T&agrave;i vận, Sự nghiệp, Sức khỏe v&agrave; Nh&acirc;n duy&ecirc;n h&agrave;ng năm<br /><br /><strong>- Khai sơn lập hướng</strong> (X&acirc;y mới v&agrave; tu tạo nh&agrave; cửa): C&aacute;t hung trong việc x&acirc;y dựng nh&agrave; của năm mới, tu tạo sửa chữa c&aacute;c phương vị trong nh&agrave; lựa chọn thời điểm ph&ugrave; hợp<br /><br /><strong>- Lịch hẹn sự kiện</strong>: Tạo lưu chữ lịch hẹn lặp lại h&agrave;ng năm h&agrave;ng th&aacute;ng để lưu trữ c&aacute;c cuộc hẹn quan trọng, Sinh nhật, Ng&agrave;y giỗ (lưu theo &acirc;m lịch)..... Lưu dưới dạng T&agrave;i khoản n&ecirc;n kh&ocirc;ng thay đổi khi thay m&aacute;y.<br /><br /><strong>- C&aacute;c t&iacute;nh năng kh&aacute;c</strong>: Tra cứu Can chi, Đổi ng&agrave;y &acirc;m dương, Theo d&otilde;i tiết kh&iacute;, Th&ocirc;ng b&aacute;o ng&agrave;y tết lễ,.....</p>\n")
        sb.append("<p style=\"text-align: justify;\"><br /><strong>ỨNG DỤNG LỊCH DỤNG SỰ PH&Ugrave; HỢP VỚI</strong></p>\n")
        sb.append("<p style=\"text-align: justify;\">- C&aacute;c nh&agrave; nghi&ecirc;n cứu trong lĩnh vực Văn h&oacute;a Phương Đ&ocirc;ng (xem ng&agrave;y giờ tốt tiến h&agrave;nh đ&aacute;m cưới, động thổ, cất n&oacute;c, k&yacute; kết hợp đồng, năm th&aacute;ng c&aacute;t lợi để sinh nở, x&acirc;y dựng đối t&aacute;c l&agrave;m ăn&hellip;)<br /><br />- Doanh nh&acirc;n, người Kinh doanh bu&ocirc;n b&aacute;n: lựa chọn ng&agrave;y giờ để mua h&agrave;ng, đặt h&agrave;ng, chung tiền, kết hợp l&agrave;m ăn, lựa chọn qu&yacute; nh&acirc;n trợ gi&uacute;p<br /><br />- Nh&acirc;n vi&ecirc;n C&ocirc;ng chức: hỗ trợ đề bạt tăng lương, diều chuyển, đến nhờ qu&yacute; nh&acirc;n trợ gi&uacute;p<br /><br />- Học sinh, sinh vi&ecirc;n, nghi&ecirc;n cứu sinh: thi cứ, khoa bảng lựa chọn thời điểm tốt để tiến h&agrave;nh nghi&ecirc;n cứu, học tập.</p>\n")

        //app_dev


        sb.append("<p style=\"text-align: left;\"><strong>ỨNG DỤNG Đ&Atilde; PH&Aacute;T TRIỂN</strong></p>")


        // A full-width table inside a centred div puts the two app links side by side. Each cell
        // holds an image wrapped in a Play Store link, with a caption paragraph under it.
        sb.append("<div style=\"text-align: center;\">")
        sb.append("<table style=\"width:100%\">\n")
        sb.append("<tbody>\n")
        sb.append("<tr>\n")
        sb.append("<td style=\"text-align: center;\" align=\"center\"><a  href=\"https://play.google.com/store/apps/details?id=com.example.compassapp\"><img src=\"app1.png\"  width=\"120px\" height=\"120px\" /></a>\n")
        sb.append("  <p style=\"text-align: center;\">LA BÀN VIỆT</p>\n")
        sb.append("  </td>\n")
        sb.append("<td style=\"text-align: center;\" align=\"center\"><a  href=\"https://play.google.com/store/apps/details?id=com.example.rulerapp\"><img src=\"app2.png\"  width=\"130px\" height=\"130px\" /></a>\n")
        sb.append("   <p style=\"text-align: center;\">THƯỚC LỖ BAN</p>\n")
        sb.append("  </td>\n")
        sb.append("</tr>\n")
        sb.append("</tbody>\n")
        sb.append("</table>")
        sb.append("</div>")


        // The same right-aligned t5.png closes both pages; it is appended last, so it sits after
        // the table.
        sb.append("<img src=\"t5.png\" align=\"right\"/>")

        return sb.toString()
    }

    private fun initVideo() {
        val sb = StringBuilder()
        sb.append("<iframe width=\"1440\" height=\"721\" src=\"https://www.youtube.com/embed/_d5Oa6I0qng\" frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>")

        initSetting(webView1).loadData(sb.toString(), "text/html", "utf-8")

    }

    private fun initVideoHuongDan() {
        val sb = StringBuilder()
        sb.append("<iframe width=\"1440\" height=\"721\" src=\"https://www.youtube.com/embed/WP33czko4gY\" frameborder=\"0\" allow=\"accelerometer; autoplay; encrypted-media; gyroscope; picture-in-picture\" allowfullscreen></iframe>")

        initSetting(webView1).loadData(sb.toString(), "text/html", "utf-8")

    }

    /**
     * Suppresses the lint warning raised by setting javaScriptEnabled. The same WebView settings
     * are reapplied on every call, so calling this again before each load does no harm.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun initSetting(webView: WebView): WebView {
        val webSettings = webView.settings

        // Enable Javascript
        webSettings.javaScriptEnabled = true
        // SINGLE_COLUMN asks the WebView to fit content into the screen width, so the fixed pixel
        // sizes in the HTML wrap rather than force sideways scrolling.
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN

        // Zoom out to fit the content width
        webSettings.loadWithOverviewMode = true

        // Returns the same WebView it was given, which lets callers write
        // initSetting(webView1).loadDataWithBaseURL(...) in one expression.
        return webView
    }

    /**
     * Builds the purchase guide as three numbered steps, each a bold underlined heading followed
     * by text, with screenshots t2.png to t4.png centred at 300px between them. A highlighted
     * contact box and the shared closing image end the page.
     */
    private fun initHuongDanMuaGoi(): String {
        val sb = StringBuilder()
        sb.append("<p style=\"text-align: center;\">Hướng dẫn đăng k&yacute; v&agrave; mua g&oacute;i cao cấp</p>\n")
        sb.append("<p style=\"text-align: justify;\"><br /><u><strong>Bước 1</strong></u>: ĐĂNG K&Yacute; T&Agrave;I KHOẢN</p>\n")
        sb.append("<p style=\"text-align: justify;\"> <em>Đăng k&yacute; t&agrave;i khoản để bạn lưu lại c&aacute;c lịch hẹn khi chuyển m&aacute;y v&agrave; nhận c&aacute;c chương tr&igrave;nh khuyến mại, chi &acirc;n của ch&uacute;ng t&ocirc;i.</em><br /><br />- Đăng k&yacute; t&agrave;i khoản bằng c&aacute;ch sử dụng t&agrave;i khoản FaceBook hoặc t&agrave;i khoản Google sẵn c&oacute; của bạn<br /><br />- Đăng k&yacute; t&agrave;i khoản bằng số điện thoại di động của bạn<br /><br /> Sau khi đăng k&yacute; ch&uacute;ng t&ocirc;i sẽ gửi m&atilde; k&iacute;ch hoạt qua tin nhắn l&agrave; chuỗi gồm 6 k&yacute; tự số bạn điền m&atilde; n&agrave;y v&agrave;o để k&iacute;ch hoạt t&agrave;i khoản v&agrave; c&oacute; thể sử dụng ngay</p>")
        sb.append("<img src=\"t2.png\" width=\"300px\"  style=\"display: block; margin-left: auto;\n  margin-right: auto;\">")
        sb.append("<p style=\"text-align: left;\"><u><strong>Bước 2</strong></u>: MUA BẢN CAO CẤP</p>\n")
        sb.append("<p style=\"text-align: justify;\"> <em>Để ủng hộ nh&agrave; ph&aacute;t triển cũng như sử dụng tất cả c&aacute;c t&iacute;nh năng tuyệt vời của Ứng dụng LỊCH DỤNG SỰ bạn n&ecirc;n sử dụng phi&ecirc;n bản cao cấp.</em><br /><br />- Bạn ấn v&agrave;o Mua g&oacute;i cao cấp v&agrave; lựa chọn h&igrave;nh thức thanh to&aacute;n ph&ugrave; hợp</p>")
        sb.append("<img src=\"t3.png\" width=\"300px\"  style=\"display: block; margin-left: auto;\n  margin-right: auto;\">")
        sb.append("<p>- Click v&agrave;o Mua g&oacute;i cao cấp</p>")
        sb.append("<img src=\"t4.png\" width=\"300px\"  style=\"display: block; margin-left: auto;\n  margin-right: auto;\">")
        sb.append("<p>Ch&uacute;ng t&ocirc;i cung cấp mọi h&igrave;nh thức thanh to&aacute;n ph&ugrave; hợp:<br /><br />- Thanh to&aacute;n qua thẻ T&agrave;i khoản<br /><br />- Thanh to&aacute;n qua Thẻ Ứng Dụng<br /><br />- Thanh to&aacute;n qua Chuyển khoản<br /><br /> -Thanh to&aacute;n chuyển Key tặn tay theo đường bưu điện</p>\n")
        sb.append("<p><br /><u><strong>Bước 3</strong></u>: TRẢI NGHIỆM</p>\n")
        sb.append("<p style=\"text-align: justify;\"><em>H&atilde;y trải nghiệm ứng dụng tuyệt vời n&agrave;y h&agrave;ng ng&agrave;y v&agrave; g&oacute;p &yacute; với ch&uacute;ng t&ocirc;i để ho&agrave;n thiện hơn ứng dụng. Cảm ơn bạn đ&atilde; tin tưởng sử dụng sản phẩm v&agrave; dịch vụ của Example Studio</em></p>")
        // Inline styles draw a red rounded box with white text around the contact line; the 20px
        // margin keeps it clear of the screen edges.
        sb.append("<div style=\"text-align: center; padding: 5px; background-color: #ff0000; border-radius: 10px; margin: 20px; color: #ffffff;\">\n")
        sb.append("<p style=\"text-align: center;\">Mọi sự hỗ trợ xin li&ecirc;n hệ: <strong>000 000 0000</strong></p>\n")
        sb.append("</div>")



        // Appended after the contact box so that both pages end with the same right-aligned image.
        sb.append("<img src=\"t5.png\" align=\"right\"/>")


        return sb.toString()
    }


    companion object {

        /**
         * Arguments key under which callers must pass the screen name. That value becomes the
         * title and, when it equals R.string.name_app_present, selects the intro page; any other
         * value or a missing key selects the purchase guide.
         */
        const val KEY_NAME = "KEY_NAME"
    }


}
