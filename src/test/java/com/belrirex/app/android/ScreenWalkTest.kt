/*
 * Walks the app the way a user would, under Robolectric with native graphics. It starts at the
 * loading activity and builds each next activity from the intent the previous one started. From
 * there it goes through the intro, the home tabs, the drawer, sign-in, search, the cart and a
 * deal. Each step is a real down and up touch sent to the root at a control's centre, so a hidden
 * or covered control fails the test. After each step, faults walks the shown view tree. The steps
 * must run in order: fragments are popped with back before the next control is tapped.
 */
package com.belrirex.app.android

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.dealdetails.DealDetailsFragment
import app.search.result.SearchFragment
import app.shopcart.ShopCartFragment
import com.belrirex.app.android.activities.LoadingActivity
import com.belrirex.app.android.app_intro.IntroActivity
import com.belrirex.app.android.authentication.SignInNewActivity
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

// The app on a phone of 360 by 740 dp, laid out and drawn as a device does: from the first screen each way in is a tap
// at the control's place, and every control and text that a screen shows has a size and lies on the screen
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest : AppTest() {

    /**
     * getLocationOnScreen gives the top-left corner, and the size is added to it, so a view at
     * (10, 20) that is 100 by 40 gives Rect(10, 20, 110, 60)
     */
    private fun View.screenRect(): Rect = IntArray(2).let { getLocationOnScreen(it); Rect(it[0], it[1], it[0] + width, it[1] + height) }

    // Whether [view] lies in the part of each scrolling parent that is shown (a list's rows below the fold, a pager's other pages are not)
    private fun inView(view: View): Boolean {
        val r = view.screenRect()
        var parent = view.parent
        while (parent is View) {
            val p = parent.screenRect()
            // A parent counts as a scroller on an axis only by its type or, for a RecyclerView, by
            // its layout manager
            val horizontal = parent is ViewPager || parent is HorizontalScrollView || (parent is RecyclerView && parent.layoutManager?.canScrollHorizontally() == true)
            val vertical = parent is ScrollView || parent is NestedScrollView || parent is AbsListView || (parent is RecyclerView && parent.layoutManager?.canScrollVertically() == true)
            // Shared edges count as outside, so a pager's second page at left 360 in a pager whose
            // right is 360 is out of view
            if (horizontal && (r.left >= p.right || r.right <= p.left)) return false
            if (vertical && (r.top >= p.bottom || r.bottom <= p.top)) return false
            // The walk ends above the decor view, whose parent is not a View
            parent = (parent as View).getParent()
        }
        return true
    }

    // Each control (a view with a click listener, a field, a check box) and each text that [activity]'s top window shows, with no width or height or off the screen
    private fun faults(activity: Activity): List<String> {
        idle()
        val root = activity.window.decorView
        // The screen is the window's own area starting at 0,0, in the same coordinates as
        // screenRect for a full-screen window
        val screen = Rect(0, 0, root.width, root.height)
        val found = ArrayList<String>()
        fun visit(view: View) {
            // Invisible and gone views are skipped with their whole subtree
            if (view.visibility != View.VISIBLE) return
            // Text views holding only blanks are not counted as shown text
            val used = view.hasOnClickListeners() || view is EditText || view is CompoundButton || (view is TextView && view.text.isNotBlank())
            // A control scrolled out of its parent's shown area is not judged, but its children
            // are still visited
            if (used && inView(view)) {
                val r = view.screenRect()
                if (view.width == 0 || view.height == 0 || !Rect.intersects(r, screen)) {
                    // Uses the resource entry name when the view has an id, otherwise the text of
                    // a TextView, otherwise nothing
                    val name = if (view.id == View.NO_ID) (view as? TextView)?.text ?: "" else view.resources.getResourceEntryName(view.id)
                    found.add("${view.javaClass.simpleName} $name at $r")
                    // Stops here so a broken view's children are not reported again, giving one
                    // entry per broken subtree
                    return
                }
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(root)
        return found
    }

    /**
     * Expecting an empty list makes a failure print every fault string under the screen's name
     */
    private fun check(screen: String, activity: Activity) = assertEquals(screen, emptyList<String>(), faults(activity))

    // A finger's tap at the middle of [view]: fails when the view is 0 px, off the screen or under another view that takes the tap
    private fun tap(view: View) {
        val r = view.screenRect()
        val root = view.rootView
        // intersect clips r to its on-screen part, so the tap lands at the centre of what is shown
        assertTrue("${view.javaClass.simpleName} at $r is on the screen", !r.isEmpty && r.intersect(Rect(0, 0, root.width, root.height)))
        val time = SystemClock.uptimeMillis()
        // Sent to the root rather than to the view, so whatever view is on top at that point gets
        // the touch
        root.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, r.exactCenterX(), r.exactCenterY(), 0))
        // Inside scrolling containers the pressed state is set only after the tap timeout, so the
        // clock is moved that far before isPressed is checked
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getTapTimeout().toLong()))
        assertTrue("${view.javaClass.simpleName} at $r takes the tap", view.isPressed)
        // The up comes 150 ms after the down, inside the long-press timeout, so it ends as a click
        root.dispatchTouchEvent(MotionEvent.obtain(time, time + 150, MotionEvent.ACTION_UP, r.exactCenterX(), r.exactCenterY(), 0))
        idle()
        // what the tap opens slides in (a drawer moves as the frames are drawn) before the next look
        val frame = Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))
        // Thirty frames 20 ms apart move the clock 600 ms, and each frame is drawn so draw-driven
        // animations advance
        repeat(30) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            root.draw(frame)
        }
    }

    @Test
    fun everyScreenFromTheStartFitsThePhone() {
        val loading = Robolectric.buildActivity(LoadingActivity::class.java).setup().get()
        idle()
        // The intro is built from the intent that the loading activity started
        val intro = Robolectric.buildActivity(IntroActivity::class.java, shadowOf(loading).nextStartedActivity).setup().get()
        check("intro", intro)
        tap(intro.findViewById<View>(R.id.skipBtn)!!)
        val home = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()
        check("home", home)
        val tabs = home.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!
        for (position in 0 until tabs.tabCount) {
            tap(tabs.getTabAt(position)!!.view)
            check("tab $position", home)
        }
        // the tab strip scrolls: a swipe brings the first tab back
        tabs.scrollTo(0, 0)
        tap(tabs.getTabAt(0)!!.view)
        tap(home.findViewById<View>(R.id.toggleIcon)!!)
        check("drawer", home)
        tap(home.findViewById<View>(R.id.textViewforHead)!!)
        // The header opens sign-in for a result, so its intent is taken from the
        // started-for-result record
        val signIn = Robolectric.buildActivity(SignInNewActivity::class.java, shadowOf(home).nextStartedActivityForResult.intent).setup().get()
        check("sign-in", signIn)
        for ((control, screen) in listOf(R.id.search_button to SearchFragment::class.java, R.id.cart_image to ShopCartFragment::class.java)) {
            tap(home.findViewById<View>(control)!!)
            // The most recently added fragment must be the screen the control opens
            assertEquals(screen, home.supportFragmentManager.fragments.last().javaClass)
            check(screen.simpleName, home)
            // Back pops that fragment so the next control is tapped on home again
            home.onBackPressed()
            idle()
        }
        val feed = home.findViewById<RecyclerView>(R.id.home_recycler_view)!!
        // The first row of the flash-deal list inside the home feed
        tap(feed.findViewById<RecyclerView>(R.id.item_view_home_flash_deal_recyclerView)!!.getChildAt(0))
        assertEquals(DealDetailsFragment::class.java, home.supportFragmentManager.fragments.last().javaClass)
        check("product", home)
    }
}
