/*
 * Single-method callback that receives one Google Play services Result.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

/**
 * Receives a single result of type R, a BaseResult subtype.
 */
public interface ApiResultCallback<R extends Result> {

    void onResult(R result);
}
