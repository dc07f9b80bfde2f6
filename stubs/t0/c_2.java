// Stand-in for ProfileInstaller's profile versions (package-private in androidx.profileinstaller): the version bytes per Android release.
package t0;

public final class c_2 {
    /** Android 12 (S) and up. */
    public static final byte[] d = {'0', '1', '5', 0};
    /** Android 9 to 11 (P). */
    public static final byte[] e = {'0', '1', '0', 0};
    /** Android 8.1 (O MR1). */
    public static final byte[] f = {'0', '0', '9', 0};
    /** Android 8.0 (O). */
    public static final byte[] g_2 = {'0', '0', '5', 0};
}
