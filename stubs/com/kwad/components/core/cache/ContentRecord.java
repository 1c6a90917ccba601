// Stand-in for the Kuaishou ad SDK type com.kwad.components.core.cache.ContentRecord (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.kwad.components.core.cache;

public interface ContentRecord {
    default android.content.ContentValues toContentValues() { return null; }
}
