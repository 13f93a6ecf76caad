/*
 * Reports the fixed name of the loader target this build was made for.
 */
package architectury_inject_bhgm_common_5f18328c19d84b17b4262e8e73381401_35874f9e591e8c1575a2729c06e62d56b0d078c7f1dd88ad452973c050d66dd9BetterHappyGhastMovementcommon100devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
