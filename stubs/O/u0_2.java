// Stand-in for AndroidX core's window insets as the pieces pass them (short name; only handed on and compared).
package O;

public class u0_2 {
}
