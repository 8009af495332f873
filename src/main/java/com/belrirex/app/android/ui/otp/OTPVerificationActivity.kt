/*
 * Hosts OTPVerifyFragment and passes it the customer id. The id extra is read as Serializable and
 * converted with toString and toIntOrNull, so Integer 42 gives 42 and a missing or non-numeric
 * value such as "12a" gives 0.
 */
package com.belrirex.app.android.ui.otp

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.belrirex.app.android.R

class OTPVerificationActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_otp_verification)
        // Adds the fragment only on first creation; after recreation the fragment manager restores
        // it.
        if (savedInstanceState == null) {
            val fragment = OTPVerifyFragment()
            fragment.customerId = intent.getSerializableExtra("customerId")?.toString()?.toIntOrNull() ?: 0
            supportFragmentManager.beginTransaction()
                .replace(R.id.otp_container, fragment, OTPVerifyFragment.TAG)
                .commit()
        }
    }
}
