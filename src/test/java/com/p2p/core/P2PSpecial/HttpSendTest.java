/*
 * Drives HttpSend calls against a local MockWebServer and checks what reaches it (the path, the
 * form or query fields and the headers) and what the SubscriberListener receives. start()
 * registers an APPID and an unreachable host, then opens debug mode on the mock server, so
 * requests land there unless a test changes the mode. Tests queue JSON answers with answer()
 * before the call, and an empty queue answers success. request() takes the next recorded request
 * and turns its fields into an HttpUrl, and Answer blocks on a latch until the listener is called;
 * both waits are capped at five seconds.
 */
package com.p2p.core.P2PSpecial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.libhttp.entity.DeviceBindMasterResult;
import com.libhttp.entity.DeviceSync;
import com.libhttp.entity.GetInviteCodeResult;
import com.libhttp.entity.HttpMode;
import com.libhttp.entity.HttpResult;
import com.libhttp.entity.LoadDeviceResult;
import com.libhttp.entity.OptionDeviceResult;
import com.libhttp.entity.UpdateDevicePwdResult;
import com.libhttp.entity.UploadPictureResult;
import com.libhttp.entity.VasBaseResult;
import com.libhttp.entity.VasCloudAlarmResult;
import com.libhttp.entity.WXAccessAndRefreshToken;
import com.libhttp.http.HttpRegistrant;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.QueueDispatcher;
import okhttp3.mockwebserver.RecordedRequest;

public class HttpSendTest {

    private final HttpSend send = HttpSend.getInstance();
    private MockWebServer server;

    @Before
    public void start() throws IOException {
        // A fresh server for each test keeps queued answers and recorded requests from leaking
        // into the next test.
        server = started();
        // The registered host ends in .invalid, a name that never resolves, so a request that used
        // it instead of the mock server would fail rather than pass; the APPID "app" shows up
        // later in SpecialEmailLogin's UnionID.
        HttpRegistrant.getInstance().init("app", "http://registered.invalid/");
        send.openDebugMode(server.url("/").toString());
    }

    @After
    public void stop() throws IOException {
        server.shutdown();
    }

    /** A local server that answers success unless a test queues another answer. */
    private static MockWebServer started() throws IOException {
        MockWebServer server = new MockWebServer();
        ((QueueDispatcher) server.getDispatcher()).setFailFast(new MockResponse().setBody("{\"error_code\":\"0\"}"));
        server.start();
        return server;
    }

    private void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    /** Takes the next request, checks its path and gives its fields (form body or query). */
    private static HttpUrl request(MockWebServer server, String path) throws InterruptedException {
        // Returns null after five seconds without a request, and the assert turns that into a
        // failure instead of a hang.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertNotNull("no request", request);
        assertEquals("/" + path, request.getRequestUrl().encodedPath());
        // GET fields are already in the query; for other methods the body, which uses the same
        // name=value& encoding, is appended to a throwaway URL so that queryParameter decodes both
        // in the same way.
        return "GET".equals(request.getMethod()) ? request.getRequestUrl()
                : HttpUrl.get("http://form/?" + request.getBody().readUtf8());
    }

    private HttpUrl request(String path) throws InterruptedException {
        return request(server, path);
    }

    /** Keeps what the listener got and waits for it. */
    private static class Answer<T> implements SubscriberListener<T> {
        /**
         * Counts down on the first answer of either kind, so await() returns once onNext or
         * onError has run.
         */
        private final CountDownLatch done = new CountDownLatch(1);
        T result;
        String code;
        Throwable failure;

        @Override
        public void onNext(T result) {
            // The fields are written before countDown, so the test thread sees them once await()
            // returns; the latch gives that ordering.
            this.result = result;
            done.countDown();
        }

        @Override
        public void onError(String error_code, Throwable throwable) {
            code = error_code;
            failure = throwable;
            done.countDown();
        }

        Answer<T> await() throws InterruptedException {
            assertTrue("no answer", done.await(5, TimeUnit.SECONDS));
            return this;
        }
    }

