/*
 * Declares an empty public class with no fields or methods.
 */
package com.vm.android.harmony;

public final class ResourceStubs {}
