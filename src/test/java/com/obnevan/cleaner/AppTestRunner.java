/*
 * Makes Robolectric create the manifest's content providers before the Application's onCreate in
 * each test, the order a device uses. The switch is flipped on the sandbox's test environment
 * before the normal per-test setup runs.
 */
package com.obnevan.cleaner;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

import java.lang.reflect.Method;

/**
 * Starts the app as Android does: the manifest's content providers (FirebaseInitProvider) are
 * created before MainApplication.onCreate.
 */
public class AppTestRunner extends RobolectricTestRunner {

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        // The environment object is reached by reflection and its setInstallContentProviders is
        // called by name. This must happen before super.beforeTest, which sets up the application.
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }
}
