package com.belrirex.app.android.question_answer.fragments

import android.view.View
import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionAnswerFragmentTest : AppTest() {

    // the product page's questions open; the asker sees the deal's questions; a new question is posted to the backend and listed
    @Test
    fun questionsListedAndAsked() {
        signIn(2)
        val home = startHome()
        openProduct(home, 1004).requireView().findViewById<View>(R.id.deal_details_question_layout).performClick()
        idle()
        val qa = home.supportFragmentManager.findFragmentByTag(QuestionAnswerFragment::class.java.name) as QuestionAnswerFragment
        // Deal 1004 is seeded with this one question.
        assertEquals(listOf("Does it support 5G?"), qa.questionList.map { it.question })
        qa.mPostQsEt.setText("Is the battery 5000 mAh?")
        qa.mPostQsBtn.performClick()
        idle()
        // last() because the store also holds the seeded question.
        assertEquals("Is the battery 5000 mAh?", backend.store["questions"].last().get("Question").asString)
        // The seeded question plus the new one.
        assertEquals(2, qa.questionList.size)
    }
}
