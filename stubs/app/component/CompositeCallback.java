package app.component;

// Stand-in for the ads SDK's callback over up to three objects; counts how often it ran.
public class CompositeCallback {
    public final Object owner;
    public final Object first;
    public final Object second;
    public int executions;

    public CompositeCallback(Object owner, Object first, Object second) {
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    public void execute() {
        executions++;
    }
}
