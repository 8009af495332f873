/*
 * Shows one row per account with its name, a partly hidden mobile number and a partly hidden
 * email, and highlights the row at selectedPosition. A tap reports the row's position to listener.
 * The adapter never changes selectedPosition itself, so its owner must set it and refresh the rows
 * to move the highlight. unmaskMode 1 shows the email in full, and 2 shows the mobile in full.
 */
package app.account.recovery

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.remote.model.Account2
import com.belrirex.app.android.R

class AccountListAdapter(
    private val context: Context, private val accountList: List<Account2>, private val unmaskMode: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectedPosition = -1
    var listener: AccountSelectListener? = null
    /**
     * Both are cleared at the start of each bind, so a row that lacks an email or mobile shows
     * empty text instead of the previous row's value.
     */
    private var emailSt: String = ""
    private var mobSt: String = ""


    interface AccountSelectListener {
        fun onAccountSelected(position: Int, s: String)
    }

    override fun getItemCount(): Int {
        return accountList.size
    }

    override fun onBindViewHolder(p0: RecyclerView.ViewHolder, position: Int) {
        emailSt = ""
        mobSt = ""
        val holder = p0 as AccountViewHolder
        accountList[position].cEmail?.apply {
            val split = split("@")
            if (split.size >= 2 && unmaskMode != 1) {

                val value = split[0].take(4)
                emailSt = value + "*****@" + split[1]
            } else {
                emailSt = accountList[position].cEmail!!
            }
        }
        accountList[position].cMobile?.apply {
            // Numbers longer than six characters hide their first six, so "01712345678" shows as
            // "******45678".
            if (accountList[position].cMobile!!.length > 6 && unmaskMode != 2)
                mobSt = "******${accountList[position].cMobile!!.substring(6)}"
            else
                mobSt = accountList[position].cMobile!!
        }

        holder.userName.text = accountList[position].cName
        holder.mobileNumber.text = mobSt
        holder.emailAddress.text = emailSt
        // Both branches set a background, so a recycled view never keeps an old highlight.
        if (selectedPosition == position)
            holder.mainLayout.setBackgroundResource(R.drawable.bg_seba_schedule)
        else
            holder.mainLayout.setBackgroundResource(R.drawable.bg_seba_schedule_unselect)
    }


    override fun onCreateViewHolder(p0: ViewGroup, p1: Int): RecyclerView.ViewHolder {
        return AccountViewHolder(
            LayoutInflater.from(context).inflate(
                R.layout.item_user_account, p0,
                false
            )
        )
    }

    inner class AccountViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mainLayout: ConstraintLayout = itemView.findViewById(R.id.account_main_lay)
        val userImage: ImageView = itemView.findViewById(R.id.userIv)

        val userName: TextView = itemView.findViewById(R.id.userName)
        val mobileNumber: TextView = itemView.findViewById(R.id.mobileNumber)
        val emailAddress: TextView = itemView.findViewById(R.id.emailAddress)

        init {
            itemView.setOnClickListener {
                listener?.onAccountSelected(adapterPosition, "hello")
            }
        }
    }
}
