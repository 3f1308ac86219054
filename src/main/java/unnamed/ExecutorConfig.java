/*
 * Holds a context, an app id and two executors for other code to read. create builds an
 * AppConfigImpl from the four arguments.
 */
package unnamed;

import android.content.Context;

public abstract class ExecutorConfig {
    public static ExecutorConfig create(Context context, Executor2 blockingExecutor, Executor2 backgroundExecutor, String appId) {
        return new AppConfigImpl(context, blockingExecutor, backgroundExecutor, appId);
    }

    public abstract Context getContext();

    public abstract String getAppId();

    public abstract Executor2 getBlockingExecutor();

    public abstract Executor2 getBackgroundExecutor();
}
