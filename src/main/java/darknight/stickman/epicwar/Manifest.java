/*
 * Exposes the package's permission name as a compile-time string constant.
 */
package darknight.stickman.epicwar;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "darknight.stickman.epicwar.permission.C2D_MESSAGE";
    }
}
