/*
 * Runs one session against the server given as the first argument, or a local address on port 8080
 * by default, and prints every answer. Each call waits for its answers before the next one starts,
 * so the sign-in is answered before the calls that follow it, and exit_application comes last.
 */
package example;

import com.google.gson.Gson;
import com.libhttp.entity.DeviceBindMasterResult;
import com.libhttp.entity.DeviceSync;
import com.libhttp.entity.DeviceVersionUpdateInfoResult;
import com.libhttp.entity.LoadDeviceResult;
import com.libhttp.entity.OptionDeviceResult;
import com.libhttp.http.HttpRegistrant;
import com.libhttp.request.MasterDeviceSync;
import com.libhttp.subscribers.SubscriberListener;
import com.p2p.core.P2PSpecial.HttpSend;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Does an app's part against a server (by default the stand-in stubs/CloudServer.java on port
 * 8080) and prints each answer.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        String host = args.length > 0 ? args[0] : "http://127.0.0.1:8080/";
        // The host goes both to the registrant and to debug mode, so requests reach it whichever
        // of those two addresses the mode uses.
        HttpRegistrant.getInstance().init("example-app", host);
        HttpSend send = HttpSend.getInstance();
        send.openDebugMode(host);

        Printer<Object> login = new Printer<>("login", 1);
        send.login("user@example.com", "e10adc3949ba59abbe56e057f20f883e", login);
        login.await();
        Printer<Object> account = new Printer<>("getAccountInfo", 1);
        send.getAccountInfo(account);
        account.await();
        // Two devices mean two addDevice requests, so this printer waits for two answers.
        Printer<OptionDeviceResult> add = new Printer<>("addDevices", 2);
        send.addDevices(Arrays.asList(new DeviceSync("1234567", "Door", "pwd1", "0"),
                new DeviceSync("7654321", "Garden", "pwd2", "0")), add);
        add.await();
        Printer<LoadDeviceResult> read = new Printer<>("readDevice", 1);
        send.readDevice("0", 20, 0, "", read);
        read.await();
        Printer<DeviceBindMasterResult> bind = new Printer<>("deviceBindMaster", 1);
        send.deviceBindMaster(new MasterDeviceSync(new DeviceSync("1234567", "Door", "pwd1", "0")), 1, bind);
        bind.await();
        Printer<DeviceVersionUpdateInfoResult> version = new Printer<>("getDeviceVersionUpdateInfo", 1);
        send.getDeviceVersionUpdateInfo("13.0.0.05|13.1.0.02", version);
        version.await();
        Printer<Object> email = new Printer<>("SpecialEmailLogin", 1);
        send.SpecialEmailLogin("user@example.com", email);
        email.await();
        Printer<Object> exit = new Printer<>("exit_application", 1);
        send.exit_application(exit);
        exit.await();
    }

    /** Prints each answer of one call as JSON, or its error, and lets main wait for them. */
    private static class Printer<T> implements SubscriberListener<T> {
        private final String name;
        private final CountDownLatch answers;

        Printer(String name, int count) {
            this.name = name;
            // The count is how many answers main waits for, one for each request the call makes.
            this.answers = new CountDownLatch(count);
        }

        @Override
        public void onNext(T result) {
            // A new Gson for each answer; toJson prints "null" when the result is null.
            System.out.println(name + " -> " + new Gson().toJson(result));
            answers.countDown();
        }

        @Override
        public void onError(String error_code, Throwable throwable) {
            System.out.println(name + " -> error " + error_code + " " + throwable);
            answers.countDown();
        }

        void await() throws InterruptedException {
            // The result of the timed wait is ignored, so after ten seconds main goes on, and
            // nothing is printed for answers that never came.
            answers.await(10, TimeUnit.SECONDS);
        }
    }
}
