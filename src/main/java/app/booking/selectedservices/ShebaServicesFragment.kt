/*
 * Fetches services for a city and location, shows them in a RecyclerView through ServiceAdapter,
 * and tracks what the user picks. Picks are kept twice: as one flat SelectedServiceModel list for
 * the whole screen, and as a per-row selectedServiceList on each ServiceModel. The adapter's
 * callbacks edit both lists and call updateSelectedCount, whose counter drives the toolbar count
 * and the proceed card. Answers chosen in ServiceOptionsFragment come back through
 * addSelectedService or updateSelectedAnswerList, which write to the row stored in clickedPosition
 * by the last add click. Proceeding serializes the flat list with Gson and passes it, with the
 * location arguments, to ShebaPartnerFragment; onAttach must have run before onViewCreated, which
 * uses mContext.
 */
package app.booking.selectedservices

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.sheba.partner.ShebaPartnerFragment
import app.data.RetrofitSingleton
import app.network.api.VendorApi
import app.model.services.QuestionType
import app.model.services.SelectedServiceModel
import app.model.services.ServiceDataModel
import app.model.services.ServiceModel
import app.analytics.AnalyticsTracker
import app.analytics.PriceFormatter
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import app.util.logd
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShebaServicesFragment : Fragment() {
    /**
     * Counts services, not entries in selectedServiceList, so a service with several answers
     * counts once. It is changed only through updateSelectedCount.
     */
    private var selectedCount = 0
    /**
     * Index into serviceList of the row whose add button was pressed last. addSelectedService and
     * updateSelectedAnswerList write to this row, so it must still point at the same service when
     * they are called.
     */
    private var clickedPosition = 0
    
    private lateinit var backBtn: ImageView
    private lateinit var titleTV: TextView
    private lateinit var shimmerLayout: ShimmerFrameLayout
    private lateinit var proceedCardView: CardView
    private lateinit var serviceCountTV: TextView
    private lateinit var reloadBtn: Button

    
    private lateinit var mContext: Context
    private lateinit var mActivity: FragmentActivity
    
    private lateinit var shebaInterface: VendorApi
    private lateinit var gson: Gson
    
    private lateinit var serviceErrorLayout: LinearLayout
    private lateinit var serviceRecyclerView: RecyclerView
    private lateinit var shebaServiceAdapter: ServiceAdapter
    
    /**
     * Read from the arguments in onCreate and left at these defaults when there are none. areaId
     * holds newInstance's categoryId and cityId holds its subCategoryId.
     */
    private var areaId = 0
    private var cityId = 0
    private var latitude = 0.0
    private var longitude = 0.0
    private var district = ""
    private var thana = ""
    
    /**
     * Given to ServiceAdapter at creation; loadServices refills this same instance in place
     * instead of assigning a new list, then notifies the adapter.
     */
    private lateinit var serviceList: MutableList<ServiceModel>
    /**
     * Flat list sent as JSON on proceed: one entry for a checked service without questions, or one
     * entry per answer for a service with questions.
     */
    private lateinit var selectedServiceList: MutableList<SelectedServiceModel>



    /**
     * Adds delta to the counter. At zero or below it hides the count and proceed card and resets
     * to 0, so a stray decrement never leaves a negative value: 1 + (-1) gives 0 and hides both,
     * and 0 + (-1) gives -1, which is reset to 0.
     */
    private fun updateSelectedCount(delta: Int) {
        selectedCount += delta
        if (selectedCount > 0) {
            serviceCountTV.visibility = View.VISIBLE
            if (selectedCount > 1) {
                serviceCountTV.text = "${PriceFormatter.format(selectedCount,true)} টি সার্ভিস"
            } else {
                serviceCountTV.text = "${PriceFormatter.format(selectedCount,true)} টি সার্ভিস"
            }
            proceedCardView.visibility = View.VISIBLE
        } else {
            serviceCountTV.visibility = View.GONE
            selectedCount = 0
            proceedCardView.visibility = View.GONE
        }
    }

    /**
     * Binds views, builds the API client and Gson, creates both lists empty, wires the adapter
     * callbacks and starts the first load. Because the lists are created here, selections made
     * before the view is recreated are dropped.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        backBtn = view.findViewById(R.id.customToolbarBackBtn)
        titleTV = view.findViewById(R.id.customToolbarTitleTV)
        serviceRecyclerView = view.findViewById(R.id.sheba_service_recyclerView)
        shimmerLayout = view.findViewById(R.id.sheba_service_shimmer)
        proceedCardView = view.findViewById(R.id.sheba_service_proceed_card)
        val proceedDescriptionTextView: TextView = view.findViewById(R.id.sheba_service_approx)
        val proceedTextView: TextView = view.findViewById(R.id.sheba_service_proceed)
        serviceCountTV = view.findViewById(R.id.custom_toolbar_serviceCount)
        serviceErrorLayout = view.findViewById(R.id.sheba_service_error_view_layout)
        reloadBtn = view.findViewById(R.id.sheba_service_refresh_btn)


        titleTV.text = "সার্ভিস বাছাই করুন"

        // Uses mContext, which is set in onAttach.
        shebaInterface = RetrofitSingleton.getRetrofit(mContext, "sheba").create(
            VendorApi::class.java)
        gson = GsonBuilder().create()
        selectedServiceList = mutableListOf()
        serviceList = mutableListOf()

        shebaServiceAdapter = ServiceAdapter(mContext, serviceList)
        serviceRecyclerView.setHasFixedSize(true)
        serviceRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        serviceRecyclerView.addItemDecoration(DividerItemDecoration(mContext, RecyclerView.VERTICAL))
        serviceRecyclerView.adapter = shebaServiceAdapter
        // With no item animator, notifyItemChanged in the answer methods rebinds a row without a
        // change animation.
        serviceRecyclerView.itemAnimator = null
        shebaServiceAdapter.apply {
            setSelectionListener(object : ServiceAdapter.OnSelectionChangedListener {
                override fun onSelectionChanged(isChecked: Boolean, pricingIndex: Int, serviceBasicIndex: Int) {
                    // serviceBasicIndex is a position in serviceList, and each callback below
                    // resolves the service id from it.
                    val serviceId = serviceList[serviceBasicIndex].id
                    // Checking a row adds one entry with an empty answer list and counts one more
                    // service.
                    if (isChecked) {
                        val choosedService =
                            SelectedServiceModel(serviceId, pricingIndex, arrayListOf())
                        selectedServiceList.add(choosedService)
                        updateSelectedCount(1)
                    } else {
                        // Matching entries are collected first and removed afterwards, because
                        // removing inside forEach would throw ConcurrentModificationException. The
                        // count drops only if an entry was removed, so unchecking a row with no
                        // entry leaves it alone.
                        val cacheSet = arrayListOf<SelectedServiceModel>()
                        var isRemoved = false
                        serviceList[serviceBasicIndex].selectedServiceList = null
                        selectedServiceList.forEach { data ->
                            if (data.id == serviceId) {
                                cacheSet.add(data)
                                isRemoved = true
                            }
                        }
                        if (isRemoved) {
                            selectedServiceList.removeAll(cacheSet)
                            updateSelectedCount(-1)
                        }
                    }
                }
            })

            setRemoveListener(object : ServiceAdapter.OnServiceRemovedListener {
                override fun onServiceRemoved(serviceBasicIndex: Int, removedModel: SelectedServiceModel) {
                    val basicId = serviceList[serviceBasicIndex].id
                    // Which entry to remove depends on the question type of the removed item.
                    when (removedModel.itemType) {
                        QuestionType.NoQuestion -> {
                            // Removes the first entry with this id and returns at once. The return
                            // leaves onServiceRemoved and also stops the forEach before it
                            // iterates the changed list. If nothing matches, the count is
                            // unchanged.
                            selectedServiceList.forEach { serviceModel ->
                                if (serviceModel.id == basicId) {
                                    selectedServiceList.remove(serviceModel)
                                    updateSelectedCount(-1)
                                    return
                                }
                            }
                        }
                        QuestionType.SingleQuestion -> {
                            // Matches on id plus listIndex, and breaks right after removing so the
                            // loop never continues over the modified list.
                            for (model in selectedServiceList) {
                                if (model.id == basicId && model.listIndex == removedModel.listIndex) {
                                    selectedServiceList.remove(model)
                                    break
                                }
                            }
                            // Lowers the count only if the row's selectedServiceList is null at
                            // this point, so a service keeps counting while that list exists.
                            if (serviceList[serviceBasicIndex].selectedServiceList == null) {
                                updateSelectedCount(-1)
                            }
                        }
                        QuestionType.MultipleQuestion -> {
                            for (model in selectedServiceList) {
                                // Same as the single-question case, but the answer is identified
                                // by uid rather than listIndex.
                                if (model.id == basicId && model.uid == removedModel.uid) {
                                    selectedServiceList.remove(model)
                                    break
                                }
                            }
                            if (serviceList[serviceBasicIndex].selectedServiceList == null) {
                                updateSelectedCount(-1)
                            }
                        }
                        else -> {

                        }
                    }
                }
            })

            setCountListener(object : ServiceAdapter.OnCountChangedListener {
                override fun onCountChanged(count: Int, serviceBasicIndex: Int) {
                    val basicId = serviceList[serviceBasicIndex].id

                    // Sets the quantity only on the first entry with this id; any further entries
                    // for the same service keep their old quantity.
                    for (model in selectedServiceList) {
                        if (model.id == basicId) {
                            model.quantity = count
                            break
                        }
                    }
                }
            })

            setAddClickListener(object : ServiceAdapter.OnAddClickListener {
                override fun onAddClick(view: View, serviceBasicIndex: Int) {
                    val basicModel = serviceList[serviceBasicIndex]
                    // Remembered so the answer callbacks from ServiceOptionsFragment know which
                    // row to update.
                    clickedPosition = serviceBasicIndex
                    val basicId = basicModel.id

                    val fragmentTag = ServiceOptionsFragment::class.java.name
                    // The options fragment gets the whole model and is added into
                    // R.id.filterFragment without a back stack entry, and then the drawer is
                    // opened. Every step is skipped if the fragment has no activity.
                    val fragment = ServiceOptionsFragment().apply {
                        serviceModel = basicModel
                    }
                    val transaction = activity?.supportFragmentManager?.beginTransaction()
                    transaction?.add(R.id.filterFragment, fragment, fragmentTag)
                    transaction?.commit()
                    (activity as HomeActivity?)?.openDrawer()
                }
            })

            setDescriptionClickListener(object : ServiceAdapter.OnDescriptionClickListener {
                override fun onDescriptionClick(view: View, serviceBasicIndex: Int) {
                    val model = serviceList[serviceBasicIndex]
                    val serviceName = model.name
                    val serviceDescription = model.description
                    val serviceUrl = model.picture

                    // Shows the row's name, description and picture in a sheet; nothing is shown
                    // if the fragment is detached.
                    val sheet = ServiceDetailsSheet().apply {
                        this.serviceTitle = serviceName
                        this.serviceDescription = serviceDescription
                        this.imageUrl = serviceUrl

                    }

                    activity?.run {

                        sheet.show(supportFragmentManager, ServiceDetailsSheet::class.java.name)
                    }
                }
            })

            setFaqClickListener(object : ServiceAdapter.OnFaqClickListener {
                override fun onFaqClick(view: View, serviceBasicIndex: Int) {
                    val faqList = serviceList[serviceBasicIndex].faqs

                    // The FAQ list is handed over as is.
                    val sheet = FaqSheet().apply {
                        this.faqList = faqList
                    }

                    activity?.run {

                        sheet.show(supportFragmentManager, FaqSheet::class.java.name)
                    }
                }
            })

            backBtn.setOnClickListener {
                mActivity.onBackPressed()
            }

            proceedCardView.setOnClickListener {
                "Selected Service List $selectedServiceList".logd()
                // count and serviceIdConcat build the comma-separated id list for the analytics
                // event.
                var count = 0
                var serviceIdConcat = ""
                // Serialized at click time, so later edits to selectedServiceList do not reach the
                // fragment created here.
                val services = gson.toJson(selectedServiceList)
                val fragmentLabel = ShebaPartnerFragment::class.java.name

                // areaId goes to divisionId and cityId to districtId.
                val fragment = ShebaPartnerFragment().apply {
                    this.divisionId = areaId
                    this.districtId = cityId
                    this.servicesJson = services
                    this.latitude = this@ShebaServicesFragment.latitude
                    this.longitude = this@ShebaServicesFragment.longitude
                    this.district = this@ShebaServicesFragment.district
                    this.thana = this@ShebaServicesFragment.thana
                }
                val transaction = activity?.supportFragmentManager?.beginTransaction()
                // Added over this fragment in containerHome rather than replacing it, and put on
                // the back stack so that back returns here.
                transaction?.add(R.id.containerHome, fragment, fragmentLabel)
                transaction?.addToBackStack(fragmentLabel)
                transaction?.commit()

                for (services in selectedServiceList) {
                    // Puts a comma after each id except the last: ids 5, 5, 9 give "5,5,9". A
                    // service with several answers repeats its id, and an empty list gives an
                    // event named "Sheba_service_".
                    serviceIdConcat += if (count == selectedServiceList.size - 1) {
                        services.id.toString()
                    } else {
                        "${services.id},"
                    }
                    count++
                }

                AnalyticsTracker.logEvent(mContext, "Sheba_service_$serviceIdConcat")
            }

            // Hides the error view and fetches again; the shimmer is shown by loadServices.
            reloadBtn.setOnClickListener {
                loadServices()
                serviceErrorLayout.visibility = View.GONE
            }
            // First load, started once the listeners are in place.
            loadServices()
        }
    }

    // What newInstance was given, kept in the arguments so that a fragment the system recreates has it too
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing keys give 0 for the numbers and an empty string for district and thana.
        arguments?.let {
            areaId = it.getInt("areaId")
            cityId = it.getInt("cityId")
            latitude = it.getDouble("latitude")
            longitude = it.getDouble("longitude")
            district = it.getString("district", "")
            thana = it.getString("thana", "")
        }
    }

    /**
     * Stores the context and activity used in onViewCreated and by the click handlers.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        activity?.run {
            mActivity = this
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_sheba_services, container, false)
    }


    /**
     * Shows the shimmer and asks for the services of cityId at the given coordinates. Both
     * callbacks stop the shimmer and hide it.
     */
    private fun loadServices() {
        shimmerLayout.visibility = View.VISIBLE
        shimmerLayout.startShimmer()
        shebaInterface.getSubCategoryServices(
            cityId,
            latitude,
            longitude
        ).enqueue(object : Callback<ServiceDataModel> {
            override fun onResponse(call: Call<ServiceDataModel>, response: Response<ServiceDataModel>?) {
                "onResponse: loadServiceList: ${response?.code()} ${response?.message()}".logd()
                // The error view is hidden first and shown again unless the response succeeded,
                // has a body and data, and the fragment is still added. On any of those failures
                // serviceList keeps its old contents.
                serviceErrorLayout.visibility = View.GONE
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
                if (response != null && response.isSuccessful && response.body() != null && isAdded) {
                    if (response.body()!!.data != null) {
                        response.body()!!.data?.run {
                            // Replaces the rows in place. Entries already in selectedServiceList
                            // are not cleared on a reload.
                            serviceList.clear()
                            serviceList.addAll(this)
                            shebaServiceAdapter.notifyDataSetChanged()
                        }
                    } else {
                        serviceErrorLayout.visibility = View.VISIBLE
                    }
                } else {
                    serviceErrorLayout.visibility = View.VISIBLE
                }
            }

            // Called for network or conversion failures; shows the error view so the user can
            // reload.
            override fun onFailure(call: Call<ServiceDataModel>, t: Throwable?) {
                t?.message?.logd()
                serviceErrorLayout.visibility = View.VISIBLE
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Receives one answer for the row at clickedPosition and marks that row added and expanded. If
     * the row already has answers, the new one is appended only when its uid is not present, and
     * the count is unchanged. Otherwise the row's list is created and the service counted once.
     * Example: answer A counts the service, B makes the list [A, B] with the same count, and a
     * second A is ignored.
     */
    fun addSelectedService(choosedservice: SelectedServiceModel) {


        "updateMultiAnswerList $choosedservice".logd()

        serviceList[clickedPosition].isAdded = true
        serviceList[clickedPosition].isExpanded = true


        if (serviceList[clickedPosition].selectedServiceList != null) {
            var isAlreadyInTheList = false
            for (model in serviceList[clickedPosition].selectedServiceList!!) {
                if (model.uid == choosedservice.uid) {
                    isAlreadyInTheList = true
                    break
                }
            }
            if (!isAlreadyInTheList) {
                serviceList[clickedPosition].selectedServiceList!!.add(choosedservice)
                selectedServiceList.add(choosedservice)
            }


        } else {

            serviceList[clickedPosition].selectedServiceList = mutableListOf(
                choosedservice
            )


            selectedServiceList.add(choosedservice)

            updateSelectedCount(1)


        }

        // Rebinds only the changed row.
        shebaServiceAdapter.notifyItemChanged(clickedPosition)

    }


    /**
     * Replaces all answers of the row at clickedPosition. It counts the service only if the row
     * had no list before, drops every flat entry with this service's id, then adds the new
     * answers. An empty answers list leaves the row marked added with an empty list, and the count
     * stays the same.
     */
    fun updateSelectedAnswerList(answers: List<SelectedServiceModel>) {
        val service = serviceList[clickedPosition]
        if (service.selectedServiceList == null) {
            updateSelectedCount(1)
        }
        selectedServiceList.removeAll { it.id == service.id }
        selectedServiceList.addAll(answers)
        service.isAdded = true
        service.isExpanded = true
        // toMutableList makes a new list, so later edits to the row do not change the caller's
        // list.
        service.selectedServiceList = answers.toMutableList()
        shebaServiceAdapter.notifyItemChanged(clickedPosition)
    }

    companion object {
        /**
         * Class name, usable as a fragment tag.
         */
        val className: String = ShebaServicesFragment::class.java.name

        /**
         * Stores the values in the arguments bundle that onCreate reads back. categoryId is saved
         * under "areaId" and subCategoryId under "cityId".
         */
        fun newInstance(
            categoryId: Int,
            subCategoryId: Int,
            latitude: Double,
            longitude: Double,
            district: String,
            thana: String
        ) = ShebaServicesFragment().apply {
            arguments = bundleOf("areaId" to categoryId, "cityId" to subCategoryId, "latitude" to latitude,
                "longitude" to longitude, "district" to district, "thana" to thana)
        }
    }
}
