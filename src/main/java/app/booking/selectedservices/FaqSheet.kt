/*
 * A bottom sheet that lists FAQ entries; tapping a question shows or hides its answer. faqList is
 * read once when the view is created, and null gives an empty list. The expanded flag lives on
 * each ServiceFaqModel, so it survives row recycling and stays on the caller's objects after the
 * sheet closes. The close icon dismisses the sheet.
 */
package app.booking.selectedservices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.services.ServiceFaqModel
import com.belrirex.app.android.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FaqSheet : BottomSheetDialogFragment() {

    /**
     * Must be assigned before the view is created. Later assignments do not reach the adapter.
     */
    var faqList: List<ServiceFaqModel>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_faq_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val faqRecyclerView = view.findViewById<RecyclerView>(R.id.faq_sheet_rv)
        faqRecyclerView.layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)
        faqRecyclerView.adapter = FaqAdapter(faqList ?: emptyList())
        view.findViewById<ImageView>(R.id.faq_sheet_close).setOnClickListener { dismiss() }
    }

    private class FaqAdapter(private val faqs: List<ServiceFaqModel>) : RecyclerView.Adapter<FaqAdapter.FaqViewHolder>() {

        override fun getItemCount(): Int = faqs.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FaqViewHolder {
            return FaqViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_view_sheba_faq, parent, false)
            )
        }

        override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
            val faq = faqs[position]
            holder.questionText.text = faq.question
            holder.answerText.text = faq.answer
            // Visibility is set on every bind because a recycled holder may still carry the
            // previous row's state.
            holder.answerText.visibility = if (faq.isExpanded) View.VISIBLE else View.GONE
        }

        inner class FaqViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val questionText: TextView = itemView.findViewById(R.id.item_view_sheba_faq_question)
            val answerText: TextView = itemView.findViewById(R.id.item_view_sheba_faq_answer)

            init {
                questionText.setOnClickListener {
                    val pos = adapterPosition
                    if (pos != RecyclerView.NO_POSITION) {
                        // Flips the stored flag and rebinds only this row. For example, a
                        // collapsed entry becomes expanded and its answer appears.
                        faqs[pos].isExpanded = !faqs[pos].isExpanded
                        notifyItemChanged(pos)
                    }
                }
            }
        }
    }
}
