package async;

import java.util.concurrent.Executor;

// Stand-in for Play services' task executors: the immediate one runs on the calling thread.
public final class ResultExecutors {
    public static final Executor immediate = Runnable::run;
}
