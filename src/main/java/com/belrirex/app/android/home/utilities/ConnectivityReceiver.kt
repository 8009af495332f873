/*
 * Reports whether the device has a connected network. onReceive passes each broadcast's result to
 * one static listener, and isConnected() lets code with no Context ask through
 * MainApplication.instance.
 */
package com.belrirex.app.android.home.utilities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.belrirex.app.android.home.MainApplication

class ConnectivityReceiver : BroadcastReceiver() {

    interface ConnectivityListener {
        fun onNetworkStateChanged(isConnected: Boolean)
    }

    override fun onReceive(context: Context, intent: Intent?) {
        connectivityListener?.onNetworkStateChanged(isConnected(context))
    }

    companion object {
        /**
         * One listener for the whole process; setting it replaces the previous one.
         */
        @JvmField
        var connectivityListener: ConnectivityListener? = null

        @JvmStatic
        fun isConnected(): Boolean {
            // Gives false when no application instance is set.
            val context = MainApplication.instance ?: return false
            return isConnected(context)
        }

        private fun isConnected(context: Context): Boolean {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val network = manager.activeNetworkInfo
            return network != null && network.isConnected
        }
    }
}
