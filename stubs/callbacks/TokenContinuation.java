package callbacks;

import async.AsyncResult;
import async.ContinuationRunner;

// Stand-in for Firebase Messaging's continuation of the token request: it turns the finished
// request into the token, or passes its failure on.
public final class TokenContinuation implements ContinuationRunner.Continuation {
    public static final TokenContinuation INSTANCE = new TokenContinuation();

    @Override
    public Object then(AsyncResult source) {
        return (String) source.getResult();
    }
}
