/*
 * Reports the loader this build targets as a fixed string, always "neoforge".
 */
package architectury_inject_hudier_common_1a0a282b93144a4b9eb94e3796781c2f_2362cbd0c98e5781d1373accd158f0f59e6dcf975a77ead23e7b381144c51e4fHudiercommon01Alphadevjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
