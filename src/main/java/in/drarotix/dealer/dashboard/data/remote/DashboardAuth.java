/*
 * Retrofit endpoints behind the dealer dashboard, covering stats, notifications, keys, feedback,
 * loans and EMIs, videos, ads, code history, sessions, enrolment and service details. Every method
 * is a Kotlin suspend function written in Java form: the trailing Continuation receives the
 * Response, and the Object return value is either that result or the coroutine suspension marker.
 * Path values are filled into the relative URL, Query values are appended to it, and Body objects
 * are serialized as JSON by the configured converter.
 */
package in.drarotix.dealer.dashboard.data.remote;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

import in.drarotix.dealer.commondtos.CommonResponseModel;
import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserModel;
import in.drarotix.dealer.dashboard.data.dtos.AddCusResponseModelUserId;
import in.drarotix.dealer.dashboard.data.dtos.BrandVideoModel;
import in.drarotix.dealer.dashboard.data.dtos.CodeHistoryResponseModel;
import in.drarotix.dealer.dashboard.data.dtos.DashboardModel;
import in.drarotix.dealer.dashboard.data.dtos.DealerAdsModel;
import in.drarotix.dealer.dashboard.data.dtos.GetContactServiceModel;
import in.drarotix.dealer.dashboard.data.dtos.GetUserModel;
import in.drarotix.dealer.dashboard.data.dtos.KeyModel;
import in.drarotix.dealer.dashboard.data.dtos.NotificationResponse;
import in.drarotix.dealer.dashboard.data.dtos.RunningAppQRURLModel;
import in.drarotix.dealer.dashboard.data.dtos.TerminateDealerSessionModel;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;

public interface DashboardAuth {


  /**
   * With userID "7" and token "t", the request is GET dealers/dashboard_stats_token/7?token=t.
   */
  @GET("dealers/dashboard_stats_token/{userId}")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Object getDashboardData(
      @Path("userId") String userID, @Query("token") String token,
      Continuation<? super Response<DashboardModel>> cont);


  /**
   * dealerId is a primitive int, so it is always sent; the notification call below takes Integer,
   * which Retrofit leaves out of the query when it is null.
   */
  @GET("users/getEMIDueAlert")
  Object getEmiDueAlertApi(
      @Query("dealerId") int dealerId, Continuation<? super Response<ActivatedUserModel>> cont);


  @GET("dealers/getDealerNotification/{topic}")
  Object getNotificationListApi(
      @Path("topic") String topic, @Query("dealerId") Integer dealerId,
      Continuation<? super Response<NotificationResponse>> cont);


  /**
   * limit is an Integer, so passing null drops the limit parameter from the URL entirely.
   */
  @GET("dealers/keys/{userId}")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Object keyList(
      @Path("userId") String userid, @Query("limit") Integer limit,
      Continuation<? super Response<KeyModel>> cont);


  /**
   * The dealer id goes into the path, and the feedback content travels in the JSON body.
   */
  @POST("dealers/dealerFeedback/{id}")
  Object sendFeedbackApi(
      @Path("id") int dealerId, @Body JsonObject data,
      Continuation<? super Response<CommonResponseModel>> cont);

  /**
   * Creates a loan with POST; the update call below sends the same kind of JsonObject with PUT to
   * putUserLoan.
   */
  @POST("users/postUserLoan")
  Object submitLoanFormApi(
      @Body JsonObject data, Continuation<? super Response<CommonResponseModel>> cont);

  @PUT("users/putUserLoan")
  Object updateSubmitLoanApi(
      @Body JsonObject data, Continuation<? super Response<CommonResponseModel>> cont);


  @PUT("dealers/FcmTokenUpdate")
  Object updateDealerFCMToken(
      @Body JsonObject data, Continuation<? super Response<CommonResponseModel>> cont);


  /**
   * Takes no arguments, so every caller receives the same list.
   */
  @GET("videos")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Object videosList(Continuation<? super Response<BrandVideoModel>> cont);


  @POST("dealers/dealerAds")
  Object sendDealerAdvertisement(
      @Body JsonObject data, Continuation<? super Response<CommonResponseModel>> cont);

  @POST("dealers/getTransferCodeHistory")
  Object codeHistoryApi(
      @Body JsonObject data,
      Continuation<? super Response<CodeHistoryResponseModel>> cont);

  /**
   * This call and the next share a signature and response type and differ only in their path; the
   * order of the annotations has no effect.
   */
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("dealers/terminateDealerSession/{userId}")
  Object terminateDealerSession(
      @Path("userId") String userid, @Query("token") String token,
      Continuation<? super Response<TerminateDealerSessionModel>> cont);

  @Headers({"Content-Type: application/json", "Accept: application/json"})
  @POST("dealers/terminateDealerSessionByToken/{userId}")
  Object terminateDealerSessionByToken(
      @Path("userId") String userid, @Query("token") String token,
      Continuation<? super Response<TerminateDealerSessionModel>> cont);


  /**
   * Unlike most posts here, the response is parsed as AddCusResponseModelUserId rather than the
   * common response model.
   */
  @POST("users/enrollUser")
  Object enrollUser(
      @Body JsonObject data, Continuation<? super Response<AddCusResponseModelUserId>> cont);

  @POST("users/postDealerQr")
  Object saveUserImage(
      @Body JsonObject data, Continuation<? super Response<CommonResponseModel>> cont);


  @POST("dealers/getServiceDetails")
  Object getServiceDetails(
      @Body JsonObject data, Continuation<? super Response<GetContactServiceModel>> cont);


  /**
   * Both ids are primitive ints, so the URL always carries loanId and userId.
   */
  @GET("users/getUserLoan")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Object getLoanDetailApi(
      @Query("loanId") int loanId, @Query("userId") int userId,
      Continuation<? super Response<GetUserModel>> cont);

  /**
   * AppShare is a fixed path segment, so this call takes nothing besides its Continuation.
   */
  @GET("dealers/getRunningAppQrUrl/AppShare")
  @Headers({"Content-Type: application/json", "Accept: application/json"})
  Object getRunningAppQRURL(
      Continuation<? super Response<RunningAppQRURLModel>> continuation);

  /**
   * Creating and deleting an EMI both use POST with a JsonObject body; only the path differs.
   */
  @POST("users/postUserLoanEMI")
  Object CreateEmiApi(
      @Body JsonObject data, Continuation<? super Response<CommonResponseModel>> cont);

  @POST("users/deleteUserLoanEMI")
  Object deleteEmi(
      @Body JsonObject data, Continuation<? super Response<CommonResponseModel>> cont);

  /**
   * Posts to the getDealerAds path and parses the reply as DealerAdsModel.
   */
  @POST("dealers/getDealerAds")
  Object setDealerAdsDataApi(
      @Body JsonObject data, Continuation<? super Response<DealerAdsModel>> cont);
}
