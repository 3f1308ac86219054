/*
 * Runs StaticDataWork's doWork directly, without WorkManager, against LocalBackendRule's back end.
 * It then checks that the DAO holds civilities and exactly as many vehicle brands as the back end
 * serves. The work and the DAO reads run on a plain thread whose uncaught failure is captured and
 * rethrown on the test thread. An assertion failing on that thread would otherwise not fail the
 * test.
 */
package com.cynovia.loyaltyapp.mauritius.modules.staticdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;
import com.cynovia.loyaltyapp.mauritius.model.CountrySettings;
import com.cynovia.loyaltyapp.mauritius.modules.LocalBackendRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The periodic static-data sync (D1): the worker downloads the loyalty API's static data and
 * stores it in the app's database, where the profile screens read it.
 */
@RunWith(RobolectricTestRunner.class)
public class StaticDataWorkTest {
    @Rule
    public LocalBackendRule server = new LocalBackendRule();

    @Test
    public void theStaticDataIsStored() throws Exception {
        ShellApplication app = ShellApplication.getInstance();
        app.getCountryHolder().setCountrySettings(CountrySettings.forCountry("MU"));
        // WorkerParameters is built by hand with empty input data, no tags, a run attempt count of
        // 1 and a single-thread executor.
        WorkerParameters params = new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 1, Executors.newSingleThreadExecutor(), null, null, null, null);
        // One-element arrays let the lambda hand back its result and any failure, because a lambda
        // can only capture effectively final locals.
        ListenableWorker.Result[] result = new ListenableWorker.Result[1];
        Thread worker = new Thread(() -> {
            result[0] = new StaticDataWork(app, params).doWork();
            assertFalse(app.getShellDao().getCivilities().isEmpty());
            // The brand count must match the back end's array length exactly, so both missing and
            // duplicated rows fail.
            assertEquals(server.backend.state.vehicleBrands.length, app.getShellDao().getVehicleBrands().size());
        });
        Throwable[] failure = new Throwable[1];
        // Any assertion or exception thrown inside the worker thread is caught here instead of
        // only being printed.
        worker.setUncaughtExceptionHandler((t, e) -> failure[0] = e);
        worker.start();
        // join() makes the captured result and failure visible to the test thread before they are
        // read.
        worker.join();
        if (failure[0] != null) {
            throw new AssertionError(failure[0]);
        }
        // Checked last, after any failure from the thread has been rethrown, so a DAO assertion is
        // reported before a wrong result.
        assertEquals(ListenableWorker.Result.success(), result[0]);
    }
}
