package tokens;

import tasks.PendingTask;

// Stand-in for Firebase's instance-id token source, which Firebase Messaging asks for the token
// when one is present.
public interface TokenSource {
    PendingTask<String> getToken();
}
