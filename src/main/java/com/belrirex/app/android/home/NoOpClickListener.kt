/*
 * Shared dialog click listener whose onClick ignores every click.
 */
package com.belrirex.app.android.home

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
    }
}