    @Test
    public void choosesTheServer() throws Exception {
        // A second server takes the registered host's place, so the RELEASE request can be seen
        // arriving there and not at the debug server.
        MockWebServer registered = started();
        HttpRegistrant.getInstance().init("app", registered.url("/").toString());
        send.closeDebugMode();
        assertEquals(HttpMode.RELEASE, send.getHttpMode());
        send.appUpdate(new Answer<>());
        // Only the path is checked: reaching this server at all shows that RELEASE used the
        // registrant's host.
        request(registered, "appUpdate");
        registered.shutdown();

        // Added-server debug mode is given the mock server's address and is expected to send
        // there.
        send.openAddedServerDebugMode(server.url("/").toString());
        assertEquals(HttpMode.ADDED_SERVER_DEBUG, send.getHttpMode());
        send.appUpdate(new Answer<>());
        request("appUpdate");
        // Ends in DEBUG on the mock server, the same state that start() sets up for the other
        // tests.
        send.openDebugMode(server.url("/").toString());
        assertEquals(HttpMode.DEBUG, send.getHttpMode());
    }

    @Test
    public void signInReadTheAccountAndSignOut() throws Exception {
        // The UserID and SessionID in this answer are what the later calls are expected to send.
        answer("{\"error_code\":\"0\",\"UserID\":\"-2145\",\"SessionID\":\"77\"}");
        Answer<JsonObject> login = new Answer<>();
        send.login("a@b.c", "pwd", login);
        assertEquals("a@b.c", request("login").queryParameter("userName"));
        assertEquals("-2145", login.await().result.get("UserID").getAsString());

        // No answer is queued, so the default success reply answers; only the fields that are sent
        // matter here.
        send.getAccountInfo(new Answer<>());
        HttpUrl account = request("getAccountInfo");
        assertEquals("-2145", account.queryParameter("UserID"));
        assertEquals("77", account.queryParameter("SessionID"));
        // exit_application still carries SessionID 77, but the getAccountInfo after it is expected
        // to send neither UserID nor SessionID.
        send.exit_application(new Answer<>());
        assertEquals("77", request("exit_application").queryParameter("SessionID"));
        send.getAccountInfo(new Answer<>());
        HttpUrl after = request("getAccountInfo");
        assertNull(after.queryParameter("UserID"));
        assertNull(after.queryParameter("SessionID"));
    }

    @Test
    public void thirdPartySignInAndWeChatTokens() throws Exception {
        // One answer for each ThirdLogin call below; the mock server hands them out in the order
        // the requests arrive.
        answer("{\"UserID\":\"5\",\"SessionID\":\"6\"}");
        answer("{\"UserID\":\"5\",\"SessionID\":\"6\"}");
        send.ThirdLogin("1", "union", "user", "secret", "", "2", "nick", new Answer<>());
        HttpUrl third = request("ThirdLogin");
        // The expected UserPwd is a fixed value for these arguments and is compared as a whole.
        assertEquals("5ebe2294ecd0e0f08eab7690d2a6ee69", third.queryParameter("UserPwd"));
        assertEquals("2", third.queryParameter("ThirdType"));
        Answer<JsonObject> email = new Answer<>();
        send.SpecialEmailLogin("a@b.c", email);
        assertEquals("appa@b.c", request("ThirdLogin").queryParameter("UnionID"));
        email.await();

        answer("{\"access_token\":\"token\",\"expires_in\":7200}");
        Answer<WXAccessAndRefreshToken> token = new Answer<>();
        send.getWXAccessToken("code", "wxid", "secret", "authorization_code", token);
        HttpUrl query = request("sns/oauth2/access_token");
        assertEquals("code", query.queryParameter("code"));
        // No SessionID is sent on the WeChat token path, even though the sign-ins above were
        // answered with SessionID "6".
        assertNull(query.queryParameter("SessionID"));
        assertEquals("token", token.await().result.getAccess_token());
        // This answer has an errcode and no error_code; the listener is expected to get that
        // number as the code in onError.
        answer("{\"errcode\":40029}");
        Answer<WXAccessAndRefreshToken> refused = new Answer<>();
        send.refreshWXToken("wxid", "old", "refresh_token", refused);
        assertEquals("40029", refused.await().code);
    }

    @Test
    public void registerAndVerify() throws Exception {
        send.checkAccountExist("a@b.c", new Answer<>());
        // The address is sent under the field name account on the getAccountExist path.
        assertEquals("a@b.c", request("getAccountExist").queryParameter("account"));
    }

