/*
 * Holds three untyped values whose meaning depends on which of its two interfaces is called.
 * invoke casts them and forwards them, with the listener, to a_2.N. The ScheduleCallback path
 * treats them as a ReportSender, a TaskCompletionSource and a SessionReport. On success it starts
 * a flush thread and blocks the caller for at most about two seconds before completing the task
 * with the report. On failure it fails the task with the exception.
 */
package com.applovin.exoplayer2.a;

import com.applovin.exoplayer2.h.ad;
import com.applovin.exoplayer2.l.p_2;
import com.google.android.gms.tasks.TaskCompletionSource;

import crashcore.CrashExecutors;
import crashcore.SessionReport;

import crashreport.FlushTask;
import crashreport.ReportSender;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import transport.ScheduleCallback;

public final class f_2 implements p_2.a_2, ScheduleCallback {
    public final Object c;
    public final Object d;
    public final Object e;

    public f_2(Object first, Object second, Object third) {
        c = first;
        d = second;
        e = third;
    }

    @Override
    public final void invoke(Object listener) {
        a_2.N((b_2.a_2) c, (ad) d, (com.applovin.exoplayer2.j.h_2) e, (b_2) listener);
    }

    @Override
    public final void a(Exception exc) {
        ReportSender sender = (ReportSender) c;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) d;
        SessionReport report = (SessionReport) e;
        // getClass here only forces a NullPointerException if sender is null.
        sender.getClass();
        if (exc == null) {
            // The latch goes to the flush thread, and the wait below ends early only if the latch
            // reaches zero.
            CountDownLatch countDownLatch = new CountDownLatch(1);
            new Thread(new FlushTask(0, sender, countDownLatch)).start();
            ExecutorService executorService = CrashExecutors.executor;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            long nanos = timeUnit.toNanos(2L);
            // An absolute deadline lets a retried wait use only the time left. If the wait is
            // interrupted after 0.5 s, nanos becomes about 1.5 s.
            long nanoTime = System.nanoTime() + nanos;
            boolean interrupted = false;
            // Waits up to two seconds for the flush, restoring the interrupt flag afterwards.
            while (true) {
                try {
                    // The result of await is ignored, so the report is delivered whether the flush
                    // finished or timed out.
                    countDownLatch.await(nanos, TimeUnit.NANOSECONDS);
                    break;
                } catch (InterruptedException unused) {
                    interrupted = true;
                    nanos = nanoTime - System.nanoTime();
                } catch (Throwable th) {
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                    throw th;
                }
            }
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
            // trySetResult, unlike setResult, does not throw if the task is already complete.
            taskCompletionSource.trySetResult(report);
            return;
        }
        taskCompletionSource.trySetException(exc);
    }
}
