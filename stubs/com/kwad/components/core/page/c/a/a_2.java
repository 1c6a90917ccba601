// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.page.c.a.a_2 (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.page.c.a;

public class a_2 {
}
