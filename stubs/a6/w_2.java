package a6;

// Stand-in for the Crashlytics core, which holds the data-collection setting.
public final class w_2 {
    public final b0_2 b;

    public w_2(b0_2 dataCollection) {
        this.b = dataCollection;
    }
}
