/*
 * Shows one ChatFragment, built from this activity's intent extras, in chatContainer under
 * ChatFragment.TAG.
 */
package com.belrirex.app.android.customer_chat.activity_class

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.chat2.ChatFragment
import com.belrirex.app.android.R

class OTOChatActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_oto_chat)
        // Skipped after recreation, when the fragment manager has already restored the fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.chatContainer, ChatFragment.newInstance(intent.extras), ChatFragment.TAG)
                .commit()
        }
    }
}
