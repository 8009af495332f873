/*
 * Retrofit endpoints for a deal's question-and-answer section: paged reads of questions per deal
 * and customer and of answers per question, posts that add a question or an answer, and posts that
 * record a question vote or feedback on an answer. The two reads put their paging in the path,
 * while the four writes each send one request object as the body.
 */
package app.network.api;

import app.remote.model.AnswerList;
import app.remote.model.AnswerPostResponse;
import app.remote.model.AnswerRequest;
import app.remote.model.FeedbackRequest;
import app.remote.model.QuestionList;
import app.remote.model.QuestionRequest;
import app.remote.model.QuestionResponse;
import app.remote.model.VoteRequest;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface QuestionAnswerApi {

    @GET("/QuestionAnswer/GetDealQuestions/{DealId}/{CustomerId}/{index}/{count}")
    Call<QuestionList> getDealQuestions(
            @Path("DealId") int dealId,
            @Path("CustomerId") int customerId,
            @Path("index") int index,
            @Path("count") int count);

    @POST("/QuestionAnswer/InsertQuestionNew")
    Call<QuestionResponse> insertQuestion(@Body QuestionRequest request);

    /**
     * Answers are keyed by question id alone, with no customer id, unlike the question read above.
     */
    @GET("/QuestionAnswer/v2/GetAnswers/{questionid}/{index}/{count}")
    Call<AnswerList> getAnswers(
            @Path("questionid") int questionId,
            @Path("index") int index,
            @Path("count") int count);

    @POST("/QuestionAnswer/InsertAnswerNew")
    Call<AnswerPostResponse> insertAnswer(@Body AnswerRequest request);

    @POST("/QuestionAnswer/InsertQuestionVote")
    Call<Integer> voteQuestion(@Body VoteRequest request);

    @POST("/QuestionAnswer/InsertCustomerFeedbackOfAnswer")
    Call<Integer> submitAnswerFeedback(@Body FeedbackRequest request);
}
