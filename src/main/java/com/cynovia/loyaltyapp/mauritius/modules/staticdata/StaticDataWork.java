/*
 * WorkManager job that runs the static-data sync on its background thread. The constructor builds
 * its own SyncRepository from the application's API service and DAO. doWork calls syncStaticData
 * and returns success once that call returns, so no retry is requested.
 */
package com.cynovia.loyaltyapp.mauritius.modules.staticdata;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.cynovia.loyaltyapp.mauritius.app.ShellApplication;

import unnamed.SyncRepository;

public class StaticDataWork extends Worker {

    private final SyncRepository syncRepository;

    public StaticDataWork(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
        // The application context is cast to ShellApplication, which supplies the API service and
        // DAO.
        ShellApplication app = ((ShellApplication) context.getApplicationContext());
        syncRepository = new SyncRepository(app.getMainApiService(), app, app.getShellDao());
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        syncRepository.syncStaticData();
        return ListenableWorker.Result.success();
    }
}
