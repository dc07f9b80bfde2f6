/*
 * Robolectric tests of StartupManager's dependency ordering, caching and cycle reporting. Every
 * Initializer here extends Base, whose create appends its simple name to the static list created,
 * so that list records the order in which the manager ran them. manager() clears the list and
 * builds a manager on the Robolectric application before each test.
 */
package startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import androidx.startup.Initializer;
import androidx.startup.StartupException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartupManagerTest {
    /**
     * Static, so it outlives a test; manager() must clear it, or names from an earlier test would
     * break the order and size checks.
     */
    static final List<String> created = new ArrayList<>();

    public static class Base implements Initializer<String> {
        public String create(Context context) {
            created.add(getClass().getSimpleName());
            return getClass().getSimpleName();
        }

        public List dependencies() {
            return Collections.emptyList();
        }
    }

    public static class Shared extends Base {
    }

    public static class Left extends Base {
        public List dependencies() {
            return Arrays.asList(Shared.class);
        }
    }

    public static class Right extends Base {
        public List dependencies() {
            return Arrays.asList(Shared.class, Left.class);
        }
    }

    public static class CycleA extends Base {
        public List dependencies() {
            return Arrays.asList(CycleB.class);
        }
    }

    public static class CycleB extends Base {
        public List dependencies() {
            return Arrays.asList(CycleA.class);
        }
    }

    private static StartupManager manager() {
        created.clear();
        return new StartupManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void bundleComponentsStartAfterTheirDependenciesOnceEach() {
        StartupManager manager = manager();
        Bundle bundle = new Bundle();
        // Bundle order is not fixed, but either start yields Shared, Left, Right: starting at
        // Right pulls in Shared and then Left, and starting at Left pulls in Shared first.
        bundle.putString(Right.class.getName(), "androidx.startup");
        bundle.putString(Left.class.getName(), "androidx.startup");
        // This key is not tagged "androidx.startup", so discovery must skip it; starting it would
        // run into the CycleA and CycleB cycle.
        bundle.putString(CycleA.class.getName(), "something else");

        manager.discoverComponents(bundle);

        assertEquals(Arrays.asList("Shared", "Left", "Right"), created);
        // Asking for Left again must return the instance kept in initialized without calling
        // create, so created still holds three names.
        assertSame(manager.initialized.get(Left.class), manager.initializeComponent(Left.class, new HashSet()));
        assertEquals(3, created.size());
    }

    @Test
    public void aCycleIsReported() {
        try {
            manager().initializeComponent(CycleA.class, new HashSet());
            fail("no error for a cycle");
        } catch (StartupException e) {
            Throwable cause = e;
            // Walks to the root cause, so the check holds however deeply the cycle error is
            // wrapped.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            assertTrue(cause instanceof IllegalStateException);
            assertTrue(cause.getMessage().contains("CycleA. Cycle detected."));
        }
    }
}
