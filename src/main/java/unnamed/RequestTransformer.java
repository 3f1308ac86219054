/*
 * Single-method contract that turns an OkHttp request directly into an OkHttp response.
 */
package unnamed;

public interface RequestTransformer {

    okhttp3.Response transform(okhttp3.Request request);
}
