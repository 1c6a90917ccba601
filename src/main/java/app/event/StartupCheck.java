/*
 * Abstract gate that decides from the Application whether startup may go ahead.
 */
package app.event;

import android.app.Application;

public abstract class StartupCheck {

    public abstract boolean canStart(Application app);

}
