// Stand-in for the TutorData SDK's deep-link callback: the SDK hands it the link's params.
package cn.tutordata.collection.deeplink;

public interface TutorDataDeepLinkCallback {
    void onReceive(String params, boolean success, long appAwakePassedTime);
}
