/*
 * Stand-in for the Play Services Scope, which no registry here serves: an OAuth scope name (b).
 */
package com.google.android.gms.common.api;

public final class Scope {
    public final String b;

    public Scope(String b) {
        this.b = b;
    }
}
