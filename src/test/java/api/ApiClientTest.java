/*
 * Calls ApiClient against the stub server held by AppTestSupport and checks both the parsed
 * replies and the ApiRequest events that TutorDataAPI records. The first test stops that server to
 * show that a failed request gives null and is logged with code -1. It then starts a new one with
 * the default data in the shared field, for the tests that follow.
 */
package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.nordario.edu.AppTestSupport;
import com.nordario.edu.data.MyInfo;
import com.nordario.edu.data.TranslationWordFiled;

import cn.tutordata.collection.TutorDataAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest extends AppTestSupport {

    /**
     * The newest recorded event; this throws when nothing has been recorded.
     */
    private TutorDataAPI.Event lastEvent() {
        return TutorDataAPI.sharedInstance().events.get(TutorDataAPI.sharedInstance().events.size() - 1);
    }

    @Test
    public void aTrackedCallRecordsTheServersStatusAndAFailedCallGivesNull() throws Exception {
        // Empty params get status 0 from the stub data, and the event carries that code and
        // message as strings.
        MyInfo<?> refused = ApiClient.login(app, new HashMap<>());
        assertEquals(0, refused.getStatus());
        assertEquals("ApiRequest", lastEvent().name);
        assertEquals("0", lastEvent().properties.getString("code"));
        assertEquals("The verify code is wrong", lastEvent().properties.getString("msg"));

        server.stop();
        assertNull(ApiClient.guestLogin(app, new HashMap<>()));
        assertEquals("-1", lastEvent().properties.getString("code"));
        server = stubserver.StubServer.start(0, stubserver.StubServer.DEFAULT_DATA);
    }

    @Test
    public void theDictionaryAndTeacherCallsAnswer() {
        guestLogin();
        MyInfo<TranslationWordFiled> word = ApiClient.lookupWord(app, "coffee");
        assertEquals(1, word.getStatus());
        assertEquals("咖啡", word.getFields().getExpounding().get(0).getParaphrase());
        assertEquals("ˈkɒfi", word.getFields().getPhonetic().get(0).getPhonetic());
        assertEquals(0, ApiClient.lookupWord(app, "zyzzyva").getStatus());
        assertEquals("Emma", ApiClient.getTeachers(app).getFields().getList().get(0).getName());
        assertEquals(1, ApiClient.logoutSession(app).getStatus());
        // After logoutSession, getScenarioHistory answers -5, the status TalkListControl meets by
        // opening the login screen.
        assertEquals(-5, ApiClient.getScenarioHistory(app).getStatus());
    }
}
