package com.obvivio.bravevel.manager;

import a3.b0_2;
import a3.c0_2;
import a3.d0_2;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import c2.y0_2;

import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.google.android.gms.internal.measurement.a4_2;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import uc.PurchasesListener;

import w5.ConnectionStateListener;

import r7.BillingCallback;

/**
 * Builds a billing client, hands it a ConnectionStateListener, then blocks the worker thread until
 * the latch is released or 30 seconds pass.
 */
public final class SubscriptionCheckWorker extends Worker {
    public b_2 billingClient;
    public final Context context;
    public final Lazy latch;

    public SubscriptionCheckWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(workerParameters, "workerParams");
        this.context = context;
        this.latch = a4_2.k(new y0_2(14));
    }

    @Override // androidx.work.Worker
    public final d0_2 doWork() {
        a_2 builder = new a_2(this.context);
        builder.a = new PurchasesListener(10);
        builder.c = new BillingCallback(16);
        builder.d = true;
        this.billingClient = builder.a();
        this.billingClient.e(new ConnectionStateListener(1, this));
        // The boolean from await is not checked, so a timeout and a released latch both return
        // c0_2. Only an interrupt returns b0_2.
        try {
            ((CountDownLatch) this.latch.getValue()).await(30, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            return new b0_2();
        }
        return new c0_2();
    }

    @Override
    // androidx.work.ListenableWorker
    public final void onStopped() {
        // billingClient is null if the work is stopped before doWork has built it.
        b_2 client = this.billingClient;
        if (client != null) {
            client.b();
        }
        super.onStopped();
    }
}
