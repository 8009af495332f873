/*
 * Lets the user build a medicine order from chosen products, a prescription image or both, and
 * then hands it to checkout. Product rows live in the products list, which the adapter callbacks
 * edit or shrink, and each change reruns updateTotal. The search screen opened by openSearch is
 * given an AddProductAction for this fragment. A prescription is picked through an ImagePicker
 * whose intents return to onActivityResult, which compresses the image and keeps its path in
 * prescriptionPath. The next button calls submitProducts, which syncs the products to the server
 * and opens checkout on a 200 message code, or opens checkout at once when only a prescription
 * exists.
 */
package app.cart.ui

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.belrirex.app.android.R
import com.belrirex.app.android.checkout.CheckoutActivity
import com.belrirex.app.android.utilities.BelriRexWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

import app.analytics.AppPrefs
import app.analytics.ImageUtils
import app.catalog.BMCatMainResponse
import app.analytics.PriceFormatter
import app.fenberex.FenbeRexModel
import app.network.ApiDispatcher
import app.network.ApiRequestType
import app.network.ui.CoListAdapter
import app.network.ui.ImagePicker
import app.checkout.delivery.CheckoutData
import app.data.RetrofitSingleton
import app.network.api.ApiService3
import app.remote.model.CartItem2
import app.bogo.products.AllBogoProductsModel
import app.checkout.ordertype.DeliveryType
import app.checkout.ordertype.OrderType
import app.deal.thirdparty.ThirdPartyDealUpdateResponse
import app.district.select.DistrictSelectFragment
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * onViewCreated must run before updateTotal, submitProducts or openSearch, because the views, the
 * adapter and mSessionManager are lateinit and are only bound there.
 */
class ProductSelectFragment : Fragment() {

    lateinit var rvCategoryList: RecyclerView
    private lateinit var pbCategory: ProgressBar
    private lateinit var titleTV: TextView
    private lateinit var backBtn: ImageView
    private lateinit var uploadBtn: ImageView
    lateinit var productListLay: CardView
    private lateinit var rvCOProductList: RecyclerView
    private lateinit var selectMedicineLay: LinearLayout
    lateinit var btnGoNext: Button
    private lateinit var productSearchLay: LinearLayout
    private lateinit var prescriptionCard: CardView
    private lateinit var prescriptionIV: ImageView
    private lateinit var prescriptionTV: TextView
    private lateinit var prescriptionChangeTV: TextView
    private lateinit var prescriptionCross: ImageView
    private lateinit var tvTotalAmount: TextView
    private lateinit var webView: BelriRexWebView

    private var pickedImage: ImagePicker? = null

    /**
     * Working order list: the remove, quantity and long-press callbacks mutate it, and updateTotal
     * and submitProducts read it; null entries are skipped by submitProducts but not by
     * updateTotal.
     */
    var products: MutableList<FenbeRexModel?> = arrayListOf()
    lateinit var bmCOProductListAdpter: CoListAdapter

    /**
     * An empty string means no prescription; onActivityResult sets it to the compressed image path
     * and the cross button clears it.
     */
    private var prescriptionPath = ""
    /**
     * Matched in onActivityResult to resubmit the current order when that request returns
     * RESULT_OK.
     */
    private val REQUEST_CODE_CHECKOUT: Int = 136
    private lateinit var mSessionManager: AppPrefs
    /**
     * Passed into every AllBogoProductsModel built by submitProducts.
     */
    private val shopId: Int = 50906
    /**
     * Nothing in this class assigns it, so the search layout opens the search screen only while it
     * holds its initial empty value.
     */
    var searchQuery: String = ""

