/*
 * Turns each server call into a fire-and-forget request: a public method names the endpoint and
 * lists its form fields as name-value pairs, post or signIn appends the stored session pair, and
 * send queues the work on a shared pool. On the worker, exchange builds the URL-encoded form,
 * performs the HTTP call and parses the body as a JSON object. send then checks its error key and
 * either reports the code or converts the object with Gson into the requested type. The single
 * instance holds state every call reads: the mode, the debug host, and the UserID and SessionID
 * that a successful login or ThirdLogin writes.
 */
package com.libhttp.http;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.libhttp.entity.AppUpdateResult;
import com.libhttp.entity.DeviceBindMasterResult;
import com.libhttp.entity.DeviceBindedStatusResult;
import com.libhttp.entity.DeviceSync;
import com.libhttp.entity.DeviceVersionUpdateInfoResult;
import com.libhttp.entity.FeedbackInfoResult;
import com.libhttp.entity.GetAdvertiseInfoResult;
import com.libhttp.entity.GetCountryCodeListResult;
import com.libhttp.entity.GetDevicePwdResult;
import com.libhttp.entity.GetGuestListResult;
import com.libhttp.entity.GetInviteCodeResult;
import com.libhttp.entity.GetSharedDeviceInfoResult;
import com.libhttp.entity.GetVisitorInformationResult;
import com.libhttp.entity.HttpMode;
import com.libhttp.entity.HttpResult;
import com.libhttp.entity.LoadDeviceResult;
import com.libhttp.entity.LockDeviceBindMasterResult;
import com.libhttp.entity.ModifyPermissionResult;
import com.libhttp.entity.OptionDeviceResult;
import com.libhttp.entity.UpdateDevicePwdResult;
import com.libhttp.entity.UploadPictureResult;
import com.libhttp.entity.VasBaseResult;
import com.libhttp.entity.VasCloudAlarmResult;
import com.libhttp.entity.VasDevicePermissionListResult;
import com.libhttp.entity.VasPermissionResult;
import com.libhttp.entity.VasPlayBackListResult;
import com.libhttp.entity.VasPlaybackableResult;
import com.libhttp.entity.WXAccessAndRefreshToken;
import com.libhttp.entity.WeChatInfo;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends each request as one HTTP POST of form fields to the host + the method's name (the WeChat
 * calls as GETs), on a worker thread, and hands the JSON answer to the listener. Methods whose
 * listener has no type deliver the answer as a JsonObject.
 */
public class HttpMethods {

    /**
     * Used only in RELEASE mode; weChat appends paths such as sns/userinfo to it.
     */
    private static final String WECHAT_HOST = "https://api.weixin.qq.com/";

    /** Daemon threads, so that pending requests never keep the JVM alive. */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            // The cached pool starts a new thread whenever none is idle, so simultaneous calls
            // each run on their own worker, all named HttpMethods.
            Thread thread = new Thread(runnable, "HttpMethods");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and class
     * initialization by the JVM makes that happen once even with concurrent first calls.
     */
    private static class HttpMethodsHolder {
        private static final HttpMethods INSTANCE = new HttpMethods();
    }

    /**
     * Shared by all workers; Gson instances are thread-safe, so concurrent fromJson calls need no
     * lock.
     */
    private final Gson gson = new Gson();
    /**
     * These fields are volatile because they are set and read on different threads: the session is
     * written on a worker in send and read in withSession by whichever thread makes the next call.
     */
    private volatile HttpMode httpMode = HttpMode.RELEASE;
    private volatile String debugHost;
    /** The session of the last login, sent with every request until exit_application. */
    private volatile String UserID;
    private volatile String SessionID;

    /**
     * Private so that the getInstance object is the only one, and all requests share its mode and
     * session.
     */
    private HttpMethods() {
    }

    /**
     * Returns the same object on every call, so mode changes and the session affect every user of
     * getInstance.
     */
    public static final HttpMethods getInstance() {
        return HttpMethodsHolder.INSTANCE;
    }

    public HttpMode getHttpMode() {
        return httpMode;
    }

    /**
     * Leaves debugHost as it was; host() ignores it while the mode is RELEASE.
     */
    public void closeDebugMode() {
        httpMode = HttpMode.RELEASE;
    }

