/*
 * Retrofit endpoints for one user's details: fetching them, posting a signature, switching active
 * status, sending a custom notification and resetting a password. All of them except
 * postUserSignature are suspend functions in Java form; the device id goes in the query string
 * where it is used.
 */
package in.drarotix.dealer.user_details_e_one.data.remote;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import in.drarotix.dealer.commondtos.CommonResponseModel;
import in.drarotix.dealer.user_details_e_one.data.dtos.SingleUserUpdateModel;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;

public interface UserDetailsApi {


  @POST("dealers/getUserDetails")
  Object singleUserUpdateApi(
      @Body JsonObject data,
      Continuation<? super Response<SingleUserUpdateModel>> cont);


  /**
   * Returns a Retrofit Call instead of suspending, so the caller has to run it with execute or
   * enqueue.
   */
  @POST("users/postUserSignature")
  Call<CommonResponseModel> postUserSignature(
      @Body JsonObject data

  );


  /**
   * The id and status fill the two path segments, the body still goes as JSON, and a null deviceID
   * leaves the query parameter out.
   */
  @POST("users/activeInActive/{user-id}/{status}")
  Object activateDeactivateApi(
      @Path("user-id") Integer id, @Path("status") String status,
      @Body JsonObject data, @Query("deviceid") String deviceID,
      Continuation<? super Response<CommonResponseModel>> cont);


  /**
   * Same path and query shape as the status call above, but with a custom-notification path and no
   * status segment.
   */
  @POST("users/custom-notification/{user-id}")
  Object audioReminderApi(
      @Path("user-id") Integer id, @Body JsonObject data, @Query("deviceid") String deviceID,
      Continuation<? super Response<CommonResponseModel>> cont);

  /**
   * The id travels in the URL query string; the password in the form-encoded request body.
   */
  @FormUrlEncoded
  @POST("users/resetUserPassword")
  Object savePassword(
      @Query("id") String id, @Field("password") String passStr,
      Continuation<? super Response<CommonResponseModel>> cont);
}
