/*
 * Supplies one process-wide ComponentFactory through the nested holder. getInstance always returns
 * the same NoOpComponentFactory, whose getValue returns 0 for every index.
 */
package app.feature.config;

import kotlin.jvm.JvmStatic;

public interface ComponentFactory {
	/**
	 * Alias of the holder singleton, so callers can reach getInstance without naming the nested
	 * class.
	 */
	ComponentFactoryHolder INSTANCE = ComponentFactoryHolder.INSTANCE;

	static ComponentFactory getInstance() {
		return INSTANCE.getInstance();
	}

	long getValue(int index);

	final class ComponentFactoryHolder {
		public static final ComponentFactoryHolder INSTANCE = new ComponentFactoryHolder();
		private static final ComponentFactory DEFAULT = new NoOpComponentFactory();

		private ComponentFactoryHolder() {}

		public final ComponentFactory getInstance() {
			return DEFAULT;
		}

		@JvmStatic
		public static void noOp() {}

		public static final class NoOpComponentFactory implements ComponentFactory {
			@Override
			public long getValue(int index) {
				return 0L;
			}
		}
	}
}