    public void openDebugMode(String testHost) {
        // debugHost is written before the volatile httpMode, so a thread that reads the new mode
        // in host() is guaranteed to see the new host too.
        debugHost = testHost;
        httpMode = HttpMode.DEBUG;
    }

    public void openAddedServerDebugMode(String addServerHost) {
        debugHost = addServerHost;
        // Routes exactly like DEBUG inside this class, since host() and weChat only test for
        // RELEASE; the distinct mode is visible through getHttpMode.
        httpMode = HttpMode.ADDED_SERVER_DEBUG;
    }

    private String host() {
        // Evaluated on the caller's thread before queuing, so a mode switch after a call does not
        // redirect that call.
        return httpMode == HttpMode.RELEASE ? HttpRegistrant.getInstance().getHost() : debugHost;
    }

    /**
     * Posts the name-value pairs in fields, with the session, to the host + name.
     */
    private void post(String name, Type type, SubscriberListener listener, Object... fields) {
        // withSession and host() run at call time, so the request keeps the session and host that
        // were current when the method was called.
        send("POST", host() + name, null, type, listener, false, withSession(fields));
    }

    /**
     * Posts like post, and keeps the session of a successful answer.
     */
    private void signIn(String name, SubscriberListener listener, Object... fields) {
        // Always parses into JsonObject, and passes login=true so that send copies the session out
        // of a successful answer.
        send("POST", host() + name, null, JsonObject.class, listener, true, withSession(fields));
    }

    private Object[] withSession(Object[] fields) {
        // copyOf pads with four nulls that are then filled; e.g. {"a","1"} becomes
        // {"a","1","UserID",u,"SessionID",s}. The count stays even, which the pairwise loop in
        // exchange needs.
        Object[] all = Arrays.copyOf(fields, fields.length + 4);
        all[fields.length] = "UserID";
        // These are snapshots of the current values; a null session, before login or after
        // exit_application, makes exchange drop both pairs.
        all[fields.length + 1] = UserID;
        all[fields.length + 2] = "SessionID";
        all[fields.length + 3] = SessionID;
        return all;
    }

    /**
     * WeChat's public API: a GET with query parameters, without the session, whose answer
     * carries its code as errcode. The debug modes send it to their host instead.
     */
    private void weChat(String path, Type type, SubscriberListener listener, Object... fields) {
        // No withSession here, so the session never goes to WeChat; in the debug modes the path is
        // appended to debugHost instead.
        send("GET", (httpMode == HttpMode.RELEASE ? WECHAT_HOST : host()) + path, null, type, listener, false, fields);
    }

