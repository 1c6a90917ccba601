/*
 * Empty interface under which ServiceImpl2 is declared as a service.
 */
package app.databinding.mapper.main.api;

public interface ServiceApiExt {
}
