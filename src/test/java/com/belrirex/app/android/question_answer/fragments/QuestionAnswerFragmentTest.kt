package com.belrirex.app.android.question_answer.fragments

import com.belrirex.app.android.AppTest
import com.belrirex.app.android.R
import com.belrirex.app.android.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class QuestionAnswerFragmentTest : AppTest() {

    // P10: the asker sees the deal's questions; a new question is posted to the backend and listed
    @Test
    fun questionsListedAndAsked() {
        signIn(2)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
        val qa = QuestionAnswerFragment()
        qa.dealId = 1004
        home.supportFragmentManager.beginTransaction().add(R.id.containerHome, qa, QuestionAnswerFragment::class.java.name)
            .addToBackStack(QuestionAnswerFragment::class.java.name).commit()
        idle()
        assertEquals(listOf("Does it support 5G?"), qa.questionList.map { it.question })
        qa.mPostQsEt.setText("Is the battery 5000 mAh?")
        qa.mPostQsBtn.performClick()
        idle()
        assertEquals("Is the battery 5000 mAh?", backend.store["questions"].last().get("Question").asString)
        assertEquals(2, qa.questionList.size)
    }
}