    @Test
    public void passwordsAndAccountSettings() throws Exception {
        send.initPassword("e14fcd72fc01736928c70c08a0328de5", new Answer<>());
        // The password string is sent unchanged under the field name password.
        assertEquals("e14fcd72fc01736928c70c08a0328de5", request("initPassword").queryParameter("password"));
    }

    @Test
    public void syncTheDeviceList() throws Exception {
        answer("{\"DeviceList\":[{\"DeviceID\":\"1234567\",\"DeviceName\":\"Door\"}]}");
        Answer<LoadDeviceResult> read = new Answer<>();
        send.readDevice("0", 20, 1, "", read);
        // readDevice sends to loadDeviceInfo, and the count 20 and the upgrade flag 1 arrive as
        // requestCount and myUpgradeFlag.
        HttpUrl fields = request("loadDeviceInfo");
        assertEquals("20", fields.queryParameter("requestCount"));
        assertEquals("1", fields.queryParameter("myUpgradeFlag"));
        assertEquals("Door", read.await().result.getDeviceList().get(0).getDeviceName());

        // Two devices give two addDevice requests, with one DeviceSync in each.
        send.addDevices(Arrays.asList(new DeviceSync("1", "A", "p", "0"), new DeviceSync("2", "B", "p", "0")),
                new Answer<OptionDeviceResult>());
        String first = request("addDevice").queryParameter("DeviceSync");
        String second = request("addDevice").queryParameter("DeviceSync");
        // Both fields are checked together, so the test does not depend on which request arrives
        // first.
        assertTrue(first + second, (first + second).contains("\"DeviceID\":\"1\"") && (first + second).contains("\"DeviceID\":\"2\""));
    }

    @Test
    public void bindAndManageADeviceAsMaster() throws Exception {
        MasterDeviceSync device = new MasterDeviceSync(new DeviceSync("1234567", "Door", "p", "0"));
        // The int argument is sent as IsSupport: 1 here, and 0 for updateDevicePassword below.
        send.deviceBindMaster(device, 1, new Answer<DeviceBindMasterResult>());
        HttpUrl bind = request("deviceBindMaster");
        // DeviceSync is sent as JSON, and the whole string is compared, so the field names and
        // their order both matter.
        assertEquals("{\"DeviceID\":\"1234567\",\"DeviceName\":\"Door\",\"DevicePassword\":\"p\",\"ModifyTime\":\"0\"}",
                bind.queryParameter("DeviceSync"));
        assertEquals("0", bind.queryParameter("KeyID"));
        assertEquals("1", bind.queryParameter("IsSupport"));
        send.updateDevicePassword(device, 0, new Answer<UpdateDevicePwdResult>());
        assertEquals("0", request("updateDevicePwd").queryParameter("IsSupport"));
    }

    @Test
    public void versionNumbersLoseLeadingZerosPartByPart() throws Exception {
        // Worked example: each dot-separated part loses its leading zeros, so "01" becomes "1",
        // "00" becomes "0" and "05" becomes "5", while the lone "0" after the last "|" stays.
        send.getDeviceVersionUpdateInfo("192.168.0.01|13.0.00.05|0", new Answer<>());
        assertEquals("192.168.0.1|13.0.0.5|0", request("getDeviceVersionUpdateInfo").queryParameter("versionInfo"));
    }

    @Test
    public void shareADeviceWithGuests() throws Exception {
        answer("{\"InviteCode\":\"X7\"}");
        Answer<GetInviteCodeResult> invite = new Answer<>();
        send.getInviteCode("1234567", "15", invite);
        // The permission string is sent unchanged, and the answer's InviteCode is parsed into
        // GetInviteCodeResult.
        assertEquals("15", request("getInviteCode").queryParameter("permission"));
        assertEquals("X7", invite.await().result.getInviteCode());
    }

    @Test
    public void deviceAccountsByPhone() throws Exception {
        send.getDeviceList("13800000000", new Answer<>());
        // The number is sent under the field name phone.
        assertEquals("13800000000", request("getDeviceList").queryParameter("phone"));
    }

