package app.component;

// Stand-in for the ads SDK's payload handed to a consumer.
public class ConsumerPayload {
}
