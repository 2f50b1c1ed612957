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

import retrofit2.http.GET as f_2
import retrofit2.http.POST as o_2
import retrofit2.http.PUT as p_2
import retrofit2.http.Path as s_2
import retrofit2.http.Query as t_2
import retrofit2.http.Body as a_2

import retrofit2.Call as b_2

interface EvvatecApi {
    /**
     * The only path here under public/; its BaseResponse reply can carry a point value that
     * ApiClient.execute forwards to PointManager.
     */
    @o_2("public/checkin")
    fun submitCheckIn(@a_2 request: CheckInParam): b_2<BaseResponse<CheckInResponse>>

    /**
     * The brace placeholder and the s_2 name are the same text, isReceiveNotification, and must be
     * kept in step; the same holds for every path placeholder below.
     */
    @p_2("private/notification/{isReceiveNotification}")
    fun updateNotification(@s_2("isReceiveNotification") isReceiveNotification: Boolean): b_2<NoDataResponse>

    /**
     * Sends no arguments, so the caller gets back only the NoDataResponse fields that execute
     * reads: error code, message and point.
     */
    @p_2("private/terms")
    fun updateTerms(): b_2<NoDataResponse>

    @o_2("private/catch/care/join")
    fun joinCare(): b_2<NoDataResponse>

    /**
     * Both arguments fill path placeholders, uid into {uid} and the flag into {isServiceRunning},
     * rather than going in a body.
     */
    @f_2("private/catch/care/ping/{uid}/{isServiceRunning}")
    fun pingCare(
        @s_2("uid") uid: String,
        @s_2("isServiceRunning") isServiceRunning: Boolean
    ): b_2<NoDataResponse>

    @f_2("private/catch/member/info")
    fun getMemberInfo(): b_2<BaseResponse<MemberInfo>>

    @f_2("private/alarm")
    fun getAlarm(): b_2<BaseResponse<MarketingAlarmResponse>>

    /**
     * Unlike updateNotification, which returns a NoDataResponse, this returns a
     * MarketingAlarmResponse payload, the same type getAlarm reads.
     */
    @p_2("private/alarm/{isReceiveAlarm}")
    fun updateAlarm(@s_2("isReceiveAlarm") isReceiveAlarm: Boolean): b_2<BaseResponse<MarketingAlarmResponse>>

    @o_2("private/catch/social/login")
    fun socialLogin(@a_2 request: SnsLoginParam): b_2<BaseResponse<SnsLoginResponse>>

    /**
     * selfAuth and confirmSelfAuth take separate param types; the confirm call posts
     * NiceSelfAuthConfirmParam to this path extended with /confirm.
     */
    @o_2("private/catch/self/auth")
    fun selfAuth(@a_2 request: NiceSelfAuthParam): b_2<BaseResponse<NiceSelfAuthResponse>>

    @o_2("private/catch/self/auth/confirm")
    fun confirmSelfAuth(@a_2 request: NiceSelfAuthConfirmParam): b_2<BaseResponse<NiceSelfAuthConfirmResponse>>

    @f_2("private/catch/checkin")
    fun getCheckIn(): b_2<BaseResponse<CatchCheckInResponse>>

    @f_2("private/catch/point/expires")
    fun getExpirePoints(): b_2<BaseResponse<List<ExpirePoint>>>

    /**
     * None of the four has a Kotlin default, so every call sends year, month, page and count
     * together under those t_2 keys.
     */
    @f_2("private/catch/point/histories")
    fun getPointHistories(
        @t_2("year") year: Int,
        @t_2("month") month: Int,
        @t_2("page") page: Int,
        @t_2("count") count: Int
    ): b_2<BaseResponse<PointHistoryResponse>>

    @f_2("private/catch/quiz")
    fun getQuizList(): b_2<BaseResponse<List<QuizItem>>>

    @f_2("private/catch/quiz/{quizId}")
    fun getQuiz(@s_2("quizId") quizId: Long): b_2<BaseResponse<QuizItem>>

    @o_2("private/catch/quiz/answer")
    fun answerQuiz(@a_2 request: QuizAnswerParam): b_2<BaseResponse<QuizAnswerResponse>>

    @f_2("private/catch/giftishow/categories")
    fun getGiftyShowCategories(): b_2<BaseResponse<List<GiftyShowCategory>>>

    /**
     * count goes under the t_2 key count; the client does not trim the returned list to that
     * length.
     */
    @f_2("private/catch/giftishow/best/goods")
    fun getBestGoods(@t_2("count") count: Int): b_2<BaseResponse<List<GiftyShowGoods>>>

    /**
     * category is plain text under the t_2 key category, and the reply is one
     * GiftyShowCategoryGoods object rather than a list.
     */
    @f_2("private/catch/giftishow/goods")
    fun getGiftyShowGoods(@t_2("category") category: String): b_2<BaseResponse<GiftyShowCategoryGoods>>

    @f_2("private/catch/giftishow/goods/{goodsCode}")
    fun getGoodsDetail(@s_2("goodsCode") goodsCode: String): b_2<BaseResponse<GiftyShowGoodsDetail>>

    /**
     * goodsCode fills the same kind of path slot as in getGoodsDetail; the reply is a
     * NoDataResponse, so any point change reaches PointManager only through ApiClient.execute
     * reading its point field.
     */
    @o_2("private/catch/giftishow/buy/{goodsCode}")
    fun buyGoods(@s_2("goodsCode") goodsCode: String): b_2<NoDataResponse>

    @f_2("private/catch/nice/access/token")
    fun getNiceAccessToken(@t_2("installId") installId: String): b_2<BaseResponse<NiceTokenInfo>>

    @o_2("private/catch/leave")
    fun leave(): b_2<NoDataResponse>
}
