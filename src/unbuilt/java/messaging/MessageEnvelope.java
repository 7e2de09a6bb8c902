/*
 * Holds a single RelayMessage in a final field.
 */
package messaging;

public final class MessageEnvelope {
    public final RelayMessage message;

    public MessageEnvelope(RelayMessage relayMessage) {
        this.message = relayMessage;
    }
}
