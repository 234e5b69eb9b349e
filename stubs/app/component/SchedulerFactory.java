// Stands in for the ads SDK's scheduler factory: builds a new scheduler on each get().
package app.component;

public final class SchedulerFactory implements Provider<Scheduler> {
    public static final SchedulerFactory INSTANCE = new SchedulerFactory();

    @Override
    public Scheduler get() {
        return new Scheduler();
    }
}
