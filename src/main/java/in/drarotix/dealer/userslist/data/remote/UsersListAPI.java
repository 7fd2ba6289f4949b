/*
 * Retrofit endpoints for a dealer's user list and the lock, unlock and remove actions on single
 * users, in a plain and an enterprise form, plus a bulk lock or unlock. Each one is a suspend
 * function in Java form that posts a JsonObject body. The single-user calls put the user id in the
 * path and a device id in the query.
 */
package in.drarotix.dealer.userslist.data.remote;

import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import in.drarotix.dealer.commondtos.CommonResponseModel;
import in.drarotix.dealer.dashboard.data.dtos.ActivatedUserModel;
import in.drarotix.dealer.userslist.data.dtos.BulkLockUnlockModel;

import kotlin.coroutines.Continuation;

import com.google.gson.JsonObject;

/* Interface for service call*/
public interface UsersListAPI {

    /**
     * The list is posted as a JSON body and parsed into ActivatedUserModel, the same type the
     * dashboard's EMI due alert returns.
     */
    @POST("dealers/usersV3")
    public Object userListV3(
            @Body JsonObject data,
            Continuation<? super Response<ActivatedUserModel>> cont
    );


    /**
     * A null deviceID leaves the query parameter out; the user id is required because it fills the
     * path.
     */
    @POST("users/un-lock/{userId}")
    public Object unlockUser(@Path("userId") String userId, @Body JsonObject data, @Query("deviceid") String deviceID,
                             Continuation<? super Response<CommonResponseModel>> cont);


    /**
     * Only lock takes an extra message query parameter; with message "m" and deviceID "d" the URL
     * ends in ?message=m&deviceid=d.
     */
    @POST("users/lock/{userId}")
    public Object lockUser(@Path("userId") String userId, @Body JsonObject data, @Query("message") String message, @Query("deviceid") String deviceID,
                           Continuation<? super Response<CommonResponseModel>> cont);


    @POST("users/remove/{userId}")
    public Object removeApp(@Path("userId") String userId, @Body JsonObject data, @Query("deviceid") String deviceID,
                            Continuation<? super Response<CommonResponseModel>> cont);


    /**
     * The enterprise calls match the plain lock, unlock and remove in every parameter and differ
     * only in their paths.
     */
    @POST("users/enterpriseLock/{userId}")
    public Object enterpriseLockUser(@Path("userId") String userId, @Body JsonObject data, @Query("deviceid") String deviceID,
                                     Continuation<? super Response<CommonResponseModel>> cont);


    @POST("users/enterpriseUnLock/{userId}")
    public Object enterpriseUnlockUser(@Path("userId") String userId, @Body JsonObject data, @Query("deviceid") String deviceID,
                                       Continuation<? super Response<CommonResponseModel>> cont);


    @POST("users/enterpriseRemove/{userId}")
    public Object enterpriseRemoveApp(@Path("userId") String userId, @Body JsonObject data, @Query("deviceid") String deviceID,
                                      Continuation<? super Response<CommonResponseModel>> cont);


    /**
     * No user id here: the affected users travel in the body, and lockType picks the action
     * through the query string.
     */
    @POST("users/bulkLockUnlock")
    public Object bulkLockUnlock(@Body JsonObject data, @Query("lockType") String lockType,
                                 Continuation<? super Response<BulkLockUnlockModel>> cont);
}
