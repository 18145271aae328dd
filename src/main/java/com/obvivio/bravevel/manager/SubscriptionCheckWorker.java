/*
 * Runs as a WorkManager background job. It builds a BillingClient, starts its connection with a
 * listener that holds this worker, and then blocks the worker thread until a one-count latch is
 * released or 30 seconds pass. onStopped ends the client's connection if doWork has created one.
 */
package com.obvivio.bravevel.manager;

import android.content.Context;

import androidx.work.ListenableWorker.Result;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.billingclient.api.BillingClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import uc.PurchasesListener;

import w5.ConnectionStateListener;

import r7.BillingCallback;

public final class SubscriptionCheckWorker extends Worker {
    public BillingClient billingClient;
    public final Context context;
    /**
     * Created on the first getValue with a count of 1, so a single countDown releases the await in
     * doWork.
     */
    public final Lazy latch;

    public SubscriptionCheckWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        this.context = context;
        this.latch = LazyKt.lazy(() -> new CountDownLatch(1));
    }

    @Override // androidx.work.Worker
    public final Result doWork() {
        BillingClient.Builder builder = BillingClient.newBuilder(this.context);
        builder.setListener(new PurchasesListener(10));
        builder.enableUserChoiceBilling(new BillingCallback(16));
        builder.enablePendingPurchases();
        // Stored in the field before startConnection so that onStopped can reach the client while
        // doWork waits.
        this.billingClient = builder.build();
        this.billingClient.startConnection(new ConnectionStateListener(1, this));
        // The boolean from await is not checked, so a timeout and a released latch both return
        // success. Only an interrupt returns failure.
        try {
            ((CountDownLatch) this.latch.getValue()).await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return Result.failure();
        }
        return Result.success();
    }

    @Override
    // androidx.work.ListenableWorker
    public final void onStopped() {
        // Read into a local once. The field is null if the worker is stopped before doWork builds
        // the client.
        BillingClient client = this.billingClient;
        if (client != null) {
            client.endConnection();
        }
        super.onStopped();
    }
}
