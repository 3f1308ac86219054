/*
 * Callback interface that receives a single string result.
 */
package unnamed;

public interface ResultListener {
	void onResult(String result);
}
