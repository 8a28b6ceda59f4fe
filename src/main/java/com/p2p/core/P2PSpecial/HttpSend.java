/*
 * Exposes the SDK's HTTP calls through one singleton with no fields. Each public method takes
 * request values plus a SubscriberListener and passes them to the matching call on the HttpMethods
 * singleton. Every method here returns void except getHttpMode, so request results reach the
 * caller only through the listener. A few methods work on their input before forwarding: the email
 * and WeChat login shortcuts fill in fixed option and type codes, the bind and password-update
 * calls derive a key ID from the numeric device ID, and the version lookup normalises each
 * '|'-separated part. Debug and mode switches forward to the same HttpMethods instance that every
 * other method here uses, so they are not limited to one caller.
 */
package com.p2p.core.P2PSpecial;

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
import com.libhttp.http.HttpMethods;
import com.libhttp.http.HttpRegistrant;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.utils.MyUtils;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

/**
 * 该类为sdk提供了http请求的调用方法
 */

public class HttpSend {

    /**
     * The holder class defers creating the single instance until getInstance first reads it. The
     * JVM runs class initialisation once and under a lock, so concurrent first calls still share
     * one instance without explicit synchronisation.
     */
    private static class HttpSendHolder {
        private static final HttpSend INSTANCE = new HttpSend();
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private HttpSend() {
    }

    /**
     * Returns the same object on every call. The class has no fields, so sharing it across threads
     * needs no coordination.
     */
    public static final HttpSend getInstance() {
        return HttpSendHolder.INSTANCE;
    }

    /**
     * 登录接口(通过账号)
     * @param userName 邮箱或者手机号
     * @param password 密码
     * @param subscriberListener 回调接口
     */
    public void login(String userName, String password, SubscriberListener subscriberListener) {
        // Credentials are passed through as given. Nothing here hashes, trims or checks them, so
        // empty or null values reach HttpMethods unchanged.
        HttpMethods.getInstance().login(userName, password, subscriberListener);
    }

    /**
     * 该接口返回登录用户信息
     */

    public void getAccountInfo(SubscriberListener subscriberListener){
        HttpMethods.getInstance().getAccountInfo(subscriberListener);
    }

    public void getDeviceList(String phone, SubscriberListener subscriberListener){
        HttpMethods.getInstance().getDeviceList(phone,subscriberListener);
    }

    public void getBindDeviceAccountList(String phone, String deviceId, SubscriberListener subscriberListener){
        HttpMethods.getInstance().getBindDeviceAccountList(phone,deviceId,subscriberListener);
    }

    /**
     * index is a string cursor, while pageSize and option are ints. All three are forwarded
     * without range checks, so zero or negative page sizes go out as given.
     */
    public void getAlarmRecordList(String index, int pageSize, int option, SubscriberListener subscriberListener){
        HttpMethods.getInstance().getAlarmRecordList(index,pageSize,option,subscriberListener);
    }

    /**
     * @param oldPwd             旧密码
     * @param newPwd             新密码
     * @param rePwd              确认密码
     * @param subscriberListener
     */
    public void modifyLoginPassword(String oldPwd, String newPwd, String rePwd, SubscriberListener subscriberListener) {
        // rePwd is forwarded next to newPwd rather than compared with it here, so a mismatch is
        // not caught before the call.
        HttpMethods.getInstance().modifyLoginPassword(oldPwd, newPwd, rePwd, subscriberListener);
    }

    /**
     * Eight strings go through by position, so their order must match HttpMethods.setAccountInfo
     * exactly. Swapping two of them still compiles but fills the wrong fields.
     */
    public void setAccountInfo(String phone, String email, String countryCode, String password, String flag, String phoneCheckCode, String IsValidMail, String MailCode, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().setAccountInfo(phone, email, countryCode, password, flag, phoneCheckCode, IsValidMail, MailCode, subscriberListener);
    }

    public void setBindDeviceAccount(String phone, String deviceId, String account, String flag, String name, SubscriberListener subscriberListener) {
        // Like the other account-binding calls, phone and deviceId come first, and the remaining
        // values are forwarded without checks.
        HttpMethods.getInstance().setBindDeviceAccount(phone, deviceId, account, flag, name, subscriberListener);
    }

    public void modifyNikeName(String phone, String deviceId, String name, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().modifyNikeName(phone, deviceId, name, subscriberListener);
    }

