/*
 * Posts JSON to the server through one shared OkHttpClient and turns every outcome into a
 * ResponseMessage. getInstance hands out a single lazily created instance. resolve swaps the fixed
 * server prefix for the one in a system property. postData builds the request on the resolved url,
 * runs it synchronously and reads the whole body.
 */
package api;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

// 网络请求，参数以 JSON 提交
public class HttpClient {

    /** The server address the code names. */
    public static final String SERVER = "https://ws.service.example";
    /** The setting that points the app at another server, such as the stand-in on this machine. */
    public static final String SERVER_SETTING = "nordario.server";

    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpClient instance;

    public final OkHttpClient httpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * Synchronized so that two threads calling it first at the same time cannot build two
     * instances.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /** The url with SERVER replaced by the setting's address, when the setting is given. */
    public static String resolve(String url) {
        // Example: with the property set to S and url SERVER + "/login", the result is S +
        // "/login". An unset or empty property, or a url not starting with SERVER, comes back
        // unchanged.
        String server = System.getProperty(SERVER_SETTING);
        if (server != null && !server.isEmpty() && url.startsWith(SERVER)) {
            return server + url.substring(SERVER.length());
        }
        return url;
    }

    /** Posts the params as a JSON object; never null. */
    public ResponseMessage postData(String url, Map<String, Object> params) {
        Request request = new Request.Builder()
                .url(resolve(url))
                .post(RequestBody.create(JSON, new Gson().toJson(params)))
                .build();
        // execute blocks the calling thread until the reply or a timeout (15 s to connect, 30 s
        // per read), and try-with-resources closes the response. IllegalArgumentException covers a
        // resolved url that OkHttp rejects, so that case also becomes code -1.
        try (Response response = httpClient.newCall(request).execute()) {
            return new ResponseMessage(response.code(), response.body() == null ? "" : response.body().string());
        } catch (IOException | IllegalArgumentException e) {
            return new ResponseMessage(-1, "");
        }
    }
}
