/*
 * Declares an AlertDialog subclass that adds no members or behavior.
 */
package com.he.lichdungsu.presentation.dialog

import android.content.Context
import android.support.v7.app.AlertDialog

class ActiveKeyDialog(context: Context) : AlertDialog(context) {

}
