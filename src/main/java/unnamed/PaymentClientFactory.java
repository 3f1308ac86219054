package unnamed;

import android.content.Context;

public abstract class PaymentClientFactory
{

    /**
     * Returns a new client on every call. Nothing is cached here.
     */
    static BackendClient createClient(Context context, ClientConfig pasClient, Store2 store, Executor2 executors)
    {
        return new DefaultBackendClient(context, pasClient, store);
    }
}
