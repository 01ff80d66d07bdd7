package com.vellatro.gunsandwar;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner with org.apache.http taken from the test classpath, that is the httpclient the app ships:
 * the sandbox would otherwise load android-all's old copy of that package first, whose SSL socket factory the
 * newer client cannot use.
 */
public class RunnerConHttpClient extends RobolectricTestRunner {
	public RunnerConHttpClient (Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	/**
	 * Called for each test method, to choose the sandbox it runs in.
	 */
	@Override
	protected InstrumentationConfiguration createClassLoaderConfig (FrameworkMethod method) {
		// the class as well: a configuration's equality ignores packages, and this one must not share the default sandbox
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)).doNotAcquirePackage("org.apache.http.")
			.doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory").build();
	}
}
