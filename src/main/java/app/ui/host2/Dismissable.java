/*
 * Contract for an object that can be closed and can accept an activity host.
 */
package app.ui.host2;

public interface Dismissable {
	void close();

	boolean accept2( ActivityHost host );
}
