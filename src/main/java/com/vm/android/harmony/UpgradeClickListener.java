/*
 * Forwards each click to the settings activity's onUpgradeClick handler, passing along the clicked
 * view unchanged.
 */
package com.vm.android.harmony;

import android.view.View;

final class UpgradeClickListener implements android.view.View.OnClickListener {
    UpgradeClickListener(HarmonySettingsActivityLite activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onUpgradeClick(view);
    }

    final HarmonySettingsActivityLite activity;
}
