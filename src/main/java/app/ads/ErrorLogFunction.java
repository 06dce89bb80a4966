/*
 * Logs a failed adapter call by adapter name and returns null as the mapped result.
 */
package app.ads;

public final class ErrorLogFunction implements MapFunction {
    public final String adapterName;

    @Override
    public final Object apply(Object obj) {
        String str = this.adapterName;
        Throwable th = (Throwable) obj;
        // The message holds only the adapter name; String.valueOf turns a null name into the text
        // "null".
        AdLog.error("Error calling adapter: ".concat(String.valueOf(str)));
        return null;
    }

    public ErrorLogFunction(String adapterName) {
        this.adapterName = adapterName;
    }
}
