// Stand-in for the kd.bos platform: a business error shown to the user.
package kd.bos.exception;

public class KDBizException extends RuntimeException {
    public KDBizException(ErrorCode errorCode) {
        super(errorCode.getMessage());
    }
}
