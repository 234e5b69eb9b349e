package content;

// Stand-in for the ads SDK's payload handed to a remote listener.
public class Payload {
}
