/*
 * Installs crash reporting when the app process starts. The reporter is assigned to the static
 * CrashReporter.reporter before the new default uncaught-exception handler is set. CrashHandler
 * then wraps whatever handler was already in place.
 */
package dev.trei.priviria;

import app.ads.MappingFunction1;
import app.ads2.SettingsStore;
import app.analytics.DispatchReference;
import app.crash.Callbacks;
import app.crash.CrashHandler;
import app.crash.CrashReporter;
import app.crash.LazyProvider;
import crash.ReportConfig;
import crash.IssueClient;
import app.tasks.IssueReporter;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import android.app.Application;


/**
 * Настраивает отправку отчётов о сбоях и обработчик необработанных исключений.
 */
public final class PriviRiaApp extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        SettingsStore settingsNode = new SettingsStore(this);
        // Reporting work runs in a coroutine scope on the IO dispatcher with its own Job; sending
        // goes through a reference to IssueClient.post, which takes a ClientIssuePayload.
        CrashReporter.reporter = new IssueReporter(new ReportConfig(), new LazyProvider(settingsNode, 0), new DispatchReference(
                2, new IssueClient(new LazyProvider(this, 1)), IssueClient.class, "post",
                "post(Ldev/trei/priviria/observability/ClientIssuePayload;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 3),
                new MappingFunction1(14), CoroutineScopeKt.CoroutineScope(JobKt.Job(null).plus(Dispatchers.getIO())));
        // Read before the set call, because reading it afterwards would return the new
        // CrashHandler instead of the prior handler it is meant to wrap.
        Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Callbacks callbacks = new Callbacks(0);
        Callbacks callbacks2 = new Callbacks(1);
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(callbacks, previous, callbacks2));
    }
}
