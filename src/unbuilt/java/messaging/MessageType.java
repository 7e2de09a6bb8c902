/*
 * Message kinds with explicit integer codes exposed through CodedEnum; code 0 is UNKNOWN.
 */
package messaging;

import encoders.CodedEnum;

public enum MessageType implements CodedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    @Override
    public final int getCode() {
        return code;
    }

    MessageType(int code) {
        this.code = code;
    }
}
