/*
 * Filters PackageManager.getInstalledApplications for com.arellomobile.android.push. When the
 * package manager is enabled for it, the flags, here named getMetaData, pass through unchanged;
 * otherwise an empty mutable list is returned, so the caller sees no installed apps instead of an
 * error.
 */
package com.safedk.android.internal.partials;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.safedk.android.utils.Logger;

import java.util.ArrayList;
import java.util.List;

public class PushwooshPackagemanagerBridge {

    public static List<ApplicationInfo> packageManagerGetInstalledApplications(PackageManager targetInstance, int getMetaData) {
        Logger.d("PushwooshPackagemanager|SafeDK: Partial-Packagemanager> Lcom/safedk/android/internal/partials/PushwooshPackagemanagerBridge;->packageManagerGetInstalledApplications(Landroid/content/pm/PackageManager;I)Ljava/util/List;");
        if (PackagemanagerBridge.isPackageManagerEnabled("com.arellomobile.android.push")) {
            return targetInstance.getInstalledApplications(getMetaData);
        } else {
            return new ArrayList<ApplicationInfo>();
        }
    }
}
