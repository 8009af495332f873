/*
 * Form for posting a classified deal. The user adds up to five images by camera or gallery, fills
 * the text fields, and picks district, category and brand in child fragments that write back
 * through listener objects. On the upload tap, an ordered validation chain runs; the form then
 * passes a ProductUploadReqBody and the image paths to DealUploadService as a foreground service
 * and replaces this screen with ProductUploadSuccessFragment. addImages and the image remove
 * handler keep imagePaths and remainingImageSlots in step. imageUri carries the camera file path
 * from createImageFile to onActivityResult. onViewCreated relies on mContext from onAttach and on
 * views bound in onCreateView.
 */
package app.classified

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ProductImageAdapter
import app.analytics.AnalyticsTracker
import app.analytics.AppPrefs
import app.analytics.PhoneValidator
import app.brand.selection.BrandSelectionFragment
import app.data.RetrofitSingleton
import app.network.api.DistrictApi2
import app.network.api.ProductUploadApi
import app.remote.model.DistrictInfo
import app.data.model.upload.ProductUploadReqBody
import app.voucher.district.DistrictSelectFragment
import com.belrirex.app.android.R
import com.belrirex.app.android.classified.DealUploadService
import com.belrirex.app.android.image_selection.AlbumsActivity
import com.belrirex.app.android.utilities.BelriRexWebView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import unnamed.CompoundToggleListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

class DealUploadFragment : Fragment() {

    /**
     * These are filled from the form fields on each upload tap, before validation reads them.
     * Reading one before the first tap throws UninitializedPropertyAccessException.
     */
    lateinit var pTitle : String
    lateinit var pTitleEng : String
    lateinit var pDesc : String
    lateinit var pPrice : String
    lateinit var pMobileNumber : String
    /**
     * 0 means no district has been chosen, and the upload tap refuses to continue while it stays
     * 0. The other ids are sent as they are, 0 included.
     */
    var districtId: Int = 0
    var thanaId: Int = 0
    var areaId: Int = 0
    var categoryId: Int = 0
    var brandId: Int = 0

    //hold views after create for faster search
    var viewCache: HashMap<Int, View?>? = null
    /**
     * Set in onAttach. Every Toast, AppPrefs and analytics call here that uses mContext depends on
     * that having run first.
     */
    private lateinit var mContext: Context
    private lateinit var pImageRecyclerView: RecyclerView
    private lateinit var shop_initial_view: LinearLayout
    private lateinit var delivery_tiger_logo: ImageView

    private lateinit var productInfoLayout: LinearLayout
    lateinit var cbNewProducts: CheckBox
    lateinit var cbOldProducts: CheckBox
    private lateinit var tvOldProducts: TextView
    private lateinit var tvNewProducts: TextView
    lateinit var etDistrict: EditText
    lateinit var etCategorySelect: EditText
    lateinit var etBrandSelect: EditText

    private lateinit var priceNegotiable: CheckBox

    private lateinit var retrofit: Retrofit
    private lateinit var uploadInterface: ProductUploadApi

    private var imageUri: String? = null
    var shopId = 0
    private var selectedImagePath: String = ""
    private var imagePaths: MutableList<String> = ArrayList()
    /**
     * Built over imagePaths at construction. Each change to the list is pushed to the adapter
     * again through addAll.
     */
    private val imageAdapter = ProductImageAdapter(imagePaths, 1)
    private var maxImageCount = 5
    /**
     * Counts how many more images may be added. It starts at maxImageCount; addImages subtracts
     * the added count and the remove handler adds one back.
     */
    private var remainingImageSlots = maxImageCount
    /**
     * Filled asynchronously by DistrictCallback. The district field refuses to open the picker
     * while this list is empty.
     */
    val districtList = ArrayList<DistrictInfo>()

    @SuppressLint("ShowToast")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        productInfoLayout = view.findViewById(R.id.my_shop_product_info_layout)
        cbNewProducts = view.findViewById(R.id.cbNewProducts)
        cbOldProducts = view.findViewById(R.id.cbOldProducts)
        tvNewProducts = view.findViewById(R.id.tvNewProducts)
        tvOldProducts = view.findViewById(R.id.tvOldProducts)
        etDistrict = view.findViewById(R.id.etDistrict)
        val mobileNumberField: EditText = view.findViewById(R.id.tvMobileNumber)
        etCategorySelect = view.findViewById(R.id.etCategorySelect)
        etBrandSelect = view.findViewById(R.id.etBrandSelect)
        priceNegotiable = view.findViewById(R.id.chaeckBox_price_negotiable)
        delivery_tiger_logo = view.findViewById(R.id.iv_delivery_tiger_logo)

