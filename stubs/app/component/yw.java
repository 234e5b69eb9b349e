package app.component;

// Stand-in for the mobile ads SDK's mediation adapter creator. The app uses no mediation adapter,
// so it has nothing to create.
public final class yw {
}
