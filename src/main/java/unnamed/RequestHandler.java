package unnamed;

/**
 * Handlers write their result into the given response; handle returns nothing.
 */
public interface RequestHandler {
    /**
     * Handles an HTTP request.
     *
     * @param request the HTTP request.
     * @param response the HTTP response.
     * @param context the context.
     */
    void handle(HttpRequest request, HttpResponse response, HttpContext context);
}
