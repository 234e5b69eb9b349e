// Stands in for the ads SDK's error context of an engine: where its errors are reported, and for
// which request.
package app.component;

public final class ErrorContext {
    public final ErrorReporter errorReporter;
    public final RequestConfig requestConfig;

    public ErrorContext(ErrorReporter errorReporter, ViewInfo viewInfo, RequestConfig requestConfig) {
        this.errorReporter = errorReporter;
        this.requestConfig = requestConfig;
    }
}
