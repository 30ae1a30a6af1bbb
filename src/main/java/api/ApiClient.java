/*
 * Wraps each server endpoint in a method that fills a parameter map and passes it to request.
 * request posts the map through HttpClient, can record an ApiRequest tracking event, and parses
 * the body with Gson into a MyInfo wrapper of the expected type. Most calls read userId and token
 * from stored preferences and then append the common time, lang and nonce parameters. All calls
 * run on the caller's thread, and refreshUserInfoInBackground hands work to BackgroundExecutor.
 * getCountries skips request so it can cache its answer for a day, and refreshUserInfo stores
 * group data after getUserInfo succeeds.
 */
package api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.nordario.edu.data.Countries;
import com.nordario.edu.data.ExampleAnswer;
import com.nordario.edu.data.JiuCuo;
import com.nordario.edu.data.LoginInfo;
import com.nordario.edu.data.MyInfo;
import com.nordario.edu.data.ScenarioHistoryField;
import com.nordario.edu.data.Scenarios;
import com.nordario.edu.data.TalkInfo;
import com.nordario.edu.data.Teachers;
import com.nordario.edu.data.Translation;
import com.nordario.edu.data.TranslationWordFiled;
import com.nordario.edu.data.VersionInfo;

import androidx.annotation.NonNull;

import cache.DiskCache;

import app.util.DeviceUtils;
import app.util.LanguageUtil;
import app.util.LogUtil;
import app.util.TrackingEvents;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 服务端接口封装
public class ApiClient {
    /**
     * Log tag passed to LogUtil by request and by the country-code response log.
     */
    public static final String TAG = "FuWuQi";

    /**
     * Returns the body parsed into type only when the HTTP code is 200 and the body is non-empty;
     * otherwise it returns null, so callers must null-check. A failure reported inside a 200 body
     * still comes back as a parsed object, and the caller must inspect its status. trackTitle only
     * switches tracking on, and its text is not put into the event.
     */
    public static <T> T request(final Context context, String api, final String trackTitle, @NonNull Map<String, Object> params, Type type) {
        LogUtil.log(TAG, "调用" + api + "接口");

        // The post is sent before tracking so that the event can report how the request turned
        // out.
        ResponseMessage response = HttpClient.getInstance().postData(api, params);
        // An empty trackTitle skips tracking. Only login, guestLogin and cancelAccount pass a
        // title.
        if (!TextUtils.isEmpty(trackTitle)) {
            Map<String, Object> map = new HashMap<>();
            map.put("api", api);
            // 请求返回的是json
            if (!TextUtils.isEmpty(response.getBody())) {
                // 转化json字符串为MyInfo对象
                MyInfo<Object> myInfo = DeviceUtils.fromJsonType(response.getBody(), new TypeToken<MyInfo<Object>>() {}.getType());
                if (null != myInfo) { // 可把json转化为MyInfo对象
                    // The server's own status and message take priority over the HTTP code. For
                    // example, an HTTP 200 whose body carries status 0 is logged with code "0".
                    map.put("code", String.valueOf(myInfo.getStatus()));
                    map.put("msg", !TextUtils.isEmpty(myInfo.getMsg()) ? myInfo.getMsg() : "");
                } else { // 不可把json转化为MyInfo对象，则用接口status和json记录code和msg
                    // When parsing the body yields null, the HTTP code and the raw body are logged
                    // instead. For example, a 502 with a plain-text page gives code "502" and that
                    // text as msg.
                    map.put("code", String.valueOf(response.getCode()));
                    map.put("msg", !TextUtils.isEmpty(response.getBody()) ? response.getBody() : "");
                }
            } else { // 返回的json为空
                // Here the body is known to be empty, so msg always ends up as the empty string.
                map.put("code", String.valueOf(response.getCode()));
                map.put("msg", !TextUtils.isEmpty(response.getBody()) ? response.getBody() : "");
            }
            // Every tracked call uses the event name ApiRequest, and the map holds only api, code
            // and msg.
            TrackingEvents.track(context, "ApiRequest", map);
        }
        // The body is parsed again, this time into the caller's type. The earlier MyInfo<Object>
        // parse happens only when tracking is on and is used only for the event.
        return (response.getCode() == 200 && !TextUtils.isEmpty(response.getBody())) ? DeviceUtils.fromJsonType(response.getBody(), type) : null;
    }

