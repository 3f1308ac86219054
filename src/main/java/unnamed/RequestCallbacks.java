/*
 * Callbacks for a Volley request's outcome: a response, a response together with a Runnable, or a
 * VolleyError.
 */
package unnamed;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public interface RequestCallbacks {

  void onResponse(Request<?> request, Response<?> response);

  void onResponseDeferred(
          Request<?> request, Response<?> response, Runnable runnable);

  void onErrorResponse(Request<?> request, VolleyError error);
}
