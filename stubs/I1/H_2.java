// Stand-in for the store type of StoreOwner under a short name (a view model store of the lifecycle library).
package I1;

public class H_2 {
}
