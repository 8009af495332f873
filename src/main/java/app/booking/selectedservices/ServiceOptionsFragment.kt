/*
 * Shows the answer choices for one service and passes the user's pick back to the
 * ShebaServicesFragment found by tag in the activity's fragment manager. onAttach stores the
 * context and host activity first, and onViewCreated depends on them. onViewCreated reads
 * serviceModel and builds one of two layouts: a flat option list when the service has exactly one
 * question, or a nested question list with a quantity counter when it has more. The Add button
 * then follows the same split: the single-question path sends one SelectedServiceModel per ticked
 * option through updateSelectedAnswerList, and the multi-question path sends one model through
 * addSelectedService. Every close path ends in the host activity's back handling.
 */
package app.booking.selectedservices

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model.services.QuestionType
import app.model.services.SelectedServiceModel
import app.model.services.ServiceModel
import app.model.services.ServiceQuestionModel
import com.belrirex.app.android.R

/**
 * serviceModel must be assigned before the view is created, because onViewCreated is the only
 * place it is read.
 */
class ServiceOptionsFragment : Fragment() {

    lateinit var serviceNameTV: TextView
    lateinit var serviceBackBtn: TextView
    lateinit var serviceAddBtn: TextView
    lateinit var serviceCloseBtn: ImageView
    lateinit var serviceQuestion: TextView
    lateinit var serviceCounterLayout: LinearLayout
    lateinit var serviceCountPlus: TextView
    lateinit var serviceCountMinus: TextView
    lateinit var serviceCount: TextView

    lateinit var questionRecyclerView: RecyclerView
    lateinit var multiQuestionRecyclerView: RecyclerView

    lateinit var callback: ServiceMarker

    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity

    /**
     * When this is null at view creation, the fragment removes itself instead of drawing anything.
     */
    var serviceModel: ServiceModel? = null
    lateinit var title: String
    lateinit var questionList: List<ServiceQuestionModel>
    /**
     * Only initialised when the service has exactly one question, which is the same condition
     * under which the Add button reads it.
     */
    lateinit var answerList: MutableList<AnswerOptionModel>

    var serviceId = 0
    /**
     * In multi-question mode this holds one chosen answer index per question, in question order;
     * it stays empty until the adapter reports a change.
     */
    lateinit var indexList: MutableList<Int>
    /**
     * Starts at 1, and the minus button never takes it below 1.
     */
    var serviceQuantity = 1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        serviceNameTV = view.findViewById(R.id.sheba_service_options_service_name)
        serviceCloseBtn = view.findViewById(R.id.sheba_service_options_close)
        serviceBackBtn = view.findViewById(R.id.sheba_service_options_btn_back)
        serviceAddBtn = view.findViewById(R.id.sheba_service_options_btn_add)
        serviceQuestion = view.findViewById(R.id.sheba_service_options_service_question)
        val serviceSpinner = view.findViewById<AppCompatSpinner>(R.id.sheba_service_options_service_spinner)
        val radioLayout = view.findViewById<LinearLayout>(R.id.sheba_service_options_radioLayout)
        val serviceQuestion2 = view.findViewById<TextView>(R.id.sheba_service_options_service_question2)
        val answerRadio = view.findViewById<RadioGroup>(R.id.sheba_service_options_answer_radio)
        serviceCounterLayout = view.findViewById(R.id.sheba_service_options_serviceCounterLayout)
        serviceCountPlus = view.findViewById(R.id.item_view_sheba_service_count_increase)
        serviceCountMinus = view.findViewById(R.id.item_view_sheba_service_count_decrease)
        serviceCount = view.findViewById(R.id.item_view_sheba_service_count_number)
        questionRecyclerView = view.findViewById(R.id.sheba_service_options_single_question_rv)
        multiQuestionRecyclerView = view.findViewById(R.id.sheba_service_options_multi_question_rv)

        serviceModel?.let {
            // The `!!` throws if the service has no name, before any view is filled in.
            title = it.name!!
            questionList = it.questions
            serviceId = it.id
        } ?: run {
            // No service to show after the screen was recreated: take this leftover sheet away
            parentFragmentManager.beginTransaction().remove(this@ServiceOptionsFragment).commit()
            return
        }
        // Recreated on every view creation, so selections from an earlier view of this fragment
        // are not carried over.
        indexList = mutableListOf()

        viewServiceList = mutableListOf()

        serviceCount.text = serviceQuantity.toString()

        title.takeIf { it != null }?.let {
            serviceNameTV.text = it
        }

