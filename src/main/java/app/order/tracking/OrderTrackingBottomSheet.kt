/*
 * Shows one tracking status in a bottom sheet: a title, a text block of delivery and courier
 * details, and a list of detail rows loaded from the server. The caller sets orderStatus and
 * statusId before the sheet is shown. onViewCreated builds the text, attaches DetailsAdapter to an
 * empty list, and then enqueues the details request keyed by the status string and statusId. On a
 * successful response with data while the fragment is still added, the callback fills that same
 * list in place and notifies the adapter. On failure it only hides the progress bar, so the list
 * stays empty.
 */
package app.order.tracking

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.checkout.coupon.ApiResponse
import app.data.RetrofitSingleton
import app.network.api.TrackOrderApi
import app.order.tracking2.TrackingInfo
import app.order.tracking2.TrackingModel
import app.order.tracking2.TrackingRequest
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OrderTrackingBottomSheet : BottomSheetDialogFragment() {

    companion object {
        /**
         * The fully qualified class name, usable as the fragment tag when the sheet is shown.
         */
        val TAG: String = OrderTrackingBottomSheet::class.java.name
    }

    /**
     * When this is left null, a default TrackingInfo is used, so the title and request status are
     * empty strings.
     */
    var orderStatus: TrackingInfo? = null
    /**
     * Sent in the request together with the status string; it stays 0 unless the caller sets it.
     */
    var statusId = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.bottom_sheet_order_tracking, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val titleText: TextView = view.findViewById(R.id.order_tracking_sheet_title)
        val infoText: TextView = view.findViewById(R.id.order_tracking_sheet_info)
        val progressBar: ProgressBar = view.findViewById(R.id.order_tracking_sheet_progress)
        val listView: RecyclerView = view.findViewById(R.id.order_tracking_sheet_list)
        val status = orderStatus ?: TrackingInfo()

        titleText.text = status.statusText
        // Lines are joined with newlines; for example, delivery name A and phone 1 plus courier C,
        // phone 2 and an empty POD number give "A\n1\nC\n2".
        val info = StringBuilder()
        status.deliveryInfo?.let { info.append(it.name).append("\n").append(it.phone) }
        status.courierInfo?.let {
            // The separator is added only when delivery lines came first, so courier-only details
            // do not start with a blank line.
            if (info.isNotEmpty()) info.append("\n")
            // Missing courier name or phone becomes an empty string, which keeps the line layout
            // fixed.
            info.append(it.courierName ?: "").append("\n").append(it.courierPhoneNo ?: "")
            if (!it.podNumber.isNullOrEmpty()) info.append("\n").append(it.podNumber)
        }
        infoText.text = info.toString()

        // The adapter holds this same list object, so the callback refills it with clear and
        // addAll rather than creating a new adapter.
        val details = ArrayList<TrackingModel>()
        val adapter = DetailsAdapter(details)
        listView.layoutManager = LinearLayoutManager(requireContext())
        listView.adapter = adapter

        RetrofitSingleton.getRetrofit(requireContext(), "apiBase").create(TrackOrderApi::class.java)
            .getTrackInformationDetails(TrackingRequest(status.status, statusId))
            .enqueue(object : Callback<ApiResponse<List<TrackingModel>>> {
                override fun onResponse(
                    call: Call<ApiResponse<List<TrackingModel>>>,
                    response: Response<ApiResponse<List<TrackingModel>>>
                ) {
                    progressBar.visibility = View.GONE
                    // body() is null for unsuccessful responses, and data may be absent, so both
                    // are checked before use.
                    val data = response.body()?.data
                    // isAdded guards against updating the view after the sheet is dismissed while
                    // the call is in flight.
                    if (response.isSuccessful && data != null && isAdded) {
                        details.clear()
                        details.addAll(data)
                        adapter.notifyDataSetChanged()
                    }
                }

                // Failure shows no message; the sheet keeps its text block and an empty list.
                override fun onFailure(call: Call<ApiResponse<List<TrackingModel>>>, t: Throwable) {
                    progressBar.visibility = View.GONE
                }
            })
    }

    /**
     * Binds each detail row to the platform's two-line item layout, with customerStatusBng on the
     * first line and confirmationDate on the second.
     */
    private class DetailsAdapter(private val items: List<TrackingModel>) :
        RecyclerView.Adapter<DetailsAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            return ViewHolder(view)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.statusText.text = items[position].customerStatusBng
            holder.dateText.text = items[position].confirmationDate
        }

        override fun getItemCount(): Int = items.size

        class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val statusText: TextView = itemView.findViewById(android.R.id.text1)
            val dateText: TextView = itemView.findViewById(android.R.id.text2)
        }
    }
}