    public void deleteBindDeviceAccount(String phone, String deviceId, String account, SubscriberListener subscriberListener) {
        // Removes one account's binding. The phone, device and account strings are passed in the
        // same order as in setBindDeviceAccount.
        HttpMethods.getInstance().deleteBindDeviceAccount(phone, deviceId, account, subscriberListener);
    }

    public void getAlarmMessage(int pageSize, int option, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().getAlarmMessage(pageSize, option, subscriberListener);
    }

    //验证码
    public void getPhoneCode(String CountryCode, String PhoneNO, SubscriberListener subscriberListener) {
        // The country code comes before the number, the same order verifyPhoneCode and
        // getAccountByPhoneNO use.
        HttpMethods.getInstance().getPhoneCode(CountryCode, PhoneNO, subscriberListener);
    }

    public void checkAccountExist(String account, SubscriberListener subscriberListener) {
        // Forwards to getAccountExist, whose name differs from this method's. A rename on either
        // side must keep that mapping.
        HttpMethods.getInstance().getAccountExist(account, subscriberListener);
    }

    public void verifyPhoneCode(String CountryCode, String PhoneNO, String VerifyCode, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().verifyPhoneCode(CountryCode, PhoneNO, VerifyCode, subscriberListener);
    }

    //注册 VersionFlag  1-邮箱   0-手机号
    public void register(String VersionFlag, String Email, String CountryCode, String PhoneNO, String password, String rePassword, String VerifyCode, String IgnoreSafeWarning, String IsValidMail, String MailCode, SubscriberListener subscriberListener) {
        // VersionFlag chooses email or phone registration, yet Email and the phone fields are all
        // forwarded either way. Nothing here clears the fields the chosen mode does not use.
        HttpMethods.getInstance().register(VersionFlag, Email, CountryCode, PhoneNO, password, rePassword,
                VerifyCode, IgnoreSafeWarning, IsValidMail, MailCode, subscriberListener);
    }

    public void sendEmail(String email, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().sendEmail(email, subscriberListener);
    }

    public void resetPwd(String ID, String VKey, String NewPwd, String ReNewPwd, SubscriberListener subscriberListener) {
        // NewPwd and ReNewPwd are forwarded unchecked, as in modifyLoginPassword.
        HttpMethods.getInstance().resetPwd(ID, VKey, NewPwd, ReNewPwd, subscriberListener);
    }

    public void getAccountByPhoneNO(String CountryCode, String PhoneNO, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().getAccountByPhoneNO(CountryCode, PhoneNO, subscriberListener);
    }

    public void getCheckPhoneVKey(String ID, String VKey, String CountryCode, String PhoneNO, String PhoneVerifyCode, SubscriberListener subscriberListener) {
        // ID and VKey travel with the phone number and its code. This method only forwards them
        // and verifies nothing itself.
        HttpMethods.getInstance().getCheckPhoneVKey(ID, VKey, CountryCode, PhoneNO, PhoneVerifyCode, subscriberListener);
    }


    public void getSystemMessage(String SellerID, int PageSize, int Option, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().getSystemMessage(SellerID, PageSize, Option, subscriberListener);
    }

    public void getSystemMessageByMsgId(String SellerID, String MsgIndex, int PageSize, int Option, SubscriberListener subscriberListener) {
        // Takes the same values as getSystemMessage plus MsgIndex, placed second, with the int
        // paging values after it.
        HttpMethods.getInstance().getSystemMessageByMsgId(SellerID, MsgIndex, PageSize, Option, subscriberListener);
    }

    public void getLogoStartInfo(String SellerID, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().getLogoStartInfo(SellerID, subscriberListener);
    }

    public void getMallUrl(String SellerID, SubscriberListener subscriberListener) {
        HttpMethods.getInstance().getMallUrl(SellerID, subscriberListener);
    }

    public void setStoreId(String SellerID, SubscriberListener subscriberListener) {
        // Passes only SellerID. Like the three calls above, it is keyed on the seller string.
        HttpMethods.getInstance().setStoreId(SellerID, subscriberListener);
    }


    //第三方登录 微信 1 腾讯QQ 2 Email 3PE SPECIAL
    public void ThirdLogin(String option, String UnionID, String User, String UserPwd, String StoreID, String ThirdType, String NickName, SubscriberListener subscriberListener) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Declares the checked encoding and digest exceptions, so callers must handle them even
        // though this method only forwards. The two shortcuts below call HttpMethods.ThirdLogin
        // directly rather than going through this method.
        HttpMethods.getInstance().ThirdLogin(option, UnionID, User, UserPwd, StoreID, ThirdType, NickName, subscriberListener);
    }

