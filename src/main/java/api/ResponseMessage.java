/*
 * Holds one reply's status and body; both fields are final, so a message never changes after it is
 * built.
 */
package api;

/**
 * The HTTP status and body of one call; a call that never reached the server has code -1 and an
 * empty body.
 */
public class ResponseMessage {
    private final int code;
    private final String body;

    public ResponseMessage(int code, String body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public String getBody() {
        return body;
    }
}
