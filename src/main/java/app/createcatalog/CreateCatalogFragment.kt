/*
 * Builds a screen where the user names a catalog, describes it, picks products from a product list
 * screen and submits them to the server. onAttach stores the context, and onViewCreated then uses
 * it to set up the toolbar, the RecyclerView and the click handlers. The list freeProductListModel
 * holds the whole selection. The picker callback adds to it, the adapter's remove listener deletes
 * from it, the submit handler reads it, and SaveCatalogCallback clears it after a successful save.
 * Each change is followed by notifyDataSetChanged, because the adapter renders this same list
 * instance.
 */
package app.createcatalog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AppPrefs
import app.data.RetrofitSingleton
import app.group.model.CreateCatalogRequest
import app.group.model.GetFreeProductLoadDataListModel
import app.network.api.GroupBuyApi
import com.belrirex.app.android.R
import com.belrirex.app.android.free_buy.free_buy_v2.LorreTec_List_Fragment

class CreateCatalogFragment : Fragment() {
    lateinit var mContext: Context
    lateinit var titleTV:TextView
    lateinit var backBtn:ImageView
    lateinit var btnCatalogSubmit: Button
    lateinit var rvCatalogAddedList: RecyclerView
    lateinit var tvCatalogList:TextView
    lateinit var layCatalogAdd:LinearLayout
    lateinit var etCatalogInfo: EditText
    lateinit var etCatalogName:EditText
    /**
     * Passed by reference to FreeProductAdapter, so the adapter shows whatever this list holds
     * after each notifyDataSetChanged; SaveCatalogCallback also clears it directly.
     */
    val freeProductListModel = ArrayList<GetFreeProductLoadDataListModel>()
    lateinit var addCatalogAdapter:FreeProductAdapter


    class ClassNameHelper {
        companion object {
            /**
             * Returns the fully qualified JVM name of CreateCatalogFragment, for example
             * app.createcatalog.CreateCatalogFragment.
             */
            fun getClassName(): String = CreateCatalogFragment::class.java.name
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_create_catalog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV =view.findViewById(R.id.customToolbarTitleTV)
        btnCatalogSubmit = view.findViewById(R.id.btnCatalogSubmit)
        rvCatalogAddedList = view.findViewById(R.id.rvCatalogAddedList)
        tvCatalogList = view.findViewById(R.id.tvCatalogList)
        layCatalogAdd = view.findViewById(R.id.layCatalogAdd)
        etCatalogInfo = view.findViewById(R.id.etCatalogInfo)
        etCatalogName = view.findViewById(R.id.etCatalogName)

        titleTV.setText("নতুন ক্যাটালগ তৈরী করুন")

        backBtn.setOnClickListener {
            activity?.onBackPressed()
        }

        // onAttach runs before onViewCreated, so mContext is already set when the adapter and
        // layout manager are built here.
        addCatalogAdapter = FreeProductAdapter(mContext, freeProductListModel)
        rvCatalogAddedList.setLayoutManager(LinearLayoutManager(mContext))
        rvCatalogAddedList.setAdapter(addCatalogAdapter)

        addCatalogAdapter.setRemoveListener(object : FreeProductAdapter.RemoveListener {
            override fun onItemRemove(position: Int) {
                // The position comes from the adapter's view holder and indexes this same list, so
                // removing and then notifying keeps both in step. When the last product is
                // removed, the header text is hidden.
                freeProductListModel.removeAt(position)
                addCatalogAdapter.notifyDataSetChanged()
                if (freeProductListModel.size < 1) tvCatalogList.setVisibility(View.GONE)
            }
        })


        btnCatalogSubmit.setOnClickListener {
            var validCheck = true
             // The checks run in the order name, description, product list, and only the first
             // failing one shows its toast. For example, an empty name with no products reports
             // only the name.
             if (etCatalogName.text.toString().length == 0) {
                 validCheck = false
                 showToast("ক্যাটালগের নাম লিখুন")
                 etCatalogName.requestFocus()
                 hideKeyboard()
             }else if (etCatalogInfo.text.toString().length == 0) {
                validCheck = false
                showToast("ক্যাটালগ সম্পর্কে বিস্তারিত লিখুন")
                hideKeyboard()
                etCatalogInfo.requestFocus()
            }else if (freeProductListModel.isEmpty()){
                 validCheck = false
                 showToast("ক্যাটালগ প্রোডাক্ট যোগ করুন")
                 hideKeyboard()
             }

            if (validCheck) {
                hideKeyboard()
                val apiService = RetrofitSingleton.getRetrofit(mContext, "apiBase").create(GroupBuyApi::class.java)
                val appPrefs = AppPrefs(mContext)
                var productIds = ""
                // Joins the deal ids with commas and no trailing separator, so ids 12, 7 and 30
                // give "12,7,30".
                for (index in freeProductListModel.indices) {
                    val separator =if(index ==0) "" else  ","
                    productIds = productIds + separator + freeProductListModel.get(index).getDealId().toString()
                }
                // The arguments are the name, the description, the joined ids, the stored user id
                // and the literal "customer", in the order the request constructor takes them.
                val requestBody = CreateCatalogRequest(etCatalogName.text.toString(),etCatalogInfo.text.toString(), productIds,appPrefs.getUserId(),"customer")
                requestBody.toString().showLog("createCatalog:")
                // The call runs asynchronously. SaveCatalogCallback holds this fragment and
                // updates its views and list when the response arrives.
                apiService.addCatalog(requestBody).enqueue(SaveCatalogCallback(this))
            }

        }

        // Adds the product list screen on top of containerHome with a back-stack entry, so
        // pressing back returns here with the current selection still in memory.
        layCatalogAdd.setOnClickListener {
            hideKeyboard()
            val myFragment = LorreTec_List_Fragment.newInstance(true)
            (mContext as FragmentActivity).supportFragmentManager
                .beginTransaction()
                .add(R.id.containerHome, myFragment, "Some Tag")
                .addToBackStack(null)
                .commit()

            // The listener is set on the new instance right after the transaction is committed,
            // and each selection flows back into freeProductListModel.
            myFragment.productSelectedListener = object : LorreTec_List_Fragment.OnProductSelectedListener {
                override fun onProductSelected(product: GetFreeProductLoadDataListModel?) {
                    if (tvCatalogList.getVisibility() == View.GONE)  tvCatalogList.setVisibility(View.VISIBLE)
                    // Duplicates are detected by deal id, so a product already in the list shows a
                    // toast instead of being added again. The header becomes visible in either
                    // case.
                    val productAlreadyExist = freeProductListModel.any { it.getDealId() == product?.getDealId() }
                    if (productAlreadyExist == false) {
                        freeProductListModel.add(product!!)
                        addCatalogAdapter.notifyDataSetChanged()
                    } else {
                        showToast("আপনার ক্যাটালগ লিস্টে এই প্রডাক্টি যোগ করা আছে")
                    }

                    freeProductListModel.showLog("selectedProductList:")
                }
            }


        }
    }

    /**
     * If there is no activity or no focused view, one of the !! operators throws and the catch
     * only prints the stack trace, so the keyboard stays as it is.
     */
    fun hideKeyboard() {
        try {
            val inputManager = activity!!
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val currentFocusedView = activity!!.currentFocus!!
            inputManager.hideSoftInputFromWindow(
                currentFocusedView.windowToken, 0
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showToast(msg: String) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the context before any view callback reads mContext.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onDetach() {
        super.onDetach()
    }

    companion object {
        private val ZERO = 0
    }
}
