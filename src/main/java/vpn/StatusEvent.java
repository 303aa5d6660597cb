package vpn;

/**
 * Posted on the event bus when the VPN core's status changes.
 */
public class StatusEvent {
    public enum EventType {
        UpdateButtonText, UpdateStatistics, AskForRate
    }

    public final EventType type;

    public StatusEvent(EventType type) {
        this.type = type;
    }
}
