/*
 * Client platforms with explicit integer codes exposed through CodedEnum; code 0 is UNKNOWN_OS.
 */
package messaging;

import encoders.CodedEnum;

public enum Platform implements CodedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    @Override
    public final int getCode() {
        return code;
    }

    Platform(int code) {
        this.code = code;
    }
}
