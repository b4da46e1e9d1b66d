// Stand-in for the kd.bos platform: a business error; only its message is read here.
package kd.bos.exception;

public class ErrorCode {
    private final String message;

    public ErrorCode(String code, String message) {
        // The code is dropped in this stub; the platform's ErrorCode keeps it and gives it back
        // through getCode.
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
