package com.libhttp.http;

/**
 * Holds what the app registers: its APPID and its server's address, which HttpMethods uses in
 * RELEASE mode.
 */
public class HttpRegistrant {

    /**
     * Loaded on the first getInstance call, so the instance is built lazily and only once, with no
     * locking.
     */
    private static class HttpRegistrantHolder {
        private static final HttpRegistrant INSTANCE = new HttpRegistrant();
    }

    private volatile String APPID;
    private volatile String host;

    private HttpRegistrant() {
    }

    public static final HttpRegistrant getInstance() {
        return HttpRegistrantHolder.INSTANCE;
    }

    /**
     * @param APPID the app's ID
     * @param host  the server's address, ending with "/", e.g. "https://example.com/"
     */
    public void init(String APPID, String host) {
        this.APPID = APPID;
        this.host = host;
    }

    public String getAPPID() {
        return APPID;
    }

    public String getHost() {
        return host;
    }
}
