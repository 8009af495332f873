/*
 * Shows a list of services in which each row can be expanded, added or removed, given a quantity,
 * and list its chosen sub-options in a nested list. All row state lives in the ServiceModel
 * objects of dataList. The click handlers change that state directly, then call refreshItem, and
 * onBindViewHolder redraws the row from it. Registered listeners are told after each change. Each
 * expanded bind creates a SelectedServicesAdapter and routes its count and removal callbacks back
 * to this adapter, using the outer row position.
 */
package app.booking.selectedservices

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.model.services.QuestionType
import app.model.services.SelectedServiceModel
import app.model.services.ServiceModel
import com.belrirex.app.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

class ServiceAdapter(
    private val context: Context,
    private val dataList: List<ServiceModel>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every callback below is invoked with a safe call, so a listener that was never set just
     * means that event goes unreported.
     */
    private var addClickListener: OnAddClickListener? = null
    fun setAddClickListener(listener: OnAddClickListener) {
        this.addClickListener = listener
    }

    private var descriptionClickListener: OnDescriptionClickListener? = null
    fun setDescriptionClickListener(listener: OnDescriptionClickListener) {
        this.descriptionClickListener = listener
    }

    private var selectionListener: OnSelectionChangedListener? = null
    fun setSelectionListener(listener: OnSelectionChangedListener) {
        this.selectionListener = listener
    }

    private var countListener: OnCountChangedListener? = null
    fun setCountListener(listener: OnCountChangedListener) {
        this.countListener = listener
    }

    private var faqClickListener: OnFaqClickListener? = null
    fun setFaqClickListener(listener: OnFaqClickListener) {
        this.faqClickListener = listener
    }

    private var removeListener: OnServiceRemovedListener? = null
    fun setRemoveListener(listener: OnServiceRemovedListener) {
        this.removeListener = listener
    }

    /**
     * Receives the outer row position and the nested entry that was just removed from that row's
     * selectedServiceList.
     */
    interface OnServiceRemovedListener {
        fun onServiceRemoved(position: Int, model: SelectedServiceModel)
    }


    interface OnAddClickListener {
        fun onAddClick(view: View, position: Int)
    }

    /**
     * Both call sites reset count to 1 before calling, so count arrives here as 1.
     */
    interface OnSelectionChangedListener {
        fun onSelectionChanged(isAdded: Boolean, count: Int, position: Int)
    }

    interface OnCountChangedListener {
        fun onCountChanged(count: Int, position: Int)
    }


    interface OnDescriptionClickListener {
        fun onDescriptionClick(view: View, position: Int)
    }

    interface OnFaqClickListener {
        fun onFaqClick(view: View, position: Int)
    }


    /**
     * Click handlers are attached once, in init, and read adapterPosition only when clicked, so
     * each handler acts on whichever row the recycled holder is bound to at that moment.
     */
    inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.item_view_sheba_service_icon)
        val nameText: TextView = itemView.findViewById(R.id.item_view_sheba_service_name)
        private val priceText: TextView = itemView.findViewById(R.id.item_view_sheba_service_price)
        val addButton: TextView = itemView.findViewById(R.id.item_view_sheba_service_add_btn)
        val descriptionLayout: LinearLayout =
            itemView.findViewById(R.id.item_view_sheba_service_description_layout)
        val descriptionText: TextView =
            itemView.findViewById(R.id.item_view_sheba_service_description)
        val faqText: TextView = itemView.findViewById(R.id.item_view_sheba_service_faq)

        val countIncreaseButton: TextView =
            itemView.findViewById(R.id.item_view_sheba_service_count_increase)
        val countDecreaseButton: TextView =
            itemView.findViewById(R.id.item_view_sheba_service_count_decrease)
        val countNumberText: TextView =
            itemView.findViewById(R.id.item_view_sheba_service_count_number)
        val moreInfoText: TextView = itemView.findViewById(R.id.item_view_sheba_service_more_info)
        val moreInfoArrow: ImageView =
            itemView.findViewById(R.id.item_view_sheba_service_more_info_arrow)
        val selectedServicesList: RecyclerView =
            itemView.findViewById(R.id.item_view_sheba_service_selected_service_RV)
        val addMoreButton: TextView = itemView.findViewById(R.id.item_view_sheba_service_add_more_btn)

        init {

            // A plain row tap toggles only isExpanded; isAdded and count are left unchanged.
            itemView.setOnClickListener {
                val f1 = adapterPosition
                dataList[f1].isExpanded = !dataList[f1].isExpanded
                refreshItem(f1)
            }
            addButton.setOnClickListener { v ->
                val f1 = adapterPosition
                // "Fixed" services are added and removed entirely here. Other types are removed
                // here, but adding them is handed to addClickListener.
                if (dataList[f1].type == "Fixed") {
                    if (dataList[f1].isAdded) {
                        dataList[f1].isAdded = false
                        dataList[f1].count = 1
                        dataList[f1].isExpanded = false
                        selectionListener?.onSelectionChanged(false, dataList[f1].count, f1)
                    } else {
                        dataList[f1].isAdded = true
                        dataList[f1].count = 1
                        dataList[f1].isExpanded = true
                        // Builds a one-entry list labelled "Quantity" with
                        // QuestionType.NoQuestion, so the expanded row shows a single nested item.
                        val list =
                            arrayListOf<SelectedServiceModel>().apply {
                                add(
                                    SelectedServiceModel(
                                        0,
                                        1,
                                        listOf(0),
                                        "Quantity",
                                        "",
                                        0,
                                        QuestionType.NoQuestion
                                    )
                                )
                            }
                        dataList[f1].selectedServiceList = list

                        // The listener runs after the flags and the list are set, so it can read
                        // the new state from dataList.
                        selectionListener?.onSelectionChanged(true, dataList[f1].count, f1)
                    }
                    refreshItem(f1)
                } else {
                    if (dataList[f1].isAdded) {
                        dataList[f1].isAdded = false
                        dataList[f1].count = 1
                        dataList[f1].isExpanded = false
                        dataList[f1].selectedServiceList = null
                        selectionListener?.onSelectionChanged(false, dataList[f1].count, f1)
                        refreshItem(f1)
                    } else {
                        // The model is not changed here, so the row stays unadded until something
                        // else updates dataList and redraws it.
                        addClickListener?.onAddClick(v, f1)
                    }
                }
            }
            // Count has no upper bound. The row is redrawn first, and then the listener gets the
            // new value.
            countIncreaseButton.setOnClickListener {
                val f1 = adapterPosition
                dataList[f1].count = dataList[f1].count.plus(1)
                refreshItem(f1)
                countListener?.onCountChanged(dataList[f1].count, f1)
            }
            countDecreaseButton.setOnClickListener {
                val f1 = adapterPosition
                // Count never drops below 1. A tap at 1 changes nothing and sends no callback.
                if (dataList[f1].count > 1) {
                    dataList[f1].count = dataList[f1].count.minus(1)
                    refreshItem(f1)
                    countListener?.onCountChanged(dataList[f1].count, f1)
                }
            }
            descriptionText.setOnClickListener { v ->
                val f1 = adapterPosition
                descriptionClickListener?.onDescriptionClick(v, f1)
            }
            faqText.setOnClickListener { v ->
                val f1 = adapterPosition
                faqClickListener?.onFaqClick(v, f1)
            }

            // Reuses onAddClick, so the listener gets the same position as for the first add, with
            // this button passed as the view.
            addMoreButton.setOnClickListener {v->
                val f1 = adapterPosition
                addClickListener?.onAddClick(v, f1)
            }

        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return ServiceViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_view_sheba_service, parent, false)
        )
    }

    /**
     * Only reads model state. Every change comes from the click handlers, followed by refreshItem.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = dataList[position]
        if (holder is ServiceViewHolder) {
            Glide.with(holder.icon.context)
                .load(model.picture)
                .apply(RequestOptions().placeholder(R.drawable.ad_placeholder_220))
                .into(holder.icon)


            holder.nameText.text = model.name

            // Added rows get white text on a filled orange background. Rows that are not added get
            // the header color on a bordered background.
            if (model.isAdded) {
                holder.addButton.text = "রিমুভ"
                holder.addButton.setTextColor(Color.parseColor("#FFFFFF"))
                holder.addButton.background = holder.addButton.context
                    .getDrawable(R.drawable.bg_round_solid_orange)
            } else {
                holder.addButton.text = "যোগ করুন"
                holder.addButton.setTextColor(
                    ContextCompat.getColor(
                        holder.addButton.context,
                        R.color.aDheaderColor
                    )
                )
                holder.addButton.background = holder.addButton.context.getDrawable(R.drawable.bg_round_border_orange)
            }
            // The count text and the nested list are bound only in this expanded branch.
            if (model.isExpanded) {
                holder.descriptionLayout.visibility = View.VISIBLE
                holder.moreInfoText.text = "কম তথ্য"
                holder.moreInfoArrow.rotation = 180f
                holder.countNumberText.text = PriceFormatter.format(model.count, true)
                val selectedList = model.selectedServiceList
                if (selectedList != null) {

                    // A new nested adapter and new listeners are created on every bind of an
                    // expanded row, so each refreshItem replaces the previous ones.
                    val selectedAdapter = SelectedServicesAdapter(context, selectedList)
                    holder.selectedServicesList.visibility = View.VISIBLE
                    holder.selectedServicesList.apply {
                        setHasFixedSize(false)
                        layoutManager = LinearLayoutManager(holder.selectedServicesList.context, RecyclerView.VERTICAL, false)
                        adapter = selectedAdapter
                        // With no item animator, changes to the nested list are redrawn without
                        // animation.
                        itemAnimator = null
                        selectedAdapter.countListener = (
                            object : SelectedServicesAdapter.OnCountChangeListener {
                                override fun onCountChanged(count: Int, position: Int) {
                                    // The nested position is dropped. The outer row's position is
                                    // read from the holder when the callback fires.
                                    countListener?.onCountChanged(count, holder.adapterPosition)
                                }

                            }
                        )
                        selectedAdapter.crossListener = (
                            object : SelectedServicesAdapter.OnCrossClickListener {
                                override fun onCrossClick(position: Int, uid: String) {
                                    // Removes the tapped entry from the model captured at bind.
                                    // When the last entry goes, the row is reset to not added,
                                    // count 1, collapsed, with no list. For example, with two
                                    // entries, the first removal leaves the row added; the second
                                    // resets it. removeListener is called in both cases.
                                    val removableModel = model.selectedServiceList[position]
                                    model.selectedServiceList.removeAt(position)
                                    selectedAdapter.notifyDataSetChanged()
                                    if (model.selectedServiceList.isEmpty()) {
                                        dataList[holder.adapterPosition].isAdded = false
                                        dataList[holder.adapterPosition].count = 1
                                        dataList[holder.adapterPosition].isExpanded = false
                                        dataList[holder.adapterPosition].selectedServiceList = null
                                        refreshItem(holder.adapterPosition)
                                    }
                                    removeListener?.onServiceRemoved(holder.adapterPosition, removableModel)
                                }
                            }
                        )
                    }

                    // Only non-"Fixed" rows offer add-more, since a fixed row holds just its
                    // single quantity entry.
                    if (model.type == "Fixed") {
                        holder.addMoreButton.visibility = View.GONE
                    } else {
                        holder.addMoreButton.visibility = View.VISIBLE
                    }
                } else {
                    // An expanded row that has no selected list hides both the nested list and the
                    // add-more button.
                    holder.selectedServicesList.visibility = View.GONE
                    holder.addMoreButton.visibility = View.GONE
                }
            } else {
                holder.descriptionLayout.visibility = View.GONE
                holder.moreInfoText.text = "আরও তথ্য"
                holder.moreInfoArrow.rotation = 0f
            }
        }
    }

    /**
     * Called after every local change, so onBindViewHolder redraws that single row from dataList.
     */
    fun refreshItem(position: Int) {
        notifyItemChanged(position)
    }
}
