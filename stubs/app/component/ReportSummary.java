// Stands in for the summary of a report of the ads SDK's engine:
// a plain holder of the values it was built from.
package app.component;

public final class ReportSummary extends Holder {
    public ReportSummary(Object... parts) {
        super(parts);
    }
}
