/*
 * Process-wide mutable flags for VIP status and whether the pay page appeared.
 */
package unnamed;

public class VipState {
    public static boolean isVip;
    public static boolean payPageShown;
}
