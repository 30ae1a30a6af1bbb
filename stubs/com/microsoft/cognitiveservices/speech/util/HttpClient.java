// Stand-in for the Speech SDK's HttpClient, which is not served: HttpRequestRunnable asks it for the URL to open
// and hands it each finished request. The real client passes the result on to native code; this
// one keeps the last result under its callback name.
package com.microsoft.cognitiveservices.speech.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HttpClient {

    /** A finished request as HttpRequestRunnable dispatched it. */
    public static final class Result {
        public final int status;
        public final String[] headers;
        public final byte[] body;

        Result(int status, String[] headers, byte[] body) {
            this.status = status;
            this.headers = headers;
            this.body = body;
        }
    }

    public final Map<String, Result> results = new ConcurrentHashMap<>();

    public URL newUrl(String url) throws MalformedURLException {
        return new URL(url);
    }

    public void dispatchCallback(String callbackName, int status, String[] headers, byte[] body) {
        results.put(callbackName, new Result(status, headers, body));
    }
}
