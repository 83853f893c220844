/*
 * Every request address is built by url, which joins getBaseUrl with one of the relative paths
 * here. The paths must not start with "/", since the base already ends in one. The two mutable
 * statics are shared with ServerApi: cachedUserInfo supplies the userId of requests, and stepCount
 * supplies the step field of location uploads.
 */
package com.bribeza.aiwalk.api;

import com.bribeza.aiwalk.entity.LoginResponse;

/**
 * The server's addresses, all under one base address, and the values requests share. The base is
 * the code's server unless the system property iwalk.server names another, for example
 * -Diwalk.server=http://127.0.0.1:8060/iwalk/ for the stand-in server.
 */
public class ApiUrls {

    public static final String SERVER_PROPERTY = "iwalk.server";
    public static final String DEFAULT_BASE_URL = "http://203.0.113.10:8060/iwalk/";

    public static final String SEND_REGISTER_CODE = "sms/register";
    public static final String SEND_RESET_CODE = "sms/reset";
    public static final String REGISTER = "user/register";
    public static final String LOGIN = "user/login";
    public static final String THIRD_PARTY_LOGIN = "user/thirdlogin";
    public static final String FORGOT_PASSWORD = "user/forgetpwd";
    public static final String MODIFY_PHONE = "user/modifyphone";
    public static final String USER_INFO = "user/getuserinfo";
    public static final String USER_MODIFY = "user/modify";
    public static final String FRIEND = "user/friend";
    public static final String FRIEND_LIST = "user/friend/list";
    public static final String FRIEND_HISTORY = "user/friend/history";
    public static final String BODY_INFO = "user/body";
    public static final String BODY_MODIFY = "user/body/modify";
    public static final String UPLOAD_LOGO = "upload/batch/logo";
    public static final String UPLOAD_LOCATION = "sport/location";
    public static final String SPORT_LIST = "sport/list";
    public static final String RANKING_NEAR = "ranking/near";
    public static final String RANKING_FRIEND = "ranking/friend";
    public static final String FEEDBACK = "feedback/add";

    /** The signed-in user, set at login and from the saved login at launch. */
    public static LoginResponse cachedUserInfo;

    /** The latest step count, sent with each location upload. */
    public static int stepCount;

    /** The base address, ending in "/". */
    public static String getBaseUrl() {
        // The property is read on every call, so setting it at runtime redirects all later
        // requests.
        String base = System.getProperty(SERVER_PROPERTY, DEFAULT_BASE_URL);
        // A base ending in "iwalk" becomes "iwalk/", so url(LOGIN) ends in "iwalk/user/login" and
        // not "iwalkuser/login".
        return base.endsWith("/") ? base : base + "/";
    }

    /** The full address of one of the paths above. */
    public static String url(String path) {
        return getBaseUrl() + path;
    }
}
