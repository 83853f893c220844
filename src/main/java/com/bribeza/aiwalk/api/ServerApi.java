/*
 * Wraps each server call as an OkGo request built by post or get. Both resolve the path through
 * ApiUrls.url, tag the request with its path and add the time parameter. get also adds the
 * signed-in user's id, while the posts that need the id add it themselves. The id is read from
 * ApiUrls.cachedUserInfo when a request is built, so calls made before login pass null. Results go
 * to the caller's callback, except uploadLocation, which only logs the answer.
 */
package com.bribeza.aiwalk.api;

import com.blankj.utilcode.util.SPUtils;
import com.bribeza.aiwalk.common.AppState;
import com.bribeza.aiwalk.common.Logger;
import com.bribeza.aiwalk.common.Md5Util;
import com.bribeza.aiwalk.entity.BaseResponse;
import com.bribeza.aiwalk.entity.DataType;
import com.bribeza.aiwalk.entity.LoginResponse;
import com.bribeza.aiwalk.entity.RankingResponse;
import com.bribeza.aiwalk.entity.SportDataResponse;
import com.bribeza.aiwalk.entity.TimeType;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * The calls to the iwalk server. Each request carries the base parameters and, where the server
 * needs to know who asks, the signed-in user's id; passwords are sent as their MD5.
 */
public class ServerApi {

    /**
     * A single shared instance; the class holds no per-instance fields, so every screen can use
     * it.
     */
    private static final ServerApi instance = new ServerApi();

    public static ServerApi getInstance() {
        return instance;
    }

    /** Parameters every request carries: the time it was made. */
    @SuppressWarnings("unchecked")
    public static <V> Map<String, V> createBaseParams() {
        // The unchecked cast lets the caller pick V, but the time is stored as a String, so V must
        // be String or a supertype of it, or reading the value back throws ClassCastException.
        Map<String, V> params = new HashMap<>();
        params.put("time", (V) String.valueOf(System.currentTimeMillis()));
        return params;
    }

    /** The base parameters for an android-async-http request. */
    public static RequestParams createBaseParamsObject() {
        // The same time parameter, for requests made with android-async-http's RequestParams
        // instead of OkGo.
        RequestParams params = new RequestParams();
        params.put("time", String.valueOf(System.currentTimeMillis()));
        return params;
    }

    private static <T> PostRequest<T> post(String path) {
        // The tag is the path, so all requests to one endpoint share a tag and can be found or
        // cancelled together through OkGo.
        return OkGo.<T>post(ApiUrls.url(path)).tag(path)
                .params("time", String.valueOf(System.currentTimeMillis()));
    }

    private static <T> GetRequest<T> get(String path) {
        // Every GET carries userId, so getSportList, the rankings, the friend lists and
        // getBodyInfo need no user parameter of their own.
        return OkGo.<T>get(ApiUrls.url(path)).tag(path)
                .params("time", String.valueOf(System.currentTimeMillis()))
                .params("userId", currentUserId());
    }

    private static String currentUserId() {
        LoginResponse user = ApiUrls.cachedUserInfo;
        // Returns null when nobody is signed in, rather than throwing.
        return user == null ? null : user.getUserId();
    }

    /** Asks for a code to register the phone (or to move the account to it). */
    public void sendRegisterCode(String phone, AbsCallback<BaseResponse> callback) {
        ServerApi.<BaseResponse>post(ApiUrls.SEND_REGISTER_CODE).params("phone", phone).execute(callback);
    }

    /** Registers the phone; after a third-party sign-in the pending open id is bound to it. */
    public void register(String phone, String code, String password, AbsCallback<BaseResponse> callback) {
        // pendingRegister is null for a plain registration, so only a registration that follows an
        // unknown third-party sign-in sends an open id.
        ServerApi.<BaseResponse>post(ApiUrls.REGISTER).params("phone", phone).params("verifyCode", code)
                .params("password", Md5Util.md5(password)).params("openId", AppState.pendingRegister)
                .execute(callback);
    }

    public void login(String phone, String password, AbsCallback<LoginResponse> callback) {
        // Only the MD5 of the password is sent, so the stored credential on the server must be the
        // same hash.
        ServerApi.<LoginResponse>post(ApiUrls.LOGIN).params("phone", phone)
                .params("password", Md5Util.md5(password)).execute(callback);
    }

    /** Signs in with a third-party open id; an unknown id is answered 404 (onError). */
    public void thirdPartyLogin(String openId, AbsCallback<LoginResponse> callback) {
        ServerApi.<LoginResponse>post(ApiUrls.THIRD_PARTY_LOGIN).params("openId", openId).execute(callback);
    }

    /** Asks for a code to reset the password of a registered phone. */
    public void sendResetCode(String phone, AbsCallback<BaseResponse> callback) {
        ServerApi.<BaseResponse>post(ApiUrls.SEND_RESET_CODE).params("phone", phone).execute(callback);
    }

