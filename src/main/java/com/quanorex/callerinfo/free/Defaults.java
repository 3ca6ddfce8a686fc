/*
 * Declares an empty final class with no fields or methods.
 */
package com.quanorex.callerinfo.free;

public final class Defaults {
}
