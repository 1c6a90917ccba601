// Stand-in for the mckj router annotation (not served): marks a service class for the
// router's code generator; carries no members, as its callers use none.
package com.mckj.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface IAARouter {
}
