/*
 * A dialog button listener used by PhoneListActivity that leaves the app for this package's page
 * in the system settings.
 */
package com.bribeza.aiwalk.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    final PhoneListActivity activity;

    OpenSettingsClickListener(PhoneListActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens this app's page in the system settings, where the contacts permission can be turned on.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // ACTION_APPLICATION_DETAILS_SETTINGS needs a package URI naming whose page to open; here
        // that is this app's own package.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
