/*
 * Transparent helper activity that runs a Facebook login and returns the user's profile to its
 * caller. onCreate shows a progress dialog and starts the login. The outcome comes back through
 * onActivityResult into the CallbackManager, which calls onSuccess, onCancel or onError. On
 * success a Graph "me" request runs, and onCompleted returns the JSON as the "fb_data" extra
 * before finishing.
 */
package com.he.lichdungsu.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.he.lichdungsu.presentation.widget.loading.ProgressLoadingDialog

import org.json.JSONObject

import timber.log.Timber

class DeepLinkFBActivity : AppCompatActivity(), FacebookCallback<LoginResult> , GraphRequest.GraphJSONObjectCallback{
    private lateinit var progressDialog: ProgressLoadingDialog
    private val callbackManager = CallbackManager.Factory.create()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressLoadingDialog(this)
        showProgressDialog(true)
        // Registering the callback after starting the login still works, because the login result
        // only arrives later through onActivityResult.
        LoginManager.getInstance().logInWithReadPermissions(this, arrayListOf("public_profile", "email"))
        LoginManager.getInstance().registerCallback(callbackManager, this)
    }

    /**
     * Showing and hiding both check the current state first, so repeated calls do nothing.
     */
    private fun showProgressDialog(isShow: Boolean) {
        if (isShow) {
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        }

        if (!isShow){
            if (progressDialog.isShowing){
                progressDialog.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // This forwarding is the only way the login result reaches the FacebookCallback methods of
        // this activity.
        callbackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onSuccess(result: LoginResult?) {
        Timber.e("success")
        // Success does not finish the activity; it first fetches the profile with the new token.
        getInfo(result?.accessToken)
    }

    /**
     * Cancel and error close the progress dialog and finish without setResult, so the caller
     * receives RESULT_CANCELED.
     */
    override fun onCancel() {
        showProgressDialog(false)
        finish()
    }

    override fun onError(error: FacebookException?) {
        showProgressDialog(false)
        finish()
    }
    private fun getInfo(accessToken: AccessToken?) {
        val parameters = Bundle()
        parameters.putString("fields", "id,name,email,gender,birthday")
        // This activity is the Graph callback, and the "fields" parameter limits the returned
        // profile to id, name, email, gender and birthday.
        val request = GraphRequest.newMeRequest(accessToken, this)
        request.parameters = parameters
        request.executeAsync()
    }

    /**
     * The progress dialog stays up from onCreate until this point, covering both the login and the
     * profile request. A failed request gives no object and, like a cancel, sets no result.
     */
    override fun onCompleted(`object`: JSONObject?, response: GraphResponse?) {
        showProgressDialog(false)
        if (`object` != null) Intent().apply {
            putExtra("fb_data", `object`.toString())
            setResult(RESULT_OK, this)
        }
        finish()
    }
}