    public void forgotPassword(String phone, String password, String code, AbsCallback<BaseResponse> callback) {
        // The parameter order here is password and then code, unlike register, which takes code
        // before password.
        ServerApi.<BaseResponse>post(ApiUrls.FORGOT_PASSWORD).params("phone", phone)
                .params("password", Md5Util.md5(password)).params("verifyCode", code).execute(callback);
    }

    /** Moves the signed-in account to the phone, proven by the code sent to it. */
    public void modifyPhone(String phone, String code, AbsCallback<BaseResponse> callback) {
        // The account is picked by the current userId, so this needs a signed-in user.
        ServerApi.<BaseResponse>post(ApiUrls.MODIFY_PHONE).params("userId", currentUserId())
                .params("phone", phone).params("verifyCode", code).execute(callback);
    }

    /** Sends the last saved location and the latest step count. */
    public void uploadLocation() {
        // Reads the location last saved under "latitude" and "longitude" in SPUtils' default
        // store, and the step count from ApiUrls.stepCount. Nothing waits for the answer, which
        // LogCallback only logs.
        ServerApi.<String>post(ApiUrls.UPLOAD_LOCATION).params("userId", currentUserId())
                .params("latitude", SPUtils.getInstance().getString("latitude"))
                .params("longitude", SPUtils.getInstance().getString("longitude"))
                .params("step", String.valueOf(ApiUrls.stepCount))
                .execute(new LogCallback());
    }

    public void getSportList(DataType dataType, TimeType timeType, AbsCallback<SportDataResponse> callback) {
        // Both enums are sent as their getIndex numbers, so those indices fix what the server
        // receives.
        ServerApi.<SportDataResponse>get(ApiUrls.SPORT_LIST).params("dataType", String.valueOf(dataType.getIndex()))
                .params("timeType", String.valueOf(timeType.getIndex())).execute(callback);
    }

    /** Users near the signed-in user, by today's steps. */
    public void getNearbyRanking(int pageNum, int pageSize, AbsCallback<RankingResponse> callback) {
        ServerApi.<RankingResponse>get(ApiUrls.RANKING_NEAR).params("pageNum", String.valueOf(pageNum))
                .params("pageSize", String.valueOf(pageSize)).execute(callback);
    }

    /** The signed-in user and friends, by today's steps. */
    public void getFriendRanking(int pageNum, int pageSize, AbsCallback<RankingResponse> callback) {
        ServerApi.<RankingResponse>get(ApiUrls.RANKING_FRIEND).params("pageNum", String.valueOf(pageNum))
                .params("pageSize", String.valueOf(pageSize)).execute(callback);
    }

    /** The friend ranking, 20 to a page, whose phones the contact list is matched against. */
    public void requestRanking(int pageNum, AbsCallback<RankingResponse> callback) {
        // The page size is fixed at 20, matching the friend list and history calls.
        getFriendRanking(pageNum, 20, callback);
    }

    /** Friends and friend requests waiting for an answer (status 1). */
    public void getFriendList(int page, AbsCallback<RankingResponse> callback) {
        ServerApi.<RankingResponse>get(ApiUrls.FRIEND_LIST).params("pageNum", String.valueOf(page))
                .params("pageSize", "20").execute(callback);
    }

    /** Every friend request sent or received, newest first. */
    public void getFriendHistory(int page, String userName, AbsCallback<RankingResponse> callback) {
        // Adds a userName filter on top of the paging used by getFriendList.
        ServerApi.<RankingResponse>get(ApiUrls.FRIEND_HISTORY).params("userName", userName)
                .params("pageNum", String.valueOf(page)).params("pageSize", "20").execute(callback);
    }

    public void getBodyInfo(StringCallback callback) {
        // The answer stays a raw String for the caller to parse.
        ServerApi.<String>get(ApiUrls.BODY_INFO).execute(callback);
    }

    public void modifyBody(String height, String weight, String waist, String shoulder, String bust,
                           StringCallback callback) {
        // All five measurements are sent as the strings given, with no checks or units added here.
        ServerApi.<String>post(ApiUrls.BODY_MODIFY).params("userId", currentUserId()).params("height", height)
                .params("weight", weight).params("waist", waist).params("shoulder", shoulder)
                .params("bust", bust).execute(callback);
    }

    /** Sends a feedback text. */
    public void askQuestion(String content, StringCallback callback) {
        ServerApi.<String>post(ApiUrls.FEEDBACK).params("userId", currentUserId()).params("content", content)
                .execute(callback);
    }

    /** Logs the answer to a request nobody waits for. */
    static class LogCallback extends StringCallback {
        @Override
        public void onSuccess(Response<String> response) {
            // Logged under the ServerApi tag as the status code followed by the body, for example
            // "200 " and then the JSON text.
            Logger.debug(ServerApi.class.getSimpleName(), response.code() + " " + response.body());
        }
    }
}
