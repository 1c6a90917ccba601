// Stand-in for the Kuaishou ad SDK type com.ksad.json.annotation.KsJson (SDK not served): only the members the
// tree's Kuaishou code uses; it does no SDK work.
package com.ksad.json.annotation;

public @interface KsJson {
}
