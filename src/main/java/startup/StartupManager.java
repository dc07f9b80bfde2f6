package startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import de.zalrerio.karteikarten.R;

/**
 * Manages the initialization of application components.
 *
 * Components are registered through entries of a bundle and their
 * dependencies are initialized before them.
 */
public final class StartupManager
{
    /**
     * Together with the volatile instance, this gives double-checked creation: at most one manager
     * is built under concurrent first calls.
     */
    public static final Object lock = new Object();
    public static volatile StartupManager instance;

    public final Context context;
    public final HashMap initialized;
    public final HashSet discovered;

    public static StartupManager getInstance(Context context)
    {
        if (instance == null)
        {
            synchronized (lock)
            {
                if (instance == null)
                {
                    // Only the first caller's context is used, and later contexts are ignored.
                    instance = new StartupManager(context);
                }
            }
        }
        return instance;
    }

    public StartupManager(Context context)
    {
        // The application context is stored so the singleton does not hold on to a shorter-lived
        // context.
        this.context = context.getApplicationContext();
        this.discovered = new HashSet();
        this.initialized = new HashMap();
    }

    /**
     * Discover and register all components that are declared in the {@code bundle}.
     *
     * @param bundle bundle with the component entries
     */
    public final void discoverComponents(Bundle bundle)
    {
        String componentValueName = context.getString(R.string.androidx_startup);
        if (bundle != null)
        {
            HashSet visitedClasses = new HashSet();

            // Only consider entries whose value marks them as a component
            Iterator keys = bundle.keySet().iterator();
            while (keys.hasNext())
            {
                String key = (String) keys.next();
                // Only keys whose string value equals the marker count. A key that names no class
                // throws StartupException, and classes not implementing Component are silently
                // skipped.
                if (componentValueName.equals(bundle.getString(key, null)))
                {
                    try
                    {
                        Class<?> c = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(c))
                        {
                            discovered.add(c);
                        }
                    }
                    catch (ClassNotFoundException e)
                    {
                        throw new StartupException(e);
                    }
                }
            }

            // Initialize all registered components
            Iterator discoveredComponents = discovered.iterator();
            // Components reached earlier as dependencies are already in initialized and come back
            // without being created again.
            while (discoveredComponents.hasNext())
            {
                Class component = (Class) discoveredComponents.next();
                initializeComponent(component, visitedClasses);
            }
        }
    }

    /**
     * Initialize a component.
     *
     * <p>If the component has already been initialized, the previously
     * created instance will be returned. Dependencies that have already
     * been initialized are skipped.
     * </p>
     *
     * <p>There can be no cycles in a component's dependencies.</p>
     *
     * @param component The component to be initialized
     * @param visitedClasses Classes that are currently being initialized
     *
     * @throws StartupException If it was not possible to initialize this component
     *
     * @throws IllegalStateException If a cycle is detected during initialization
     */
    public Object initializeComponent(Class component, HashSet visitedClasses)
    {
        boolean hasSupport = androidx.tracing.Trace.isEnabled();
        try
        {
            // Mark the initialization in the trace
            if (hasSupport)
            {
                Trace.beginSection(component.getSimpleName());
            }

            // If the component has been visited already, we have found a circular dependency
            if (visitedClasses.contains(component))
            {
                String description = "Cannot initialize " + component.getName() + ". Cycle detected.";
                throw new IllegalStateException(description);
            }

            // If the component has been initialized before, we can return this instance
            else if (initialized.containsKey(component))
            {
                return initialized.get(component);
            }

            visitedClasses.add(component);
            try
            {
                // Create the component via standard constructor
                Constructor constructor = component.getDeclaredConstructor();
                // The class needs a no-argument constructor, and any failure here is wrapped in
                // StartupException.
                Initializer componentInstance = (Initializer) constructor.newInstance();

                // Initialize the component's dependencies
                List dependencies = componentInstance.dependencies();
                if (!dependencies.isEmpty())
                {
                    Iterator componentDependencies = dependencies.iterator();
                    while (componentDependencies.hasNext())
                    {
                        Class dependency = (Class) componentDependencies.next();
                        if (!initialized.containsKey(dependency))
                        {
                            // Dependencies are created first so create() can rely on them. They
                            // need not be in the discovered set themselves.
                            initializeComponent(dependency, visitedClasses);
                        }
                    }
                }

                // Initialize the actual component
                Object res = componentInstance.create(context);
                visitedClasses.remove(component);
                // Only successful results are stored. After a failure the class stays in
                // visitedClasses, but the exception ends the whole run.
                initialized.put(component, res);
                return res;
            }
            catch (Throwable e)
            {
                throw new StartupException(e);
            }
        }
        finally
        {
            Trace.endSection();
        }
    }
}
