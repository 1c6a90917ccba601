// Stand-in for ByteDance's JProtect marker annotation (not served): marks methods; does nothing.
package com.bytedance;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface JProtect {
}