    /**
     * Nothing in this class assigns it; when it is non-empty at onViewCreated, the web view loads
     * it and becomes visible.
     */
    var webUrl: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_product_select, container, false)
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        uploadBtn = view.findViewById(R.id.custom_toolbar_upload_btn)
        productListLay = view.findViewById(R.id.productListLay)
        rvCOProductList = view.findViewById(R.id.rvCOProductList)
        selectMedicineLay = view.findViewById(R.id.selectMedicineLay)
        btnGoNext = view.findViewById(R.id.btnGoNext)
        productSearchLay = view.findViewById(R.id.productSearchLay)
        prescriptionCard = view.findViewById(R.id.prescription_upload_card)
        prescriptionIV = view.findViewById(R.id.prescription_upload_image)
        prescriptionTV = view.findViewById(R.id.prescription_upload_title_tv)
        prescriptionChangeTV = view.findViewById(R.id.prescription_upload_change_tv)
        prescriptionCross = view.findViewById(R.id.prescription_upload_cross_image)
        tvTotalAmount = view.findViewById(R.id.tvTotalAmount)
        rvCategoryList = view.findViewById(R.id.rvCategoryList)
        pbCategory = view.findViewById(R.id.pbCategory)

        webView = view.findViewById(R.id.webView)

        titleTV.text = "ঔষধ অর্ডার"
        backBtn.setOnClickListener { activity?.onBackPressed() }
        uploadBtn.visibility = View.VISIBLE

        // Needed by submitProducts, which reads the user id from it as the seller id of every
        // checkout item.
        mSessionManager = AppPrefs(context)
        bmCOProductListAdpter = CoListAdapter(context!!, products)
        // Drops the row and refreshes the total; once the last row is removed, the activity's top
        // back-stack entry is popped.
        bmCOProductListAdpter.onRemoveClick = { position, _ ->
            products.removeAt(position)
            bmCOProductListAdpter.notifyDataSetChanged()
            updateTotal()

            if (products.isEmpty()) {
                activity?.supportFragmentManager?.popBackStack()
            }
        }
        bmCOProductListAdpter.onQuantityChanged = { _, _, _, _ ->
            updateTotal()
        }

        // The handler and the nullable runnable are shared by every long-press callback, so each
        // long press replaces the runnable that later postings read.
        val handler = Handler()
        var runnable: Runnable? = null

        // Auto-increments one row with accelerating speed: the first post has delay 0, then count
        // 10..19 waits 600 ms per step, 20..29 waits 500 ms, down to 100 ms for 60..100, and at
        // count 101 the else branch breaks out without reposting, which ends the chain after 91
        // steps.
        bmCOProductListAdpter.onQuantityLongChanged = { _, position, _, _ ->
            var delay = 0
            var count = 10

            runnable = Runnable {
                // The do-while(false) only gives the labelled break a block to leave, so a count
                // outside every range skips the increment and the repost.
                recursive@ do {
                    when (count) {
                        in 10..19 -> delay = 600
                        in 20..29 -> delay = 500
                        in 30..39 -> delay = 400
                        in 40..49 -> delay = 300
                        in 50..59 -> delay = 200
                        in 60..100 -> delay = 100
                        else -> break@recursive
                    }

                    count++

                    bmCOProductListAdpter.also {

                        // Quantity grows by one per step only while below 50. For example, 45
                        // reaches 50 after five steps and then stays there for the remaining
                        // steps.
                        products[position]?.let { item ->
                            if (item.productQuantity.toInt() < 50) item.productQuantity = (item.productQuantity.toInt() + 1).toString()
                        }

                        it.notifyDataSetChanged()
                    }
                    updateTotal()
                    // Reposting the runnable is what makes the loop continue; the delay chosen
                    // above sets the gap before the next step.
                    handler.postDelayed(runnable!!, delay.toLong())
                } while (false)
            }
            handler.postDelayed(
                runnable!!, delay.toLong()
            )
        }

        rvCOProductList.apply {
            setHasFixedSize(false)
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, LinearLayoutManager.VERTICAL))
            // A null item animator means notifyDataSetChanged redraws rows without change
            // animations on every step of the long-press loop.
            itemAnimator = null
            adapter = bmCOProductListAdpter
        }

        productSearchLay.setOnClickListener {
            if (searchQuery.isEmpty()) {
                openSearch(searchQuery, 0)
            }
        }

        // Index 0 of the dialog captures a photo and any other index opens the gallery. The
        // picker's intents are launched through this fragment's startActivityForResult, so the
        // result comes back to this fragment's onActivityResult.
        uploadBtn.setOnClickListener {
            val options = arrayOf<CharSequence>("ক্যামেরা", "গ্যালারি")
            val builder = AlertDialog.Builder(requireContext())
            builder.setIcon(R.drawable.dialog_icon_prescription)
            builder.setTitle("প্রেসক্রিপশন আপলোড করুন")
            builder.setCancelable(true)
            builder.setItems(options) { _, which ->
                if (which == 0) {
                    pickedImage = ImagePicker(requireActivity()).apply { onIntentResult = { intent, code -> startActivityForResult(intent, code) } }
                    pickedImage?.captureAnImage()
                } else {
                    pickedImage = ImagePicker(requireActivity()).apply { onIntentResult = { intent, code -> startActivityForResult(intent, code) } }
                    pickedImage?.pickImages()
                }
            }
            val alert = builder.create()
            alert.show()
        }

        // Offers the same camera or gallery choice as the upload button, so a new image replaces
        // the current prescription through onActivityResult.
        prescriptionChangeTV.setOnClickListener {
            val options = arrayOf<CharSequence>("ক্যামেরা", "গ্যালারি")
            val builder = AlertDialog.Builder(requireContext())
            builder.setIcon(R.drawable.dialog_icon_prescription)
            builder.setTitle("প্রেসক্রিপশন আপলোড করুন")
            builder.setCancelable(true)
            builder.setItems(options) { _, which ->
                if (which == 0) {
                    pickedImage = ImagePicker(requireActivity()).apply { onIntentResult = { intent, code -> startActivityForResult(intent, code) } }
                    pickedImage?.captureAnImage()
                } else {
                    pickedImage = ImagePicker(requireActivity()).apply { onIntentResult = { intent, code -> startActivityForResult(intent, code) } }
                    pickedImage?.pickImages()
                }
            }
            val alert = builder.create()
            alert.show()
        }

        // Removes the prescription. The category list comes back, and the next button hides, only
        // when no products remain either, so an order with products keeps its next button.
        prescriptionCross.setOnClickListener {
            prescriptionPath = ""
            prescriptionCard.visibility = View.GONE
            if (products.isEmpty()) {
                btnGoNext.visibility = View.GONE
                rvCategoryList.visibility = View.VISIBLE
            }
        }

        // btnGoNext and rvCategoryList are shown as alternatives: this handler, the cross handler
        // and onActivityResult always switch one on while switching the other off.
        selectMedicineLay.setOnClickListener {
            rvCategoryList.visibility = View.GONE
            btnGoNext.visibility = View.VISIBLE
        }

        btnGoNext.setOnClickListener {
            // At least one product or a prescription is required; otherwise a toast explains this
            // and nothing is submitted.
            if (products.size <= 0 && prescriptionPath.isEmpty()) {
                context?.run {
                    Toast.makeText(
                        this, getString(R.string.select_product_or_img), Toast.LENGTH_LONG
                    ).show()
                }
                return@setOnClickListener
            }
            submitProducts(products)
        }

        // load category list
        val sortOrder = ApiDispatcher().apply {
            // The category callback is assigned after dispatch is called on the same object.
            dispatch(ApiRequestType.CATEGORY_LIST, 0, "", 1)
            // isAdded is checked because requireContext throws once the fragment is detached. The
            // response JSON is parsed to BMCatMainResponse and its data fills rvCategoryList.
            callback = { success, _, response ->
                if (success && isAdded) {
                    CategoryBuilder.createCategories(
                        requireContext(), rvCategoryList, Gson().fromJson(response, BMCatMainResponse::class.java)?.data
                    )
                }
            }
        }

        // if web view url available
        if (!webUrl.isNullOrEmpty()) {
            webView.loadUrl(webUrl ?: "")
            webView.visibility = View.VISIBLE
        }
    }

    /**
     * Sums price times quantity over all rows; for example, rows at 12.5 x 3 and 20 x 1 give 57.5,
     * which is shown after the taka sign through PriceFormatter with 2 as its last argument. Any
     * null row, price or quantity, or a non-numeric string, throws here.
     */
    fun updateTotal() {
        var totalAmount = 0.0
        products.forEach {
            totalAmount += it?.productPrice?.toDouble()!! * it?.productQuantity?.toInt()!!
        }
        tvTotalAmount.text = StringBuilder()
            .append("৳ ")
            .append(PriceFormatter.format(totalAmount, true, 2))
            .toString()
    }

    /**
     * Adds the search screen on top of containerHome and puts it on the back stack, so going back
     * returns here. The selection callback is assigned after commit, on the same instance that the
     * transaction shows.
     */
    fun openSearch(searchQuery: String, categoryId: Int) {

        val districtFragment = DistrictSelectFragment.newInstance(
            requireContext(), "ঔষধ খুজুন...", searchQuery, categoryId
        )

        val ft: FragmentTransaction? =
            activity?.supportFragmentManager?.beginTransaction()
        ft?.setCustomAnimations(R.anim.slide_out_up, R.anim.slide_in_up)

        ft?.add(R.id.containerHome, districtFragment, DistrictSelectFragment.TAG)
        ft?.addToBackStack(DistrictSelectFragment.TAG)
        ft?.commit()

        districtFragment.onDistrictSelected = AddProductAction(this, categoryId)
    }

    /**
     * Handles three request codes: camera capture, gallery pick, and the checkout request, which
     * resubmits the order after checking it again. Results that are not RESULT_OK are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        var selectedImagePath = ""
        // photo taken with the camera
        if (requestCode == 1910 && resultCode == Activity.RESULT_OK) {
            // The camera path is kept with its file: prefix for the bitmap preview, while the
            // prefix-stripped copy is compressed with limits of 1000 by 1000 and becomes
            // prescriptionPath.
            selectedImagePath = pickedImage?.currentPhotoPath ?: ""
            prescriptionPath = selectedImagePath.replace("file:", "")
            prescriptionPath = ImageUtils.saveCompressedImage(
                prescriptionPath, 1000, 1000, "prescription"
            )
            // If reading the bitmap fails, the card and the next button stay as they were, but
            // prescriptionPath is already set and the label below is still updated.
            try {
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(
                    activity!!.contentResolver, Uri.parse(selectedImagePath)
                )
                prescriptionIV.setImageBitmap(bitmap)
                prescriptionCard.visibility = View.VISIBLE
                if (btnGoNext.visibility == View.GONE) {
                    btnGoNext.visibility = View.VISIBLE
                    rvCategoryList.visibility = View.GONE
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val uri = Uri.parse(prescriptionPath)
            // The label shows the last path segment of the compressed file, not of the original
            // photo.
            prescriptionTV.text = uri.lastPathSegment
        // image picked from the gallery
        } else if (requestCode == 1911 && resultCode == Activity.RESULT_OK) {
            var selectedImages: ArrayList<String>? = null
            if (data != null) {
                // The gallery result carries its paths in the result string-list extra; only the
                // first path is used, compressed with limits of 800 by 800.
                selectedImages = data.getStringArrayListExtra("result")
            }
            selectedImages.toString()
            if (selectedImages != null && !selectedImages.isEmpty()) {
                selectedImagePath = selectedImages[0]
                prescriptionPath = selectedImagePath
                prescriptionPath =
                    ImageUtils.saveCompressedImage(prescriptionPath, 800, 800, "prescription")
                prescriptionCard.visibility = View.VISIBLE
                // The preview skips the memory cache, so a new image at a reused path is not
                // served from memory, and it decodes at 200 by 300 for the small card.
                val options = RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .override(200, 300)
                    .placeholder(R.drawable.ad_placeholder_220)

                Glide.with(prescriptionIV)
                    .load(prescriptionPath)
                    .apply(options)
                    .into(prescriptionIV)
                val uri = Uri.parse(prescriptionPath)
                prescriptionTV.text = uri.lastPathSegment
                if (btnGoNext.visibility == View.GONE) {
                    btnGoNext.visibility = View.VISIBLE
                    rvCategoryList.visibility = View.GONE
                }
            }
        } else if (requestCode == REQUEST_CODE_CHECKOUT && resultCode == Activity.RESULT_OK) {
            if (products.size <= 0 && prescriptionPath.isEmpty()) {
                val message = getString(R.string.select_product_or_img)
                context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
                return
            }
            submitProducts(products)
        }
    }

    /**
     * Builds two lists from the same non-null rows: AllBogoProductsModel entries for checkout,
     * with fallbacks for null name, price and quantity, and CartItem2 entries sent to
     * updateThirdPartyDeals. Does nothing when the fragment is not added.
     */
    private fun submitProducts(products: MutableList<FenbeRexModel?>) {
        val productList = ArrayList<CartItem2>()

        if (isAdded) {
            val bogoList = ArrayList<AllBogoProductsModel>()
            if (products.size > 0) {
                products.forEach { fenberex ->
                    if (fenberex != null) {
                        val id = fenberex.productId.toString()
                        val name = fenberex.productName ?: ""
                        val ammount = fenberex.productPrice ?: "0.0"
                        val discountAmount = fenberex.extraInfo
                        val quantity = fenberex.productQuantity ?: "1"
                        val sellerId = mSessionManager.getUserId().toString()
                        bogoList.add(
                            AllBogoProductsModel(
                                id,
                                name,
                                ammount,
                                "",
                                discountAmount,
                                quantity,
                                0,
                                sellerId,
                                "0",
                                0,
                                0,
                                0,
                                25,
                                shopId,
                                fenberex.sku,
                                "BanglaMeds",
                                50,
                            )
                        )
                        productList.add(
                            CartItem2(
                                fenberex.productName,
                                fenberex.productName,
                                fenberex.productCompanyName,
                                fenberex.sku,
                                fenberex.productPrice,
                                fenberex.productPrice,
                                "",
                                0,
                                0,
                                0,
                                "",
                                50906,
                                "",
                                0,
                                fenberex.productId,
                                0,
                            )
                        )
                    }
                }
                // The dialog cannot be cancelled, so it blocks the screen until onResponse or
                // onFailure dismisses it.
                val pDialog = context?.let { ProgressDialog(it) }
                if (pDialog != null) {
                    pDialog.setMessage("অপেক্ষা করুন...")
                    pDialog.setCancelable(false)
                    pDialog.show()
                }
                val call = RetrofitSingleton.getRetrofit(requireContext(), "apiBase")
                    .create(ApiService3::class.java)
                    .updateThirdPartyDeals(productList)
                call?.enqueue(object : Callback<ThirdPartyDealUpdateResponse?> {
                    override fun onResponse(
                        call: Call<ThirdPartyDealUpdateResponse?>,
                        response: Response<ThirdPartyDealUpdateResponse?>,
                    ) {
                        if (response.isSuccessful) {
                            // Checkout opens only when the body is present, its message code is
                            // 200 and the fragment is still added. Any other successful response
                            // just closes the dialog, with no message.
                            if (response.body() != null && response.body()!!.messageCode == 200 && isAdded) {
                                openCheckout(bogoList)
                            }
                        } else {
                            val errorString = "কোন পন্য যোগ করতে সমস্যা হয়েছে"
                            context?.let { Toast.makeText(it, errorString, Toast.LENGTH_LONG).show() }
                        }
                        pDialog?.dismiss()
                    }

                    override fun onFailure(
                        call: Call<ThirdPartyDealUpdateResponse?>,
                        t: Throwable,
                    ) {
                        val errorString = "কোন পন্য যোগ করতে সমস্যা হয়েছে"
                        context?.let { Toast.makeText(it, errorString, Toast.LENGTH_LONG).show() }
                        pDialog?.dismiss()
                    }
                })
                // Returning here stops a prescription from starting a second checkout while the
                // products are being synced, so the direct path below serves prescription-only
                // orders.
                return
            }
            if (prescriptionPath.isNotEmpty()) {
                openCheckout(bogoList)
            }
        }
    }

    /**
     * Writes two static AppPrefs values before launching checkout, and passes the items and
     * prescriptionPath (empty when there is no image) in a CheckoutData extra. cartSize is the
     * item count, which is zero for a prescription-only order.
     */
    fun openCheckout(fenberexList: List<AllBogoProductsModel>) {
        AppPrefs.cachedTextOne = "Bangla_meds_checkout"
        AppPrefs.cachedTextTwo = ""

        val checkoutData = CheckoutData(
            OrderType.BANGLA_MEDS,
            cartSize = fenberexList.size,
            merchantId = 50906,
            imageUrl = prescriptionPath,
            orderPageSource = 50,
            deliveryType = DeliveryType.NORMAL,
            extraCharge = 25,
            bogoProducts = fenberexList,
        )

        val intent = Intent(requireContext(), CheckoutActivity::class.java)
        intent.putExtra("checkoutData", checkoutData)
        startActivity(intent)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Uses the class's fully qualified name as a tag.
         */
        val TAG = ProductSelectFragment::class.java.name
    }
}
