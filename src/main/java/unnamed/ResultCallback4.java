package unnamed;

/**
 * Receives a single result of type R, a BaseResult subtype.
 */
public interface ResultCallback4<R extends BaseResult> {

    void onResult(R result);
}
