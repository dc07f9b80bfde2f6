// Stand-in for ProfileInstaller's profile versions (package-private in androidx.profileinstaller): the version bytes per Android release.
package androidx.profileinstaller;

public final class ProfileVersionBytes {
    /** Android 12 (S) and up. */
    public static final byte[] V015_S = {'0', '1', '5', 0};
    /** Android 9 to 11 (P). */
    public static final byte[] V010_P = {'0', '1', '0', 0};
    /** Android 8.1 (O MR1). */
    public static final byte[] V009_O_MR1 = {'0', '0', '9', 0};
    /** Android 8.0 (O). */
    public static final byte[] V005_O = {'0', '0', '5', 0};
}
