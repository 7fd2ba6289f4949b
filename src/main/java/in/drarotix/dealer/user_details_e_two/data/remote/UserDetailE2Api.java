/*
 * Retrofit endpoints that update a user's policy with a JSON body and run a multi-feature
 * operation posted as form fields. Both are suspend functions in Java form that complete through
 * the Continuation.
 */
package in.drarotix.dealer.user_details_e_two.data.remote;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import in.drarotix.dealer.commondtos.CommonResponseModel;
import in.drarotix.dealer.user_details_e_two.data.dtos.MultifeatureOperationModel;

import java.util.Map;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;

public interface UserDetailE2Api {

    @POST("users/updateUserPolicy")
    public Object updateUserPolicyApi(
            @Body JsonObject data,
            Continuation<? super Response<CommonResponseModel>> cont
    );


    /**
     * Each map entry is sent as one form-encoded field; Retrofit rejects a null key or value with
     * IllegalArgumentException.
     */
    @FormUrlEncoded
    @POST("users/MultiFeatureOperation")
    Object multifeatureOperation(@FieldMap Map<String, String> fields, Continuation<? super Response<MultifeatureOperationModel>> cont);



}
