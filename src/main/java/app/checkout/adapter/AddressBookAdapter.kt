/*
 * Shows saved delivery addresses as a list in which at most one row is checked, tracked by
 * selectedPosition as an adapter index. Binding builds each row's multi-line address text and
 * ticks the checkbox only for the selected index. Tapping a row moves the selection, reports the
 * item through onItemClick and redraws every row. Tapping the edit area reports through
 * onEditClick without changing the selection, and setSelection lets callers move the selection
 * from outside.
 */
package app.checkout.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.analytics.PriceFormatter
import app.checkout.delivery.CheckoutUserData
import com.belrirex.app.android.R

class AddressBookAdapter(var dataList: List<CheckoutUserData>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount() = dataList.size

    var onItemClick: ((position: Int, addressItem: CheckoutUserData) -> Unit)? = null
    var onEditClick: ((position: Int, addressItem: CheckoutUserData) -> Unit)? = null
    /**
     * NO_POSITION (-1) means no row is checked, so on first display no checkbox is ticked until a
     * tap or setSelection sets an index.
     */
    var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Redraws the whole list because both the previously checked row and the new one need
     * rebinding; an index outside the list leaves every checkbox unticked.
     */
    fun setSelection(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is AddressViewHolder) {
            val currentItem = dataList[position]
            holder.checkBox.isChecked = selectedPosition == position
            // An empty areaName is skipped along with its separator, and a null or empty postCode
            // adds nothing; e.g. address "Road 4", no area, thana "T", district "D", postCode
            // "1207" gives "Road 4,\nT, D - " followed by the code as returned by
            // PriceFormatter.format.
            holder.addressView.text = StringBuilder()
                .append(currentItem.address)
                .append(",\n")
                .append(if (currentItem.areaName.isEmpty()) "" else currentItem.areaName + ",\n")
                .append(currentItem.thanaName)
                .append(", ")
                .append(currentItem.districtName)
                .append(
                    if (currentItem.postCode.isNullOrEmpty()) ""
                    else " - " + PriceFormatter.format(currentItem.postCode)
                ).toString()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_view_delivery_address, parent, false)
        return AddressViewHolder(itemBinding)
    }

    inner class AddressViewHolder(itemBinding: View) : RecyclerView.ViewHolder(itemBinding) {
        val checkBox: AppCompatCheckBox = itemBinding.findViewById(R.id.addressBookCheckBox1)
        val addressView: TextView = itemBinding.findViewById(R.id.addressBookAddress1)
        val editLayout: LinearLayout = itemBinding.findViewById(R.id.addressBookEditLayout)

        private val addressParent: ConstraintLayout = itemBinding.findViewById(R.id.addressBookParent)

        init {
            itemBinding.setOnClickListener {
                val position = bindingAdapterPosition
                // The range check rejects NO_POSITION and positions left over from rows being
                // removed, so dataList is never indexed out of bounds.
                if (position !in dataList.indices) return@setOnClickListener
                selectedPosition = position
                onItemClick?.invoke(position, dataList[position])
                notifyDataSetChanged()
            }
            editLayout.setOnClickListener {
                val position = bindingAdapterPosition
                if (position !in dataList.indices) return@setOnClickListener
                onEditClick?.invoke(position, dataList[position])
            }
        }
    }
}
