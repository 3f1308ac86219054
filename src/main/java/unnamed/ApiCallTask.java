package unnamed;

import com.google.android.gms.common.api.Status;

abstract class ApiCallTask extends com.google.android.gms.common.api.internal.g {
    private CompletionSource<Void> completionSource;

    /**
     * The completion source is stored before doExecute runs, so finishWithStatus has a target. The
     * client must be a ServiceClient, or the cast throws.
     */
    @Override
    protected void b(com.google.android.gms.common.api.a.b client, CompletionSource completionSource) {
        ServiceClient clientImpl = (ServiceClient) client;

        this.completionSource = completionSource;
        doExecute((RemoteService) clientImpl.getService());
    }

    /**
     * Implement this method to call remote service method
     *
     * @param service is the service stub to call remote method
     */
    protected abstract void doExecute(RemoteService service);

    /**
     * Call this method to complete this task with the status of the remote method call.
     *
     * @param status is the result status of the remote method call
     */
    protected final void finishWithStatus(Status status) {
        // Called before b has run, this passes a null completion source.
        TaskResults.setResultOrError(status, completionSource);
    }
}
