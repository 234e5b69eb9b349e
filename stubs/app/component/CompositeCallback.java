package app.component;

// Stand-in for the ads SDK's callback over up to three objects; only its owner is read back.
public class CompositeCallback {
    public final Object owner;

    public CompositeCallback(Object owner, Object first, Object second) {
        this.owner = owner;
    }

    public void execute() {
    }
}
