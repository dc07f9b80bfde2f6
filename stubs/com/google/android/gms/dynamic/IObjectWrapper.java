// Stand-in for Google Play services' IObjectWrapper, the object wrapper interface (not served by any registry).
package com.google.android.gms.dynamic;

/**
 * Unlike the Play services interface, this one extends no IInterface.
 */
public interface IObjectWrapper {
}
