package app.update;

import L5.CoroutineScope;
import V1.ClickableRow;
import B5.Function2;
import n5.Result;
import n5.Unit;
import r5.Continuation;
import s5.CoroutineSingletons;
import t5.SuspendLambda;

import java.io.File;

public final class ApkDownload extends SuspendLambda
        implements Function2 {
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
        ClickableRow.throwIfFailure(result);
        CoroutineScope scope = (CoroutineScope) this.data;
        UpdateInstaller updateinstaller = this.updater;
        ReleaseInfo release = this.release;
        Object outcome;
        try {
            File apkFile = new File(updateinstaller.context.getCacheDir(), "priviria-update.apk");
            try {
                UpdateInstaller.download(updateinstaller, release.url, apkFile);
                UpdateInstaller.install(updateinstaller, apkFile);
            } finally {
                apkFile.delete();
            }
            outcome = Unit.INSTANCE;
        } catch (Throwable error) {
            outcome = ClickableRow.failure(error);
        }
        return new Result(outcome);
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        ApkDownload apkdownload = new ApkDownload(this.updater, this.release, completion);
        apkdownload.data = object;
        return apkdownload;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ApkDownload) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
