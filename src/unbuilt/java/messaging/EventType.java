/*
 * Event kinds with explicit integer codes exposed through CodedEnum; UNKNOWN_EVENT is code 0.
 */
package messaging;

import encoders.CodedEnum;

public enum EventType implements CodedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    @Override
    public final int getCode() {
        return code;
    }

    EventType(int code) {
        this.code = code;
    }
}
