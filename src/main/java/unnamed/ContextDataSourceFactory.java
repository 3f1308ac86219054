package unnamed;

import android.content.Context;

import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;

/**
 * Each created DefaultDataSource wraps a new source from the upstream factory.
 */
public final class ContextDataSourceFactory implements DataSource2.Factory {
    private final Context context;
    private final DataSource2.Factory upstreamFactory;
    private final TransferListener<? super DataSource2> listener;

    public ContextDataSourceFactory(Context context, String userAgent,
                                    TransferListener<? super DataSource2> listener) {
        // The upstream is HTTP with the given user agent, and the same listener goes to both
        // layers.
        this(context, listener, new DefaultHttpDataSourceFactory(userAgent, listener));
    }

    /**
     * Constructs a ContextDataSourceFactory that wraps the data sources created by
     * {@code baseDataSourceFactory}.
     *
     * @param context               A context; its application context is kept.
     * @param listener              A listener passed to each created data source.
     * @param baseDataSourceFactory The factory for the wrapped data sources.
     */
    public ContextDataSourceFactory(
            Context context,
            TransferListener<? super DataSource2> listener,
            DataSource2.Factory baseDataSourceFactory) {
        // Keeping only the application context means a short-lived Context, such as an Activity,
        // is not retained.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.upstreamFactory = baseDataSourceFactory;
    }

    @Override
    public DefaultDataSource createDataSource() {
        // A fresh upstream source is created per call, so sources are never shared.
        return new DefaultDataSource(context, listener, upstreamFactory.createDataSource());
    }

}
