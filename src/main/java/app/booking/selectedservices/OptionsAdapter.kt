/*
 * Shows one row per service question, with a spinner of its answers, and tracks the answer index
 * each row has picked in a list that runs parallel to questions. Every pick starts at index 0.
 * When the user picks a different answer, the stored index is updated and the listener receives a
 * copy of the whole index list. Callers therefore see every question's choice at once and cannot
 * change the adapter's state through that list.
 */
package app.booking.selectedservices

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.recyclerview.widget.RecyclerView
import app.model.services.ServiceQuestionModel
import com.belrirex.app.android.R

class OptionsAdapter(
    private val context: Context,
    private val questions: List<ServiceQuestionModel>
) : RecyclerView.Adapter<OptionsAdapter.QuestionViewHolder>() {

    var listener: OnAnswersChangedListener? = null
    /**
     * One entry per question, in the same order as questions. Its size is fixed when the adapter
     * is constructed, so if questions grew afterwards, binding an extra row would index past its
     * end.
     */
    private val selectedIndexList: MutableList<Int> = MutableList(questions.size) { 0 }

    interface OnAnswersChangedListener {
        fun onSelectionChanged(selectedIndexList: MutableList<Int>)
    }

    override fun getItemCount(): Int = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        return QuestionViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_view_sheba_service_question, parent, false)
        )
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questions[position]
        holder.questionText.text = question.question
        // The listener is cleared first so that swapping the adapter and calling setSelection
        // below cannot be reported through a recycled holder's old listener.
        holder.answerSpinner.onItemSelectedListener = null
        holder.answerSpinner.adapter =
            ArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, question.answers ?: emptyList())
        // Restores this question's stored pick without animation.
        holder.answerSpinner.setSelection(selectedIndexList[position], false)
        holder.answerSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, answerIndex: Int, id: Long) {
                val pos = holder.adapterPosition
                // A spinner reports a selection after layout even without user input. Comparing
                // with the stored index filters those reports out, so the listener fires only on a
                // real change, for example stored 0 and picked 2.
                if (pos != RecyclerView.NO_POSITION && selectedIndexList[pos] != answerIndex) {
                    selectedIndexList[pos] = answerIndex
                    listener?.onSelectionChanged(selectedIndexList.toMutableList())
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val questionText: TextView = itemView.findViewById(R.id.item_view_sheba_question_title)
        val answerSpinner: AppCompatSpinner = itemView.findViewById(R.id.item_view_sheba_question_spinner)
    }
}
