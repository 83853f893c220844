/*
 * Writes a computed cache size into SettingActivity's cache row, formatted by
 * CacheUtils.formatSize with an argument of 3 and suffixed with "MB".
 */
package com.bribeza.aiwalk.activity;

import com.bribeza.aiwalk.common.CacheUtils;

class CacheSizeListener implements SettingActivity.LongCallback {
    final SettingActivity activity;

    CacheSizeListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(long cacheSize) {
        this.activity.itemCache.setValue(CacheUtils.formatSize(cacheSize, 3) + "MB");
    }
}
