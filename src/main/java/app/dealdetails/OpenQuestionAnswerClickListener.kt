package app.dealdetails

import android.view.View
import com.belrirex.app.android.R
import com.belrirex.app.android.question_answer.fragments.QuestionAnswerFragment

class OpenQuestionAnswerClickListener(private val fragment: DealDetailsFragment) :
    View.OnClickListener {
    /**
     * The new fragment is added, not replaced, so the details stay underneath and back pops the
     * question screen. With no activity nothing opens, yet the deal info is already hidden.
     */
    override fun onClick(view: View) {
        fragment.hideDealInfo()
        val questionAnswerFragmentTag =
            QuestionAnswerFragment::class.java.name
        val dealId = fragment.dealId

        // Create QuestionAnswerFragment
        val questionAnswerFragment = QuestionAnswerFragment()
        questionAnswerFragment.dealId = dealId

        // Add it over the home container and put it on the back stack, if the activity is there
        val transaction =
            fragment.activity?.supportFragmentManager?.beginTransaction()
        transaction?.add(
            R.id.containerHome,
            questionAnswerFragment,
            questionAnswerFragmentTag
        )
        transaction?.addToBackStack(questionAnswerFragmentTag)
        transaction?.commit()
    }
}
