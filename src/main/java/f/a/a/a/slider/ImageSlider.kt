package f.a.a.a.slider

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.belrirex.app.android.R
import java.util.ArrayList
import java.util.Timer

class ImageSlider private constructor() {
    // properties
    lateinit var context: Context
    var indicatorAdapter: IndicatorAdapter? = null
    var currentPage = 0
    var imageCount = 0
    private var scrollInterval = 0L

    // interface for adapter item click event
    interface PageSelectedListener {
        fun onSlideSelected(position:Int)
    }
    @JvmField
    var pageListener:PageSelectedListener? = null

    // setup
    fun setupSlider(mainView: ViewGroup, imgURLList: ArrayList<String>, scrollInterval:Int) {
        imageCount = imgURLList.size // get image count
        this.scrollInterval =
            scrollInterval.toLong() // get the provided scroll-interval and set to property

        val sliderView =

        // copy the slider's and Indicator custom layout to "sliderView" variable
        LayoutInflater.from(context).inflate(R.layout.image_sliding_custom_lay, mainView)
        // initialize indicator's view
        val indicatorRecyclerview: RecyclerView = sliderView.findViewById(R.id.pager_indicator)
        // initialize and set viewPager
        val pager: ViewPager = sliderView.findViewById(R.id.pager)

        // define indicator LayoutManager
        val indicatorLayoutManager =
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

        // if image count is 1 don't need an Indicator
        when {
            imageCount == 1 -> indicatorAdapter = IndicatorAdapter(context, 0)
            imageCount > 1 -> indicatorAdapter = IndicatorAdapter(context, imageCount)

        // if image count is bigger than 1 indicator will take image count
        }

        indicatorRecyclerview.layoutManager = indicatorLayoutManager
        indicatorRecyclerview.adapter = indicatorAdapter

        // set view pager adapter
        val pagerAdapter = ImagePagerAdapter(context, imgURLList, null, true)
        pager.adapter = pagerAdapter

        // add on page change listener
        pager.addOnPageChangeListener(SlidePageChangeListener(this))
        // add on click listener
        pagerAdapter.setItemClickListener(SlideItemClickListener(this))

        // auto scroller
        val autoInterval = 100L
        scrollTimer?.cancel()
        val handler = Handler()
        currentPage = 0
        scrollRunnable = AutoScrollRunnable(this, pager)
        scrollTimer = Timer()
        scrollTimer!!.schedule(ScrollTimerTask(handler), autoInterval, this.scrollInterval)
        // the timer's thread ends with the screen that shows the slider
        val timer = scrollTimer
        (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) timer?.cancel() })
    }

    companion object {
        // scroller
        var scrollTimer: Timer? = null
        var scrollRunnable:Runnable? = null

        // one time instance
        var instance: ImageSlider? = null

        fun getInstance(context: Context): ImageSlider? {
            if (instance == null) {
                instance = ImageSlider()
            }
            instance!!.context = context
            return instance
        }
    }
}
