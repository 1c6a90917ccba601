package app.ui.host2;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * Facade through which events are handled and posted, giving access to the hosting activity
 * and its parent view group.
 */
public interface ActivityHost {
	/**
	 * Attempt to handle an event.
	 */
	boolean handleEvent( Object event );

	void postEvent( Object event );

	Activity getActivity();

	void close();

	/**
	 * @return the parent view group.
	 */
	ViewGroup getParent();
}
