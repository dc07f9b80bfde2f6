// Stand-in for a dependency module of Google's data transport runtime (not served by any registry): the context it holds.
package com.google.android.datatransport.runtime;

public class ContextModule {
    public Object context;
}
