/*
 * Shared dialog click handler whose onClick ignores every click.
 */
package app.recharge

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {

    }

}
