/*
 * Retrofit calls for dealer login and dealer password reset. Each one is a Kotlin suspend function
 * seen from Java: it takes a Continuation and returns Object, and it posts a Gson JsonObject as
 * the request body.
 */
package in.drarotix.dealer.auth.data.remote;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;

import in.drarotix.dealer.auth.data.dtos.LoginModel;
import in.drarotix.dealer.commondtos.CommonResponseModel;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;

public interface AuthApi {


  @POST("dealers/login")
  Object loginUser(@Body JsonObject data, Continuation<? super Response<LoginModel>> cont);


  @POST("dealers/resetDealerPassword")
  Object resetPasswordApi(
      @Body JsonObject data, Continuation<? super Response<CommonResponseModel>> cont);
}
