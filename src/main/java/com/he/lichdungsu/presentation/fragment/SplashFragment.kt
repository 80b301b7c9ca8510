/*
 * Startup screen that reads the device's ANDROID_ID, asks SplashPresenter for a token with it, and
 * opens the home container once the presenter reports success. The presenter is attached before
 * super.onViewCreated and detached in onDestroyView, so its callbacks arrive only while a view
 * exists. If the presenter reports a lost connection, a dialog offers to close the activity or to
 * retry.
 */
package com.he.lichdungsu.presentation.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.view.View
import com.he.lichdungsu.R
import com.he.lichdungsu.common.di.component.AppComponent
import com.he.lichdungsu.common.extensions.open
import com.he.lichdungsu.presentation.fragment.home.ContainerHomeFragment
import com.he.lichdungsu.presentation.presenter.SplashPresenter
import com.he.lichdungsu.presentation.view.SplashView
import javax.inject.Inject

class SplashFragment : BaseFragment(), SplashView {
    override fun getLayoutRes(): Int {
        return R.layout.fragment_splash
    }

    @Inject
    lateinit var presenter: SplashPresenter

    override fun inject(appComponent: AppComponent) {
        appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        presenter.onAttachView(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.onDetach()
        super.onDestroyView()
    }

    @SuppressLint("HardwareIds")
    override fun initView() {
        // ANDROID_ID is a per-device identifier, which is why the hardware ID lint warning is
        // suppressed above.
        val userID = Settings.Secure.getString(context?.contentResolver, Settings.Secure.ANDROID_ID)
        presenter.getToken(userID)
    }

    override fun onGetTokenSuccess() {
        // The home container is opened with addToBackStack set to true.
        open(ContainerHomeFragment::class.java, addToBackStack = true)
    }

    override fun showNetworkDisconnect() {
        // No dialog is shown while the fragment has no context.
        context?.let {
            val builder = AlertDialog.Builder(it)
            builder.setTitle(getString(R.string.message_dialog_error_title))
            builder.setMessage(getString(R.string.message_dialog_error_content))

            builder.setNegativeButton(R.string.negative_button_finish) { dialog: DialogInterface, position: Int ->
                dialog.dismiss()
                // Finish dismisses the dialog and then closes the hosting activity.
                activity?.finish()
            }
            // Retrying reopens the splash screen, which requests the token again
            builder.setPositiveButton(R.string.positive_button_retry) { dialog: DialogInterface, position: Int ->
                dialog.dismiss()
                open(SplashFragment::class.java, addToBackStack = true)
            }
            // The dialog is built fresh on each call, so repeated disconnect reports show one
            // dialog per report.
            builder.show()
        }
    }
}
