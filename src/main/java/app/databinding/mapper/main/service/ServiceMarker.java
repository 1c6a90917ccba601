package app.databinding.mapper.main.service;

/**
 * Marker interface.
 */
public interface ServiceMarker {

}
