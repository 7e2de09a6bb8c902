/*
 * Handles a click in an update dialog by checking whether the app may install packages, then
 * either starts the install or sends the user to the system setting. On API 26 and above,
 * PackageManager.canRequestPackageInstalls decides. Below that, installing is treated as allowed.
 * When allowed, a toast is shown and InstallReleaseAction is launched in the activity's lifecycle
 * scope, so it is tied to that activity's lifetime. Otherwise the release is stored in
 * dialogHost.pendingRelease before the settings screen opens.
 */
package app.update;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.ads2.FocusHolder;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

public final class InstallPermissionListener implements DialogInterface.OnClickListener {

    public final FocusHolder dialogHost;
    public final ReleaseInfo release;

    public InstallPermissionListener(FocusHolder dialogHost, ReleaseInfo release) {
        this.dialogHost = dialogHost;
        this.release = release;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int canInstall;
        FocusHolder dialogHost = this.dialogHost;
        UpdateInstaller unknownSourcesAllowed = dialogHost.getInstaller();
        if (Build.VERSION.SDK_INT >= 26) {
            canInstall = unknownSourcesAllowed.context.getPackageManager().canRequestPackageInstalls() ? 1 : 0;
        } else {
            unknownSourcesAllowed.getClass();
            canInstall = 1;
        }
        // dialogHost.host must be a ComponentActivity, or this cast throws ClassCastException.
        ComponentActivity activity = (ComponentActivity) dialogHost.host;
        ReleaseInfo release = this.release;
        if (canInstall != 0) {
            Toast.makeText(activity, 2131755246, 0).show();
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new InstallReleaseAction(dialogHost, release, null));
        } else {
            dialogHost.pendingRelease = release;
            Toast.makeText(activity, 2131755245, 1).show();
            UpdateInstaller requestInstallPermission = dialogHost.getInstaller();
            requestInstallPermission.getClass();
            // The package: URI opens this app's own entry in the unknown-sources settings screen.
            activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + requestInstallPermission.context.getPackageName())));
        }
    }
}
