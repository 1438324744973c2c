package com.vm.android.license;

/**
 * Marks the component that a LicenseManager checks the licence for.
 */
public interface LicenseListener {
}