    /**
     * Runs the request on a worker thread. A null value leaves its field out; a File value is
     * sent as its bytes in Base64. login keeps the UserID and SessionID of a successful answer.
     */
    private void send(final String method, final String url, final String bearer, final Type type,
                      final SubscriberListener listener, final boolean login, final Object[] fields) {
        // Each call is one queued task and tasks run concurrently, so two calls can finish and
        // notify their listeners in either order.
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Only one of these is used at the end: code for a server error, result for
                // success.
                String code = null;
                Object result = null;
                try {
                    JsonObject answer = exchange(method, url, bearer, fields);
                    // WeChat GETs report errors as errcode, the host's POSTs as error_code; a
                    // missing key counts as success, while a JSON null value makes getAsString
                    // throw and ends in onError(null, e).
                    JsonElement error = answer.get("GET".equals(method) ? "errcode" : "error_code");
                    // Compares text, so both the string "0" and the number 0 pass; e.g. error_code
                    // "7" skips parsing and leads to onError("7", null).
                    if (error != null && !"0".equals(error.getAsString())) {
                        code = error.getAsString();
                    } else {
                        // Gson maps JSON keys onto the fields of type and ignores unknown keys;
                        // with JsonObject.class the parsed answer is delivered as it is.
                        result = gson.fromJson(answer, type);
                        if (login) {
                            // A key missing from a successful answer sets that field to null, so
                            // an older session is not kept.
                            UserID = answer.has("UserID") ? answer.get("UserID").getAsString() : null;
                            SessionID = answer.has("SessionID") ? answer.get("SessionID").getAsString() : null;
                        }
                    }
                } catch (Exception e) {
                    listener.onError(null, e);
                    return;
                }
                // The listener runs on the worker thread and outside the try, so an exception it
                // throws is not caught and turned into a second callback.
                if (code != null) {
                    listener.onError(code, null);
                } else {
                    listener.onNext(result);
                }
            }
        });
    }

    private JsonObject exchange(String method, String url, String bearer, Object[] fields) throws IOException {
        // Builds name=value pairs joined by '&', both URL-encoded as UTF-8; e.g. {"a","x
        // y","b",null,"c",3} yields a=x+y&c=3.
        StringBuilder form = new StringBuilder();
        // Steps two at a time: fields[i] is a name and fields[i+1] its value; an odd count throws
        // on the last name, which send reports through onError.
        for (int i = 0; i < fields.length; i += 2) {
            Object value = fields[i + 1];
            // Dropping null values keeps optional fields and an absent session out of the form,
            // instead of sending the text "null".
            if (value == null) {
                continue;
            }
            if (value instanceof File) {
                // The whole file is read into memory, and Base64 grows it by a third: a 3000-byte
                // picture becomes 4000 characters, before URL-encoding expands '+', '/' and '='
                // further.
                value = Base64.getEncoder().encodeToString(Files.readAllBytes(((File) value).toPath()));
            }
            // Names must be Strings or the cast throws; other values go through String.valueOf, so
            // an int requestCount of 20 is sent as "20".
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode((String) fields[i], "UTF-8"))
                    .append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
        }
        boolean get = "GET".equals(method);
        // GET carries the form as the query string and sends no body; POST keeps the URL as given.
        HttpURLConnection connection = (HttpURLConnection) new URL(get ? url + "?" + form : url).openConnection();
        try {
            connection.setRequestMethod(method);
            // Only uploadLocation passes a bearer; post, signIn and weChat always pass null, so
            // their requests send no Authorization header.
            if (bearer != null) {
                connection.setRequestProperty("Authorization", "Bearer " + bearer);
            }
            if (!get) {
                // setDoOutput must be set before getOutputStream is called; the body is the same
                // form, encoded as UTF-8 bytes.
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                OutputStream out = connection.getOutputStream();
                out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            // Any status other than 200, including other 2xx codes, counts as a failure and ends
            // in onError(null, e) without reading the body.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " from " + url);
            }
            Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
            try {
                // getAsJsonObject throws if the body is a JSON array or primitive, so every
                // exchange that returns hands back an object.
                return JsonParser.parseReader(reader).getAsJsonObject();
            } finally {
                reader.close();
            }
        } finally {
            // Runs on success and on failure, after the reader has been closed.
            connection.disconnect();
        }
    }

    /**************************************账号************************************************/

    public void login(String userName, String password, SubscriberListener listener) {
        // Goes through signIn, so on success the answer's UserID and SessionID replace the stored
        // session; this request itself still carries the old session values.
        signIn("login", listener, "userName", userName, "password", password);
    }

    /**
     * Throws on the caller's thread before anything is queued: NullPointerException for a null
     * UserPwd, or a declared exception if UTF-8 or MD5 is unavailable.
     */
    public void ThirdLogin(String option, String UnionID, String User, String UserPwd, String StoreID, String ThirdType, String NickName, SubscriberListener listener) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        StringBuilder md5 = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(UserPwd.getBytes("UTF-8"))) {
            // %02x keeps leading zeros and prints negative bytes unsigned, so each of the 16
            // digest bytes becomes two lowercase hex digits, 32 in all; e.g. 10 gives "0a" and -1
            // gives "ff".
            md5.append(String.format("%02x", b));
        }
        // Only the hex digest is sent as UserPwd; the password as passed in is not put in the
        // form.
        signIn("ThirdLogin", listener, "option", option, "UnionID", UnionID, "User", User, "UserPwd", md5.toString(),
                "StoreID", StoreID, "ThirdType", ThirdType, "NickName", NickName);
    }

    public void exit_application(SubscriberListener listener) {
        post("exit_application", JsonObject.class, listener);
        // Cleared after post has queued the request: withSession already copied the values, so the
        // exit request still sends them, while every later call goes out without a session,
        // whatever the server answers.
        UserID = null;
        SessionID = null;
    }

    public void getAccountInfo(SubscriberListener listener) {
        post("getAccountInfo", JsonObject.class, listener);
    }

    /**
     * All three passwords go out as given; no comparison of newPwd and rePwd happens here.
     */
    public void modifyLoginPassword(String oldPwd, String newPwd, String rePwd, SubscriberListener listener) {
        post("modifyLoginPassword", JsonObject.class, listener, "oldPwd", oldPwd, "newPwd", newPwd, "rePwd", rePwd);
    }

    public void setAccountInfo(String phone, String email, String countryCode, String password, String flag, String phoneCheckCode, String IsValidMail, String MailCode, SubscriberListener listener) {
        // Any null argument is left out of the form, so only the non-null items reach the server.
        post("setAccountInfo", JsonObject.class, listener, "phone", phone, "email", email, "countryCode", countryCode,
                "password", password, "flag", flag, "phoneCheckCode", phoneCheckCode, "IsValidMail", IsValidMail, "MailCode", MailCode);
    }

    public void getPhoneCode(String CountryCode, String PhoneNO, SubscriberListener listener) {
        post("getPhoneCode", JsonObject.class, listener, "CountryCode", CountryCode, "PhoneNO", PhoneNO);
    }

    public void getAccountExist(String account, SubscriberListener listener) {
        post("getAccountExist", JsonObject.class, listener, "account", account);
    }

    public void verifyPhoneCode(String CountryCode, String PhoneNO, String VerifyCode, SubscriberListener listener) {
        post("verifyPhoneCode", JsonObject.class, listener, "CountryCode", CountryCode, "PhoneNO", PhoneNO, "VerifyCode", VerifyCode);
    }

    public void register(String VersionFlag, String Email, String CountryCode, String PhoneNO, String password, String rePassword, String VerifyCode, String IgnoreSafeWarning, String IsValidMail, String MailCode, SubscriberListener listener) {
        // Sends the session pair too, though before any login both values are null and dropped.
        post("register", JsonObject.class, listener, "VersionFlag", VersionFlag, "Email", Email, "CountryCode", CountryCode,
                "PhoneNO", PhoneNO, "password", password, "rePassword", rePassword, "VerifyCode", VerifyCode,
                "IgnoreSafeWarning", IgnoreSafeWarning, "IsValidMail", IsValidMail, "MailCode", MailCode);
    }

    public void sendEmail(String email, SubscriberListener listener) {
        post("sendEmail", JsonObject.class, listener, "email", email);
    }

    public void resetPwd(String ID, String VKey, String NewPwd, String ReNewPwd, SubscriberListener listener) {
        post("resetPwd", JsonObject.class, listener, "ID", ID, "VKey", VKey, "NewPwd", NewPwd, "ReNewPwd", ReNewPwd);
    }

    public void getAccountByPhoneNO(String CountryCode, String PhoneNO, SubscriberListener listener) {
        post("getAccountByPhoneNO", JsonObject.class, listener, "CountryCode", CountryCode, "PhoneNO", PhoneNO);
    }

    public void getCheckPhoneVKey(String ID, String VKey, String CountryCode, String PhoneNO, String PhoneVerifyCode, SubscriberListener listener) {
        post("getCheckPhoneVKey", JsonObject.class, listener, "ID", ID, "VKey", VKey, "CountryCode", CountryCode,
                "PhoneNO", PhoneNO, "PhoneVerifyCode", PhoneVerifyCode);
    }

    public void initPassword(String password, SubscriberListener<HttpResult> listener) {
        // Typed with HttpResult, so onNext only ever sees error_code null or "0"; any other code
        // goes to onError instead.
        post("initPassword", HttpResult.class, listener, "password", password);
    }

    public void bindPhoneAndInitPwd(String countryCode, String phoneNO, String pwd, String validCode, SubscriberListener<HttpResult> listener) {
        post("bindPhoneAndInitPwd", HttpResult.class, listener, "countryCode", countryCode, "phoneNO", phoneNO, "pwd", pwd, "validCode", validCode);
    }

    public void bindEmailAndInitPwd(String email, String pwd, String validCode, SubscriberListener<HttpResult> listener) {
        post("bindEmailAndInitPwd", HttpResult.class, listener, "email", email, "pwd", pwd, "validCode", validCode);
    }

    public void modifyUserNickname(String nickName, SubscriberListener<HttpResult> listener) {
        post("modifyUserNickname", HttpResult.class, listener, "nickName", nickName);
    }

    public void sendEmailVercode(String email, String sendType, SubscriberListener<HttpResult> listener) {
        post("sendEmailVercode", HttpResult.class, listener, "email", email, "sendType", sendType);
    }

    public void checkEmailVerCode(String userPwd, String email, String vercode, SubscriberListener<HttpResult> listener) {
        post("checkEmailVerCode", HttpResult.class, listener, "userPwd", userPwd, "email", email, "vercode", vercode);
    }

    public void getCountryCodeList(SubscriberListener<GetCountryCodeListResult> listener) {
        // Sends no fields of its own, only the session pair when one is stored.
        post("getCountryCodeList", GetCountryCodeListResult.class, listener);
    }

    /**************************************微信************************************************/

    public void getWXAccessToken(String code, String appid, String secret, String grant_type, SubscriberListener<WXAccessAndRefreshToken> listener) {
        // appid, secret, code and grant_type become query parameters; the answer's errcode, not
        // error_code, decides between onError and onNext.
        weChat("sns/oauth2/access_token", WXAccessAndRefreshToken.class, listener, "appid", appid, "secret", secret, "code", code, "grant_type", grant_type);
    }

    public void refreshWXToken(String appid, String refresh_token, String grant_type, SubscriberListener<WXAccessAndRefreshToken> listener) {
        weChat("sns/oauth2/refresh_token", WXAccessAndRefreshToken.class, listener, "appid", appid, "grant_type", grant_type, "refresh_token", refresh_token);
    }

    public void getWeChatUserInfo(String access_token, String openid, SubscriberListener<WeChatInfo> listener) {
        // Gson keeps only openid, nickname, headimgurl and unionid from the answer and ignores its
        // other keys.
        weChat("sns/userinfo", WeChatInfo.class, listener, "access_token", access_token, "openid", openid);
    }

    /**************************************设备************************************************/

    public void getDeviceList(String phone, SubscriberListener listener) {
        post("getDeviceList", JsonObject.class, listener, "phone", phone);
    }

    public void getBindDeviceAccountList(String phone, String deviceId, SubscriberListener listener) {
        post("getBindDeviceAccountList", JsonObject.class, listener, "phone", phone, "deviceId", deviceId);
    }

    public void setBindDeviceAccount(String phone, String deviceId, String account, String flag, String name, SubscriberListener listener) {
        post("setBindDeviceAccount", JsonObject.class, listener, "phone", phone, "deviceId", deviceId, "account", account, "flag", flag, "name", name);
    }

    public void modifyNikeName(String phone, String deviceId, String name, SubscriberListener listener) {
        post("modifyNikeName", JsonObject.class, listener, "phone", phone, "deviceId", deviceId, "name", name);
    }

    public void deleteBindDeviceAccount(String phone, String deviceId, String account, SubscriberListener listener) {
        post("deleteBindDeviceAccount", JsonObject.class, listener, "phone", phone, "deviceId", deviceId, "account", account);
    }

    public void loadDeviceInfo(String preDeviceID, int requestCount, int myUpgradeFlag, String upgList, SubscriberListener<LoadDeviceResult> listener) {
        // The two ints are sent as decimal text, e.g. requestCount 20 and myUpgradeFlag 0 give
        // requestCount=20&myUpgradeFlag=0; a null preDeviceID or upgList is left out.
        post("loadDeviceInfo", LoadDeviceResult.class, listener, "preDeviceID", preDeviceID, "requestCount", requestCount,
                "myUpgradeFlag", myUpgradeFlag, "upgList", upgList);
    }

    public void addDevice(DeviceSync device, SubscriberListener<OptionDeviceResult> listener) {
        // The device travels as one form field holding its Gson JSON, keyed DeviceID, DeviceName,
        // DevicePassword and ModifyTime; Gson omits a null field from that JSON.
        post("addDevice", OptionDeviceResult.class, listener, "DeviceSync", gson.toJson(device));
    }

    public void modifyDevice(DeviceSync device, SubscriberListener<OptionDeviceResult> listener) {
        // Same encoding as addDevice; only the endpoint differs.
        post("modifyDevice", OptionDeviceResult.class, listener, "DeviceSync", gson.toJson(device));
    }

    public void deleteDevice(String deviceId, String modifyTime, SubscriberListener<OptionDeviceResult> listener) {
        post("deleteDevice", OptionDeviceResult.class, listener, "deviceId", deviceId, "modifyTime", modifyTime);
    }

    public void lockDeviceBindMaster(String deviceId, SubscriberListener<LockDeviceBindMasterResult> listener) {
        post("lockDeviceBindMaster", LockDeviceBindMasterResult.class, listener, "deviceId", deviceId);
    }

    public void deviceBindMaster(MasterDeviceSync device, long KeyID, int IsSupport, SubscriberListener<DeviceBindMasterResult> listener) {
        // Serializes what getDeviceSync returns, not the MasterDeviceSync itself; a null device
        // throws NullPointerException on the caller's thread before queuing, and the long KeyID is
        // sent as decimal text.
        post("deviceBindMaster", DeviceBindMasterResult.class, listener, "DeviceSync", gson.toJson(device.getDeviceSync()),
                "KeyID", KeyID, "IsSupport", IsSupport);
    }

    public void updateDevicePwd(MasterDeviceSync device, long KeyID, int IsSupport, SubscriberListener<UpdateDevicePwdResult> listener) {
        post("updateDevicePwd", UpdateDevicePwdResult.class, listener, "DeviceSync", gson.toJson(device.getDeviceSync()),
                "KeyID", KeyID, "IsSupport", IsSupport);
    }

    public void getDeviceBindedStatus(String deviceId, SubscriberListener<DeviceBindedStatusResult> listener) {
        post("getDeviceBindedStatus", DeviceBindedStatusResult.class, listener, "deviceId", deviceId);
    }

    public void getDevicePwd(String deviceId, SubscriberListener<GetDevicePwdResult> listener) {
        post("getDevicePwd", GetDevicePwdResult.class, listener, "deviceId", deviceId);
    }

    public void openDeviceAuthorityManagement(int DeviceID, SubscriberListener<HttpResult> listener) {
        // DeviceID is an int here, sent as decimal text, unlike the String DeviceID of other
        // calls.
        post("openDeviceAuthorityManagement", HttpResult.class, listener, "DeviceID", DeviceID);
    }

    public void deleteMasterInfo(String deviceId, String packageOption, SubscriberListener<HttpResult> listener) {
        post("deleteMasterInfo", HttpResult.class, listener, "deviceId", deviceId, "packageOption", packageOption);
    }

    public void cacheNetwork(String DeviceID, String WifiInfo, SubscriberListener<HttpResult> listener) {
        post("cacheNetwork", HttpResult.class, listener, "DeviceID", DeviceID, "WifiInfo", WifiInfo);
    }

    public void getDeviceVersionUpdateInfo(String versionInfo, SubscriberListener<DeviceVersionUpdateInfoResult> listener) {
        post("getDeviceVersionUpdateInfo", DeviceVersionUpdateInfoResult.class, listener, "versionInfo", versionInfo);
    }

    /**************************************分享************************************************/

    public void getInviteCode(String deviceId, String permission, SubscriberListener<GetInviteCodeResult> listener) {
        post("getInviteCode", GetInviteCodeResult.class, listener, "deviceId", deviceId, "permission", permission);
    }

    public void getInviteCodeByMode(String deviceId, String permission, String mode, SubscriberListener<GetInviteCodeResult> listener) {
        post("getInviteCodeByMode", GetInviteCodeResult.class, listener, "deviceId", deviceId, "permission", permission, "mode", mode);
    }

    public void shareByPhoneOrEmail(String deviceId, String permission, String GuestID, String GuestRemark, String AppendMsg, String mode, SubscriberListener<GetInviteCodeResult> listener) {
        post("shareByPhoneOrEmail", GetInviteCodeResult.class, listener, "deviceId", deviceId, "permission", permission,
                "GuestID", GuestID, "GuestRemark", GuestRemark, "AppendMsg", AppendMsg, "mode", mode);
    }

    public void getSharedDeviceInfo(String inviteCode, String ModifyTime, SubscriberListener<GetSharedDeviceInfoResult> listener) {
        post("getSharedDeviceInfo", GetSharedDeviceInfoResult.class, listener, "inviteCode", inviteCode, "ModifyTime", ModifyTime);
    }

    public void getGuestList(String deviceId, SubscriberListener<GetGuestListResult> listener) {
        post("getGuestList", GetGuestListResult.class, listener, "deviceId", deviceId);
    }

    public void deleteGuestInfo(String deviceId, String guestID, SubscriberListener<HttpResult> listener) {
        post("deleteGuestInfo", HttpResult.class, listener, "deviceId", deviceId, "guestID", guestID);
    }

    public void modifyPermission(String DeviceID, String userID, String Permission, SubscriberListener<ModifyPermissionResult> listener) {
        post("modifyPermission", ModifyPermissionResult.class, listener, "DeviceID", DeviceID, "userID", userID, "Permission", Permission);
    }

    public void getVisitorInformation(String DeviceID, String GuestAccount, SubscriberListener<GetVisitorInformationResult> listener) {
        post("getVisitorInformation", GetVisitorInformationResult.class, listener, "DeviceID", DeviceID, "GuestAccount", GuestAccount);
    }

    public void modifyVisitorRemarkName(String DeviceID, String GuestID, String RemarkName, SubscriberListener<HttpResult> listener) {
        post("modifyVisitorRemarkName", HttpResult.class, listener, "DeviceID", DeviceID, "GuestID", GuestID, "RemarkName", RemarkName);
    }

    /**************************************消息************************************************/

    public void getAlarmRecordList(String index, int pageSize, int option, SubscriberListener listener) {
        post("getAlarmRecordList", JsonObject.class, listener, "index", index, "pageSize", pageSize, "option", option);
    }

    public void getAlarmMessage(int pageSize, int option, SubscriberListener listener) {
        post("getAlarmMessage", JsonObject.class, listener, "pageSize", pageSize, "option", option);
    }

    public void getSystemMessage(String SellerID, int PageSize, int Option, SubscriberListener listener) {
        post("getSystemMessage", JsonObject.class, listener, "SellerID", SellerID, "PageSize", PageSize, "Option", Option);
    }

    public void getSystemMessageByMsgId(String SellerID, String MsgIndex, int PageSize, int Option, SubscriberListener listener) {
        post("getSystemMessageByMsgId", JsonObject.class, listener, "SellerID", SellerID, "MsgIndex", MsgIndex,
                "PageSize", PageSize, "Option", Option);
    }

    public void cancelReceivePush(String DeviceID, SubscriberListener<HttpResult> listener) {
        post("cancelReceivePush", HttpResult.class, listener, "DeviceID", DeviceID);
    }

    /**************************************商家与app************************************************/

    public void getLogoStartInfo(String SellerID, SubscriberListener listener) {
        post("getLogoStartInfo", JsonObject.class, listener, "SellerID", SellerID);
    }

    public void getMallUrl(String SellerID, SubscriberListener listener) {
        post("getMallUrl", JsonObject.class, listener, "SellerID", SellerID);
    }

    public void setStoreId(String SellerID, SubscriberListener listener) {
        post("setStoreId", JsonObject.class, listener, "SellerID", SellerID);
    }

    public void appUpdate(SubscriberListener<AppUpdateResult> listener) {
        post("appUpdate", AppUpdateResult.class, listener);
    }

    public void getAdvertiseInfo(SubscriberListener<GetAdvertiseInfoResult> listener) {
        post("getAdvertiseInfo", GetAdvertiseInfoResult.class, listener);
    }

    /**************************************反馈与上传************************************************/

    /**
     * Reads the local file at fileUrl on the worker thread; a file that can't be read ends in
     * onError.
     */
    public void uploadImage(String fileUrl, SubscriberListener<UploadPictureResult> listener) {
        // new File runs on the caller's thread and throws NullPointerException for a null fileUrl;
        // the bytes are read later in exchange.
        post("uploadImage", UploadPictureResult.class, listener, "Picture", new File(fileUrl));
    }

    public void addFeedback(String ftel, String msg, String furl, String ftype, String fappversion, String fappuserid, String fteltype, SubscriberListener<FeedbackInfoResult> listener) {
        post("addFeedback", FeedbackInfoResult.class, listener, "ftel", ftel, "msg", msg, "furl", furl, "ftype", ftype,
                "fappversion", fappversion, "fappuserid", fappuserid, "fteltype", fteltype);
    }

    /**
     * @param PositionInfo JWT location info, sent as the header "Authorization: Bearer PositionInfo"
     */
    public void uploadLocation(String PositionInfo, SubscriberListener<HttpResult> listener) {
        // Calls send directly because post always passes a null bearer; withSession on an empty
        // array yields only the session pair, so the form holds at most UserID and SessionID.
        send("POST", host() + "uploadLocation", PositionInfo, HttpResult.class, listener, false, withSession(new Object[0]));
    }

    /**************************************推送************************************************/

    public void bindALiPush(String device_id, String fuserid, String isDebug, SubscriberListener<HttpResult> listener) {
        post("bindALiPush", HttpResult.class, listener, "device_id", device_id, "fuserid", fuserid, "isDebug", isDebug);
    }

    public void unBindALiPush(SubscriberListener<HttpResult> listener) {
        post("unBindALiPush", HttpResult.class, listener);
    }

    public void bindThirdPush(String isInland, String geTuiID, String meiZuID, String aliID, String brand, String xgToken, String xgVip, SubscriberListener<HttpResult> listener) {
        // Any null value is dropped from the form, so only the non-null push values are sent.
        post("bindThirdPush", HttpResult.class, listener, "isInland", isInland, "geTuiID", geTuiID, "meiZuID", meiZuID,
                "aliID", aliID, "brand", brand, "xgToken", xgToken, "xgVip", xgVip);
    }

    /**************************************vas 接口************************************************/

    public void getPermission(String device_id, String type, SubscriberListener<VasBaseResult<VasPermissionResult>> listener) {
        // The anonymous TypeToken keeps the full generic type, so Gson fills data as a
        // VasPermissionResult; the raw VasBaseResult class would leave data as a map.
        post("getPermission", new TypeToken<VasBaseResult<VasPermissionResult>>() {}.getType(), listener, "device_id", device_id, "type", type);
    }

    public void queryAllDeviceVasPermission(String device_id, SubscriberListener<VasBaseResult<VasDevicePermissionListResult>> listener) {
        post("queryAllDeviceVasPermission", new TypeToken<VasBaseResult<VasDevicePermissionListResult>>() {}.getType(), listener, "device_id", device_id);
    }

    public void noteMonitorEvent(String device_id, String notice_type, String message, String n_timestamp, SubscriberListener<HttpResult> listener) {
        post("noteMonitorEvent", HttpResult.class, listener, "device_id", device_id, "notice_type", notice_type,
                "message", message, "n_timestamp", n_timestamp);
    }

    public void loadCloudMsgList(String msgid, String read, SubscriberListener<VasBaseResult<List<VasCloudAlarmResult>>> listener) {
        // data is read as a list of VasCloudAlarmResult; each element also inherits error_code and
        // error, which stay null unless the element has them.
        post("loadCloudMsgList", new TypeToken<VasBaseResult<List<VasCloudAlarmResult>>>() {}.getType(), listener, "msgid", msgid, "read", read);
    }

    public void getCloudMsgDetail(String msgId, SubscriberListener<VasBaseResult<VasCloudAlarmResult>> listener) {
        post("getCloudMsgDetail", new TypeToken<VasBaseResult<VasCloudAlarmResult>>() {}.getType(), listener, "msgId", msgId);
    }

    public void removeCloudMsgById(String msgItem, SubscriberListener<HttpResult> listener) {
        post("removeCloudMsgById", HttpResult.class, listener, "msgItem", msgItem);
    }

    public void clearCloudMsgList(SubscriberListener<HttpResult> listener) {
        post("clearCloudMsgList", HttpResult.class, listener);
    }

    public void getPlaybackList(String device_id, String date, String timezone, SubscriberListener<VasBaseResult<List<VasPlayBackListResult>>> listener) {
        post("getPlaybackList", new TypeToken<VasBaseResult<List<VasPlayBackListResult>>>() {}.getType(), listener,
                "device_id", device_id, "date", date, "timezone", timezone);
    }

    public void queryPlaybackableList(String device_id, String timezone, SubscriberListener<VasBaseResult<List<VasPlaybackableResult>>> listener) {
        post("queryPlaybackableList", new TypeToken<VasBaseResult<List<VasPlaybackableResult>>>() {}.getType(), listener,
                "device_id", device_id, "timezone", timezone);
    }

    public void getPlaybackDownloadUrl(String device_id, String startTime, String endTime, SubscriberListener<VasBaseResult<String>> listener) {
        // data is a plain string here, so getData on the delivered result returns that string
        // directly.
        post("getPlaybackDownloadUrl", new TypeToken<VasBaseResult<String>>() {}.getType(), listener,
                "device_id", device_id, "startTime", startTime, "endTime", endTime);
    }
}
