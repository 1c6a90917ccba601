// Stand-in for libpag (native library, not served): a composition with nothing in it.
package org.libpag;

public class PAGComposition {
}
