/*
 * getPageName must return a non-null string.
 */
package app.base.ui

/** A screen that names itself for page analytics. */
interface PageNameProvider {
    fun getPageName(): String
}
