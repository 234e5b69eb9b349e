// Stands in for the ads SDK's error context of an engine: where its errors are reported, and for
// which view and request.
package app.component;

public final class ErrorContext {
    public final ErrorReporter errorReporter;
    public final ViewInfo viewInfo;
    public final RequestConfig requestConfig;

    public ErrorContext(ErrorReporter errorReporter, ViewInfo viewInfo, RequestConfig requestConfig) {
        this.errorReporter = errorReporter;
        this.viewInfo = viewInfo;
        this.requestConfig = requestConfig;
    }
}
