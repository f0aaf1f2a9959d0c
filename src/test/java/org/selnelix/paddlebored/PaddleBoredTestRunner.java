package org.selnelix.paddlebored;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Keeps libGDX out of Robolectric's sandbox, so that Box2D's native library is loaded once.
 */
public class PaddleBoredTestRunner extends RobolectricTestRunner {

	public PaddleBoredTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		// A native library binds to one class loader, so without this a second test's sandbox
		// loader could not load Box2D again.
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.badlogic.")
				.build();
	}
}
