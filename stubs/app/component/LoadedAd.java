package app.component;

// Stand-in for the ads SDK's loaded ad.
public class LoadedAd {
}
