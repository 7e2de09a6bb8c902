/*
 * Downloads a release's APK into the app cache directory and hands it to the installer, written as
 * a coroutine body. A caller gets a fresh instance through invoke or create, which stores the
 * coroutine scope in data. invokeSuspend then runs the whole download-and-install step in one pass
 * without suspending. It reports success, or any thrown error, as a boxed result value rather than
 * throwing.
 */
package app.update;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import app.common.Results;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import java.io.File;

public final class ApkDownload extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public Object data;
    public final UpdateInstaller updater;
    public final ReleaseInfo release;

    public ApkDownload(UpdateInstaller updater, ReleaseInfo release, Continuation completion) {
        super(2, completion);
        this.updater = updater;
        this.release = release;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.data;
        UpdateInstaller updateinstaller = this.updater;
        ReleaseInfo release = this.release;
        Object outcome;
        try {
            // The name is fixed, so each run writes over the file from the previous run.
            File apkFile = new File(updateinstaller.context.getCacheDir(), "priviria-update.apk");
            try {
                UpdateInstaller.download(updateinstaller, release.url, apkFile);
                UpdateInstaller.install(updateinstaller, apkFile);
            } finally {
                apkFile.delete();
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable error) {
            outcome = ResultKt.createFailure(error);
        }
        return Results.box(outcome);
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        ApkDownload apkdownload = new ApkDownload(this.updater, this.release, completion);
        // invokeSuspend reads this back as the coroutine scope.
        apkdownload.data = object;
        return apkdownload;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ApkDownload) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