        // Exactly one question gives a flat list of answers, and more than one gives a
        // per-question list plus the counter. With zero questions neither list is shown, and Add
        // falls through to the multi-question branch.
        if (questionList.size == 1) {
            serviceQuestion.visibility = View.VISIBLE
            serviceQuestion.text = questionList[0].question
            questionRecyclerView.visibility = View.VISIBLE
            // Each answer string is wrapped in its own AnswerOptionModel. The Add button reads
            // selected and count back from these same objects, so the adapter must get this exact
            // list instance.
            answerList = mutableListOf()
            val answers = questionList[0].answers
            for (answer in answers) {
                answerList.add(AnswerOptionModel(answer))
            }
            val selectionAdapter = OptionSelectionAdapter(mContext, answerList)
            questionRecyclerView.setHasFixedSize(true)
            questionRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            questionRecyclerView.addItemDecoration(DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL))
            questionRecyclerView.adapter = selectionAdapter
            // Setting the animator to null turns off RecyclerView's change animations when rows
            // are rebound.
            questionRecyclerView.itemAnimator = null
        } else if(questionList.size > 1) {
            multiQuestionRecyclerView.visibility = View.VISIBLE
            val selectionAdapter = OptionsAdapter(mContext, questionList)
            multiQuestionRecyclerView.setHasFixedSize(true)
            multiQuestionRecyclerView.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            multiQuestionRecyclerView.addItemDecoration(DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL))
            multiQuestionRecyclerView.adapter = selectionAdapter
            multiQuestionRecyclerView.itemAnimator = null

            selectionAdapter.listener = object: OptionsAdapter.OnAnswersChangedListener {
                override fun onSelectionChanged(selectedIndexList: MutableList<Int>) {
                    // The reported list is copied into indexList rather than kept, so indexList
                    // stays the fragment's own list.
                    indexList.clear()
                    indexList.addAll(selectedIndexList)
                }
            }
            serviceCounterLayout.visibility = View.VISIBLE
            serviceCountPlus.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    serviceQuantity += 1
                    serviceCount.text = serviceQuantity.toString()
                }
            })
            serviceCountMinus.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Values below 1 are ignored, so pressing minus at 1 leaves the count shown as
                    // 1.
                    if(serviceQuantity > 1) {
                        serviceQuantity -= 1
                        serviceCount.text = serviceQuantity.toString()
                    }
                }
            })
        }
        serviceBackBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                goBack(this@ServiceOptionsFragment)
            }
        })
        serviceCloseBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                goBack(this@ServiceOptionsFragment)
            }
        })
        serviceAddBtn.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // Uses the same size test as onViewCreated, so it picks the branch that matches
                // the layout that was built.
                if(questionList.size == 1) {
                    val selectedModels = mutableListOf<SelectedServiceModel>()

                    // Add each of the selected answer options
                    viewServiceList.clear()
                    // This is the same list object as answerList, not a copy.
                    var answerList2 = answerList
                    answerList2.let { options ->
                        for (i in 0..options.size-1) {
                            // Only options whose selected value is true are sent; false and null
                            // are both skipped.
                            if(options[i].selected == true) {

                                // Each ticked option becomes its own model. For example, options
                                // A, B and C with only B ticked at count 2 give (serviceId, 2,
                                // [1], "B", "", 1, SingleQuestion).
                                selectedModels.add(
                                    SelectedServiceModel(serviceId,
                                        options[i].count,
                                        listOf(i),
                                        options[i].answer,
                                        "",
                                        i,
                                        QuestionType.SingleQuestion
                                    )
                                )
                            }
                        }
                    }

                    // When nothing is ticked, Add does nothing and the screen stays open.
                    if (selectedModels.isNotEmpty()) {
                        val fragmentManager = activity?.supportFragmentManager
                        fragmentManager?.findFragmentByTag(ShebaServicesFragment.className)?.let {
                            if (it is ShebaServicesFragment) {
                                it.updateSelectedAnswerList(selectedModels)
                            }
                        }
                        goBack(this@ServiceOptionsFragment)
                    }
                } else {
                    // No null check is made on the services fragment before closing here. The
                    // screen closes even if that fragment is not found, unlike the single-question
                    // branch.
                    val fragmentManager = activity?.supportFragmentManager
                    val serviceFragment =
                        fragmentManager?.findFragmentByTag(ShebaServicesFragment.className)
                    serviceFragment?.let {
                        if (it is ShebaServicesFragment) {
                            // Without any change from the adapter, every question defaults to its
                            // first answer. Three questions give [0, 0, 0].
                            if(indexList.isEmpty()) {
                                // Nothing chosen yet: default to the first answer of every question
                                for(item in 0..(questionList.size-1)) {
                                    indexList.add(0)
                                }
                            }
                            // The fifth argument is the index list's text form, for example "[0,
                            // 2]". The answer text is built from the same indices.
                            it.addSelectedService(SelectedServiceModel(serviceId, serviceQuantity, indexList, buildAnswerText(), indexList.toString(), 0, QuestionType.MultipleQuestion))
                        }
                    }
                    goBack(this@ServiceOptionsFragment)
                }
            }
        })
    }

    /**
     * Ignores its argument and closes through the host activity's back handling, so what closes
     * depends on that activity's back stack.
     */
    private fun goBack(showServiceOptionFragment: ServiceOptionsFragment) {
        mActivity.onBackPressed()
    }

    lateinit var viewServiceList: MutableList<Any>

    /**
     * mActivity and callback are set here before any view exists. The cast throws
     * ClassCastException if the host activity does not implement ServiceMarker.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        (activity)?.let {
            mActivity = it
        }
        callback = activity as ServiceMarker
    }

    /**
     * The layout is inflated without attaching it to the container; its views are looked up later
     * in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        inflater.inflate(R.layout.fragment_sheba_service_options, container, false)

    /**
     * Writes one bullet line per question from indexList, joined by newlines with none after the
     * last line. indexList must have at least as many entries as there are questions. For example,
     * answers [Small, Large] and [Yes, No] with indices [1, 0] give "• Large\n• Yes". Zero
     * questions give an empty string.
     */
    private fun buildAnswerText(): String {
        var answer = ""
        for(i in 0..(questionList.size-1)) {
            if(i == (questionList.size-1)) {
                answer+= "• ${questionList[i].answers[indexList[i]]}"
            } else {
                answer+= "• ${questionList[i].answers[indexList[i]]}\n"
            }
        }
        return answer
    }

    /**
     * Adds nothing beyond the base Fragment start handling.
     */
    override fun onStart() {
        super.onStart()
    }
}
