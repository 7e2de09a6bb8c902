package app.update;

import J5.Strings;
import L5.CoroutineScope;
import P0.PackageVersions;
import V1.ClickableRow;
import B5.Function2;
import app.crypto.PremiumStrings;
import n5.Failure;
import n5.Unit;
import r5.Continuation;
import s5.CoroutineSingletons;
import t5.SuspendLambda;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class LatestUpdateCheck extends SuspendLambda
        implements Function2 {
    public Object data;
    public final UpdateInstaller updater;

    public LatestUpdateCheck(UpdateInstaller updater, Continuation completion) {
        super(2, completion);
        this.updater = updater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            UpdateInstaller updateinstaller = this.updater;
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            ClickableRow.throwIfFailure(result);
            CoroutineScope scope = (CoroutineScope) this.data;
            Object fetched;
            try {
                fetched = PremiumStrings.success(UpdateInstaller.fetchRelease(updateinstaller));
            } catch (Throwable error) {
                fetched = ClickableRow.failure(error);
            }
            ReleaseInfo release = fetched instanceof Failure ? null : (ReleaseInfo) fetched;
            if (release == null) {
                return null;
            }
            Context context = updateinstaller.context;
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int installedVersion = (int) (Build.VERSION.SDK_INT >= 28
                    ? PackageVersions.longVersionCode(info)
                    : info.versionCode);
            if (release.draft || release.versionCode <= installedVersion || !Strings.startsWith(release.url, "https://updates.example/priviria/", false)) return null;
            return release;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final Continuation create(Object object, Continuation completion) {
        LatestUpdateCheck latestupdatecheck = new LatestUpdateCheck(this.updater, completion);
        latestupdatecheck.data = object;
        return latestupdatecheck;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LatestUpdateCheck) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }
}
