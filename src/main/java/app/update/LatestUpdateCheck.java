/*
 * Fetches the latest release and decides whether to offer it, written as a coroutine body that
 * returns the ReleaseInfo or null. A failed fetch yields null rather than an exception. The
 * release is also rejected when it is a draft, when its versionCode is not newer than the
 * installed app's, or when its URL does not start with the installer's baseUrl. The create and
 * invoke pair stores the coroutine scope in data before invokeSuspend runs.
 */
package app.update;

import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import androidx.core.content.pm.PackageInfoCompat;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

public final class LatestUpdateCheck extends SuspendLambda
        implements Function2<Object, Object, Object> {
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
            ResultKt.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.data;
            Object fetched;
            try {
                fetched = UpdateInstaller.fetchRelease(updateinstaller);
            } catch (Throwable error) {
                // The error is wrapped so that the instanceof Failure check below maps it to null.
                fetched = ResultKt.createFailure(error);
            }
            ReleaseInfo release = fetched instanceof Failure ? null : (ReleaseInfo) fetched;
            if (release == null) {
                return null;
            }
            Context context = updateinstaller.context;
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28 the long version code is read and narrowed to int; older releases use
            // the int versionCode field directly.
            int installedVersion = (int) (Build.VERSION.SDK_INT >= 28
                    ? PackageInfoCompat.getLongVersionCode(info)
                    : info.versionCode);
            // For example, with installed version 41, a non-draft release 42 whose URL is under
            // baseUrl is returned, while release 41 or a draft returns null. The prefix match is
            // case-sensitive.
            if (release.draft || release.versionCode <= installedVersion || !StringsKt.startsWith(release.url, updateinstaller.baseUrl, false)) return null;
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