    /**
     * 退出登录接口
     * @param subscriberListener
     */

    public void exit_application(SubscriberListener subscriberListener){
        // Forwards with only the listener. No local data held outside HttpMethods is cleared by
        // this method.
        HttpMethods.getInstance().exit_application(subscriberListener);
    }

    /**
     * 邮箱自动登录
     *
     * @param email
     * @param subscriberListener
     * @throws UnsupportedEncodingException
     * @throws NoSuchAlgorithmException
     */
    public void SpecialEmailLogin(String email, SubscriberListener subscriberListener) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // The fixed option code 3 and ThirdType 3 select the email branch listed on the ThirdLogin
        // comment.
        String option = "3";
        String UnionID = HttpRegistrant.getInstance().getAPPID() + email;
        String ThirdType = "3";
        // User, UserPwd, StoreID and NickName are all sent empty, so the derived UnionID alone
        // identifies the user.
        HttpMethods.getInstance().ThirdLogin(option, UnionID, "", "", "", ThirdType, "", subscriberListener);
    }

    /**
     * 该接口调用成功后返回 ErrorCode=0 和 resulObj具体参数请见文档。
     * 当ErrorCode返回 129 表示该账户存在，130表示不存在，此时，请先调用注册流程。
     * 在完成注册流程之后，再调用该接口。
     * @param option
     * @param UnionID  用户唯一id，只要用户没解绑可持久保存
     * @param User
     * @param UserPwd  明文手机号和验证码，不需要任何处理
     * @param NickName 用户昵称
     * @param subscriberListener
     * @throws UnsupportedEncodingException
     * @throws NoSuchAlgorithmException
     */
    public void WeChatLogin(String option, String UnionID, String User, String UserPwd, String NickName, SubscriberListener subscriberListener) throws UnsupportedEncodingException, NoSuchAlgorithmException {
        // Fixes ThirdType at 1 and sends StoreID empty but leaves option to the caller, unlike
        // SpecialEmailLogin, which fixes both codes.
        String ThirdType = "1";
        HttpMethods.getInstance().ThirdLogin(option, UnionID, User, UserPwd, "", ThirdType, NickName, subscriberListener);
    }

    //搜索设备数据
    public void readDevice(String preDeviceID, int requestCount, int myUpgradeFlag, String upgList, SubscriberListener<LoadDeviceResult> listener) {
        // Forwards to HttpMethods.loadDeviceInfo under a different name. The four values pass
        // through unchanged.
        HttpMethods.getInstance().loadDeviceInfo(preDeviceID, requestCount, myUpgradeFlag, upgList, listener);
    }

    public void addDevices(List<DeviceSync> devices, SubscriberListener<OptionDeviceResult> listener){
        // Makes one addDevice call per element in list order, all sharing one listener. Nothing
        // here batches the requests or waits between them, so the listener must cope with several
        // results. An empty list makes no call, and a null list throws NullPointerException.
        for (DeviceSync device : devices) {
            addDevice(device, listener);
        }
    }

    public void addDevice(DeviceSync device, SubscriberListener<OptionDeviceResult> listener){
        HttpMethods.getInstance().addDevice(device, listener);
    }

    public void modifyDevice(DeviceSync device, SubscriberListener<OptionDeviceResult> listener){
        HttpMethods.getInstance().modifyDevice(device, listener);
    }

    public void deleteDevice(String deviceId, String modifyTime, SubscriberListener<OptionDeviceResult> listener){
        // Takes a bare ID and modifyTime instead of a whole DeviceSync, unlike addDevice and
        // modifyDevice.
        HttpMethods.getInstance().deleteDevice(deviceId,modifyTime,listener);
    }

    public void uploadImage(String fileUrl, SubscriberListener<UploadPictureResult> listener){
        // fileUrl is passed as a string. This method does not check that the file exists.
        HttpMethods.getInstance().uploadImage(fileUrl, listener);
    }

    /**
     * 提交用户反馈
     * @param ftel
     * @param msg
     * @param furl
     * @param ftype
     * @param fappversion
     * @param fappuserid
     * @param fteltype
     * @param listener
     */

    public void addFeedback(String ftel, String msg, String furl, String ftype, String fappversion, String fappuserid, String fteltype, SubscriberListener<FeedbackInfoResult> listener){
        // Seven strings are forwarded by position, so their order must match
        // HttpMethods.addFeedback.
        HttpMethods.getInstance().addFeedback(ftel,msg,furl,ftype,fappversion,fappuserid,fteltype,listener);
    }

    /**
     * 上传地理位置信息
     *
     * @param PositionInfo  追加http header Authorization Bearer jwt地理位置信息
     */
    public void uploadLocation(String PositionInfo ,SubscriberListener<HttpResult> listener){
        // PositionInfo is forwarded as one string. Any header handling described above is not done
        // in this method.
        HttpMethods.getInstance().uploadLocation(PositionInfo,listener);
    }

    /**
     * 获取最新的设备版本信息
     * @param versionInfo  当前设备的版本信息
     */
    public void getDeviceVersionUpdateInfo(String versionInfo, SubscriberListener<DeviceVersionUpdateInfoResult> listener){
        //将版本信息中的版本号变成单字节， 192.168.0.01 变192.168.0.1
        String[] versions = versionInfo.split("\\|");
        // Rebuilds the string part by part so each part is normalised on its own. For example,
        // "a|b" splits into "a" and "b" and becomes getBitProcessingVersion("a") + "|" +
        // getBitProcessingVersion("b"). String.split drops trailing empty parts, so "a|" yields
        // one part and its final '|' is lost. A null versionInfo throws NullPointerException
        // before any call.
        StringBuilder version = new StringBuilder();
        for (int i = 0; i < versions.length; i++) {
            // Only the first part is written without a leading '|', so parts and separators
            // alternate and there is always one fewer separator than parts.
            if (i == 0){
                version.append(MyUtils.getBitProcessingVersion(versions[i]));
            }else {
                version.append("|");
                version.append(MyUtils.getBitProcessingVersion(versions[i]));
            }
        }
        // Sends only the rebuilt string, never the original versionInfo.
        HttpMethods.getInstance().getDeviceVersionUpdateInfo(version.toString(), listener);
    }

    /**
     * 绑定设备前，锁定设备，防止多人同时绑定一台设备
     */
    public void lockDeviceBindMaster(String deviceId, SubscriberListener<LockDeviceBindMasterResult> listener){
        // Meant to run before deviceBindMaster, but nothing in this class enforces that order.
        HttpMethods.getInstance().lockDeviceBindMaster(deviceId, listener);
    }

    /**
     * 该接口有三个功能，
     * 1，绑定设备
     * 2，修改密码
     * 3，修改设备别名
     *
     * 冲突resultCode
     * 表示设备已经被其他账号绑定
     * DeviceAlreadyBinded：表示该设备您已经绑定
     * UserAlreadyBindedADevice：表示您已经绑定过其他设备
     * 132：该设备订单被其他账户绑定
     * 133：无效的订单
     * 134：该手机号已经绑定了设备
     * 135：订单已绑定
     *
     * @param device
     * @param IsSupport  传0不修改设备信息。
     * @param listener
     */
    public void deviceBindMaster(MasterDeviceSync device, int IsSupport, SubscriberListener<DeviceBindMasterResult> listener){
        // device must be non-null and carry a DeviceSync whose ID parses as a decimal int.
        // Otherwise parseInt throws NumberFormatException before HttpMethods is called, and the
        // listener is never told. An ID above 2147483647, for example, fails this way.
        DeviceSync deviceSync = device.getDeviceSync();
        //获取到设备激活码
        long KeyID = MyUtils.getDeviceEntryInfo(Integer.parseInt(deviceSync.getDeviceID()));
        //调用接口
        HttpMethods.getInstance().deviceBindMaster(device, KeyID, IsSupport, listener);
    }

    /**
     * 生成分享码接口
     *
     * @param deviceId 设备ID
     * @param permission 授权权限 0x0F 选其子 1 2 4 8（0x01,0x02,0x04,0x08）
     * @param listener 回调
     */
    public void getInviteCode(String deviceId, String permission, SubscriberListener<GetInviteCodeResult> listener){
        // permission is a string holding the bit mask. Combining bits is left to the caller: for
        // example, 0x01 and 0x04 together give 5. No check is made here.
        HttpMethods.getInstance().getInviteCode(deviceId,permission,listener);
    }

    /**
     * 获取设备的访客列表
     *
     * @param deviceId 设备ID
     */
    public void getGuestList(String deviceId, SubscriberListener<GetGuestListResult> listener){
        HttpMethods.getInstance().getGuestList(deviceId,listener);
    }

    /**
     * 删除某个设备下的某个访客
     * @param deviceId 设备id
     * @param guestID  访客ID
     */
    public void deleteGuestInfo(String deviceId, String guestID, SubscriberListener<HttpResult> listener){
        // Both IDs are forwarded as strings and nothing here confirms the guest belongs to the
        // device.
        HttpMethods.getInstance().deleteGuestInfo(deviceId,guestID,listener);
    }

    /**
     * 删除设备的绑定信息
     * @param deviceId
     * @param packageOption 1: 失效的访客，2: 失效的上级管理员
     * @param listener
     */
    public void deleteMasterInfo(String deviceId, String packageOption, SubscriberListener<HttpResult> listener){
        // packageOption is forwarded as a string and is not checked against the two listed values.
        HttpMethods.getInstance().deleteMasterInfo(deviceId,packageOption,listener);
    }

    /**
     * 被服的访客账户，获取所被授权的设备信息
     *
     * @param inviteCode 授权码
     */
    public void getSharedDeviceInfo(String inviteCode, String ModifyTime, SubscriberListener<GetSharedDeviceInfoResult> listener){
        // ModifyTime is forwarded unchanged along with the invite code.
        HttpMethods.getInstance().getSharedDeviceInfo(inviteCode, ModifyTime,listener);
    }

    /**
     * 根据设备ID获取设备的密码
     * @param deviceId
     * @param listener
     */
    public void getDevicePwd(String deviceId, SubscriberListener<GetDevicePwdResult> listener){
        // The device ID goes through as a string here, with no int parsing, unlike
        // deviceBindMaster.
        HttpMethods.getInstance().getDevicePwd(deviceId,listener);
    }

    /**
     * app检测新版本
     * @param listener
     */
    public void appUpdate(SubscriberListener<AppUpdateResult> listener){
        HttpMethods.getInstance().appUpdate(listener);
    }

    /**
     * 修改权限
     */
    public void modifyPermission(String DeviceID, String userID, String Permission, SubscriberListener<ModifyPermissionResult> listener){
        HttpMethods.getInstance().modifyPermission(DeviceID,userID,Permission,listener);
    }

    /**
     * 获取国家区域码
     * @param listener
     */
    public void getCountryCodeList(SubscriberListener<GetCountryCodeListResult> listener){
        HttpMethods.getInstance().getCountryCodeList(listener);
    }

    /**
     * 初始化密码
     * @param password MD5加密
     * @param listener
     */
    public void initPassword(String password, SubscriberListener<HttpResult> listener){
        // The comment above requires an MD5 value. Nothing here hashes the password, so plain text
        // would be sent as given.
        HttpMethods.getInstance().initPassword(password, listener);
    }

    /**************************************vas 接口************************************************/

    /**
     * 获取权限列表
     * @param device_id 设备ID
     * @param type 接口类型(vas固定值：100)
     */
    public void getPermission(String device_id, String type, SubscriberListener<VasBaseResult<VasPermissionResult>> subscriberListener){
        // type is passed through. The fixed value 100 is not filled in here, so callers must
        // supply it.
        HttpMethods.getInstance().getPermission(device_id, type, subscriberListener);
    }

    /**
     * 记录设备的某项权限被开启时，家长客户端被通知
     * @param device_id 设备ID
     * @param notice_type
     * @param message
     * @param n_timestamp 当前时间转换为10位时间戳
     * @param subscriberListener
     */
    public void noteMonitorEvent(String device_id, String notice_type, String message, String n_timestamp, SubscriberListener<HttpResult> subscriberListener){
        // n_timestamp is built by the caller. Nothing here derives it or checks that it is a
        // ten-digit seconds value.
        HttpMethods.getInstance().noteMonitorEvent(device_id,notice_type,message,n_timestamp,subscriberListener);
    }

    /**
     * 获取当前用户账号下的消息列表
     * @param msgid 最后一条消息id，initial为初始化查询，first为加载以后数据，last为加载以前数据
     * @param read all为全部，read为已读，unread为未读
     */
    public void loadCloudMsgList(String msgid, String read, SubscriberListener<VasBaseResult<List<VasCloudAlarmResult>>> subscriberListener){
        // msgid holds either a keyword or a message id, and read holds a filter keyword. Both go
        // through unvalidated.
        HttpMethods.getInstance().loadCloudMsgList(msgid, read, subscriberListener);
    }

    /**
     * 根据id删除信息
     * @param msgItem
     * @param subscriberListener
     */
    public void removeCloudMsgById(String msgItem, SubscriberListener<HttpResult> subscriberListener){
        HttpMethods.getInstance().removeCloudMsgById(msgItem,subscriberListener);
    }

    /**
     * 清空消息列表
     * @param subscriberListener
     */
    public void clearCloudMsgList(SubscriberListener<HttpResult> subscriberListener){
        HttpMethods.getInstance().clearCloudMsgList(subscriberListener);
    }

    /**
     * 获取消息详情
     * @param msgId 消息id
     */
    public void getCloudMsgDetail(String msgId, SubscriberListener<VasBaseResult<VasCloudAlarmResult>> subscriberListener){
        HttpMethods.getInstance().getCloudMsgDetail(msgId,subscriberListener);
    }

    /**
     * 查询账号下所有式样的权限
     * @param device_id 设备ID
     */
    public void queryAllDeviceVasPermission(String device_id, SubscriberListener<VasBaseResult<VasDevicePermissionListResult>> subscriberListener){
        HttpMethods.getInstance().queryAllDeviceVasPermission(device_id, subscriberListener);
    }

    /**
     * 获取设备录像列表
     * @param device_id 设备ID
     * @param date 2017-10-10
     * @param timezone 时区：东八区：28800
     */
    public void getPlaybackList(String device_id, String date, String timezone, SubscriberListener<VasBaseResult<List<VasPlayBackListResult>>> listener){
        // timezone here is an offset in seconds, such as 28800 for UTC+8, while
        // queryPlaybackableList below takes hours, such as 8. Passing one unit to the other method
        // gives the wrong offset.
        HttpMethods.getInstance().getPlaybackList(device_id,date,timezone,listener);
    }

    /**
     * 查询设备可以回放的起始时间
     * @param device_id 设备ID
     * @param timezone 8 表示东八区
     */
    public void queryPlaybackableList(String device_id, String timezone, SubscriberListener<VasBaseResult<List<VasPlaybackableResult>>> listener){
        HttpMethods.getInstance().queryPlaybackableList(device_id,timezone,listener);
    }

    /**
     * 获取录像文件保存路径
     * @param device_id
     * @param startTime 2018-01-01 12:00:00
     * @param endTime 2018-01-01 13:00:00
     */
    public void getPlaybackDownloadUrl(String device_id, String startTime, String endTime, SubscriberListener<VasBaseResult<String>> subscriberListener){
        // Both times are plain strings in the form shown above. Nothing here parses them or checks
        // that startTime comes before endTime.
        HttpMethods.getInstance().getPlaybackDownloadUrl(device_id,startTime,endTime,subscriberListener);
    }

    /**
     * 绑定阿里推送
     * @param device_id 设备ID
     * @param fuserid 推送的id
     * @param isDebug true 测试环境，false 生产环境
     * @param subscriberListener
     */
    public void bindALiPush(String device_id, String fuserid, String isDebug, SubscriberListener<HttpResult> subscriberListener){
        // isDebug is a string, not a boolean, and its true or false text is forwarded as given.
        HttpMethods.getInstance().bindALiPush(device_id,fuserid,isDebug,subscriberListener);
    }

    /**
     * 阿里解绑
     * @param subscriberListener
     */
    public void unBindALiPush(SubscriberListener<HttpResult> subscriberListener){
        HttpMethods.getInstance().unBindALiPush(subscriberListener);
    }

    /**
     *
     * @return 返回当前httpmethod的模式
     */
    public HttpMode getHttpMode() {
        // Reads the mode held by the HttpMethods singleton, which is changed by the three debug
        // methods below.
        return HttpMethods.getInstance().getHttpMode();
    }

    /**
     * 关闭掉测试模式
     */
    public void closeDebugMode() {
        HttpMethods.getInstance().closeDebugMode();
    }

    /**
     * 开启测试模式
     *
     * @param testHost 测试域名
     */
    public void openDebugMode(String testHost){
        // Mode changes act on the HttpMethods singleton that every method here forwards to, so
        // they are not limited to one caller.
        HttpMethods.getInstance().openDebugMode(testHost);
    }

    /**
     * 开启测试域名服务器，如果和其中的域名以add开头，则读取该域名
     *
     * @param addServerHost 开启多域名时添加的服务器地址
     */
    public void openAddedServerDebugMode(String addServerHost){
        // Takes a separate host from openDebugMode and forwards it unchanged.
        HttpMethods.getInstance().openAddedServerDebugMode(addServerHost);
    }

    /**
     * 第三方推送绑定
     *
     * @param isInland  境内 True 境外 False
     * @param geTuiID  个推 ID
     * @param meiZuID  魅族ID
     * @param aliID    阿里ID
     * @param brand    品牌名字
     * @param xgToken  信鸽Token
     * @param xgVip    信鸽 vip，1 是测试，2 是正式的
     */
    public void bindThirdPush(String isInland, String geTuiID, String meiZuID, String aliID, String brand,
                              String xgToken, String xgVip, SubscriberListener<HttpResult> subscriberListener){
        // Seven positional strings, several of them alternative push IDs. None is checked here, so
        // unused ones go out exactly as the caller passes them.
        HttpMethods.getInstance().bindThirdPush(isInland,geTuiID,meiZuID,aliID,brand,xgToken,xgVip,subscriberListener);
    }

    /**
     * 获取访客信息
     */
    public void getVisitorInformation(String DeviceID, String GuestAccount, SubscriberListener<GetVisitorInformationResult> subscriberListener){
        HttpMethods.getInstance().getVisitorInformation(DeviceID,GuestAccount,subscriberListener);
    }

    public void modifyUserNickname(String nickName, SubscriberListener<HttpResult> subscriberListener){
        HttpMethods.getInstance().modifyUserNickname(nickName,subscriberListener);
    }

    public void modifyVisitorRemarkName(String DeviceID, String GuestID, String RemarkName, SubscriberListener<HttpResult> subscriberListener){
        // Takes the same device and guest identifiers as deleteGuestInfo, plus the new remark
        // name.
        HttpMethods.getInstance().modifyVisitorRemarkName(DeviceID,GuestID,RemarkName,subscriberListener);
    }

    /**
     * 取消门铃推送接口
     * @param DeviceID 设备ID
     */
    public void cancelReceivePush(String DeviceID, SubscriberListener<HttpResult> subscriberListener){
        // Only the device ID is sent. The account it applies to is not passed from here.
        HttpMethods.getInstance().cancelReceivePush(DeviceID,subscriberListener);
    }

    public void shareByPhoneOrEmail(String deviceId, String permission,String GuestID,String GuestRemark,String AppendMsg,String mode, SubscriberListener<GetInviteCodeResult> subscriberListener){
        // Uses the same GetInviteCodeResult type as getInviteCode. The guest, remark, message and
        // mode strings are forwarded unchanged.
        HttpMethods.getInstance().shareByPhoneOrEmail(deviceId,permission,GuestID,GuestRemark,AppendMsg,mode,subscriberListener);
    }

    /**
     * 为设备设置要缓存的WiFi信息
     * @param DeviceID  要设置的设备ID
     * @param WifiInfo  缓存的WiFi信息  ssid:pwd
     */
    public void cacheNetwork(String DeviceID, String WifiInfo, SubscriberListener<HttpResult> subscriberListener) {
        // The caller builds the ssid:pwd string and it is passed as given.
        HttpMethods.getInstance().cacheNetwork(DeviceID, WifiInfo, subscriberListener);
    }

    /**
     * GD检测 发送email验证码接口
     * @param email 目标邮箱
     * @param sendType 1代表找回密码 2代表注册 3找回PE密码
     * @param subscriberListener 回调
     */
    public void sendEmailVercode(String email, String sendType, SubscriberListener<HttpResult> subscriberListener){
        // sendType is a string code and is not checked against the three listed values.
        HttpMethods.getInstance().sendEmailVercode(email,sendType,subscriberListener);
    }

    /**
     *
     * GD检测 检测邮箱验证码接口
     * @param userPwd 输入的密码
     * @param email 输入的邮箱
     * @param vercode 输入的验证码
     * @param subscriberListener 回调
     */
    public void checkEmailVerCode(String userPwd, String email, String vercode, SubscriberListener<HttpResult> subscriberListener){
        // userPwd comes first, before email and vercode, and this order must match
        // HttpMethods.checkEmailVerCode.
        HttpMethods.getInstance().checkEmailVerCode(userPwd,email,vercode,subscriberListener);
    }

    /**
     * 开通设备权限
     */
    public void openDeviceAuthorityManagement(String DeviceID, SubscriberListener<HttpResult> subscriberListener){
        // Unlike deviceBindMaster and updateDevicePassword, a DeviceID that does not parse as an
        // int does not reach the caller. The NumberFormatException is caught and printed, no
        // request is made, and subscriberListener gets it through onError.
        try {
            HttpMethods.getInstance().openDeviceAuthorityManagement(Integer.parseInt(DeviceID),subscriberListener);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            subscriberListener.onError(null, e);
        }
    }

    /**
     * 获取设备的绑定状态 设备此时是否被绑定
     * @param deviceId
     * @param subscriberListener
     */
    public void getDeviceBindedStatus(String deviceId, SubscriberListener<DeviceBindedStatusResult> subscriberListener){
        // deviceId stays a string here, unlike openDeviceAuthorityManagement, which converts it to
        // an int first.
        HttpMethods.getInstance().getDeviceBindedStatus(deviceId,subscriberListener);
    }

    /**
     * 更新设备密码
     *
     * @param device
     * @param IsSupport
     * @param listener
     */
    public void updateDevicePassword(MasterDeviceSync device, int IsSupport, SubscriberListener<UpdateDevicePwdResult> listener){
        // Derives KeyID exactly as deviceBindMaster does, so the two must stay in step. The same
        // parse failure throws to the caller before any call and without reaching the listener.
        DeviceSync deviceSync = device.getDeviceSync();
        //获取到设备激活码
        long KeyID = MyUtils.getDeviceEntryInfo(Integer.parseInt(deviceSync.getDeviceID()));
        //调用接口
        HttpMethods.getInstance().updateDevicePwd(device, KeyID, IsSupport, listener);
    }

    /**
     * 获取App的广告信息
     */
    public void getAdvertiseInfo(SubscriberListener<GetAdvertiseInfoResult> subscriberListener){
        HttpMethods.getInstance().getAdvertiseInfo(subscriberListener);
    }

    /**
     * 获取微信的accessToken（授权登录，第二步）
     * @param code 通过微信SDK获取的code
     * @param appid 微信开发平台申请的
     * @param secret 微信开发平台申请的
     * @param grant_type 获取的类型，默认是authorization_code，ps:弹框的那种
     * @param subscriberListener
     */
    public void getWXAccessToken(String code, String appid, String secret, String grant_type, SubscriberListener<WXAccessAndRefreshToken> subscriberListener){
        // appid and secret are forwarded with the code. The default grant_type mentioned above is
        // not filled in here, so the caller must pass it.
        HttpMethods.getInstance().getWXAccessToken(code, appid, secret, grant_type, subscriberListener);
    }

    /**
     * 刷新微信的accessToken
     * @param appid
     * @param refresh_token
     * @param grant_type
     * @param subscriberListener
     */
    public void refreshWXToken(String appid, String refresh_token, String grant_type, SubscriberListener<WXAccessAndRefreshToken> subscriberListener){
        // grant_type must likewise be supplied by the caller, since no default is applied.
        HttpMethods.getInstance().refreshWXToken(appid, refresh_token, grant_type, subscriberListener);
    }

    /**
     * 获取微信登录的返回信息
     * @param access_token
     * @param openid
     * @param subscriberListener
     */
    public void getWeChatUserInfo(String access_token, String openid, SubscriberListener<WeChatInfo> subscriberListener){
        // access_token and openid are normally taken from the WXAccessAndRefreshToken result of
        // the calls above, but nothing here checks them.
        HttpMethods.getInstance().getWeChatUserInfo(access_token, openid, subscriberListener);
    }

    /**
     * 生成分享码接口
     *
     * @param deviceId 设备ID
     * @param permission 授权权限 0x0F 选其子 1 2 4 8（0x01,0x02,0x04,0x08）
     * @param mode 分享码的超时类型：0表示永久，1表示15分钟，2 指 1 个小时，3 指 1 天
     * @param listener 回调
     */
    public void getInviteCodeByMode(String deviceId, String permission, String mode, SubscriberListener<GetInviteCodeResult> listener){
        // mode is a string expiry code and is forwarded unchecked. getInviteCode above has no mode
        // and sends only the device and permission.
        HttpMethods.getInstance().getInviteCodeByMode(deviceId,permission,mode,listener);
    }

    public void bindPhoneAndInitPwd(String countryCode, String phoneNO, String pwd, String validCode, SubscriberListener<HttpResult> resultListener){
        // Sends the phone, password and code together in one call, in the same order as the
        // parameter list.
        HttpMethods.getInstance().bindPhoneAndInitPwd(countryCode, phoneNO, pwd,validCode,resultListener);
    }

    public void bindEmailAndInitPwd(String email, String pwd, String validCode, SubscriberListener<HttpResult> resultListener){
        // The email counterpart of bindPhoneAndInitPwd, without a country code.
        HttpMethods.getInstance().bindEmailAndInitPwd(email,pwd,validCode,resultListener);
    }

}
