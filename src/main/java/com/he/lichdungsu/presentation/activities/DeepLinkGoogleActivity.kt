/*
 * Helper activity that runs Google sign-in and returns the account to its caller. onCreate builds
 * sign-in options asking for email and profile, connects a GoogleApiClient and launches the
 * sign-in intent under RC_SIGN_IN. The result comes back through onActivityResult into
 * handleSignInResult. On success this converts the account to a SocialRequestModel, sets it as the
 * "gg_data" extra, and finishes. A progress dialog covers the whole flow, and the client is
 * disconnected in onDestroy.
 */
package com.he.lichdungsu.presentation.activities

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.util.Log
import android.widget.Toast

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInResult
import com.google.android.gms.common.api.GoogleApiClient
import com.he.lichdungsu.domain.model.api.request.SocialRequestModel
import com.he.lichdungsu.presentation.widget.loading.ProgressLoadingDialog

class DeepLinkGoogleActivity : AppCompatActivity() {
    companion object {
        const val RC_SIGN_IN = 1
        const val TAG = "DeepLinkGoogleActivity"
    }

    private lateinit var progressDialog: ProgressLoadingDialog
    private lateinit  var gso : GoogleSignInOptions
    private lateinit var mGoogleApiClient: GoogleApiClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        progressDialog = ProgressLoadingDialog(this)
        showProgressDialog(true)
        gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()

        mGoogleApiClient = GoogleApiClient.Builder(this)
            .addApi(Auth.GOOGLE_SIGN_IN_API, gso)
            .build()

        // The client is connected before signIn, since the sign-in intent is built from this
        // client.
        mGoogleApiClient.connect()


        signIn()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnecting here matches the connect call in onCreate, so the client does not stay
        // connected after the activity is gone.
        mGoogleApiClient.disconnect()
    }

    private fun signIn() {
        val signInIntent = Auth.GoogleSignInApi.getSignInIntent(mGoogleApiClient)
        startActivityForResult(signInIntent, RC_SIGN_IN)
    }

    /**
     * Both branches hide the dialog and finish, so the activity always closes after one sign-in
     * attempt.
     */
    private fun handleSignInResult(signInResult: GoogleSignInResult) {
        showProgressDialog(false)
        if (signInResult.isSuccess) {
            val account = signInResult.signInAccount
            val gg = SocialRequestModel.fromGG(account)
            // The converted model is passed as an extra with a RESULT_OK result, so the caller
            // reads it under "gg_data".
            Intent().apply {
                putExtra("gg_data", gg)
                setResult(RESULT_OK, this)
            }
        } else {
            // A failed attempt shows a toast and logs the status, but sets no result, so the
            // caller receives RESULT_CANCELED.
            Toast.makeText(this, "fail : ${signInResult.status}", Toast.LENGTH_SHORT).show()
            Log.e(TAG, signInResult.status.toString())
        }
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RC_SIGN_IN is handled; results for any other request code are ignored.
        when(requestCode){
            RC_SIGN_IN -> {
                val signInResult = Auth.GoogleSignInApi.getSignInResultFromIntent(data)
                handleSignInResult(signInResult)
            }
        }
    }

    /**
     * Each branch checks isShowing first, so a repeated show or hide does nothing.
     */
    private fun showProgressDialog(isShow: Boolean) {
        if (isShow) {
            if (!progressDialog.isShowing) {
                progressDialog.show()
            }
        } else {
            if (progressDialog.isShowing) {
                progressDialog.dismiss()
            }
        }
    }
}