    @Test
    public void messages() throws Exception {
        send.getAlarmRecordList("0", 20, 1, new Answer<>());
        // The count 20 is sent as pageSize.
        assertEquals("20", request("getAlarmRecordList").queryParameter("pageSize"));
    }

    @Test
    public void sellerAndAppInfo() throws Exception {
        send.getLogoStartInfo("seller", new Answer<>());
        // The seller string is sent as SellerID.
        assertEquals("seller", request("getLogoStartInfo").queryParameter("SellerID"));
    }

    @Test
    public void feedbackAndUploads() throws Exception {
        // The file holds the seven bytes of "picture", and the expected Picture field is their
        // encoded form, which shows that the upload sends the file's content and not its path.
        File picture = File.createTempFile("picture", ".jpg");
        Files.write(picture.toPath(), "picture".getBytes());
        send.uploadImage(picture.getPath(), new Answer<UploadPictureResult>());
        assertEquals("cGljdHVyZQ==", request("uploadImage").queryParameter("Picture"));
        picture.delete();

        // The path of uploadLocation is not checked; the token is expected in a Bearer
        // Authorization header.
        send.uploadLocation("jwt", new Answer<HttpResult>());
        assertEquals("Bearer jwt", server.takeRequest(5, TimeUnit.SECONDS).getHeader("Authorization"));
    }

    @Test
    public void pushBinding() throws Exception {
        send.bindALiPush("1234567", "push", "true", new Answer<>());
        // The second argument is sent as fuserid.
        assertEquals("push", request("bindALiPush").queryParameter("fuserid"));
    }

    @Test
    public void cloudServices() throws Exception {
        // Here error_code is the number 0 and not the string "0", and the answer is still expected
        // to reach onNext with its data list parsed.
        answer("{\"error_code\":0,\"data\":[{\"msgid\":\"9\",\"read\":\"unread\"}]}");
        Answer<VasBaseResult<List<VasCloudAlarmResult>>> list = new Answer<>();
        send.loadCloudMsgList("initial", "all", list);
        // The literal "initial" is sent as msgid.
        assertEquals("initial", request("loadCloudMsgList").queryParameter("msgid"));
        assertEquals("9", list.await().result.getData().get(0).getMsgid());
    }

    @Test
    public void failuresReachOnError() throws Exception {
        // A server answer with a nonzero error_code reaches onError with that code and a null
        // throwable.
        answer("{\"error_code\":\"10902011\"}");
        Answer<JsonObject> refused = new Answer<>();
        send.getAccountInfo(refused);
        assertEquals("10902011", refused.await().code);
        assertNull(refused.failure);

        // An HTTP 500 with no body is expected to end in onError with a throwable.
        server.enqueue(new MockResponse().setResponseCode(500));
        Answer<JsonObject> broken = new Answer<>();
        send.getAccountInfo(broken);
        assertNotNull(broken.await().failure);

        // Creating and then deleting a temp file gives a path that does not exist, so reading the
        // picture fails and onError gets a throwable.
        File missing = File.createTempFile("missing", ".jpg");
        missing.delete();
        Answer<UploadPictureResult> unreadable = new Answer<>();
        send.uploadImage(missing.getPath(), unreadable);
        assertNotNull(unreadable.await().failure);

        // With the server gone the connection fails: the code stays null and the throwable is an
        // IOException.
        server.shutdown();
        Answer<JsonObject> noServer = new Answer<>();
        send.getAccountInfo(noServer);
        assertNull(noServer.await().code);
        assertTrue(noServer.failure instanceof IOException);
    }

    @Test
    public void nonNumericDeviceIdsSendNothing() throws Exception {
        // A device ID that is not a number is expected to send nothing and not to throw.
        send.openDeviceAuthorityManagement("door", new Answer<>());
        // deviceBindMaster instead throws NumberFormatException on the calling thread before any
        // request is made.
        assertThrows(NumberFormatException.class, () -> send.deviceBindMaster(
                new MasterDeviceSync(new DeviceSync("door", "Door", "p", "0")), 1, new Answer<>()));
        send.openDeviceAuthorityManagement("1234567", new Answer<>());
        assertEquals("1234567", request("openDeviceAuthorityManagement").queryParameter("DeviceID"));
        // A count of one proves that neither call with "door" sent a request.
        assertEquals(1, server.getRequestCount());
    }
}
