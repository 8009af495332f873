/*
 * Chat home screen: it sets chatToolbar as the action bar with an up arrow and fills chatPager
 * with ChatPagerAdapter pages from the support fragment manager. Up navigation finishes the
 * activity.
 */
package com.belrirex.app.android.customer_chat.activity_class

import android.os.Bundle
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.chat.adapter.ChatPagerAdapter
import com.belrirex.app.android.R

class HomeActivityChat : AppCompatActivity() {

    /**
     * Holds the support action bar once onCreate has run; null before then, or if none is set.
     */
    @JvmField
    var titleBar: ActionBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_chat)
        setSupportActionBar(findViewById<Toolbar>(R.id.chatToolbar))
        titleBar = supportActionBar
        titleBar?.setDisplayHomeAsUpEnabled(true)
        findViewById<ViewPager>(R.id.chatPager).adapter = ChatPagerAdapter(supportFragmentManager)
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
