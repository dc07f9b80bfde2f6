package app.store;

import I1.H_2;

import androidx.lifecycle.s_2;

/**
 * Owner type that exposes its H_2 store through getStore.
 */
public interface StoreOwner extends s_2 {

    H_2 getStore();
}
