package app.store;

import androidx.lifecycle.ViewModelStore;

import androidx.lifecycle.LifecycleOwner;

/**
 * Owner type that exposes its ViewModel store through getStore.
 */
public interface StoreOwner extends LifecycleOwner {

    ViewModelStore getStore();
}