    /**
     * Sends the app version with fixed os and edition values. No tracking title is given.
     */
    public static MyInfo<VersionInfo> checkVersion(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("clientVersion", DeviceUtils.getAppVersion(context));
        params.put("os", "ANDROID");
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        // If no values are stored, the user id falls back to 0 and the token to an empty string,
        // and the request is still sent with them.
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("edition", "MAJOR");
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/client/versionCheck.do", "", params, new TypeToken<MyInfo<VersionInfo>>() {
        }.getType());
    }
    /**
     * Sends the same endpoint, parameters and response type as logoutSession.
     */
    public static MyInfo<Object> logout(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        // 随机生成，8位数字
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/user/logout.do", "", params, new TypeToken<MyInfo<Object>>() {
        }.getType());
    }
    /**
     * Nothing is added to the caller's map here, not even time, lang or nonce. The call is tracked
     * under the login title.
     */
    public static MyInfo<LoginInfo> login(final Context context, Map<String, Object> params) {
        return request(context, "https://ws.service.example" + "/v4/user/login.do", "用户登录", params, new TypeToken<MyInfo<LoginInfo>>() {
        }.getType());
    }

    /**
     * Requests a sample reply for the given scenario, teacher, session and message. talkingLang is
     * fixed to "en".
     */
    public static MyInfo<ExampleAnswer> getExampleAnswer(Context context, int scenarioId, int teacherId, String session, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("scenarioId", scenarioId);
        params.put("teacherId", teacherId);
        params.put("message", message);
        params.put("talkingLang", "en");
        params.put("session", session);
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/talk/answer/example", "", params, new TypeToken<MyInfo<ExampleAnswer>>() {
        }.getType());
    }

    /**
     * Passes parentId alongside the login pair and the common parameters, and parses the reply as
     * Scenarios.
     */
    public static MyInfo<Scenarios> getScenarios(Context context, int parentId) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("parentId", parentId);
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/scenarios", "", params, new TypeToken<MyInfo<Scenarios>>() {
        }.getType());
    }

    /**
     * 获取老师列表
     * @param context
     * @return
     */
    public static MyInfo<Teachers> getTeachers(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/teacher/list", "", params, new TypeToken<MyInfo<Teachers>>() {
        }.getType());
    }

    /**
     * 发送手机验证码
     * @param context
     * @param phone 手机号（不带区号）
     * @param operation 操作类型
     * @return
     */
    public static MyInfo<Object> sendVerifyCode(Context context, String phone, String operation) {
        Map<String, Object> params = new HashMap<>();
        // The account is the phone number with the fixed prefix "86-", so phone 12345678 becomes
        // "86-12345678". accountType is 3 here, while sendAccountCode sends the raw account with
        // type 4.
        params.put("account", "86-" + phone);
        params.put("accountType", 3);
        params.put("operation", operation);
        params.put("latest", true);
        // captchaId and validate are always sent as empty strings, and latest is always true.
        params.put("captchaId", "");
        params.put("validate", "");
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/user/verifyCode.do", "", params, new TypeToken<MyInfo<Object>>() {
        }.getType());
    }

    /**
     * Sends the message and session with the login pair, and parses the reply as JiuCuo.
     */
    public static MyInfo<JiuCuo> checkGrammar(Context context, String message, String session) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("message", message);
        params.put("session", session);
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/grammar/check", "", params, new TypeToken<MyInfo<JiuCuo>>() {
        }.getType());
    }

    /**
     * Builds an 8-character digit string from Math.random. The dot is removed and substring starts
     * at index 1, which drops the leading zero. For example, 0.48213975 becomes "048213975", and
     * substring(1, 9) gives "48213975".
     */
    public static String createNonce() {
        return String.valueOf(Math.random()).replace(".", "").substring(1, 9);
    }

    /**
     * 获取最新使用的话题历史
     * @param context
     * @return
     */
    public static MyInfo<ScenarioHistoryField> getScenarioHistory(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/talk/scenario/history", "", params, new TypeToken<MyInfo<ScenarioHistoryField>>() {
        }.getType());
    }

    /**
     * 开始聊天
     * @param context
     * @param teacherId 老师id
     * @param scenarioId 话题id
     * @param session session
     * @return
     */
    public static MyInfo<TalkInfo> startTalk(Context context, int teacherId, int scenarioId, String session) {
        // Unlike continueTalk, the session string here comes from the caller.
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("scenarioId", scenarioId);
        params.put("teacherId", teacherId);
        params.put("talkingLang", "en");
        params.put("session", session);
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/talk/startup", "", params, new TypeToken<MyInfo<TalkInfo>>() {
        }.getType());
    }

    /**
     * 继续聊天
     * @param context
     * @param teacherId 老师id
     * @param scenarioId 话题id
     * @param messages TalkInfo
     * @return
     */
    public static MyInfo<TalkInfo> continueTalk(Context context, int teacherId, int scenarioId, List<TalkInfo> messages) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("scenarioId", scenarioId);
        params.put("teacherId", teacherId);
        // The whole message list goes into the map as a List object, and postData decides how it
        // is encoded.
        params.put("messages", messages);
        params.put("talkingLang", "en");
        // session is the current timestamp, not a caller-supplied value. It is read separately
        // from time, so the two can differ if the clock moves between the two reads.
        params.put("session", DeviceUtils.getCurrentTimestamp());
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/talk/talking", "", params, new TypeToken<MyInfo<TalkInfo>>() {
        }.getType());
    }

    /**
     * 翻译整段话
     * @param context
     * @param message 待翻译文本
     * @return 整段翻译
     */
    public static MyInfo<Translation> translateParagraph(Context context, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("message", message);
        // The direction is fixed: the source text is English and the translation target is the
        // code "cn".
        params.put("originLang", "en");
        params.put("translationLang", "cn");
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/translation/paragraph", "", params, new TypeToken<MyInfo<Translation>>() {
        }.getType());
    }

    /**
     * Same shape as translateParagraph but posted to the dictionary endpoint. The explanation
     * language is sent under the key explainationLang as "cn", and the reply is parsed as
     * TranslationWordFiled.
     */
    public static MyInfo<TranslationWordFiled> lookupWord(Context context, String message) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("message", message);
        params.put("originLang", "en");
        params.put("explainationLang", "cn");
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/dictionary", "", params, new TypeToken<MyInfo<TranslationWordFiled>>() {
        }.getType());
    }

    /**
     * Same request as logout: same endpoint, same parameters and same response type.
     */
    public static MyInfo<Object> logoutSession(Context context) {
        Map<String, Object> params = new HashMap<>();
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        // 随机生成，8位数字
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example" + "/v4/user/logout.do", "", params, new TypeToken<MyInfo<Object>>() {
        }.getType());
    }

    // 游客登录
    public static MyInfo<LoginInfo> guestLogin(final Context context, Map<String, Object> params) {
        // Same flow as login but against the guest session endpoint. It is also tracked under the
        // login title, and the map is supplied entirely by the caller.
        return request(context, "https://ws.service.example" + "/v4/user/guest/session.do", "用户登录", params, new TypeToken<MyInfo<LoginInfo>>() {
        }.getType());
    }

    /**
     * This is an instance method, unlike the static ones above, so it needs an ApiClient object.
     * Like every instance method from here on, it builds its endpoint from
     * DeviceUtils.resolvePath.
     */
    public MyInfo<Object> register(Context context, String pwd, String account, String phone) {
        Map<String, Object> params = new HashMap<>();
        params.put("password", pwd);
        params.put("account", account);
        // account holds the existing account and newAccount the phone number. loginType 4 is the
        // same value changePassword sends.
        params.put("newAccount", phone);
        params.put("loginType", 4);
        // 登录信息
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        // 公共参数
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example".concat(DeviceUtils.resolvePath("", false)), "", params, new TypeToken<MyInfo<Object>>() {
        }.getType());
    }

    /**
     * 获取账号验证码
     * @param context 程序上下文
     * @param phone 账号
     * @return
     */
    public MyInfo<Object> sendAccountCode(Context context, String phone) {
        // No stored user id or token is sent, so this call does not depend on login data. The
        // account is sent without a prefix, with accountType 4.
        Map<String, Object> params = new HashMap<>();
        params.put("account", phone);
        params.put("accountType", 4);
        // 公共参数
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example".concat(DeviceUtils.resolvePath("", false)), "", params, new TypeToken<MyInfo<Object>>() {
        }.getType());
    }

    /**
     * 获取手机号的国家区号列表，同一天内读取缓存
     * @param context 程序上下文
     * @return 对象
     */
    public MyInfo<Countries> getCountries(Context context) {
        // 获取上次缓存区号的时间
        long phone_qian_zhui = DeviceUtils.getLong(context, "phone_qian_zhui", -1);
        // 创建缓存对象
        DiskCache cache = new DiskCache(context);
        // 同一天，直接读取缓存的json
        if (DeviceUtils.isSameDay(phone_qian_zhui, System.currentTimeMillis())) {
            // On a same-day hit no request is sent. The JSON saved by the last valid response is
            // parsed and returned instead.
            return DeviceUtils.fromJsonType(cache.get("phone_qian_zhui"), new TypeToken<MyInfo<Countries>>() {}.getType());
        }

        // 不是同一天，重新请求
        Map<String, Object> params = new HashMap<>();
        // 公共参数
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        // Starts out empty, so a null or non-200 response leaves json empty and any error body is
        // never parsed.
        String json = "";
        // 接口路径
        String api = DeviceUtils.resolvePath("", false);
        // 调用接口，获取结果
        ResponseMessage responseMessage = HttpClient.getInstance().postData("https://ws.service.example".concat(api), params);
        // HttpClient is called directly instead of through request, so this call is never tracked
        // and the raw JSON stays available for caching.
        if ((null != responseMessage) && (responseMessage.getCode() == 200)) {
            json = responseMessage.getBody();
        }
        LogUtil.log(TAG, "getNationPrefix() 返回的数据：" + json);

        // 转化json为java对象
        MyInfo<Countries> myInfo = DeviceUtils.fromJsonType(json, new TypeToken<MyInfo<Countries>>() {}.getType());
        // 数据有效时缓存json并记录缓存时间
        if ((null != myInfo) && (myInfo.getStatus() == 1) && (null != myInfo.getFields()) && (null != myInfo.getFields().getCountries())) {
            // Only a reply with status 1 and a non-null country list is cached. A failed fetch
            // leaves the old JSON and timestamp untouched, so the next call tries the network
            // again.
            cache.put("phone_qian_zhui", json);
            // The timestamp is written only after the JSON is stored, which the same-day check at
            // the top depends on.
            DeviceUtils.saveLong(context, "phone_qian_zhui", System.currentTimeMillis());
        }
        // A freshly fetched result is returned even if it failed the validity check, so callers
        // still check status.
        return myInfo;
    }

    /**
     * 后台获取最新用户信息，可以静默方法
     * 可以获取groupId和groupName
     * @param context 程序上下文
     * @return 对象
     */
    public MyInfo<LoginInfo> refreshUserInfo(Context context) {
        // Runs on the caller's thread. refreshUserInfoInBackground is the variant that hands it to
        // the background pool.
        MyInfo<LoginInfo> myInfo = getUserInfo(context);
        // 成功后，保存用户组信息到本地
        if ((null != myInfo) && (myInfo.getStatus() == 1) && myInfo.getFields() != null) {
            // 更新group_id
            long groupId = myInfo.getFields().getGroupId();
            String groupName = myInfo.getFields().getGroupName();
            // The group id and name are saved only on status 1 with fields present. A failed call
            // leaves the previously stored values in place.
            DeviceUtils.saveLong(context, "user_group_id", groupId);
            DeviceUtils.saveString(context, "user_group_name", groupName);
        }
        return myInfo;
    }

    /**
     * 获取用户信息
     * @param context 程序上下文
     * @return 对象，其中包含groupId和groupName
     */
    public final MyInfo<LoginInfo> getUserInfo(Context context) {
        // Declared final, so subclasses cannot change the fetch that refreshUserInfo relies on.
        Map<String, Object> params = new HashMap<>();
        // 登录信息
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        // 公共参数
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example".concat(DeviceUtils.resolvePath("", false)), "", params, new TypeToken<MyInfo<LoginInfo>>() {
        }.getType());
    }

    /**
     * 重置密码
     * @param context     程序上下文
     * @param phone       账号
     * @param accountType 账号类型
     * @param verifyCode  验证码
     * @param newPassword 密码
     * @return 对象
     */
    public MyInfo<Object> resetPassword(Context context, String phone, int accountType, String verifyCode, String newPassword) {
        // Identifies the user by account, caller-given accountType and verification code, without
        // the stored user id or token.
        Map<String, Object> params = new HashMap<>();
        params.put("account", phone);
        params.put("accountType", accountType);
        params.put("verifyCode", verifyCode);
        params.put("newPassword", newPassword);
        // 公共参数
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example".concat(DeviceUtils.resolvePath("", false)), "", params, new TypeToken<MyInfo<Object>>() {
        }.getType());
    }

    /**
     * 修改用户密码
     * @param context     程序上下文
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @return 对象
     */
    public MyInfo<Object> changePassword(Context context, String oldPassword, String newPassword) {
        // Sends the stored login pair plus the old and new passwords. The old password goes under
        // the key password, and loginType is fixed at 4.
        Map<String, Object> params = new HashMap<>();
        // 登录信息
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        // 更新参数
        params.put("password", oldPassword);
        params.put("newPassword", newPassword);
        params.put("loginType", 4);
        // 公共参数
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        return request(context, "https://ws.service.example".concat(DeviceUtils.resolvePath("", false)), "", params, new TypeToken<MyInfo<Object>>() {
        }.getType());
    }

    /**
     * 用户注销，提交到服务器的用户注销方法
     * @param context 程序上下文
     * @return 对象
     */
    public MyInfo<Object> cancelAccount(Context context) {
        Map<String, Object> params = new HashMap<>();
        // 登录信息
        params.put("userId", DeviceUtils.getLong(context, "user_id", 0));
        params.put("token", DeviceUtils.getString(context, "user_token", ""));
        // 公共参数
        params.put("time", DeviceUtils.getCurrentTimestamp());
        params.put("lang", LanguageUtil.getLanguageTag(context));
        params.put("nonce", createNonce());

        // One of the three tracked calls: its title makes request record an ApiRequest event with
        // the server's status and message.
        return request(context, "https://ws.service.example".concat(DeviceUtils.resolvePath("", false)), "用户注销", params, new TypeToken<MyInfo<Object>>() {
        }.getType());
    }

    /**
     * 在后台线程调用refreshUserInfo(Context)
     * @param context 程序上下文
     */
    public void refreshUserInfoInBackground(Context context) {
        // Each call submits a new task to the shared pool and returns at once. The MyInfo result
        // is discarded, and only the group data saved by refreshUserInfo remains.
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                refreshUserInfo(context);
            }
        });
    }
}
