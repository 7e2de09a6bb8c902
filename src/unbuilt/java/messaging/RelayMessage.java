/*
 * Immutable value describing one relayed message: its content, routing and delivery settings, and
 * identifiers. Every field is final and set once by the constructor.
 */
package messaging;

public final class RelayMessage {
    public final String body;
    public final String collapseKey;
    public final String data;
    public final EventType event;
    public final String link;
    public final String messageId;
    public final int priority;
    public final Platform platform;
    public final String sender;
    public final long timestamp;
    public final int ttl;
    public final String title;
    public final MessageType type;

    /**
     * Parameter order differs from field order, starting with timestamp, sender, body and type, so
     * callers must match it by position; messageId and data come last.
     */
    public RelayMessage(long timestamp, String sender, String body, MessageType messageType, String title, String link, int priority, int ttl, String collapseKey, String messageId, String data) {
        this.timestamp = timestamp;
        this.sender = sender;
        this.body = body;
        this.type = messageType;
        this.title = title;
        this.link = link;
        this.priority = priority;
        this.ttl = ttl;
        this.collapseKey = collapseKey;
        this.messageId = messageId;
        this.data = data;
        // Platform and event are always fixed for messages created here.
        this.platform = Platform.ANDROID;
        this.event = EventType.MESSAGE_DELIVERED;
    }
}
