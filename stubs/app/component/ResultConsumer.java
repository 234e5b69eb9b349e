package app.component;

// Stand-in for the ads SDK's consumer of a payload.
public interface ResultConsumer {
    void consume(ConsumerPayload payload);
}