        delivery_tiger_logo.visibility = View.VISIBLE

        val bnrImgUrl = "https://static.shop.example/images/misc/dt-25.jpg"

        // DiskCacheStrategy.NONE makes Glide fetch the banner again instead of reading its disk
        // cache. The placeholder also stands in when loading fails.
        Glide.with(requireContext())
            .load(bnrImgUrl)
            .placeholder(R.drawable.ic_banner_place)
            .error(R.drawable.ic_banner_place)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(delivery_tiger_logo)

        delivery_tiger_logo.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = Uri.parse("market://details?id=com.example.partner.app")
            activity?.startActivity(intent)

            AnalyticsTracker.logEvent(mContext, "DeliveryTiger_Promotion")
        }


        // The saved user id is sent as shopId in the upload request.
        shopId = AppPrefs(mContext).getUserId()

        GsonBuilder().create()

        tvNewProducts.setOnClickListener(FirstChoiceClickListener(this@DealUploadFragment))

        tvOldProducts.setOnClickListener(SecondChoiceClickListener(this@DealUploadFragment))



        view.findViewById<ImageView>(R.id.customToolbarBackBtn).setOnClickListener {
            activity?.onBackPressed()
        }

        val infoBtn = view.findViewById<ImageView>(R.id.custom_toolbar_info_btn)

        infoBtn.visibility = View.VISIBLE
        infoBtn.setOnClickListener {
            val webView = BelriRexWebView(context)
            val url = "https://m.shop.example/ShopForApp.aspx?Id=1"
            webView.showLocationPage(url, "নিয়মাবলী")
            AnalyticsTracker.logEvent(activity, "Amar_dokan_rules")
        }

        view.findViewById<TextView>(R.id.customToolbarTitleTV).text = "আমার দোকান"

        retrofit = RetrofitSingleton.getRetrofit(activity, "apiBase")
        uploadInterface = retrofit.create(ProductUploadApi::class.java)

        //set image upload view and adapter
        pImageRecyclerView.layoutManager =
            LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)

        // pImageRecyclerView was bound in onCreateView, which runs before this method.
        pImageRecyclerView.adapter = imageAdapter

        // it is the tapped position, and at least one image must stay. With three images, a tap
        // removes one, leaves two and gives back one slot. With a single image, only the toast
        // appears.
        imageAdapter.setItemClickListener {
            if (imagePaths.size > 1) {
                imagePaths.removeAt(it)
                imageAdapter.addAll(imagePaths)
                remainingImageSlots++

                if (imagePaths.size < 5 && (getCachedView(R.id.tv_products_bound) as TextView).visibility == View.VISIBLE) {
                    (getCachedView(R.id.tv_products_bound) as TextView).visibility = View.GONE
                    // Dropping below five images re-enables adding: the limit notice hides and the
                    // add button returns.
                    view.findViewById<LinearLayout>(R.id.pImageTv)?.visibility = View.VISIBLE
                }
            } else {
                Toast.makeText(
                    mContext,
                    "কমপক্ষে একটি ছবি আপলোড করতে হবে",
                    Toast.LENGTH_SHORT
                ).show()
            }

        }

        // The dialog is created before its two option listeners, so each listener can cancel it
        // before starting the camera or gallery flow.
        view.findViewById<LinearLayout>(R.id.pImageTv).setOnClickListener {
            val dialogLayout: View = layoutInflater.inflate(
                R.layout.dialog_layout_product_upload_image_options, null
            )
            val builder = AlertDialog.Builder(requireContext())
            val dialog = builder.create()
            val takePhoto = dialogLayout.findViewById<View>(R.id.l_take_photo) as LinearLayout
            val fromGallery = dialogLayout.findViewById<View>(R.id.l_fromGallery) as LinearLayout
            takePhoto.setOnClickListener(
                CancelCameraListener(this@DealUploadFragment,dialog)
            )

            fromGallery.setOnClickListener(
                DismissGalleryListener(this@DealUploadFragment,dialog)
            )

            dialog.setView(dialogLayout)
            dialog.show()
        }

        // no action on tap
        shop_initial_view.setOnClickListener { }

        (getCachedView(R.id.ivOpenGallery) as ImageView).setOnClickListener {
            openGallery()
        }


        (getCachedView(R.id.ivOpenCamera) as ImageView).setOnClickListener {
            checkCameraPermission()
        }

        // Each checkbox gets its own CompoundToggleListener, told 0 for new and 1 for used. These
        // are the same numbers getProductType returns.
        cbNewProducts.setOnCheckedChangeListener(CompoundToggleListener(0, this@DealUploadFragment))
        cbOldProducts.setOnCheckedChangeListener(CompoundToggleListener(1, this@DealUploadFragment))



        // The district list is requested once per view creation. DistrictCallback fills
        // districtList when the reply arrives; until then the district field only shows a wait
        // toast.
        val retrofitDistrict: Retrofit = RetrofitSingleton.getRetrofit(context, "apiBase")!!

        val deliveryChargeNetworkCallInterface = retrofitDistrict.create(DistrictApi2::class.java)

        deliveryChargeNetworkCallInterface.getAllDistricts().enqueue(DistrictCallback(this))


        // The fields are reread on each tap and then checked in order. The first failing check
        // shows its toast, and nothing is sent.
        view.findViewById<CardView>(R.id.pUploadCv).setOnClickListener {

            pTitle = view.findViewById<EditText>(R.id.pTitleTv).text.toString().trim()
            pTitleEng = view.findViewById<EditText>(R.id.pTitleTvEng).text.toString()
                .trim()

            pDesc = view.findViewById<EditText>(R.id.pDescriptionTv).text.toString()
                .trim()
            pPrice = view.findViewById<EditText>(R.id.pPriceTv).text.toString()
                .trim()
            pMobileNumber = view.findViewById<EditText>(R.id.tvMobileNumber).text.toString()
                .trim()
            if (pTitle.isEmpty()) {
                Toast.makeText(activity, "অনুগ্রহপূর্বক প্রোডাক্ট টাইটেল বাংলায় লিখুন", Toast.LENGTH_SHORT)
                    .show()
            } else if(pTitleEng.isEmpty())    {
                Toast.makeText(activity, "অনুগ্রহপূর্বক প্রোডাক্ট টাইটেল ইংরেজিতে লিখুন", Toast.LENGTH_SHORT)
                    .show()
            }
            else if (!pTitleEng.matches("[a-zA-Z0-9 ]*".toRegex())) {
                // The English title may hold only ASCII letters, digits and spaces, so Phone 12
                // passes while Phone-12 fails. The toast is skipped when the fragment has no
                // context.
                context?.let {
                    Toast.makeText(
                        it,
                        "অনুগ্রহপূর্বক প্রোডাক্ট টাইটেল ইংরেজিতে লিখুন",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }else if (pDesc.isEmpty()) {
                Toast.makeText(activity, "অনুগ্রহপূর্বক প্রোডাক্টের বিবরণ লিখুন", Toast.LENGTH_SHORT)
                    .show()
            } else if (pPrice.isEmpty()) {
                Toast.makeText(activity, "অনুগ্রহপূর্বক প্রোডাক্টের দাম লিখুন", Toast.LENGTH_SHORT).show()
            } else if (pPrice.toIntOrNull() == null) {
                // toIntOrNull rejects decimals such as 15.5 and values beyond Int range such as
                // 3000000000, so the later pPrice.toInt() cannot throw.
                Toast.makeText(activity, "অনুগ্রহপূর্বক প্রোডাক্টের দাম লিখুন", Toast.LENGTH_SHORT).show()
            } else if (pMobileNumber.isEmpty()) {
                Toast.makeText(
                    activity,
                    "অনুগ্রহপূর্বক আপনার মোবাইল নাম্বার লিখুন",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (!PhoneValidator.isValidNumber(pMobileNumber)
            ) {
                Toast.makeText(
                    mContext,
                    getString(R.string.write_proper_phone_number),
                    Toast.LENGTH_SHORT
                ).show()
            } else if (districtId == 0) {
                Toast.makeText(
                    activity,
                    "অনুগ্রহপূর্বক আপনার জেলা নির্বাচন করুন",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (!cbNewProducts.isChecked && !cbOldProducts.isChecked) {
                Toast.makeText(
                    mContext,
                    "প্রোডাক্টের ধরন নির্বাচন করুন",
                    Toast.LENGTH_SHORT
                ).show()
            } else if (imagePaths.size < 1) {
                // An empty image list is rejected here. Once any image is added, the remove
                // handler keeps at least one.
                Toast.makeText(
                    activity,
                    "ছবি নির্বাচন করুন",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                val productType = getProductType()
                val size = imagePaths.size.toString()

                Log.d("ProductUploadReqBody", size)

                // The request carries negotiability as 1 or 0.
                val isNegotiable = if(priceNegotiable.isChecked) 1 else 0

                // call to background service to upload the product
                val serviceIntent = Intent(activity,DealUploadService::class.java)
                // getProductType returns 0 or 1 here because the checkbox check above has passed.
                // The last argument is the image count.
                val reqBody = ProductUploadReqBody(
                    pTitle,
                    pTitleEng,
                    pDesc,
                    shopId,
                    pPrice.toInt(),
                    getProductType(),
                    pMobileNumber,
                    districtId,
                    thanaId,
                    areaId,
                    categoryId,
                    isNegotiable,
                    brandId,
                    imagePaths.size
                )
                Log.d("ProductUploadReqBody", "" + reqBody.toString())

                // imagePaths was created as an ArrayList, so the cast holds. The service receives
                // the request body and the paths under the keys body and imageList.
                serviceIntent.putExtra("body",reqBody).putStringArrayListExtra("imageList",imagePaths as ArrayList<String>)
                // The upload runs in the foreground service, so it continues after this fragment
                // is replaced below.
                ContextCompat.startForegroundService(requireContext(),serviceIntent)

                // hideKeyboard runs before the fragment swap, so the keyboard is not left open
                // over the success screen.
                hideKeyboard()

                val tag = ProductUploadSuccessFragment::class.java.name
                val frag = ProductUploadSuccessFragment()
                // This replace is not added to the back stack.
                activity?.supportFragmentManager?.beginTransaction()?.replace(R.id.classified_container,frag,tag)?.commit()
            }
        }

        etDistrict.setOnClickListener {

            // The picker opens only after DistrictCallback has filled districtList; before that, a
            // wait toast is shown.
            if (districtList.isNotEmpty()) {
                hideKeyboard()
                val districtSelectFragment = DistrictSelectFragment().apply {
                    mContext = this@DealUploadFragment.mContext
                    districts = districtList
                }
                // tag here is this fragment's own Fragment tag, passed on as the child's tag. The
                // listener is set after commit, which only schedules the transaction, so it is in
                // place before the picker runs.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.setCustomAnimations(
                        R.anim.slide_out_up,
                        R.anim.slide_in_up
                    )
                    ?.add(
                        R.id.classified_container,
                        districtSelectFragment,
                        tag
                    )
                    ?.addToBackStack("DistrictSelectFragment")
                    ?.commit()

                districtSelectFragment.listener = DistrictSelectListener(this@DealUploadFragment)
            } else {
                Toast.makeText(
                    mContext,
                    "অনুগ্রহ পূর্বক একটু অপেক্ষা করুন",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        etCategorySelect.setOnClickListener {
            hideKeyboard()
            val tag = ClassifiedCategoryFragment::class.java.name
            val frag = ClassifiedCategoryFragment()
            activity?.supportFragmentManager?.beginTransaction()?.add(R.id.classified_container,frag,tag)?.addToBackStack(tag)?.commit()
            // As with the district picker, the listener is set after commit.
            // CategorySelectListener2 carries the picked category back to this fragment.
            frag.categorySelectListener = CategorySelectListener2(this@DealUploadFragment)
        }

        etBrandSelect.setOnClickListener{
            hideKeyboard()
            val tag = BrandSelectionFragment::class.java.name
            val frag = BrandSelectionFragment()
            activity?.supportFragmentManager?.beginTransaction()?.setCustomAnimations(R.anim.slide_out_up, R.anim.slide_in_up)?.add(R.id.classified_container,frag,tag)?.addToBackStack("DistrictSelectFragment")?.commit()
            // BrandSelectListener receives the picked brand. The back stack name here is the same
            // one the district picker uses.
            frag.onBrandSelected = BrandSelectListener(this@DealUploadFragment)

        }
    }

    /**
     * Opens the camera at once when both CAMERA and WRITE_EXTERNAL_STORAGE are granted. Otherwise
     * it asks for both under request code 45454, and onRequestPermissionsResult continues. The
     * analytics event is logged on both paths.
     */
    fun checkCameraPermission() {
        val cameraPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.CAMERA
        )
        val writeExternalStoragePermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
            writeExternalStoragePermission == PackageManager.PERMISSION_GRANTED
        ) {
            openCamera()
        } else {
            requestPermissions(
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                45454
            )
        }
        AnalyticsTracker.logEvent(mContext, "Amar_dokan_camera")
    }

    /**
     * Starts AlbumsActivity under request code 455, with the remaining slot count as its selection
     * limit and a per-image limit of 1024 KB. With no slots left nothing opens, though the
     * analytics event is still logged.
     */
    fun openGallery() {
        if (remainingImageSlots>0){
            val intent = Intent(this@DealUploadFragment.activity,AlbumsActivity::class.java)
            intent.putExtra("selectionLimit",remainingImageSlots)
            intent.putExtra("imageSizeLimit",1024L) //in KB
            startActivityForResult(intent,455)
        }
        AnalyticsTracker.logEvent(mContext, "Amar_dokan_gallery")
    }

       override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the camera permission request code is handled here.
        if (requestCode != 45454) return

        // Only the first result, the CAMERA grant, is read, and the camera opens when it is
        // granted.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
                openCamera()
            else context?.let { RetrofitSingleton.showToast(it, "অনুগ্রহ করে ক্যামেরা পারমিশন দিন") }
        }
    }


    /**
     * Request code 5 is the camera capture started by openCamera; 455 is the AlbumsActivity pick
     * started by openGallery.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            try {
                // The bitmap is not kept. If the captured file cannot be read, the exception lands
                // in the catch below and the photo is dropped.
                MediaStore.Images.Media.getBitmap(
                    requireContext().contentResolver,
                    Uri.parse(imageUri)
                )
                // createImageFile sets imageUri to file: plus an absolute path, so stripping the
                // scheme leaves the file path.
                selectedImagePath = imageUri?.replace("file:", "")!!
                val file = File(selectedImagePath)
                //converting its size in KB
                val file_size = (file.length()) / 1024
                // Integer division by 1024 gives whole KB. 1,100,000 bytes is 1074 KB and is
                // rejected; 1,048,575 bytes is 1023 KB and is kept.
                if (file_size >= (1024)) {
                    //showing image size issue
                    Toast.makeText(context,"এই ছবির সাইজ ১ মেগাবাইটের বেশি। অনুগ্রহ করে ১ মেগাবাইটের মধ্যে ছবি আপলোড করুন\n" +
                            "\n" +
                            "ছবি কমপ্রেস করতে compressor.io অথবা tinyjpg.com ব্যবহার করতে পারেন",Toast.LENGTH_LONG).show()
                } else {
                        //save image path to list
                        addImages(listOf(selectedImagePath))

                }
            } catch (exc: Exception) {
                exc.printStackTrace()
            }

        }

        if (requestCode == 455 && resultCode == Activity.RESULT_OK){
            // AlbumsActivity returns its paths under result. A reply without that extra throws at
            // the !! below.
            val multipleImagePaths = data?.getStringArrayListExtra("result")
            addImages(multipleImagePaths!!)

        }
    }

    /**
     * remainingImageSlots is reduced before the check, so the list is accepted whenever the result
     * is below maxImageCount. From 5 slots, adding 2 leaves 3 and the images are shown; adding an
     * empty list leaves 5 and only the toast appears.
     */
    fun addImages(list: List<String>) {
        remainingImageSlots -= list.size
        if (remainingImageSlots < maxImageCount) {
            imagePaths.addAll(list)
            pImageRecyclerView.visibility = View.VISIBLE
            imageAdapter.addAll(imagePaths)

            // The first accepted image swaps the empty-shop view for the product form and shows
            // the add-image button.
            if (shop_initial_view.visibility == View.VISIBLE) {
                productInfoLayout.visibility = View.VISIBLE
                shop_initial_view.visibility = View.GONE
                view?.findViewById<LinearLayout>(R.id.pImageTv)?.visibility = View.VISIBLE
                delivery_tiger_logo.visibility = View.GONE
            }

            // Reaching five images shows the limit notice and hides the add-image button. The
            // remove handler undoes this.
            if (imagePaths.size >= maxImageCount) {
                (getCachedView(R.id.tv_products_bound) as TextView).visibility = View.VISIBLE
                view?.findViewById<LinearLayout>(R.id.pImageTv)?.visibility = View.GONE
                delivery_tiger_logo.visibility = View.GONE
            }
        } else
            Toast.makeText(
                activity,
                "already you added five image",
                Toast.LENGTH_LONG
            ).show()
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_deal_upload_classified, container, false)
        pImageRecyclerView = view.findViewById(R.id.pImageRecyclerView)
        shop_initial_view = view.findViewById(R.id.shop_initial_view)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The cached views belong to the destroyed hierarchy, so they are dropped here.
        // getCachedView looks them up again on the next view.
        viewCache?.clear()
    }

    /**
     * Does nothing when there is no activity, no package manager or no app that can take the
     * capture intent.
     */
    private fun openCamera() {
        Log.e("checkData: ", "callCamera:  method called")
        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val packageManager: PackageManager? = activity?.packageManager
        if (packageManager != null) {
            if (cameraIntent.resolveActivity(packageManager) != null) {
                var photoFile: File? = null
                try {
                    // This first file only tests that a file can be created. An IOException leaves
                    // photoFile null, and the camera is not started.
                    photoFile = createImageFile()
                } catch (ex: IOException) {
                }
                if (photoFile != null) {
                    cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    try {
                        // createImageFile runs again here and overwrites imageUri, so imageUri
                        // names the same file handed to the camera as EXTRA_OUTPUT. The authority
                        // must match a FileProvider declared for this package.
                        cameraIntent.putExtra(
                            MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                requireContext(), requireContext().packageName + ".my.package.name.provider", createImageFile()
                            )
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                        Log.e("checkData: ", "callCamera:  method called 5")
                    }
                    // The result comes back to onActivityResult under request code 5.
                    startActivityForResult(cameraIntent, 5)
                }
            } else {
                Log.e("checkData: ", "callCamera:  method called 1")
            }
        }
    }


    /**
     * Creates an empty file in the external storage root. Its name is JPEG_, a yyyyMMdd_HHmmss
     * timestamp, an underscore, digits added by createTempFile, and then .jpg. The file is
     * recorded in imageUri as file: plus its absolute path.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val imageFileName = "JPEG_" + timeStamp + "_"
        val storageDir: File = Environment.getExternalStorageDirectory()
        val image = File.createTempFile(
            imageFileName,  /* prefix */
            ".jpg",  /* suffix */
            storageDir /* directory */
        )

        // remember the path for reading the captured photo
        imageUri = "file:" + image.absolutePath
        return image
    }

    private fun hideKeyboard()
    {
        try{
            // currentFocus is null when no view has focus. The resulting exception is caught and
            // only logged.
            val inputMethodManager =
                requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                requireActivity().currentFocus!!.windowToken,
                0
            )
        }catch (E: Exception){
            E.printStackTrace()
        }
    }

    /**
     * Fills the cache lazily and returns null before the view exists or after it is destroyed. A
     * null entry counts as a miss, so a missing id is looked up again on each call.
     */
    fun getCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache =
                HashMap()
        }
        var v: View? = viewCache!![id]
        if (v == null) {
            val root = view ?: return null
            v = root.findViewById(id)
            viewCache!![id] = v
        }
        return v
    }

    private fun getProductType(): Int {
        // 0 for new, 1 for used, -1 when neither box is checked.
        return if (cbNewProducts.isChecked) 0 else if (cbOldProducts.isChecked) 1 else -1
    }

    object EmptyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
        }
    }
}
