/*
 * Declares the service's calls as paths relative to the base address set in ApiClient, which
 * builds the implementation from this interface. Every reply type here is either a BaseResponse
 * around a typed payload or a NoDataResponse. A call awaited through ApiClient.execute therefore
 * has its error message toasted and its point value passed to PointManager.
 */
package app.api

import com.evvatec.android.jarvis.model.BaseResponse
import com.evvatec.android.jarvis.model.NoDataResponse
import com.evvatec.android.jarvis.model.check_in.CatchCheckInResponse
import com.evvatec.android.jarvis.model.check_in.CheckInParam
import com.evvatec.android.jarvis.model.check_in.CheckInResponse
import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategory
import com.evvatec.android.jarvis.model.giftishow.GiftyShowCategoryGoods
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoods
import com.evvatec.android.jarvis.model.giftishow.GiftyShowGoodsDetail
import com.evvatec.android.jarvis.model.member.MarketingAlarmResponse
import com.evvatec.android.jarvis.model.member.MemberInfo
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthConfirmParam
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthConfirmResponse
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthParam
import com.evvatec.android.jarvis.model.niceinfo.NiceSelfAuthResponse
import com.evvatec.android.jarvis.model.niceinfo.NiceTokenInfo
import com.evvatec.android.jarvis.model.point.ExpirePoint
import com.evvatec.android.jarvis.model.point.PointHistoryResponse
import com.evvatec.android.jarvis.model.quiz.QuizAnswerParam
import com.evvatec.android.jarvis.model.quiz.QuizAnswerResponse
import com.evvatec.android.jarvis.model.quiz.QuizItem
import com.evvatec.android.jarvis.model.sns_login.SnsLoginParam
import com.evvatec.android.jarvis.model.sns_login.SnsLoginResponse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Body

import retrofit2.Call

interface EvvatecApi {
    /**
     * The only path here under public/; its BaseResponse reply can carry a point value that
     * ApiClient.execute forwards to PointManager.
     */
    @POST("public/checkin")
    fun submitCheckIn(@Body request: CheckInParam): Call<BaseResponse<CheckInResponse>>

    /**
     * The brace placeholder and the @Path name are the same text, isReceiveNotification, and must be
     * kept in step; the same holds for every path placeholder below.
     */
    @PUT("private/notification/{isReceiveNotification}")
    fun updateNotification(@Path("isReceiveNotification") isReceiveNotification: Boolean): Call<NoDataResponse>

    /**
     * Sends no arguments, so the caller gets back only the NoDataResponse fields that execute
     * reads: error code, message and point.
     */
    @PUT("private/terms")
    fun updateTerms(): Call<NoDataResponse>

    @POST("private/catch/care/join")
    fun joinCare(): Call<NoDataResponse>

    /**
     * Both arguments fill path placeholders, uid into {uid} and the flag into {isServiceRunning},
     * rather than going in a body.
     */
    @GET("private/catch/care/ping/{uid}/{isServiceRunning}")
    fun pingCare(
        @Path("uid") uid: String,
        @Path("isServiceRunning") isServiceRunning: Boolean
    ): Call<NoDataResponse>

    @GET("private/catch/member/info")
    fun getMemberInfo(): Call<BaseResponse<MemberInfo>>

    @GET("private/alarm")
    fun getAlarm(): Call<BaseResponse<MarketingAlarmResponse>>

    /**
     * Unlike updateNotification, which returns a NoDataResponse, this returns a
     * MarketingAlarmResponse payload, the same type getAlarm reads.
     */
    @PUT("private/alarm/{isReceiveAlarm}")
    fun updateAlarm(@Path("isReceiveAlarm") isReceiveAlarm: Boolean): Call<BaseResponse<MarketingAlarmResponse>>

    @POST("private/catch/social/login")
    fun socialLogin(@Body request: SnsLoginParam): Call<BaseResponse<SnsLoginResponse>>

    /**
     * selfAuth and confirmSelfAuth take separate param types; the confirm call posts
     * NiceSelfAuthConfirmParam to this path extended with /confirm.
     */
    @POST("private/catch/self/auth")
    fun selfAuth(@Body request: NiceSelfAuthParam): Call<BaseResponse<NiceSelfAuthResponse>>

    @POST("private/catch/self/auth/confirm")
    fun confirmSelfAuth(@Body request: NiceSelfAuthConfirmParam): Call<BaseResponse<NiceSelfAuthConfirmResponse>>

    @GET("private/catch/checkin")
    fun getCheckIn(): Call<BaseResponse<CatchCheckInResponse>>

    @GET("private/catch/point/expires")
    fun getExpirePoints(): Call<BaseResponse<List<ExpirePoint>>>

    /**
     * None of the four has a Kotlin default, so every call sends year, month, page and count
     * together under those @Query keys.
     */
    @GET("private/catch/point/histories")
    fun getPointHistories(
        @Query("year") year: Int,
        @Query("month") month: Int,
        @Query("page") page: Int,
        @Query("count") count: Int
    ): Call<BaseResponse<PointHistoryResponse>>

    @GET("private/catch/quiz")
    fun getQuizList(): Call<BaseResponse<List<QuizItem>>>

    @GET("private/catch/quiz/{quizId}")
    fun getQuiz(@Path("quizId") quizId: Long): Call<BaseResponse<QuizItem>>

    @POST("private/catch/quiz/answer")
    fun answerQuiz(@Body request: QuizAnswerParam): Call<BaseResponse<QuizAnswerResponse>>

    @GET("private/catch/giftishow/categories")
    fun getGiftyShowCategories(): Call<BaseResponse<List<GiftyShowCategory>>>

    /**
     * count goes under the @Query key count; the client does not trim the returned list to that
     * length.
     */
    @GET("private/catch/giftishow/best/goods")
    fun getBestGoods(@Query("count") count: Int): Call<BaseResponse<List<GiftyShowGoods>>>

    /**
     * category is plain text under the @Query key category, and the reply is one
     * GiftyShowCategoryGoods object rather than a list.
     */
    @GET("private/catch/giftishow/goods")
    fun getGiftyShowGoods(@Query("category") category: String): Call<BaseResponse<GiftyShowCategoryGoods>>

    @GET("private/catch/giftishow/goods/{goodsCode}")
    fun getGoodsDetail(@Path("goodsCode") goodsCode: String): Call<BaseResponse<GiftyShowGoodsDetail>>

    /**
     * goodsCode fills the same kind of path slot as in getGoodsDetail; the reply is a
     * NoDataResponse, so any point change reaches PointManager only through ApiClient.execute
     * reading its point field.
     */
    @POST("private/catch/giftishow/buy/{goodsCode}")
    fun buyGoods(@Path("goodsCode") goodsCode: String): Call<NoDataResponse>

    @GET("private/catch/nice/access/token")
    fun getNiceAccessToken(@Query("installId") installId: String): Call<BaseResponse<NiceTokenInfo>>

    @POST("private/catch/leave")
    fun leave(): Call<NoDataResponse>
}
