package app.component;

// Stand-in for the ads SDK's ad session event.
public class AdEvent {
}
