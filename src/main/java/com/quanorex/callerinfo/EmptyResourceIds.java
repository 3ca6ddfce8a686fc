/*
 * Declares a public resource ID holder class with no constants.
 */
package com.quanorex.callerinfo;

public final class EmptyResourceIds {
    public EmptyResourceIds() {}
}
